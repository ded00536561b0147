/*
 * Signs a user in with email and password. A login click copies the fields into a LoginViewModel
 * and validates it, with the validator showing any errors itself. Only a valid model causes a
 * modal wait view to appear and the login use case to start. On success the post-login command
 * runs and finishAffinity closes the screen. On failure the wait view is hidden and a message
 * chosen by error kind is shown. Other buttons start password recovery and toggle whether the
 * password is visible.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.LoginInteractor;
import com.jalmerel.jalmerel.domain.interactors.LoginUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.LoginOkActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.RecoverCommand;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManager;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.LoginViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class LoginActivity extends BaseActivity {

    //region Views
    @BindView(R.id.txt_email)
    EditText txtEmail;

    @BindView(R.id.txt_password)
    EditText txtPassword;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.btnToogleShowPassword)
    ImageButton btnToogleShowPassword;

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    //endregion

    WaitView waitView;

    LoginViewModel loginViewModel;

    ValidatorValidableModel validator;

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        waitView = new ModalWaitViewImp(this);
        loginViewModel = new LoginViewModel();
        validator = new ValidatorValidableModel();

        tintDrawables();
        configureToolbar();
    }
    //endregion

    private void tintDrawables() {
        // SRC_ATOP paints the primary colour over the icon's drawn pixels and keeps its
        // transparent areas transparent.
        btnToogleShowPassword.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    private void configureToolbar() {
        customToolbar.setTransparentStyle();
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK,null,this);
    }

    @OnClick(R.id.btnLogin)
    public void clickedSignIn(View view) {
        tryLogin();
    }

    @OnClick(R.id.btnRecover)
    public void clickedRecover(View view) {
        goToRecover();
    }

    private void tryLogin() {
        fillViewModel();
        // If validation fails, nothing is sent and no wait view appears. The validator gets the
        // activity and rootView so it can show the errors itself.
        if (validator.validateViewModelAndShowErrors(loginViewModel,this,rootView)) {
            waitView.show(rootView);
            sendLogin();

        }
    }

    private void goToRecover() {
        RecoverCommand recoverCommand = new RecoverCommand(this);
        recoverCommand.execute();
    }

    private void fillViewModel() {
        loginViewModel.setEmail(txtEmail.getText().toString());
        loginViewModel.setPassword(txtPassword.getText().toString());
    }

    private void sendLogin() {
        LoginUseCase loginUseCase = new LoginInteractor();
        // Email and password come from the view model, so they are exactly the values that passed
        // validation, not a fresh read of the fields.
        loginUseCase.execute(new LoginUseCase.Callback() {
            @Override
            public void loginOk() {
                handleLoginOk();
            }
            @Override
            public void loginError(InteractorError error) {
                handleLoginError(error);
            }
        }, loginViewModel.getEmail(), loginViewModel.getPassword());
    }

    private void handleLoginOk() {
        waitView.hide(rootView);
        LoginOkActionCommand loginOkActionCommand = new LoginOkActionCommand(this);
        loginOkActionCommand.execute();
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so going back does not return to the login screen.
        finishAffinity();
    }

    private void handleLoginError(InteractorError error){
        waitView.hide(rootView);
        // The wait view is always hidden, but a message only appears when isSafeUpdateView allows
        // it.
        if (isSafeUpdateView()) {
            ShowMessageManager showMessageManager = new ShowMessageManagerAlertImp();
            // Two error kinds get their own message; every other kind goes to the shared
            // InteractorErrorHandler.
            if (error.getKind() == InteractorError.Kind.PASSWORDMISSMATCH) {
                showMessageManager.showMessage(this, rootView, getString(R.string.error_passwordmissmatch_message));
            } else  if (error.getKind() == InteractorError.Kind.USER_NOT_VALIDATED) {
                showMessageManager.showMessage(this, rootView, getString(R.string.error_usernotvalidated_message));
            } else {
                InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
                interactorErrorHandler.handleInteractorError(error, this, rootView);
            }
        }
    }

    @OnClick(R.id.btnToogleShowPassword)
    public void clickedTootleShowPassword(){
        // Selected means the password is currently shown. A selected button switches back to
        // masked input, and the selected state is flipped at the end.
        if (btnToogleShowPassword.isSelected()){
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Switching to a password input type can change the font to monospace, so sans serif is
        // set again after each change.
        txtPassword.setTypeface(Typeface.SANS_SERIF);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        txtPassword.setSelection(txtPassword.getText().length());
        btnToogleShowPassword.setSelected(!btnToogleShowPassword.isSelected());
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_LoginActivity);
    }
}
