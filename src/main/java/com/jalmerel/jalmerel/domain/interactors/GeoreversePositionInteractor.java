/*
 * Turns a latitude and longitude into an address string through a GeoreverseDataSource. execute
 * stores the coordinates and callback and calls runOnBackground. run asks the data source for the
 * address and posts it to georeverseOk. On a GeoreverseDataSourceError it maps the error to an
 * InteractorError and posts that to georeverseError instead. Both posts go through getMainThread.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.device.location.GeoreverseDataSource;
import com.jalmerel.jalmerel.device.location.GeoreverseDataSourceError;
import com.jalmerel.jalmerel.device.location.GeoreverseDataSourceImp;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public class GeoreversePositionInteractor extends BaseInteractor implements GeoreversePositionUseCase {

    private Callback callback;
    private GeoreverseDataSource georeverseDataSource;

    private double latitude;
    private double longitude;


    /**
     * The data source is created once per interactor and reused by every run on that instance.
     */
    public GeoreversePositionInteractor() {
        this.georeverseDataSource = new GeoreverseDataSourceImp();
    }

    @Override
    public void execute(double latitude, double longitude, Callback callback) {
        this.callback = callback;
        this.latitude = latitude;
        this.longitude = longitude;
        // This is the inherited runOnBackground, called through super; the other interactors call
        // the same method unqualified.
        super.runOnBackground();
    }

    @Override
    public void run() {

        try {
            final String address = georeverseDataSource.getAddress(latitude,longitude);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.georeverseOk(address);
                }
            });
        } catch (GeoreverseDataSourceError georeverseDataSourceError) {

            final InteractorError interactorError = convertGeoreverseDataSourceError(georeverseDataSourceError);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.georeverseError(interactorError);
                }
            });
        }
    }


    /***
     *
     * privates
     *
     */

    private InteractorError convertGeoreverseDataSourceError(GeoreverseDataSourceError georeverseDataSourceError){

        // Maps the data-source error kind: UNKNOWNLOCATION stays UNKNOWNLOCATION, INTERNET becomes
        // NETWORK, and any other kind becomes UNKNOWN. The source error is handed to the new
        // InteractorError together with the chosen kind.
        InteractorError.Kind kind;

        if(georeverseDataSourceError.getKind()== GeoreverseDataSourceError.Kind.UNKNOWNLOCATION){
            kind = InteractorError.Kind.UNKNOWNLOCATION;
        }else if (georeverseDataSourceError.getKind()== GeoreverseDataSourceError.Kind.INTERNET){
            kind = InteractorError.Kind.NETWORK;
        }else{
            kind = InteractorError.Kind.UNKNOWN;
        }

         return new InteractorError(georeverseDataSourceError, kind);


    }

}
