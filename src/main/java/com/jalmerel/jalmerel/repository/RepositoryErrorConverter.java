/*
 * Maps API data-source errors to repository errors. Only network failures and HTTP 401 get their
 * own kinds; every other case becomes UNKNOWN.
 */
package com.jalmerel.jalmerel.repository;

import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceError;

public class RepositoryErrorConverter {
    /**
     * Network errors are checked first. For example, an HTTP 500 goes past both checks and becomes
     * UNKNOWN, and the original error is kept as the cause.
     */
    public static RepositoryError repositoryErrorFromJalmeRelAPIError(JalmeRelAPIDataSourceError e) {
        if (e.getKind() == JalmeRelAPIDataSourceError.Kind.NETWORK)
            return new RepositoryError(e, RepositoryError.Kind.NETWORK);
        else if (e.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP && e.getHTTPStatusCode() == 401)
            return new RepositoryError(e, RepositoryError.Kind.UNAUTHORIZED);
        else return new RepositoryError(e, RepositoryError.Kind.UNKNOWN);

    }
}
