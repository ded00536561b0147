/*
 * Answers an open-lot request with one dictionary holding a result code under key 200: 0 after a
 * successful open and 1 after an error. The reply is handed to the delegate stored by the base
 * class.
 */
package com.jalmerel.jalmerel.services.pebble.openparkings;

import com.getpebble.android.kit.util.PebbleDictionary;

import java.util.ArrayList;
import java.util.List;

public class PebbleMessageOpenParkingLot extends MessageBaseOpenParkingLot {

    public PebbleMessageOpenParkingLot(int parkingLotId) {
        super(parkingLotId);
    }

    /**
     * Unlike the get-parkings reply there is no sent-once guard, so each callback the use case
     * makes produces its own reply.
     */
    @Override
    protected void processOpenDoorOk() {
        delegate.pebbleMessageHandleFinishedWithMessagesToSend(createMessageOk());
    }

    @Override
    protected void processOpenDoorError() {
        delegate.pebbleMessageHandleFinishedWithMessagesToSend(createMessageError());
    }


    // Key 200 carries the open result: 0 ok, 1 error
    private List<PebbleDictionary> createMessageOk(){
        List<PebbleDictionary> messages = new ArrayList<>();
        PebbleDictionary dictionary = new PebbleDictionary();
        dictionary.addInt32(200, 0);
        messages.add(dictionary);
        return messages;
    }

    private List<PebbleDictionary> createMessageError(){
        List<PebbleDictionary> messages = new ArrayList<>();
        PebbleDictionary dictionary = new PebbleDictionary();
        dictionary.addInt32(200, 1);
        messages.add(dictionary);
        return messages;
    }
}
