/*
 * Ties the what's-new state to the running app version code. Each of the three public methods
 * reads the code from the app data source and turns it into a decimal string. That string is then
 * used as the key for the preference flag or for the localized text lookup. Because the key is
 * recomputed on every call, marking news as read applies only to the code that is current at that
 * moment.
 */
package com.jalmerel.jalmerel.domain.models;

import com.jalmerel.jalmerel.data.datasources.app.AppDataSource;
import com.jalmerel.jalmerel.data.datasources.app.AppDataSourceImp;
import com.jalmerel.jalmerel.data.datasources.localizable.LocalizableDataSource;
import com.jalmerel.jalmerel.data.datasources.localizable.LocalizableDataSourceImp;
import com.jalmerel.jalmerel.data.datasources.preferences.Preferences;
import com.jalmerel.jalmerel.data.datasources.preferences.PreferencesImp;

public class AppVersionInfoImp implements AppVersionInfo {

    AppDataSource appDataSource;
    LocalizableDataSource localizableDataSource;
    Preferences preferencesDataSource;

    public AppVersionInfoImp() {
        appDataSource = new AppDataSourceImp();
        localizableDataSource = new LocalizableDataSourceImp();
        preferencesDataSource = new PreferencesImp();
    }

    @Override
    public void markWhatsNewReaded() {
        preferencesDataSource.setVersionNewsReaded(String.valueOf(getAppVersion()));
    }

    @Override
    public boolean needsToShowWhatsNew() {
        return !preferencesDataSource.isVersionNewsReaded(String.valueOf(getAppVersion()));
    }

    @Override
    public String getWhatsNewText() {
        return localizableDataSource.getWhatsNewOnVersion(String.valueOf(getAppVersion()));
    }

    /**
     * The int code goes through String.valueOf in all three methods, so code 12 becomes the key
     * "12" for both the read flag and the text lookup.
     */
    private int getAppVersion() {
        return appDataSource.getAppVersionCode();
    }
}
