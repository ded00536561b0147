/*
 * Hosts the remotes list screen. It binds its views, titles the toolbar with a back option and
 * places a MyBeaconsFragment into the container layout. It exposes the toolbar through
 * NavBarActivity.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.fragments.MyBeaconsFragment;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class MyBeaconsActivity extends BaseActivity implements NavBarActivity{
  @BindView(R.id.customToolbar)
  CustomToolbar toolbar;
  @BindView(R.id.lnFragment)
  LinearLayout lnFragment;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_my_beacons);
    ButterKnife.bind(this);
    configureToolbar();
    // On a recreated activity the framework fragment manager restores the earlier fragment itself,
    // so adding one only on a fresh start avoids stacking a duplicate.
    if (savedInstanceState == null) {
      initView();
    }
  }

  private void configureToolbar(){
    toolbar.setTitle(R.string.my_remotes);
    toolbar.configureLeftOption(CustomToolbar.LeftOption.BACK,null, this);
  }

  private void initView(){
    MyBeaconsFragment fragmentMyBeacons = new MyBeaconsFragment();
    android.app.FragmentManager fm = getFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    // The tag lets the fragment be found again by name through the framework FragmentManager.
    fragmentTransaction.add(R.id.lnFragment, fragmentMyBeacons, "MyBeaconsFragment");
    fragmentTransaction.commit();
  }


  @Override public CustomToolbar getToolbar() {
    return toolbar;
  }

  @Override protected String getScreenTrackName() {
    return getString(R.string.analytics_scren_name_MyBeaconsActivity);
  }
}
