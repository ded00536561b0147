/*
 * Lock registration payload holding the lock's credentials, keys, MAC address, version and
 * hardware details. Gson serializes its fields, and the SerializedName annotations map the
 * camelCase fields to snake_case JSON keys. NewBeaconWithRenreriaRequestObject nests this object
 * under the renreriaLock key.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

import com.google.gson.annotations.SerializedName;

public class NewRenreriaRequestObject {
    /**
     * Without an annotation, name and feature keep their field names as JSON keys.
     */
    String name;
    @SerializedName("admin_password")
    String adminPassword;
    @SerializedName("lock_key")
    String lockKey;
    @SerializedName("aes_key")
    String aesKey;
    @SerializedName("mac_address")
    String macAddress;
    @SerializedName("lock_version")
    String lockVersion;
    @SerializedName("admin_keyboard_password")
    String adminKeyboardPassword;
    @SerializedName("delete_password")
    String deletePassword;
    @SerializedName("password_info")
    String passwordInfo;
    /**
     * A primitive int, so it always has a value and cannot be null, unlike the String fields.
     */
    int feature;
    @SerializedName("model_number")
    String modelNumber;
    @SerializedName("hardware_revision")
    String hardwareRevision;
    @SerializedName("firmware_revision")
    String firmwareRevision;

    /**
     * The first nine parameters are all Strings, so swapping two of them still compiles; callers
     * must match this exact order.
     */
    public NewRenreriaRequestObject(String name, String adminPassword, String lockKey, String aesKey, String macAddress,
                                   String lockVersion, String adminKeyboardPassword, String deletePassword,
                                   String passwordInfo, int feature, String modelNumber, String hardwareRevision,
                                   String firmwareRevision) {
        this.name = name;
        this.adminPassword = adminPassword;
        this.lockKey = lockKey;
        this.aesKey = aesKey;
        this.macAddress = macAddress;
        this.lockVersion = lockVersion;
        this.adminKeyboardPassword = adminKeyboardPassword;
        this.deletePassword = deletePassword;
        this.passwordInfo = passwordInfo;
        this.feature = feature;
        this.modelNumber = modelNumber;
        this.hardwareRevision = hardwareRevision;
        this.firmwareRevision = firmwareRevision;
    }
}
