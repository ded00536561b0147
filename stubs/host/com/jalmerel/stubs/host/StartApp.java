/*
 * The app's START COMMAND on this machine (mvn -q test -Dtest=StartApp): starts the stand-in backend,
 * launches the app under Robolectric as Android launches the launcher, and prints the screen it shows.
 */
package com.jalmerel.stubs.host;

import android.app.Activity;

import com.jalmerel.stubs.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ApiServer.start();
        try {
            Activity front = Host.launch();
            System.out.print(Host.screen(front));
        } finally {
            ApiServer.stop();
        }
    }
}
