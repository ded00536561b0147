/*
 * Shared title accessor for help menu and help content view models.
 */
package com.jalmerel.jalmerel.ui.viewmodels.help;

public interface  HelpItemViewModel  {
     String getTitle();
}
