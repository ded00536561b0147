/*
 * Shows one help entry on its own screen, reading a HelpItemContentViewModel passed as a
 * serializable intent extra. The entry's title goes to the toolbar, and its content goes to a
 * label whose links can be tapped. onCreate inflates the layout, binds the views, reads the extra
 * and then fills the views, in that order.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemContentViewModel;

public class HelpContentActivity extends BaseActivity {

    public static final String PARAM_HELP_CONTENT_VIEWMODEL = "paramHelpContentViewModel";

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.lblContent)
    TextView lblContent;

    private HelpItemContentViewModel helpItemContentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_content);
        // Binding has to follow setContentView because the bound views come from that layout.
        // getIntentParams and initView run after it because they use those fields.
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        // Callers must put the view model under PARAM_HELP_CONTENT_VIEWMODEL, since initView and
        // initToolbar read from it directly.
        helpItemContentViewModel =  (HelpItemContentViewModel) getIntent().getSerializableExtra(PARAM_HELP_CONTENT_VIEWMODEL);
    }

    private void initView() {
        initToolbar();
        lblContent.setText(helpItemContentViewModel.getContent());
        // LinkMovementMethod makes link spans in the content respond to taps. Without it, links
        // would be drawn but would do nothing when pressed.
        lblContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initToolbar() {
        customToolbar.setTitle(helpItemContentViewModel.getTitle());
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK,null,this);
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_HelpContentActivity);
    }
}
