/*
 * Contract for a form model that validates itself and lists its error messages.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import java.util.List;

public interface ValidableModel {
    Boolean isValid();

    List<String> getErrorMessages();
}
