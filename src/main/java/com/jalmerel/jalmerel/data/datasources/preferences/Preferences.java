/*
 * Contract for the app's persisted settings: per-parking popup flags, a cached access time, a log
 * of parking accesses, which version news was read, and bulk clearing.
 */
package com.jalmerel.jalmerel.data.datasources.preferences;

import java.util.HashMap;
import java.util.List;

public interface Preferences {
    void setNotShowPopUpForOpenParkingLot(int id);

    boolean showPopUpForOpenParkingLot(int id);

    void saveTimeAccessGrantedParkingLotFromCahche(int occurrenceAt);

    int getTimeAccessGrantedParkingLotFromCahche();

    void saveAccess(int parkingId, long accessTimeInMillis);

    List<HashMap<Integer, Long>> getAccess();

    void clearAccess();

    boolean isVersionNewsReaded(String versionCode);

    void setVersionNewsReaded(String versionCode);

    void clearAll();

    void clearAllUserKeys();

}
