// Stand-in for the Facebook SDK (a sign-in service these machines cannot reach): a failed Facebook operation.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
