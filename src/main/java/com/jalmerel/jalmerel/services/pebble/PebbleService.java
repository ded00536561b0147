/*
 * Background Android service that links the app with a Pebble app identified by APP_UUID.
 * initService registers PebbleKit receivers once; incoming data is acknowledged and turned into a
 * handler by PebbleMessageHandlerFactory, and the handler calls back with dictionaries to send.
 * Outgoing messages go one at a time from the head of pebbleMessages: an ack removes the head and
 * sends the next, a nack resends the head until tries reaches MAX_TRIES, then the queue is
 * dropped. The pebbleMessages list and the tries counter are shared by all these callbacks.
 */
package com.jalmerel.jalmerel.services.pebble;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.getpebble.android.kit.PebbleKit;
import com.getpebble.android.kit.util.PebbleDictionary;
import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.util.logger.DebugLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PebbleService extends Service implements PebbleMessageHandlerDelegate {

    /**
     * With 20, a head can be resent 20 times in a row, as tries values 0 to 19 allow a resend; the
     * 21st consecutive nack clears the queue.
     */
    private static final int MAX_TRIES = 20;
    private static final UUID APP_UUID = UUID.fromString("5186aded-0b1c-4bf3-809c-91c72ba53e40");

    /**
     * The head is the message awaiting an ack; a handler callback replaces the whole list.
     */
    List<PebbleDictionary> pebbleMessages;
    int tries;
    /**
     * Kept so onDestroy can unregister them; a non-empty list also marks that initService already
     * ran.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        pebbleMessages = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        for (BroadcastReceiver receiver : receivers) {
            JalmeRelApp.getContext().unregisterReceiver(receiver);
        }
        receivers.clear();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent,flags,startId);

        initService();

        // START_STICKY lets the system restart the service; the guard in initService keeps
        // repeated starts from registering receivers twice.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void initService() {
        if (!receivers.isEmpty()) return;
        // Android receive messages from PEBBLE
        receivers.add(PebbleKit.registerReceivedDataHandler(JalmeRelApp.getContext(), new PebbleKit.PebbleDataReceiver(APP_UUID) {
            @Override
            // this method receives messages from the PEBBLE device, to Android
            public void receiveData(Context context, int transactionId, PebbleDictionary data) {
                // Acknowledge the received message to the Pebble
                PebbleKit.sendAckToPebble(JalmeRelApp.getContext(), transactionId);

                // Incoming data also resets the retry count.
                tries = 0;

                DebugLogger.log("PebbleService","transid " + transactionId + " Received message " + data.toJsonString());

                handleMessage(data);
            }
        }));

        // Android receive ACK of messages sent to PEBBLE
        receivers.add(PebbleKit.registerReceivedAckHandler(JalmeRelApp.getContext(), new PebbleKit.PebbleAckReceiver(APP_UUID) {
            @Override
            public void receiveAck(Context context, int transactionId) {
                DebugLogger.log("PebbleService","Received ack" + transactionId);

                tries = 0;

                // Any ack for this app removes the head, without matching transactionId to a
                // particular message.
                if(pebbleMessages.size()>0)pebbleMessages.remove(0);
                sendNextMessageToPebble();
            }
        }));

        //Error sending messages to PEBBLE
        //PEBBLE Receive nack from MESSAGE Android Sent
        receivers.add(PebbleKit.registerReceivedNackHandler(JalmeRelApp.getContext(), new PebbleKit.PebbleNackReceiver(APP_UUID) {
            @Override
            public void receiveNack(Context context, int transactionId) {
                DebugLogger.log("PebbleService","Received nack" + transactionId);

                tryToReSend();
            }
        }));

        //PEBBLE CONNECTS
        receivers.add(PebbleKit.registerPebbleConnectedReceiver(JalmeRelApp.getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DebugLogger.log("PebbleService","Pebble connected!");
            }
        }));

        //PEBBLE DISCONNECTS
        receivers.add(PebbleKit.registerPebbleDisconnectedReceiver(JalmeRelApp.getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DebugLogger.log("PebbleService","Pebble Disconected!");
            }
        }));
    }

    /**
     * Unknown message types get a null handler and are dropped.
     */
    private void handleMessage(PebbleDictionary message){
        ExternalDeviceMessageHandler pebbleMessageHandler = PebbleMessageHandlerFactory.build(message);
        if(pebbleMessageHandler!=null)pebbleMessageHandler.handleMessageWithDelegate(this);
    }

    private void tryToReSend(){
        if(canResend()){
            DebugLogger.log("PebbleService","Reenviando");
            tries++;
            sendNextMessageToPebble();
        }else{
            DebugLogger.log("PebbleService","Se han acabado los reintentos");
            pebbleMessages.clear();
        }
    }

    private boolean canResend(){
        return tries < MAX_TRIES;
    }

    /**
     * Sends the head without removing it; removal waits for the ack so that a nack can resend the
     * same message.
     */
    private void sendNextMessageToPebble() {
        if(pebbleMessages.size()>0) {
            DebugLogger.log("PebbleService","Enviando mensajes al pebble " + pebbleMessages.get(0).toJsonString());
            sendMessageToPebble(pebbleMessages.get(0));
        }
    }

    private void sendMessageToPebble(PebbleDictionary message) {
        // Android sends messages to PEBBLE
        PebbleKit.sendDataToPebble(JalmeRelApp.getContext(), APP_UUID, message);
    }

    @Override
    public void pebbleMessageHandleFinishedWithMessagesToSend(List<PebbleDictionary> pebbleMessages) {
        DebugLogger.log("PebbleService","Enviando mensajes al pebble ");
        // Replaces any pending queue with the handler's list, which is kept and later shrunk by
        // remove and clear, so it must be mutable; tries is not reset here.
        this.pebbleMessages = pebbleMessages;
        sendNextMessageToPebble();
    }
}
