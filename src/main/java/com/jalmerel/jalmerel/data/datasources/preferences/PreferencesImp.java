/*
 * Persists small app settings as Java-serialized objects, one private file per key in the app's
 * files directory. Every public method goes through getObject and saveObject, which read or
 * overwrite a whole file. A read that fails yields null, which callers turn into a default: popup
 * shown, time 0, or an empty list. userKeys and allKeys group the file names so clearAllUserKeys
 * and clearAll can delete them together. Only saveAccess runs its read-append-write while holding
 * LOCK.
 */
package com.jalmerel.jalmerel.data.datasources.preferences;

import android.content.Context;

import com.jalmerel.jalmerel.JalmeRelApp;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreferencesImp implements Preferences {
    /**
     * Monitor for saveAccess; being static, it is shared by every PreferencesImp instance.
     */
    private static Integer LOCK = 0;

    private final String FILE_POPUP_OPEN = "prefs_popupopen";
    private final String FILE_TIME_ACCESS_CACHE = "prefs_time_access";
    private final String FILE_ACCESS = "prefs_access";
    private final String FILE_BLE = "prefs_ble";
    private final String FILE_VERSION_NEWS_READED = "prefs_version_news_readed";
    private final String FILE_NEW_OPEN_METHOD_SHOWED = "prefs_new_open_method_showed";
    /**
     * Files removed by clearAllUserKeys: popup flags, access-time cache and access log.
     */
    private ArrayList<String> userKeys;
    /**
     * The userKeys files plus the BLE and version-news files, all removed by clearAll.
     */
    private ArrayList<String> allKeys;




    public PreferencesImp() {
        userKeys = new ArrayList<>();
        userKeys.add(FILE_POPUP_OPEN);
        userKeys.add(FILE_TIME_ACCESS_CACHE);
        userKeys.add(FILE_ACCESS);

        allKeys = new ArrayList<>(userKeys);
        allKeys.add(FILE_BLE);
        allKeys.add(FILE_VERSION_NEWS_READED);
    }

    @Override
    public void setNotShowPopUpForOpenParkingLot(int id) {
        // The stored map only ever gets false values from here; a missing or unreadable file
        // starts a fresh map.
        HashMap<String, Boolean> value = getMapForKey(FILE_POPUP_OPEN);
        if (value == null) {
            value = new HashMap<>();
        }
        // Keys are the id as text, e.g. 42 is stored under "42".
        value.put(String.valueOf(id), false);
        saveMapForKey(FILE_POPUP_OPEN, value);
    }

    @Override
    public boolean showPopUpForOpenParkingLot(int id) {

        HashMap<String, Boolean> value = getMapForKey(FILE_POPUP_OPEN);
        if (value != null) {
            Boolean showPopup = value.get(String.valueOf(id));
            if (showPopup != null) {
                return showPopup;
            }
        }
        // An absent file or an id never marked means the popup is still shown.
        return true;
    }

    @Override
    public void saveTimeAccessGrantedParkingLotFromCahche(int occurrenceAt) {
        saveIntegerForKey(FILE_TIME_ACCESS_CACHE, occurrenceAt);
    }

    @Override
    public int getTimeAccessGrantedParkingLotFromCahche() {
        Integer value = getIntegerForKey(FILE_TIME_ACCESS_CACHE);
        // An absent or unreadable value reads as 0.
        return value != null ? value : 0;
    }

    @Override
    public void saveAccess(int parkingId, long accessTimeInMillis) {
        // Held across read, append and write so two concurrent saveAccess calls cannot both read
        // the old list and drop one entry.
        synchronized (LOCK) {
            List<HashMap<Integer, Long>> access = getAccess();

            if (access == null) {
                access = new ArrayList<>();
            }

            /* Add changes */
            HashMap<Integer, Long> newChange = new HashMap<>();
            newChange.put(parkingId, accessTimeInMillis);
            // Each call appends a one-entry map, so repeats for one parking are kept:
            // saveAccess(7, 1000) then saveAccess(7, 2000) gives [{7=1000}, {7=2000}].
            access.add(newChange);

            /* Save */
            saveObject(FILE_ACCESS, access);
        }
    }

    @Override
    public List<HashMap<Integer, Long>> getAccess() {
        // Null when nothing has been saved since the last clearAccess.
        return (List<HashMap<Integer, Long>>) getObject(FILE_ACCESS);
    }

    @Override
    public void clearAccess() {
        deleteObject(FILE_ACCESS);
    }


    @Override
    public boolean isVersionNewsReaded(String versionCode) {
        return getVersionNewsReaded().contains(versionCode);
    }

    @Override
    public void setVersionNewsReaded(String versionCode) {
        ArrayList<String> versionNewsReaded = getVersionNewsReaded();
        // There is no duplicate check, so a repeated code is appended again; contains still
        // answers correctly.
        versionNewsReaded.add(versionCode);
        saveObject(FILE_VERSION_NEWS_READED, versionNewsReaded);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<String> getVersionNewsReaded() {
        ArrayList<String> value = (ArrayList<String>) getObject(FILE_VERSION_NEWS_READED);
        // Returns a fresh list on absence so callers can add to it directly.
        return value == null ? new ArrayList<String>() : value;
    }


    @Override
    public void clearAll() {
        for (String key : allKeys) {
            deleteObject(key);
        }
    }

    @Override
    public void clearAllUserKeys() {
        for (String key : userKeys) {
            deleteObject(key);
        }
    }

    @SuppressWarnings("unchecked")
    private HashMap getMapForKey(String key) {
        return (HashMap) getObject(key);
    }

    private void saveMapForKey(String key, HashMap value) {
        saveObject(key, value);
    }

    @SuppressWarnings("unchecked")
    private Integer getIntegerForKey(String key) {
        return (Integer) getObject(key);
    }

    private void saveIntegerForKey(String key, Integer value) {
        saveObject(key, value);
    }

    private void deleteObject(String file) {
        File dir = JalmeRelApp.getContext().getFilesDir();
        File fileObj = new File(dir, file);
        // This is the same directory that openFileInput and openFileOutput use; for a missing
        // file, delete just returns false.
        fileObj.delete();
    }

    private Object getObject(String file) {
        FileInputStream fis = null;
        try {
            Context context = JalmeRelApp.getContext();
            fis = context.openFileInput(file);
            ObjectInputStream is = new ObjectInputStream(fis);
            // A missing file, a stream that cannot be read, or a failed cast in the caller's type
            // all lead to null here or a cast error upstream; exceptions inside this block go to
            // the catch and return null.
            Object value = is.readObject();
            is.close();
            fis.close();
            return value;
        } catch (Exception e) {
            IOUtils.closeQuietly(fis);
            return null;
        }
    }

    private void saveObject(String file, Object object) {
        FileOutputStream fos = null;
        try {
            Context context = JalmeRelApp.getContext();
            // MODE_PRIVATE replaces the file's contents, so each save writes the complete object,
            // not a change.
            fos = context.openFileOutput(file, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(object);
            os.flush();
            os.close();
        } catch (Exception e) {
            IOUtils.closeQuietly(fos);
        }
    }

}
