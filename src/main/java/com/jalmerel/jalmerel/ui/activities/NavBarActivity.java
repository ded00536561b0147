/*
 * Lets code obtain an activity's CustomToolbar without knowing its concrete class.
 */
package com.jalmerel.jalmerel.ui.activities;

import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public interface NavBarActivity {
  CustomToolbar getToolbar();
}
