package com.jalmerel.jalmerel.device.audio;

import android.content.Context;
import android.os.Vibrator;

import com.jalmerel.jalmerel.JalmeRelApp;

public class AudioDeviceImp implements AudioDevice {

    /**
     * Milliseconds, passed directly to Vibrator.vibrate.
     */
    private static final int VIBRATE_DURATION = 500;

    @Override
    public void vibrate() {

        // Get instance of Vibrator from current Context
        Vibrator v = (Vibrator) JalmeRelApp.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for 500 milliseconds
        v.vibrate(VIBRATE_DURATION);

    }
}
