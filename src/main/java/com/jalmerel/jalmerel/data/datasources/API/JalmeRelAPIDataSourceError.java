package com.jalmerel.jalmerel.data.datasources.API;

/**
 * Unchecked error of the API data source, built by RetrofitErrorHandler. HTTP errors keep the
 * response status; NETWORK and UNKNOWN carry none (0).
 */
public class JalmeRelAPIDataSourceError extends RuntimeException {
    public enum Kind {
        NETWORK,
        HTTP,
        UNKNOWN
    }

    private Kind kind;
    private int httpStatusCode;

    public JalmeRelAPIDataSourceError(Throwable cause, Kind kind) {
        super(cause);
        this.kind = kind;
    }

    public JalmeRelAPIDataSourceError(Throwable cause, int httpStatusCode) {
        super(cause);
        this.kind = Kind.HTTP;
        this.httpStatusCode = httpStatusCode;
    }

    public Kind getKind() {
        return kind;
    }

    public int getHTTPStatusCode() {
        return httpStatusCode;
    }
}
