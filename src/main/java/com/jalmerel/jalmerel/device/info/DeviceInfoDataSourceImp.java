/*
 * Supplies device facts from Android's Build and the default Locale. It also supplies a
 * per-install identifier kept in a file named INSTALLATION under the app's files directory.
 */
package com.jalmerel.jalmerel.device.info;

import android.content.Context;
import android.os.Build;

import com.jalmerel.jalmerel.JalmeRelApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfoDataSourceImp implements DeviceInfoDataSource {

    private static final String INSTALLATION = "INSTALLATION";
    private static final String SEPARATOR_DEVICE_PARTS = " || ";
    /**
     * Taken once when the object is built; deviceIdentifier uses it to find the files directory.
     */
    Context context = JalmeRelApp.getContext();

    public String deviceDescription(){
        long deviceOS = Build.VERSION.SDK_INT;
        // Yields e.g. "Android || <maker> || <device> || <model> || 30", with the SDK level last.
        return ("Android"
                + SEPARATOR_DEVICE_PARTS + Build.MANUFACTURER
                + SEPARATOR_DEVICE_PARTS + Build.DEVICE
                + SEPARATOR_DEVICE_PARTS + Build.MODEL
                + SEPARATOR_DEVICE_PARTS + deviceOS);
    }

    public String deviceIdentifier() {
        String deviceIdentifier;
        File installation = new File(context.getFilesDir(), INSTALLATION);
        try {
            // The first call writes a random UUID, and later calls read the same value back, so it
            // stays stable until the file is removed. Any exception returns "unknown".
            if (!installation.exists())
                writeInstallationFile(installation);
            deviceIdentifier = readInstallationFile(installation);
        } catch (Exception e) {
            deviceIdentifier = "unknown";
        }
        return deviceIdentifier;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The whole file is read into one array sized by the file's length.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

    public String getLocaleRfc3066() {
        // Gives e.g. "en-US"; an empty country leaves "en-".
        return (getLocalLanguageCode() + "-" + getLocalCountryCode());
    }


    private String getLocalLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    private String getLocalCountryCode() {
        return Locale.getDefault().getCountry();
    }



}
