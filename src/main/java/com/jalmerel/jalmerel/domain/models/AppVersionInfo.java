/*
 * Contract for showing a version's what's-new text once, then marking it read.
 */
package com.jalmerel.jalmerel.domain.models;

public interface AppVersionInfo {

    boolean needsToShowWhatsNew();

    String getWhatsNewText();

    void markWhatsNewReaded();
}
