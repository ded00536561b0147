/*
 * Finds string resources by name at run time rather than by compiled id; getWhatsNewOnVersion only
 * prefixes the version with whats_new_ and delegates to getAndroidString.
 */
package com.jalmerel.jalmerel.data.datasources.localizable;

import com.jalmerel.jalmerel.JalmeRelApp;

public class LocalizableDataSourceImp implements LocalizableDataSource {

    @Override
    public String getWhatsNewOnVersion(String version) {
        // For version "3" the name looked up is whats_new_3.
        String whatsNewTag = "whats_new_" + version;
        return getAndroidString(whatsNewTag);
    }

    private String getStringById(int id){
        return JalmeRelApp.getContext().getResources().getString(id);
    }

    public String getAndroidString(String itemName) {
        String packageName = JalmeRelApp.getContext().getPackageName();
        int resId = JalmeRelApp.getContext().getResources().getIdentifier(itemName, "string", packageName);

        // getIdentifier returns 0 when no string resource has that name, so an unknown name yields
        // null instead of an exception.
        if (resId==0){
            return null;
        }else {
            return JalmeRelApp.getContext().getResources().getString(resId);
        }

    }

}
