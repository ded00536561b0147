/*
 * Hosts a list of help entries under a titled toolbar. The list of HelpItemViewModel and the title
 * arrive as intent extras, and the list is handed to a HelpListFragment placed in the rootView
 * container. The activity itself only reads extras and sets up the toolbar; showing the items is
 * left to the fragment.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.FragmentTransaction;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.fragments.HelpListFragment;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModel;

import java.util.List;

public class HelpListActivity extends BaseActivity {

    public static final String PARAM_LIST_HELP_ITEMS_VIEW_MODELS = "paramListHelpItemsViewModels";
    public static final String PARAM_TITLE = "paramTitle";

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    private String title;
    private List<HelpItemViewModel> helpItemViewModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_list);
        ButterKnife.bind(this);

        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        // The list has to be put as a Serializable extra. The cast is unchecked, so element types
        // are only checked when the items are used.
        helpItemViewModels = (List<HelpItemViewModel>) getIntent().getSerializableExtra(PARAM_LIST_HELP_ITEMS_VIEW_MODELS);
        title = getIntent().getStringExtra(PARAM_TITLE);
    }

    private void initView() {
        customToolbar.setTitle(title);
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK,null,this);

        // The FragmentManager restores added fragments when the activity is recreated. The tag
        // lookup stops a second HelpListFragment from being stacked on the restored one.
        if (getFragmentManager().findFragmentByTag("HelpList") == null) {
            HelpListFragment fragment = HelpListFragment.newInstance(helpItemViewModels);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.rootView,fragment,"HelpList");
            transaction.commit();
        }
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_HelpListActivity);
    }
}
