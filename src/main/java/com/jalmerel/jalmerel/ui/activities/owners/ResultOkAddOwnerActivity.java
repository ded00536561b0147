/*
 * Confirmation screen shown after an owner is added. It displays the new owner's email from the
 * UserSimplifiedViewModel in its intent, and its OK button closes it.
 */
package com.jalmerel.jalmerel.ui.activities.owners;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.UserSimplifiedViewModel;

public class ResultOkAddOwnerActivity extends AppCompatActivity {

    /**
     * Intent extra key for the serializable UserSimplifiedViewModel whose email fills the label.
     */
    public static final String PARAM_USER_SIMPLIFIED_VIEWMODEL = "param_usersimplified";

    @BindView(R.id.customToolbar) CustomToolbar customToolbar;
    @BindView(R.id.lblOwnerAdded) TextView lblOwnerAdded;


    private UserSimplifiedViewModel userSimplifiedViewModel;

    //region Life cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_ok_add_owner);
        // Binding follows setContentView and comes before configureToolbar and initView, which use
        // the bound toolbar and label.
        ButterKnife.bind(this);
        getIntentParams();
        configureToolbar();
        initView();
    }

    private void getIntentParams(){
        userSimplifiedViewModel = (UserSimplifiedViewModel) getIntent().getSerializableExtra(PARAM_USER_SIMPLIFIED_VIEWMODEL);
    }

    private void configureToolbar(){
        customToolbar.setTitle(R.string.new_owner);
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    private void initView(){
        // The email is placed into the placeholder of the email_owner_added format string.
        lblOwnerAdded.setText(String.format(getString(R.string.email_owner_added), userSimplifiedViewModel.getEmail()));
    }

    @OnClick(R.id.btnOk)
    public void clickedContinue(){
        // Closing returns to whichever screen lies below this one on the back stack.
        finish();
    }
    //endregion
}
