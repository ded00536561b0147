/*
 * Maps an incoming Pebble dictionary to its handler by checking which known integer key it
 * carries.
 */
package com.jalmerel.jalmerel.services.pebble;

import com.getpebble.android.kit.util.PebbleDictionary;
import com.jalmerel.jalmerel.services.pebble.getparkings.PebbleMessageGetParkings;
import com.jalmerel.jalmerel.services.pebble.openparkings.PebbleMessageOpenParkingLot;

public class PebbleMessageHandlerFactory {

    private static final int keyPebbleMessageTypeGetParkings        = 100;
    private static final int keyPebbleMessageTypeOpenDoor           = 200;

    public static ExternalDeviceMessageHandler build(PebbleDictionary message){
        // Key 100 is tested first, so a message carrying both keys is treated as a parkings
        // request.
        if(message.getInteger(keyPebbleMessageTypeGetParkings)!=null){
            return new PebbleMessageGetParkings();
        }
        if(message.getInteger(keyPebbleMessageTypeOpenDoor)!=null){
            // The integer stored under key 200 becomes the handler's argument.
            return new PebbleMessageOpenParkingLot(message.getInteger(keyPebbleMessageTypeOpenDoor).intValue());
        }

        // Null means no known key; the caller ignores such messages.
        return null;
    }
}
