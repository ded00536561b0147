/*
 * Looks up localized strings by resource name, including per-version what's-new text.
 */
package com.jalmerel.jalmerel.data.datasources.localizable;

public interface LocalizableDataSource {

    String getAndroidString(String itemName);

    String getWhatsNewOnVersion(String version);
}
