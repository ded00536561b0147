/*
 * Caches the logged-in user in a static field and loads it on first demand from
 * UserRepositoryImp.hasUserLoged. deleteIdentity and refreshIdentity both clear the cache, so the
 * next read loads it again.
 */
package com.jalmerel.jalmerel.domain.identity;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

public class Identity {

    private static User loggedUser;

    public static void deleteIdentity() {
        loggedUser = null;
    }

    /**
     * Calling this may trigger the repository load.
     */
    public static Boolean hasIdentity(){
        return getIdentity() != null;
    }

    public static synchronized User getIdentity(){
        // A null result is not cached, so while no user is stored every call queries the
        // repository again.
        if (loggedUser == null) {
            loggedUser = (new UserRepositoryImp()).hasUserLoged();
        }

        return loggedUser;
    }

    public static void refreshIdentity() {
        loggedUser = null;
    }
}
