/*
 * Shows the help content. After binding the views, it sets a back-button toolbar titled with the
 * help string and adds a HelpFragment to fragmentMainContainer under the tag "HelpMain".
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.fragments.HelpFragment;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The toolbar is configured before the early return below, so it is set up on every
        // creation.
        configureToolbar();
        HelpFragment helpFragment = new HelpFragment();
        FragmentManager fragmentManager = getFragmentManager();
        // When the activity is recreated, the fragment manager already holds the fragment under
        // this tag, and adding again would stack a second copy; in that case the fresh instance
        // created above goes unused.
        if (fragmentManager.findFragmentByTag("HelpMain") != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragmentMainContainer, helpFragment, "HelpMain");
        fragmentTransaction.commit();
    }

    private void configureToolbar() {
        customToolbar.setTitle(getString(R.string.help));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null,this);
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_HelpActivity);
    }
}
