/*
 * Turns the granted-parkings result into a list of Pebble dictionaries and hands it to the
 * delegate, sending at most one reply per instance. Success builds a sequence framed by a start
 * entry and an end entry, with one entry per parking name and three entries per openable lot of
 * that parking. Failure sends a single error entry.
 */
package com.jalmerel.jalmerel.services.pebble.getparkings;

import com.getpebble.android.kit.util.PebbleDictionary;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

import java.util.ArrayList;
import java.util.List;

public class PebbleMessageGetParkings extends MessageBaseGetParkings {

    /**
     * Shared guard for both hooks: once a reply has gone out, any later success or error result
     * from the use case is dropped, so the device never gets two replies from one instance.
     */
    private Boolean isResponseSent = false;

    @Override
    protected  void processGrantedAccessParkingLotsOk(List<ParkingViewModel> parkings, Location location){
        if(!isResponseSent){
             isResponseSent = true;
            delegate.pebbleMessageHandleFinishedWithMessagesToSend(
                    translateGrantedParkingsToExternalDevice(parkings));
        }
    }

    @Override
    protected void processGrantedAccessParkingLotsError() {
        if(!isResponseSent){
            isResponseSent = true;
            delegate.pebbleMessageHandleFinishedWithMessagesToSend(translateGrantedParkingsToExternalDeviceError());
        }
    }


    // Keys: 100 command (0 start, 1 error), 101 parking name, 102 lot id, 103 distance, 104 lot name, 199 end
    protected List<PebbleDictionary> translateGrantedParkingsToExternalDevice(List<ParkingViewModel> parkings) {
        // Each dictionary holds a single key, so the device receives a flat sequence it must read
        // in order. For one parking with two openable lots the list has 1 + 1 + 2×3 + 1 = 9
        // dictionaries; an empty parking list still yields the start and end entries.
        List<PebbleDictionary> messages = new ArrayList<>();
        PebbleDictionary dictionary = new PebbleDictionary();

        dictionary.addInt32(100, 0);
        messages.add(dictionary);

        for(ParkingViewModel parkingViewModel : parkings){
            PebbleDictionary parkingNameDictionary = new PebbleDictionary();
            parkingNameDictionary.addString(101, parkingViewModel.getName());
            messages.add(parkingNameDictionary);

            // Only lots from parkinglotsCanOpen() are sent; a parking with none still sends its
            // name entry.
            for (ParkingLotViewModel parkingLotViewModel : parkingViewModel.parkinglotsCanOpen()){
                PebbleDictionary parkingLotIdDictionary = new PebbleDictionary();
                parkingLotIdDictionary.addInt32(102, parkingLotViewModel.getId());
                messages.add(parkingLotIdDictionary);

                PebbleDictionary parkingLotDistanceDictionary = new PebbleDictionary();
                // The distance belongs to the parking, so every lot of that parking repeats the
                // same value; a missing distance is sent as 0.
                int distance = 0;
                if(parkingViewModel.getDistanceToUserLocation() != null){
                    distance = parkingViewModel.getDistanceToUserLocation().intValue();
                }
                parkingLotDistanceDictionary.addInt32(103, distance);
                messages.add(parkingLotDistanceDictionary);

                PebbleDictionary parkingLotNameDictionary = new PebbleDictionary();
                parkingLotNameDictionary.addString(104, parkingLotViewModel.getName());
                messages.add(parkingLotNameDictionary);
            }
        }

        PebbleDictionary endResultsDictionary = new PebbleDictionary();
        endResultsDictionary.addInt32(199, 0);
        messages.add(endResultsDictionary);
        return messages;
    }

    protected List<PebbleDictionary> translateGrantedParkingsToExternalDeviceError(){
        List<PebbleDictionary> messages = new ArrayList<>();
        PebbleDictionary dictionary = new PebbleDictionary();
        dictionary.addInt32(100, 1);
        messages.add(dictionary);
        return messages;
    }

}
