/*
 * Serializable beacon model read through Gson, with @SerializedName mapping JSON keys that differ
 * from the field names. Besides getters and a battery setter, it offers capability checks based on
 * connection type and supported open types, plus a static prefix test on link codes. The nested
 * enums convert between constants and their string or int keys, and fromKey returns null for an
 * unknown key. The fields are package-private so that BeaconWithParking can read connectionType
 * and syntonized directly.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Beacon implements Serializable {

    @SerializedName("id")
    Integer idd;
    String serial;
    String password;
    @SerializedName("hardware_type")
    HardwareType hardwareType;
    @SerializedName("code_link")
    String codeToLink;
    @SerializedName("connection_type")
    ConnectionType connectionType;
    Type type;
    Boolean syntonized;
    RenreriaLock renreriaLock;
    Integer battery;
    @SerializedName("supported_open_types")
    List<OpenType> openTypes;

    public RenreriaLock getRenreriaLock() {
        return renreriaLock;
    }

    public HardwareType getHardwareType() {
        return hardwareType;
    }

    public Integer getIdd() {
        return idd;
    }

    public String getSerial() {
        return serial;
    }

    public String getPassword() {
        return password;
    }

    public Type getType() {
        return type;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public Integer getBattery() {
        return battery;
    }

    /**
     * Returns true only for RADIO; CABLE or a null connectionType gives false.
     */
    public boolean canSyntonize() {
        return connectionType == ConnectionType.RADIO;
    }

    public String getCodeToLink() {
        return codeToLink;
    }

    /**
     * A null openTypes list counts as no internet opening.
     */
    public boolean hasInternetOpen() {
        if (openTypes != null) {
            return openTypes.contains(OpenType.INTERNET);
        } else {
            return false;
        }
    }

    /**
     * Unlike hasInternetOpen, a null openTypes list returns true here, so a beacon without
     * supported_open_types is treated as supporting Bluetooth opening.
     */
    public boolean hasBluetoothOpen() {
        if (openTypes != null) {
            return openTypes.contains(OpenType.BLUETOOTH);
        } else {
            return true;
        }
    }

    /**
     * Matches any of three fixed prefixes, and startsWith is case-sensitive: "H15_123" gives true
     * but "h15_123" gives false. A null code throws NullPointerException.
     */
    public static boolean isThisCodeToLinkAnRenreriaDevice(String codeToLink) {
        return codeToLink.startsWith("SX01_")
                || codeToLink.startsWith("M301X_")
                || codeToLink.startsWith("H15_");
    }

    public enum HardwareType {
        JALMEREL("jalmerel"),
        WIPARK("wipark"),
        RENRERIA("renreria");

        private final String key;

        HardwareType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Linear search with an exact, case-sensitive match: "renreria" returns RENRERIA, but
         * "RENRERIA" or null returns null.
         */
        public static HardwareType fromKey(String key) {
            for (HardwareType hardwareType : HardwareType.values()) {
                if (hardwareType.getKey().equals(key)) {
                    return hardwareType;
                }
            }
            return null;
        }
    }

    public enum OpenType {
        BLUETOOTH("bluetooth"),
        INTERNET("internet");

        private final String key;

        OpenType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public static OpenType fromKey(String key) {
            for (OpenType openType : OpenType.values()) {
                if (openType.getKey().equals(key)) {
                    return openType;
                }
            }
            return null;
        }
    }

    public enum ConnectionType {
        RADIO(0), CABLE(1);

        private final int key;

        ConnectionType(int key) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }

        /**
         * Maps 0 to RADIO and 1 to CABLE; any other int returns null.
         */
        public static ConnectionType fromKey(int key) {
            for (ConnectionType connectionType : values()) {
                if (connectionType.getKey() == key) {
                    return connectionType;
                }
            }
            return null;
        }
    }

    public enum Type {
        SINGLE, COMMUNITY
    }


}
