/*
 * Offers a logged-out user navigation to login, registration and help screens, plus sign-in
 * through Facebook or Google. The social buttons show a modal wait view and hand off to a social
 * model. Each model's delegate either hides the wait view on cancel or error, or passes
 * credentials to SocialLoginInteractor. A successful login runs LoginOkActionCommand and closes
 * the activity stack, and a failure hides the wait view and shows the error. Activity results are
 * forwarded to both models so they can finish their sign-in flows.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.SocialLoginInteractor;
import com.jalmerel.jalmerel.domain.interactors.SocialLoginUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.LoginOkActionCommand;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.viewmodels.FacebookViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.FacebookViewModelImp;
import com.jalmerel.jalmerel.ui.viewmodels.GooglePlusModel;
import com.jalmerel.jalmerel.ui.viewmodels.GooglePlusModelImp;

/**
 * Activity with the allowed actions when the user isnt logged
 */
public class TutorialActivity extends BaseActivity{

	/**
	 * Container the wait view and error messages are shown over.
	 */
	@BindView(R.id.rootView) ViewGroup rootView;
	private GooglePlusModel googlePlusModel;
	private FacebookViewModel facebookViewModel;
	private WaitView waitView;
	private ProgressDialog mConnectionProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
		ButterKnife.bind(this);
		initView();
		initSocialModels();
	}

	private void initView(){
		waitView = new ModalWaitViewImp(this);
	}

	private void initSocialModels(){
		googlePlusModel = new GooglePlusModelImp(this);
		// The Google delegate has no error method; only a cancel or the login result hides the
		// wait view.
		googlePlusModel.setDelegate(new GooglePlusModel.GooglePlusLoginDelegate() {
			@Override
			public void onConnect(String username, String email) {
				onGooglePlusConnect(username, email);
			}

			@Override
			public void onCancel() {
				// A cancelled sign-in only hides the wait view, which leaves the screen usable
				// again.
				waitView.hide(rootView);
			}
		});

		facebookViewModel = new FacebookViewModelImp(this);
		// The Facebook delegate hides the wait view on both error and cancel, and a successful
		// connect passes only an access token.
		facebookViewModel.setDelegate(new FacebookViewModel.FacebookLoginDelegate() {
			@Override
			public void onConnect(String accessToken) {
				onFacebookConnect(accessToken);
			}

			@Override
			public void onError() {
				waitView.hide(rootView);
			}

			@Override
			public void onCancel() {
				waitView.hide(rootView);
			}
		});

		// The dialog gets its "signing in" message here; it is never shown in this class.
		mConnectionProgressDialog = new ProgressDialog(this);
		mConnectionProgressDialog.setMessage(getString(R.string.signing_in));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both models receive every result, whatever its request code, so each model has to ignore
		// the results that are not its own.
		googlePlusModel.onActivityResult(requestCode, resultCode, data);
		facebookViewModel.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sends the two strings from the Google delegate to the interactor. On error it also revokes
	 * Google access with revokeAccess(false) before showing the error, which the Facebook path
	 * does not do.
	 */
	public void onGooglePlusConnect(String accessToken, String email){
		SocialLoginInteractor socialLoginInteractor = new SocialLoginInteractor();
		socialLoginInteractor.execute(new SocialLoginUseCase.Callback() {
			@Override
			public void loginOk() {
				waitView.hide(rootView);
				socialLoginOk();
			}

			@Override
			public void loginError(InteractorError e) {
				waitView.hide(rootView);
				googlePlusModel.revokeAccess(false);
				showInteractorError(e);
			}
		}, accessToken, email, SocialLoginUseCase.TypeSocialLogin.GOOGLE);
	}

	/**
	 * Facebook counterpart of onGooglePlusConnect; the interactor receives only the token and the
	 * FACEBOOK type.
	 */
	public void onFacebookConnect(String accessToken) {
		SocialLoginInteractor socialLoginInteractor = new SocialLoginInteractor();
		socialLoginInteractor.execute(new SocialLoginUseCase.Callback() {
			@Override
			public void loginOk() {
				waitView.hide(rootView);
				socialLoginOk();
			}

			@Override
			public void loginError(InteractorError e) {
				waitView.hide(rootView);
				showInteractorError(e);
			}
		}, accessToken, SocialLoginUseCase.TypeSocialLogin.FACEBOOK);
	}

	/**
	 * finishAffinity closes this activity and the ones below it in the task, so going back after
	 * login does not return to logged-out screens.
	 */
	private void socialLoginOk(){
		new LoginOkActionCommand(this).execute();
		finishAffinity();
	}

	private void showInteractorError(InteractorError interactorError){
		// The error is shown only when isSafeUpdateView allows it; otherwise it is dropped.
		if (isSafeUpdateView()){
			InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
			interactorErrorHandler.handleInteractorError(interactorError, TutorialActivity.this, rootView);
		}
	}

	/**
	 * Login, register and more-info only open their screens and leave this activity on the stack.
	 */
	@OnClick(R.id.btnLogin)
	public void btnLoginOnclick(){
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btnRegister)
	public void btnRegisterOnClick(){
		Intent intent = new Intent(this, RegisterActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btnMoreInfo)
	public void clickedMoreInfo(){
		Intent intent = new Intent(this, HelpActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.btnFacebook)
	public void onClickBtnFacebook(){
		// The wait view stays up until a delegate callback or the interactor's result hides it.
		waitView.show(rootView);
		facebookViewModel.login(this);
	}

	@OnClick(R.id.btnGoogle)
	public void onClickBtnGoogle(){
		// Same flow for Google: the wait view is shown first, and connectAndGetToken reports back
		// through the delegate set up in initSocialModels.
		waitView.show(rootView);
		googlePlusModel.connectAndGetToken(this);
	}

	@Override
	protected String getScreenTrackName() {
		return getString(R.string.analytics_scren_name_TutorialActivity);
	}
}
