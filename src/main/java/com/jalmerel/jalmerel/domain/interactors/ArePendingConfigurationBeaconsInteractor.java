/*
 * Reports whether the signed-in user has any beacon that is not yet configured, by posting a
 * PendingConfigurationBeaconEvent on the shared bus. executeWithForzeRefresh either queues run()
 * on the background executor, which fetches the beacon list and recomputes the static flag, or
 * just reposts the flag as it stands. In both paths the main-thread task reads the flag when it
 * runs, not when it is posted.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.bus.PendingConfigurationBeaconEvent;
import com.jalmerel.jalmerel.domain.bus.SharedBus;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepository;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

import java.util.List;

public class ArePendingConfigurationBeaconsInteractor extends BaseInteractor implements ArePendingConfigurationBeaconsUseCaseNotification {

    /**
     * Static, so every instance shares and reposts the same result; it is false until a successful
     * fetch finds an unconfigured beacon.
     */
    private static boolean pendingBeacons;

    public void executeWithForzeRefresh(boolean forceRefresh) {
        if (forceRefresh) {
            runOnBackground();
        } else {
            postNotification();
        }
    }

    @Override
    public void run() {
        try {
            BeaconRepository beaconRepositoty = new BeaconRepositoryImp();
            User user = Identity.getIdentity();
            List<BeaconWithParking>beaconWithParkings = beaconRepositoty.getBeacons(user.getIdd(),user.getAccessToken());
            // Reset before the scan so an empty list yields false; if getBeacons throws, this line
            // is skipped and the previous value is kept.
            pendingBeacons = false;
            for (BeaconWithParking beaconWithParking : beaconWithParkings) {
                if (!beaconWithParking.isConfigured()) {
                    pendingBeacons = true;
                }
            }
        } catch (RepositoryError repositoryError) {

        } finally {
            postNotification();
        }
    }

    private void postNotification() {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                SharedBus.getInstance().post(new PendingConfigurationBeaconEvent(pendingBeacons));
            }
        });
    }
}
