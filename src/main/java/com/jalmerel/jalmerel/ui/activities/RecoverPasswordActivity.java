/*
 * Lets the user request password recovery for an email address. A tap on the recover button copies
 * the field's text into a view model that is reused between taps, then validates it; the validator
 * shows its own errors. Only when validation passes is a modal wait view shown and the recovery
 * interactor called with that email. The interactor's callback hides the wait view, then shows a
 * success message or an error message chosen by error kind.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.RecoverPasswordInteractor;
import com.jalmerel.jalmerel.domain.interactors.RecoverPasswordUseCase;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.RecoverPasswordViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class RecoverPasswordActivity extends BaseActivity {

    //UX elements
    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.txt_email)
    EditText txtEmail;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    //Members
    WaitView waitView;
    /**
     * A single instance created in onCreate; each tap overwrites its email before validation.
     */
    RecoverPasswordViewModel recoverPasswordViewModel;
    ValidatorValidableModel validator;

    //Override Base Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        ButterKnife.bind(this);
        // A modal wait view, which is shown only while a recovery request is in progress.
        waitView = new ModalWaitViewImp(this);
        recoverPasswordViewModel = new RecoverPasswordViewModel();
        validator=new ValidatorValidableModel();
        configureToolbar();
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_RecoverPasswordActivity);
    }

    //Init methods
    private void configureToolbar() {
        customToolbar.setTransparentStyle();
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    //UI Events
    @OnClick(R.id.btnRecover)
    public void onClickBtnRecover() {
        tryRecover();
    }

    //Data methods
    private void tryRecover() {
        fillViewModel();
        // When validation fails, nothing is sent and the wait view is never shown, so no hide call
        // is needed.
        if(validator.validateViewModelAndShowErrors(recoverPasswordViewModel, this, rootView)){
            waitView.show(rootView);
            // Sends the email that fillViewModel has just copied into the view model.
            sendRecover();
        }
    }

    private RecoverPasswordViewModel fillViewModel() {
        // The email is copied exactly as typed, with no trimming, so validation and the request
        // see the raw text.
        recoverPasswordViewModel.setEmail(txtEmail.getText().toString());
        return recoverPasswordViewModel;
    }

    //Handle data methods
    private void sendRecover() {
        new RecoverPasswordInteractor().execute(new RecoverPasswordUseCase.Callback() {
            @Override
            public void recoverOk() {
                handleLoginOk();
            }

            @Override
            public void recoverError(InteractorError error) {
                handleLoginError(error);
            }

        }, recoverPasswordViewModel.getEmail());
    }

    /**
     * Runs on a successful recovery: hides the wait view, then shows the recover_ok message.
     */
    private void handleLoginOk() {
        waitView.hide(rootView);
        new ShowMessageManagerAlertImp().showMessage(this, rootView, getString(R.string.recover_ok));
    }

    private void handleLoginError(InteractorError error) {
        // Hidden before the isSafeUpdateView check, so the wait view is dismissed even when no
        // message is shown.
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            // Two error kinds get their own messages. Every other kind goes to
            // InteractorErrorHandler.
            if (error.getKind() == InteractorError.Kind.EMAILNOTFOUND) {
                new ShowMessageManagerAlertImp().showMessage(this, rootView, getString(R.string.error_emailnotfound_message));
            } else if (error.getKind() == InteractorError.Kind.TOOMANYREQUESTS) {
                new ShowMessageManagerAlertImp().showMessage(this, rootView, getString(R.string.error_toomanyrequests_recoverypassword_message));
            } else {
                new InteractorErrorHandler().handleInteractorError(error,this,rootView);
            }
        }
    }
}
