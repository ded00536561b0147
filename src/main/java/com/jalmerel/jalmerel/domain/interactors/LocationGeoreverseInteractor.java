/*
 * Turns a latitude and longitude into an address string through a georeverse data source and
 * reports it through LocationGeoreverseUseCase.Callback. execute stores the coordinates and
 * callback and calls runOnBackground. run asks the data source for the address and posts either
 * that address or an InteractorError through getMainThread(). Data-source errors are mapped here
 * rather than by the shared repository converter.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.device.location.GeoreverseDataSource;
import com.jalmerel.jalmerel.device.location.GeoreverseDataSourceError;
import com.jalmerel.jalmerel.device.location.GeoreverseDataSourceImp;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public class LocationGeoreverseInteractor extends BaseInteractor implements LocationGeoreverseUseCase {
    //
    // Interface
    //

    @Override
    public void execute(double latitude, double longitude, Callback callback) {
        this.callback = callback;
        this.latitude = latitude;
        this.longitude = longitude;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            final String address = georeverseDataSource.getAddress(latitude, longitude);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.locationGeoreverseOk(address);
                }
            });
        } catch (GeoreverseDataSourceError e) {
            final InteractorError interactorError = convertGeoreverseDataSouceError(e);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.locationGeoreverseError(interactorError);
                }
            });
        }
    }

    //
    // Private
    //

    Callback callback;
    double latitude;
    double longitude;

    /**
     * The data source is created with the interactor and reused for every execute on the same
     * instance.
     */
    GeoreverseDataSource georeverseDataSource = new GeoreverseDataSourceImp();

    /**
     * Maps each data-source error kind to a domain kind: UNKNOWNLOCATION stays UNKNOWNLOCATION,
     * INTERNET becomes NETWORK, and any other kind becomes UNKNOWN. The original error is kept in
     * the InteractorError in every case.
     */
    private InteractorError convertGeoreverseDataSouceError(GeoreverseDataSourceError e) {
        if (e.getKind() == GeoreverseDataSourceError.Kind.UNKNOWNLOCATION) {
            return
                new InteractorError(
                    e,
                    InteractorError.Kind.UNKNOWNLOCATION
                );
        } else if (e.getKind() == GeoreverseDataSourceError.Kind.INTERNET) {
            return
                new InteractorError(
                    e,
                    InteractorError.Kind.NETWORK
                );
        } else {
            return
                new InteractorError(
                    e,
                    InteractorError.Kind.UNKNOWN
                );
        }
    }
}
