/*
 * Subclasses the library's DfuBaseService, answering its notification-target query with null
 * instead of an activity class.
 */
package com.renreria.omnilock.sdk.service;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return null;
    }
}
