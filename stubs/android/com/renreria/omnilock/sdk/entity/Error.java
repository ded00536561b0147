// Stand-in for the Omnilock lock SDK (not served by any registry): the result codes of a lock operation.
// LOCK_KEY_INVALID is the stand-in's answer to an unlock with a key that is not the lock's.
package com.renreria.omnilock.sdk.entity;

public enum Error {
    SUCCESS,
    LOCK_USER_TIME_INEFFECTIVE,
    LOCK_USER_TIME_EXPIRED,
    LOCK_IS_IN_NO_SETTING_MODE,
    LOCK_KEY_INVALID
}
