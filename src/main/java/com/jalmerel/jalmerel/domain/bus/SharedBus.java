/*
 * Lazily creates one Otto Bus held in a static field; because getInstance is synchronized,
 * concurrent first calls cannot create two.
 */
package com.jalmerel.jalmerel.domain.bus;

import com.squareup.otto.Bus;

public class SharedBus {
    private static Bus busInstace;

    public static synchronized Bus getInstance() {
        if (busInstace == null)
            busInstace = new Bus();
        return busInstace;
    }
}
