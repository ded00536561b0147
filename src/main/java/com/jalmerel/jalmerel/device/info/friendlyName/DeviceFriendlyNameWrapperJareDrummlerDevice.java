package com.jalmerel.jalmerel.device.info.friendlyName;

public class DeviceFriendlyNameWrapperJareDrummlerDevice implements DeviceFriendlyNameWrapper {
    /**
     * Returns the result of Devices.getDeviceName unchanged.
     */
    @Override
    public String getDeviceFriendlyName() {
        return Devices.getDeviceName();
    }
}
