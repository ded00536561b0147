/*
 * Adapts the com.jaredrummler DeviceName library to DeviceFriendlyNameWrapper, so callers depend
 * only on the interface.
 */
package com.jalmerel.jalmerel.device.info.friendlyName;

import com.jaredrummler.android.device.DeviceName;

public class DeviceFriendlyNameWrapperJareDrummlerDevice implements DeviceFriendlyNameWrapper {
    /**
     * Returns the result of DeviceName.getDeviceName unchanged.
     */
    @Override
    public String getDeviceFriendlyName() {
        return DeviceName.getDeviceName();
    }
}
