/*
 * Stores each value as a Java-serialized file in the app's private files directory, one file per
 * Key, with the Key's text as the file name. The typed getters and setters only pick a Key and
 * cast, then delegate to saveObject and getObject. Those two open the file through the application
 * context and wrap any failure in KeyChainDataSourceError, and clearAll deletes the file of every
 * Key.
 */
package com.jalmerel.jalmerel.data.datasources.KeyChain;

import android.content.Context;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.User;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class KeyChainDataSourceImp implements KeyChainDataSource {

    /**
     * Opening with MODE_PRIVATE and no append flag replaces any earlier file for the key, so each
     * save overwrites the whole value; the object and everything it references must be
     * serializable, or writeObject fails and that error is wrapped.
     */
    public void saveObject(Serializable objectToSave, KeyChainDataSourceImp.Key key) throws KeyChainDataSourceError {
        FileOutputStream fos = null;
        try {
            fos = JalmeRelApp.getContext().openFileOutput(key.toString(),Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(objectToSave);
            os.close();
            fos.close();

        } catch (Exception e) {
            // Closes the file if it was opened before the failure; fos is still null when
            // openFileOutput itself threw.
            IOUtils.closeQuietly(fos);
            throw new KeyChainDataSourceError(e);
        }
    }

    /**
     * A key that was never saved, or was deleted, makes openFileInput throw, so callers get a
     * KeyChainDataSourceError rather than null.
     */
    public Serializable getObject(KeyChainDataSourceImp.Key key) throws KeyChainDataSourceError {
        FileInputStream fis = null;
        try {
            fis = JalmeRelApp.getContext().openFileInput(key.toString());
            ObjectInputStream is = new ObjectInputStream(fis);
            Serializable obj = (Serializable) is.readObject();
            is.close();
            fis.close();
            return obj;

        } catch (Exception e) {
            IOUtils.closeQuietly(fis);
            throw  new KeyChainDataSourceError(e);
        }
    }

    public void deleteObject(KeyChainDataSourceImp.Key key) {
        File dir = JalmeRelApp.getContext().getFilesDir();
        // Builds the same path that openFileOutput used, from the files directory and the key
        // text; the boolean from delete is ignored, so a missing file is not an error.
        File file = new File(dir, key.toString());
        file.delete();
    }

    /**
     * Each text is a file name on disk; changing one leaves the old file unread and no longer
     * removed by clearAll.
     */
    private enum Key {
        KEYCHAIN_KEY_BEACONS("key_beacons"),
        KEYCHAIN_KEY_PARKINGS("key_parkings_related"),
        KEYCHAIN_KEY_USER_LOGGED("key_user_logged");

        private final String text;
        Key(String text) { this.text = text; }

        @Override
        public String toString() {
            return text;
        }
    }

    @Override
    public List<BeaconWithParking> getBeaconWithParking() throws KeyChainDataSourceError {
        return (List<BeaconWithParking>) this.getObject(Key.KEYCHAIN_KEY_BEACONS);
    }

    @Override
    public void saveBeaconWithParkings(List<BeaconWithParking> beaconWithParkings) throws KeyChainDataSourceError {
        // The cast runs before saveObject is entered, so a list class that is not Serializable
        // throws ClassCastException here, unwrapped.
        this.saveObject((Serializable) beaconWithParkings, Key.KEYCHAIN_KEY_BEACONS);
    }

    @Override
    public void saveParkings(List<Parking> parkings) throws KeyChainDataSourceError {
        this.saveObject((Serializable) parkings, Key.KEYCHAIN_KEY_PARKINGS);
    }

    @Override
    public List<Parking> getParkings() throws KeyChainDataSourceError {
        return (List<Parking>) this.getObject(Key.KEYCHAIN_KEY_PARKINGS);
    }

    @Override
    public User getUser() throws KeyChainDataSourceError {
        return (User) this.getObject(Key.KEYCHAIN_KEY_USER_LOGGED);
    }

    @Override
    public void saveUser(User user) throws KeyChainDataSourceError {
        this.saveObject(user, Key.KEYCHAIN_KEY_USER_LOGGED);
    }

    @Override
    public void clearAll() {
        for (KeyChainDataSourceImp.Key key : KeyChainDataSourceImp.Key.values()) {
            deleteObject(key);
        }
    }
}
