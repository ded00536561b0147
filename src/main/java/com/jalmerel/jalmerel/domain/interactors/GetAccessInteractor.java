/*
 * Loads the access records of a parking lot page by page, 500 per request, and accumulates them.
 * execute resets the paging state and loads page 1. Each later nextPage call loads the following
 * page while more may exist. Every success posts a fresh ArrayList copy of everything collected so
 * far to getAccessOk, and a RepositoryError is converted and posted to getAccessError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

import java.util.ArrayList;
import java.util.List;

public class GetAccessInteractor extends BaseInteractor implements GetAccessUseCase {

    int parkingLotId;
    GetAccessUseCase.Callback callback;
    /**
     * These are Boolean wrappers, and nextPage unboxes morePages, so execute must run before
     * nextPage or a NullPointerException follows.
     */
    Boolean isLoading;
    int nextPage;
    Boolean morePages;
    List<Access> accessList;


    final static int PAGE_SIZE_ACCESS = 500;

    @Override
    public void execute(int parkingLotId, Callback callback) {

        this.morePages = true;
        this.nextPage = 1;
        this.parkingLotId = parkingLotId;
        this.callback = callback;
        this.isLoading = false;
        this.accessList = new ArrayList<>();

        runOnBackground();

    }

    @Override
    public void nextPage() {
        if (morePages) {
            runOnBackground();
        }else{
            // When no pages remain, the list already collected is posted again without any
            // request.
            notifyOkToCallback();
        }
    }

    @Override
    public void run() {


        // A run that starts while isLoading is true returns without fetching or calling back. Both
        // notify methods clear the flag.
        if (isLoading){
            return;
        }else{
            isLoading = true;
        }

        User identity = Identity.getIdentity();
        ParkingRepositoty repositoty = new ParkingRepositoryImp();

        try {
            List<Access> access =repositoty.getAccess(parkingLotId, nextPage, PAGE_SIZE_ACCESS, identity.getAccessToken());

            // nextPage is incremented only on success, so after an error the next nextPage call
            // requests the same page again.
            nextPage++;

            // A short page ends the paging. With 1200 records, pages 1 and 2 return 500 each and
            // page 3 returns 200, so morePages becomes false. With exactly 1000, a third request
            // returns an empty page first.
            if (access.size()< PAGE_SIZE_ACCESS){
                morePages = false;
            }else{
                morePages = true;
            }

            accessList.addAll(access);

            notifyOkToCallback();


        } catch (RepositoryError e) {
            notifyErrorToCallback(e);
        }


    }


    private void notifyOkToCallback(){
        isLoading = false;
        final List<Access> deliveredList = new ArrayList<>(accessList);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getAccessOk(deliveredList);
            }
        });
    }

    private void notifyErrorToCallback(RepositoryError e){
        isLoading = false;
        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getAccessError(finalError);
            }
        });
    }



}
