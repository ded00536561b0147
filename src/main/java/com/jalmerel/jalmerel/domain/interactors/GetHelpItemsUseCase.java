/*
 * Contract for loading help items; its Callback has only a success method.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.HelpItem;

import java.util.List;

public interface GetHelpItemsUseCase {

    void execute (Callback callback);

    interface Callback {

        void getHelpItemsOk(List<HelpItem> helpItems);

    }
}
