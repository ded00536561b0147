/*
 * Supplies the app's version as a number and as text.
 */
package com.jalmerel.jalmerel.data.datasources.app;

public interface AppDataSource {

    int getAppVersionCode();
    String getAppVersionString();
}
