/*
 * Checks where the launcher leads. With no stored login it goes to the tutorial. Once signIn has
 * stored one, it goes to the drawer showing the account's email, with the open-parking-lots
 * fragment in its container.
 */
package com.jalmerel.jalmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalmerel.jalmerel.ui.activities.DrawerActivity;
import com.jalmerel.jalmerel.ui.activities.TutorialActivity;
import com.jalmerel.jalmerel.ui.fragments.OpenParkingLotsFragment;
import com.jalmerel.stubs.host.Host;

import org.junit.Test;

/** The launcher starts the app. */
public class StartTest extends AppTestCase {

    @Test
    public void withNoStoredLoginTheLauncherLeadsToTheTutorial() {
        // No signIn has run and the base class deletes the stored identity before every test, so
        // the launcher finds no login.
        Activity front = Host.launch();
        assertEquals(TutorialActivity.class, front.getClass());
    }

    @Test
    public void afterALoginTheLauncherOpensTheDrawerOnHome() throws Exception {
        signIn("ana@example.com");
        Activity front = Host.launch();
        settle();
        assertEquals(DrawerActivity.class, front.getClass());
        assertEquals("ana@example.com", text(front, R.id.lblMenuEmail));
        assertTrue(front.getFragmentManager().findFragmentById(R.id.drawerContainerFragment) instanceof OpenParkingLotsFragment);
    }
}
