/*
 * Declares persisted storage for beacon-parking links, parkings and the logged-in user; every read
 * and write reports failure by wrapping the cause in a KeyChainDataSourceError.
 */
package com.jalmerel.jalmerel.data.datasources.KeyChain;

import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.User;

import java.util.List;

public interface KeyChainDataSource {

    /**
     * Checked wrapper that carries the underlying exception as its cause.
     */
    class KeyChainDataSourceError extends Exception {

        public KeyChainDataSourceError(Exception e) {
            super(e);
        }
    }

    List<BeaconWithParking> getBeaconWithParking() throws KeyChainDataSourceError;
    void saveBeaconWithParkings(List<BeaconWithParking> beaconWithParkings) throws KeyChainDataSourceError;

    void saveParkings(List<Parking> parkings) throws KeyChainDataSourceError;
    List<Parking> getParkings() throws KeyChainDataSourceError;

    User getUser() throws KeyChainDataSourceError;
    void saveUser(User user) throws KeyChainDataSourceError;

    /**
     * Declared without a checked exception, so implementations cannot report a failure while
     * clearing.
     */
    void clearAll();
}
