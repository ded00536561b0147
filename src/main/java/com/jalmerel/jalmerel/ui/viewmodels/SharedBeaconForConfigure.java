/*
 * Process-wide holder for one BeaconViewModel: shared() lazily creates the single instance under a
 * lock, and the getter returns null until some caller stores a beacon with setBeaconForConfigure.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

public class SharedBeaconForConfigure {

    private static SharedBeaconForConfigure singletonInstance;
    private BeaconViewModel beaconViewModel;

    public static synchronized SharedBeaconForConfigure shared() {
        if (singletonInstance == null) {
            singletonInstance = new SharedBeaconForConfigure();
        }

        return singletonInstance;
    }

    public void setBeaconForConfigure(BeaconViewModel beaconViewModel) {
        this.beaconViewModel = beaconViewModel;
    }

    public BeaconViewModel getBeaconToConfigure() {
       return this.beaconViewModel;
    }

}
