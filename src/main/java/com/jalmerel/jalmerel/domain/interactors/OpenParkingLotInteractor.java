/*
 * Opens the door of a parking lot. run() logs the click to analytics, loads the lot's beacons and
 * uses only the first one. That beacon is opened over the network when it supports this and
 * Bluetooth is not forced; otherwise it is opened over Bluetooth, with the Renreria or jalmerel
 * driver chosen by hardware type. A success shows a device notification, calls openOk and posts an
 * OpenDoorResultEvent; a Bluetooth success also updates the battery level and records an access in
 * a background task. Failures reach openError on the main thread, with a flag saying whether
 * Bluetooth can be tried instead.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.lamarr.actions.jalmerel.open.ActionOpenAndGetBattery;
import com.jalmerel.lamarr.actions.jalmerel.open.ActionOpenAndGetBatteryImp;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.data.analytics.AnalyticsTracker;
import com.jalmerel.jalmerel.data.analytics.FirebaseAnalyticsTracker;
import com.jalmerel.jalmerel.device.renreria.actions.open.ActionRenreriaOpenAndGetBattery;
import com.jalmerel.jalmerel.device.renreria.actions.open.ActionRenreriaOpenAndGetBatteryImp;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.bus.OpenDoorResultEvent;
import com.jalmerel.jalmerel.domain.bus.SharedBus;
import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepository;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.ui.notifications.UINotifications;
import com.jalmerel.jalmerel.ui.notifications.UINotificationsImp;

import java.util.Date;
import java.util.List;

public class OpenParkingLotInteractor extends BaseInteractor implements OpenParkingLotUseCase {

    private OpenParkingLotUseCase.Callback callback;
    private ParkingRepositoty parkingRepositoty;
    private ActionOpenAndGetBattery actionJalmerelOpenAndGetBattery;
    private ActionRenreriaOpenAndGetBattery actionRenreriaOpenAndGetBattery;
    private int idParkingLot;
    private ParkingLot parkingLot;
    private UINotifications deviceNotifications;
    private boolean forceOpenBluetooth;
    private BeaconRepository beaconRepository;
    private AnalyticsTracker analyticsTracker;

    /**
     * All collaborators are concrete classes built here, so creating this interactor also creates
     * a Firebase analytics tracker for JalmeRelApp.getContext().
     */
    public OpenParkingLotInteractor() {
        super();
        this.parkingRepositoty = new ParkingRepositoryImp();
        this.actionJalmerelOpenAndGetBattery = new ActionOpenAndGetBatteryImp();
        this.actionRenreriaOpenAndGetBattery = new ActionRenreriaOpenAndGetBatteryImp();
        this.beaconRepository =  new BeaconRepositoryImp();
        this.deviceNotifications = new UINotificationsImp();
        analyticsTracker = new FirebaseAnalyticsTracker(JalmeRelApp.getContext());
    }

    @Override
    public void execute(int idParkingLot, boolean forceOpenBluetooth, OpenParkingLotUseCase.Callback callback) {
        // These fields are read later by run() and the open helpers, including code posted to the
        // main thread.
        this.idParkingLot = idParkingLot;
        this.forceOpenBluetooth = forceOpenBluetooth;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {

        // The click is tracked first, so every attempt is counted even if the beacon lookup then
        // fails.
        sendApertureTryToAnalyticsTracker();

        try {
            List<Beacon> beacons = getBeaconsFromParkingLot(idParkingLot);
            // Only the first beacon is used; an empty list is reported as CANTOPEN without
            // touching any device.
            if (beacons.size() > 0) {
                Beacon beacon = beacons.get(0);
                openBeacon(beacon);
            } else {
                notAccessToParking();
            }
        }catch(RepositoryError e){
            // A failed beacon lookup goes straight to notifyError, so no analytics result or
            // OpenDoorResultEvent is sent and no Bluetooth alternative is offered.
            notifyError(InteractorErrorConverter.interactorErrorFromRepositoryError(e), false);
        }
    }

    private void sendApertureTryToAnalyticsTracker() {
        analyticsTracker.trackClickedOpenButtonEvent();
    }

    private List<Beacon> getBeaconsFromParkingLot(int id) throws RepositoryError {
        User identity = Identity.getIdentity();
        return parkingRepositoty.getBeaconsFromParkingLot(id, identity.getAccessToken());
    }

    private void openBeacon(final Beacon beacon){
        // Internet is used only when both conditions hold. For example, an internet-capable beacon
        // with forceOpenBluetooth true goes to Bluetooth, and so does a beacon without internet
        // open.
        if (beacon.hasInternetOpen() && !forceOpenBluetooth) {
            openParkingLotByInternet(beacon);
        }else{
            openBeaconByBluetooth(beacon);
        }
    }

    private void openParkingLotByInternet(final Beacon beacon) {

        final User identity = Identity.getIdentity();
        try {
             // This repository call runs on the current thread, with the id widened to long. The
             // success steps below run only if it returns without throwing.
             parkingRepositoty.openBeaconByInternet(identity.getAccessToken(), (long) idParkingLot);
            getMainThread().post(new Runnable() {
                public void run() {
                    sendDeviceNotification();
                    callback.openOk();
                }
            });
            // The internet analytics event receives whether the beacon also supports Bluetooth,
            // not a success flag. It is sent after the openOk runnable has been posted.
            sendEventOpenDoorInternetResult(beacon.hasBluetoothOpen());
            postOpenNotification(idParkingLot, true);
        }catch(RepositoryError e){
            // Only internet failures compute a Bluetooth alternative; onOpenError also sends the
            // Bluetooth result event with false on this path.
            onOpenError(InteractorErrorConverter.interactorErrorFromRepositoryError(e), hasBluetoothAlternative(beacon));
        }
    }

    /**
     * Returns true only when the beacon supports Bluetooth and the lot, taken as the second
     * element of getParkingLot's result, allows the alternative. A failed lot lookup quietly
     * yields false.
     */
    private boolean hasBluetoothAlternative(Beacon beacon) {
        if (beacon.hasBluetoothOpen()) {
            try {
                ParkingLot pl = parkingRepositoty.getParkingLot(idParkingLot).second;
                if (pl.canUseBluetoothAlternative()){
                    return true;
                }
            } catch (RepositoryError repositoryError) {
            }
        }
        return false;
    }

    /**
     * RENRERIA beacons use the Renreria driver; every other hardware type uses the jalmerel
     * driver.
     */
    private void openBeaconByBluetooth(final Beacon beacon) {
        if (beacon.getHardwareType() == Beacon.HardwareType.RENRERIA) {
            openRenreriaByBluetooth(beacon);
        }else{
            openJalmerelByBluetooth(beacon);
        }
    }

    private void openJalmerelByBluetooth(final Beacon beacon) {
        // The driver is started from a runnable posted to getMainThread(), and its callbacks route
        // success and failure to the shared handlers.
        getMainThread().post(new Runnable() {
            public void run() {
                actionJalmerelOpenAndGetBattery.execute(beacon.getSerial(), beacon.getPassword(), new ActionOpenAndGetBattery.Callback() {
                    @Override
                    public void openOk(int batteryPercentage) {
                        onOpenBluetoothAndBatteryOk(beacon, batteryPercentage);
                    }
                    @Override
                    public void openError(BluetoothError e) {
                        // Bluetooth failures never offer an alternative, so the flag is false.
                        onOpenError(InteractorErrorConverter.interactorErrorFromBluetoothError(e), false);
                    }
                });
            }});
    }

    private void openRenreriaByBluetooth(final Beacon beacon) {
        try {
            // The Renreria lock needs the lot's start and end dates, so the lot is loaded first. It
            // is stored in a field for the posted runnable, and a load failure is reported before
            // any Bluetooth work.
            parkingLot = getParkingLotFromParkingLotId(idParkingLot);

            getMainThread().post(new Runnable() {
                public void run() {
                    // Start and end dates are read from the field loaded above at the moment the
                    // runnable runs. Lock errors and plain Bluetooth errors arrive through
                    // separate callbacks and use different converter methods.
                    actionRenreriaOpenAndGetBattery.execute(beacon.getRenreriaLock(), parkingLot.getStartDate(), parkingLot.getEndDate(), new ActionRenreriaOpenAndGetBattery.Callback() {
                        @Override
                        public void openOk(int batteryPercentage) {
                            onOpenBluetoothAndBatteryOk(beacon, batteryPercentage);
                        }

                        @Override
                        public void openError(RenreriaError e) {
                            onOpenError(InteractorErrorConverter.interactorErrorFromRenreriaError(e), false);
                        }

                        @Override
                        public void bluetoothError(BluetoothError e) {
                            onOpenError(InteractorErrorConverter.interactorErrorFromBluetoothError(e), false);
                        }
                    });
                }});
        } catch (RepositoryError repositoryError) {
            onOpenError(InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError),false);
        }

    }

    /**
     * Keeps only the second element of the repository's result, as hasBluetoothAlternative does.
     */
    private ParkingLot getParkingLotFromParkingLotId(int parkingLotId) throws RepositoryError {
        return parkingRepositoty.getParkingLot(idParkingLot).second;
    }


    /**
     * Reports success on the main thread and posts the bus event, then does bookkeeping in one
     * background task: a battery update and a new access entry. Each sits in its own try, so a
     * failed battery update does not stop the access record. Repository errors there are dropped
     * and never reach the callback.
     */
    private void onOpenBluetoothAndBatteryOk(final Beacon beacon, final int batteryPercentage) {
        getMainThread().post(new Runnable() {
            public void run() {
                sendDeviceNotification();
                sendEventOpenDoorBluetoothResult(true);
                callback.openOk();
            }
        });

        postOpenNotification(idParkingLot, true);

        this.submitBgTask(new Runnable() {
            public void run() {

                User identity = Identity.getIdentity();

                //Battery could be -1, in this case do not call update method
                final int INVALID_BATTERY_VALUE = -1;
                // For example, a reading of 80 updates the beacon, while -1 skips the update but
                // the access below is still recorded.
                if (batteryPercentage != INVALID_BATTERY_VALUE) {
                    try {
                        beaconRepository.updateBattery(beacon.getIdd(), batteryPercentage, identity.getAccessToken());
                    } catch (RepositoryError repositoryError) {

                    }
                }

                try {
                    // The access time is the Date created when the background task runs, not the
                    // moment the door opened.
                    parkingRepositoty.newAccess(idParkingLot, new Date(), identity.getAccessToken());
                } catch (RepositoryError repositoryError) {

                }
            }
        });
    }

    /**
     * On failure the order is: the Bluetooth analytics result set to false, a failure
     * OpenDoorResultEvent, then the callback. The analytics call runs on the current thread, while
     * the other two are posted.
     */
    private void onOpenError(final InteractorError e, boolean hasBluetoothAlternative) {
        sendEventOpenDoorBluetoothResult(false);
        postOpenNotification(idParkingLot, false);
        notifyError(e, hasBluetoothAlternative);
    }

    private void postOpenNotification(final int idParkingLot, final boolean apertureOk){
        // SharedBus is touched only from a runnable on getMainThread().
        getMainThread().post(new Runnable() {
            public void run() {
                OpenDoorResultEvent event = new OpenDoorResultEvent(idParkingLot, apertureOk);
                SharedBus.getInstance().post(event);
            }
        });
    }


    private void sendDeviceNotification() {
        this.deviceNotifications.opendDoorNotification();
    }

    private void sendEventOpenDoorBluetoothResult(boolean apertureOk) {
        analyticsTracker.trackOpenDoorBtResultEvent(apertureOk);
    }

    private void sendEventOpenDoorInternetResult(boolean hasBluetoothAlternative) {
        analyticsTracker.trackOpenDoorWifiResultEvent(hasBluetoothAlternative);
    }

    private void notAccessToParking() {
        // CANTOPEN is built with a null first argument, unlike the one-argument kinds used in the
        // other interactors.
        notifyError(new InteractorError(null, InteractorError.Kind.CANTOPEN), false);

    }

    /**
     * Every openError report reaches the callback through this post on getMainThread().
     */
    private void notifyError(final InteractorError error, final boolean hasBluetoothAlternative) {
        getMainThread().post(new Runnable() {
            public void run() {
                callback.openError(error, hasBluetoothAlternative);
            }
        });
    }
}
