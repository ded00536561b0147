/*
 * Loads help items from the local HelpDataSourceImp and posts them to the callback through
 * getMainThread(). There is no error path, so getHelpItemsOk is the only outcome. execute stores
 * the callback before calling runOnBackground, and run relies on that field being set.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.data.datasources.localizable.HelpDataSourceImp;
import com.jalmerel.jalmerel.domain.entities.HelpItem;

import java.util.List;

public class GetHelpItemsInteractor extends BaseInteractor implements GetHelpItemsUseCase {

    private Callback callback;

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {

        final List<HelpItem> items = new HelpDataSourceImp().getHelpItems();


        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getHelpItemsOk(items);
            }
        });

    }
}
