package com.jalmerel.jalmerel.ui.firstactivitymanager;

/**
 * Decides for the first screen whether a logged-in identity is present.
 */
public interface FirstActivityManager {

    /*
    * Indicates if the user is logged in and has an identity loaded
    * */
    Boolean isUserLogged ();
}
