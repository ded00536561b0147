/*
 * Returns fixed literal version values, not ones read from the installed package.
 */
package com.jalmerel.jalmerel.data.datasources.app;

public class AppDataSourceImp implements AppDataSource {

    @Override
    public int getAppVersionCode() {
        return 34;
    }

    @Override
    public String getAppVersionString() {
        return "2.0";
    }
}
