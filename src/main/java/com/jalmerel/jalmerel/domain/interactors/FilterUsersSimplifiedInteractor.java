/*
 * Filters a given list of UserSimplified entries against a text and posts the matches to
 * getUserSimplifiedFilterdOk through getMainThread. execute stores the callback, list and filter,
 * then calls runOnBackground. run reads those fields, so a new execute call replaces them.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterUsersSimplifiedInteractor extends BaseInteractor implements FilterUsersSimplifiedUseCase {

    private List<UserSimplified> userSimplifiedList;
    private String filter;
    private Callback callback;

    @Override
    public void execute(Callback callback, List<UserSimplified> userSimplifiedList, String filter) {
        this.callback = callback;
        this.userSimplifiedList = userSimplifiedList;
        this.filter = filter;
        runOnBackground();
    }

    @Override
    public void run() {
        List<UserSimplified> userSimplifiedFiltered = filterUsersSimplified();
        // run posts only to the success callback, and the list is empty when nothing matches.
        getMainThread().post(() -> callback.getUserSimplifiedFilterdOk(userSimplifiedFiltered));
    }

    /**
     * An entry is kept when its name, last name or email contains the filter under
     * StringUtils.containsIgnoreCaseAndAccents. The || stops at the first matching field, so each
     * entry is added at most once and input order is kept.
     */
    private List<UserSimplified> filterUsersSimplified() {

        List<UserSimplified> userSimplifiedFiltered = new ArrayList<>();

        for (UserSimplified userSimplified : userSimplifiedList) {
            if(StringUtils.containsIgnoreCaseAndAccents(userSimplified.getName(), filter) ||
                    StringUtils.containsIgnoreCaseAndAccents(userSimplified.getLastname(), filter) ||
                    StringUtils.containsIgnoreCaseAndAccents(userSimplified.getEmail(), filter)) {
                userSimplifiedFiltered.add(userSimplified);
            }
        }

        return userSimplifiedFiltered;
    }
}
