/*
 * A read-only contact made of a name and an email, implemented for different sources.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

public interface ContactViewModel {

    String getName();

    String getEmail();


}
