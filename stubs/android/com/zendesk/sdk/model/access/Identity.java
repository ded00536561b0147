// Stand-in for the Zendesk support SDK (a support service these machines cannot reach): who contacts support.
package com.zendesk.sdk.model.access;

public interface Identity {
    String getName();

    String getEmail();
}
