/*
 * Sign-up screen flow: clickedRegister copies the form into a RegisterViewModel, the validator
 * either shows field errors or lets sendRegister run a RegisterInteractor, and the interactor's
 * callback ends in handleRegisterOk or handleRegisterError. Both handlers hide the wait view first
 * and touch the UI only when isSafeUpdateView allows.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.RegisterInteractor;
import com.jalmerel.jalmerel.domain.interactors.RegisterUseCase;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManager;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.RegisterViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

/**
 * Sign-up screen. It validates the form, sends the registration with a modal wait view shown, and
 * on success tells the user to validate the account by email before logging in (no session is
 * opened here).
 */
public class RegisterActivity extends BaseActivity {

    //region Views
    @BindView(R.id.txt_name)
    EditText txtName;

    /**
     * These fields are package-private so RegisterActivity$$ViewBinder can assign them; it also
     * nulls them on unbind.
     */
    @BindView(R.id.txt_lastname)
    EditText txtLastname;

    @BindView(R.id.txt_email)
    EditText txtEmail;

    @BindView(R.id.txt_password)
    EditText txtPassword;

    @BindView(R.id.checkNews)
    CheckBox checkNews;

    @BindView(R.id.checkConditions)
    CheckBox checkConditions;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    //endregion

    WaitView waitView;

    /**
     * One view model per screen, overwritten from the form on every register tap.
     */
    RegisterViewModel registerViewModel;

    ValidatorValidableModel validator;

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before configureToolbar,
        // because customToolbar stays null until it is bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Created after bind; tryRegister relies on waitView, registerViewModel and validator all
        // being set here.
        waitView = new ModalWaitViewImp(this);
        registerViewModel = new RegisterViewModel();
        validator = new ValidatorValidableModel();

        configureToolbar();
    }
    //endregion

    private void configureToolbar() {
        customToolbar.setTransparentStyle();
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    /**
     * Called through the listener that RegisterActivity$$ViewBinder sets on btnRegister.
     */
    @OnClick(R.id.btnRegister)
    public void clickedRegister(View view) {
        tryRegister();
    }

    private void tryRegister() {
        fillViewModel();
        // On failure the validator reports the errors itself and nothing is sent, so the wait view
        // is never shown for an invalid form.
        if (validator.validateViewModelAndShowErrors(registerViewModel, this, rootView)) {
            // Shown before the request goes out; both callback paths hide it again.
            waitView.show(rootView);
            sendRegister();
        }
    }

    /**
     * Reads all six inputs each time, so edits made after a failed validation are picked up on the
     * next tap.
     */
    private void fillViewModel() {
        registerViewModel.setName(txtName.getText().toString());
        registerViewModel.setLastname(txtLastname.getText().toString());
        registerViewModel.setEmail(txtEmail.getText().toString());
        registerViewModel.setPassword(txtPassword.getText().toString());
        registerViewModel.setNews(checkNews.isChecked());
        registerViewModel.setConditions(checkConditions.isChecked());
    }

    private void sendRegister() {
        RegisterUseCase registerUseCase = new RegisterInteractor();
        // The arguments follow the view model in order: name, last name, email and password, then
        // a literal false and the newsletter choice.
        registerUseCase.execute(new RegisterUseCase.Callback() {
            @Override
            public void registerOk() {
                handleRegisterOk();
            }

            @Override
            public void registerError(InteractorError interactorError) {
                handleRegisterError(interactorError);
            }
        }, registerViewModel.getName(), registerViewModel.getLastname(), registerViewModel.getEmail(),
                registerViewModel.getPassword(), false, registerViewModel.isNews());
    }

    /**
     * The screen closes when the message is accepted or dismissed, back to the tutorial.
     */
    private void handleRegisterOk() {
        // Hidden before the isSafeUpdateView check, so the wait view is removed in every case.
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            new ShowMessageManagerAlertImp().showMessage(this, rootView, getString(R.string.register_ok_title),
                    getString(R.string.register_ok_message), getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    },
                    new ShowMessageManager.OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            finish();
                        }
                    });
        }
    }

    private void handleRegisterError(InteractorError error) {
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            ShowMessageManager showMessageManager = new ShowMessageManagerAlertImp();
            // A duplicate email and an account on another app each get their own message; any
            // other kind goes to the shared InteractorErrorHandler.
            if (error.getKind() == InteractorError.Kind.DUPLICATEEMAIL) {
                showMessageManager.showMessage(this, rootView, getString(R.string.error_duplicateemail_message));
            } else if (error.getKind() == InteractorError.Kind.ALREADY_REGISTER_ON_OTHER_APP) {
                showMessageManager.showMessage(this, rootView, getString(R.string.error_already_register_on_other_app_message));
            } else {
                new InteractorErrorHandler().handleInteractorError(error, this, rootView);
            }
        }
    }

    @Override
    protected String getScreenTrackName() {
        // Screen name this activity returns for tracking, read from string resources.
        return getString(R.string.analytics_scren_name_RegisterActivity);
    }
}
