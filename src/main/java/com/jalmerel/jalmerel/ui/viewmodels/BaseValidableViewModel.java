/*
 * Base for view models that validate themselves, holding a Validator and a list of error messages.
 * Subclasses call super.isValid first to clear old messages, then add their own; getErrorMessages
 * returns that same live list.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.domain.entities.validators.Validator;

import java.util.ArrayList;
import java.util.List;

public class BaseValidableViewModel implements ValidableModel {

    protected Validator validator;
    protected ArrayList<String> errorMessages;

    public BaseValidableViewModel() {
        validator = new Validator();
        errorMessages = new ArrayList<>();
    }

    @Override
    public Boolean isValid() {
        errorMessages.clear();
        // The base result is false, and subclasses discard it.
        return false;
    }

    @Override
    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
