/*
 * A checked exception that carries a Kind, which tells callers which failure occurred; callers
 * branch on getKind rather than on the message or the cause.
 */
package com.jalmerel.jalmerel.repository;

public class RepositoryError extends Exception {
    public enum Kind {
        NETWORK,
        UNKNOWN,
        UNAUTHORIZED,
        PASSWORDMISSMATCH,
        DUPLICATEEMAIL,
        USER_NOT_VALIDATED,
        ALREADY_REGISTER_ON_OTHER_APP,
        EMAILNOTFOUND,
        TOOMANYREQUESTS,
        BEACON_TAKEN,
        BEACON_NOT_EXISTS,
        CANTADDUSER_USER_NOT_REGISTERED,
        CANTADDUSER_USER_ALREADY_ADDED,
        SLOT_LIMIT_REACHED,
        OPEN_OUT_OF_TIME
    }

    private Kind kind;

    /**
     * Keeps the data-source error as the cause. The Kind-only constructor below uses a fixed
     * message and has no cause.
     */
    public RepositoryError(Exception e, Kind kind) {
        super(e);
        this.kind = kind;
    }


    public RepositoryError(Kind kind) {
        super("Repository error");
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
