/*
 * Lets the signed-in user change their password. onCreate inflates the layout, binds the views,
 * sets a back-button toolbar, creates the validator and the view model, and shows the current
 * identity's email. A tap on the change-password button copies the three text fields into
 * EditPasswordViewModel and runs the validator. Only when validation passes does it show a modal
 * wait view and call ChangePasswordInteractor. The interactor's callback hides the wait view and,
 * when isSafeUpdateView() allows, shows a success alert, a password-mismatch message or the
 * generic error handling.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.domain.interactors.ChangePasswordInteractor;
import com.jalmerel.jalmerel.domain.interactors.ChangePasswordUseCase;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.EditPasswordViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.inputCurrentPassword)
    EditText inputCurrentPassword;
    @BindView(R.id.inputNewPassword)
    EditText inputNewPassword;
    @BindView(R.id.inputRepeatPassword)
    EditText inputRepeatPassword;

    @BindView(R.id.lblEmail)
    TextView lblEmail;

    /**
     * Created in initView and shown over rootView while a change request is running.
     */
    private WaitView waitView;

    private ValidatorValidableModel validator;
    private EditPasswordViewModel editPasswordViewModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Views must be bound before configureToolbar and initView run, because they use
        // customToolbar and lblEmail.
        ButterKnife.bind(this);
        configureToolbar();
        init();
        initView();
    }



    private void configureToolbar() {
        customToolbar.setTitle(R.string.change_password);
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    private void init() {
        validator = new ValidatorValidableModel();
        editPasswordViewModel = new EditPasswordViewModel();
    }

    private void initView() {
        this.waitView = new ModalWaitViewImp(this);
        lblEmail.setText(Identity.getIdentity().getEmail());
    }

    /**
     * Re-reads all three fields on each attempt, so the view model holds what is on screen at the
     * moment of the tap.
     */
    private void updateViewModelValues() {
        editPasswordViewModel.setCurrentPassword(inputCurrentPassword.getText().toString());
        editPasswordViewModel.setNewPassword(inputNewPassword.getText().toString());
        editPasswordViewModel.setRepeatNewPassword(inputRepeatPassword.getText().toString());
    }

    @OnClick(R.id.btnChangePassword)
    public void clickedChangePassword() {
        tryToSend();
    }

    private void tryToSend() {
        updateViewModelValues();
        // validateViewModelAndShowErrors reports failures on screen by itself; a false result only
        // stops the send.
        if (validator.validateViewModelAndShowErrors(editPasswordViewModel, this, rootView)) {
            performSend();
        }
    }

    private void performSend() {
        waitView.show(rootView);
        ChangePasswordInteractor changePasswordInteractor = new ChangePasswordInteractor();
        // The interactor takes the new password first and the current password second.
        changePasswordInteractor.execute(editPasswordViewModel.getNewPassword(), editPasswordViewModel.getCurrentPassword(), new ChangePasswordUseCase.Callback() {
            @Override
            public void changePasswordOk() {
                handleChangePasswordOk();
            }

            @Override
            public void changePasswordError(InteractorError error) {
                handleChangePasswordError(error);
            }
        });
    }

    private void handleChangePasswordOk() {
        // The wait view is hidden before the isSafeUpdateView() check, so it is dismissed even
        // when no message is shown.
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            ShowMessageManagerAlertImp showMessageManager = new ShowMessageManagerAlertImp();
            showMessageManager.showMessage(this, rootView, getString(R.string.password_changed), getString(R.string.change_password_ok_message));
        }
    }

    private void handleChangePasswordError(InteractorError error) {
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            // PASSWORDMISSMATCH gets its own message; every other error kind is passed to
            // InteractorErrorHandler.
            if (error.getKind() == InteractorError.Kind.PASSWORDMISSMATCH) {
                ShowMessageManagerAlertImp showMessageManager = new ShowMessageManagerAlertImp();
                showMessageManager.showMessage(this, rootView, getString(R.string.change_password_error_message_password_missmatch));
            } else {
                new InteractorErrorHandler().handleInteractorError(error, this, rootView);
            }
        }
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_ChangePasswordActivity);
    }
}
