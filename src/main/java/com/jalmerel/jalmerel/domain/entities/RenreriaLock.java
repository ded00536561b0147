/*
 * Mutable bean of a lock's settings that Gson maps to and from JSON; every field except name and
 * feature takes its JSON key from a @SerializedName annotation, and those two use their field
 * names.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The keys and identity of a Renreria lock, as add-admin hands them out and the server returns them inside a
 * beacon (same keys as NewRenreriaRequestObject).
 */
public class RenreriaLock implements Serializable {

    /**
     * No annotation, so the JSON key is the field name and renaming the field changes the wire
     * format; like every field here it is package-private, so classes in this package can use it
     * without the accessors.
     */
    String name;
    @SerializedName("mac_address")
    String macAddress;
    @SerializedName("admin_password")
    String adminPassword;
    @SerializedName("lock_key")
    String lockKey;
    @SerializedName("aes_key")
    String aesKey;
    @SerializedName("lock_version")
    String lockVersion;
    @SerializedName("admin_keyboard_password")
    String adminKeyboardPassword;
    @SerializedName("delete_password")
    String deletePassword;
    @SerializedName("password_info")
    String passwordInfo;
    /**
     * Plain int with no annotation: its key is "feature", and when the key is missing from the
     * JSON it keeps its default of 0.
     */
    int feature;
    @SerializedName("model_number")
    String modelNumber;
    @SerializedName("hardware_revision")
    String hardwareRevision;
    @SerializedName("firmware_revision")
    String firmwareRevision;

    /**
     * Getters and setters pass references straight through; nothing in this class validates or
     * converts the values.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public String getLockKey() {
        return lockKey;
    }

    public void setLockKey(String lockKey) {
        this.lockKey = lockKey;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public String getAdminKeyboardPassword() {
        return adminKeyboardPassword;
    }

    public void setAdminKeyboardPassword(String adminKeyboardPassword) {
        this.adminKeyboardPassword = adminKeyboardPassword;
    }

    public String getDeletePassword() {
        return deletePassword;
    }

    public void setDeletePassword(String deletePassword) {
        this.deletePassword = deletePassword;
    }

    public String getPasswordInfo() {
        return passwordInfo;
    }

    public void setPasswordInfo(String passwordInfo) {
        this.passwordInfo = passwordInfo;
    }

    public int getFeature() {
        return feature;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }
}
