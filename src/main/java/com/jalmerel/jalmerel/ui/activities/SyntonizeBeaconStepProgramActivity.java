/*
 * Runs a two-step screen that programs a beacon identified by the serial and password of a
 * BeaconViewModel taken from the intent. Step one shows only the start button. Pressing it shows a
 * modal wait view and runs ProgramingBeaconUseCase, and its callback drives the screen:
 * userMustActivateRemote switches to step two, programmingFinishedOk opens the next step and
 * closes this one, and programingError returns to step one. In step two, the end button tells the
 * use case that the user has finished, and the outcome arrives through the same callback. Pausing
 * cancels any run in progress, and resuming always returns the layout to step one.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.domain.interactors.ProgramingBeaconInteractor;
import com.jalmerel.jalmerel.domain.interactors.ProgramingBeaconUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.ContactSupportActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.SyntonizeBeaconStepOpenActionCommand;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.UserDataViewModel;

/**
 * Activity for programming the parking door
 */
public class SyntonizeBeaconStepProgramActivity extends BaseActivity {

	/**
	 * Intent extra key; its value must be a Serializable BeaconViewModel, which getIntentParams
	 * casts back.
	 */
	public static final String PARAM_BEACONVIEWMODEL = "param_beaconviewmodel";

	//Views
	@BindView(R.id.customToolbar) CustomToolbar customToolbar;
	@BindView(R.id.rootView) ViewGroup rootView;
	@BindView(R.id.lblTitle) TextView lblTitle;
	@BindView(R.id.lblDescription) TextView lblDescription;
	@BindView(R.id.btnStart) Button btnStart;
	@BindView(R.id.lnBtnsStep2) ViewGroup lnBtnsStep2;
	@BindView(R.id.imgHelp) ImageView imgHelp;
	/**
	 * The two pager views act as step indicators; the selected one marks the current step.
	 */
	@BindView(R.id.pager1) View viewPager1;
	@BindView(R.id.pager2) View viewPager2;
	/**
	 * Shown while the use case is working and hidden by each callback, by cancelProgramming and on
	 * errors.
	 */
	private WaitView waitView;

	//Domaim
	private ProgramingBeaconUseCase programingBeaconUseCase;
	/**
	 * Read from the intent in onCreate; its serial and password are passed to the use case, and it
	 * is handed on to the next step's command.
	 */
	private BeaconViewModel beaconViewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syntonize_beacon_step_program);
		// Binding has to happen before configureToolbar and initView, because both use the bound
		// views.
		ButterKnife.bind(this);
		getIntentParams();
		configureToolbar();
		// The use case is created in onCreate, so it exists before onPause can call
		// cancelProgramming on it.
		init();
		initView();
	}

	private void getIntentParams() {
		beaconViewModel = (BeaconViewModel) getIntent().getSerializableExtra(PARAM_BEACONVIEWMODEL);
	}

	private void configureToolbar() {
		customToolbar.setTitle(getString(R.string.connect_jalmerel));
		customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
	}

	/**
	 * Initialize the view
	 */
	private void initView() {
		waitView = new ModalWaitViewImp(this);
		setupViewForInitialStep();
	}

	/**
	 * Step one: only the start button is visible, and the first indicator is selected.
	 */
	private void setupViewForInitialStep(){
		lblTitle.setText(R.string.programming_pd_step_1_title);
		lblDescription.setText(R.string.programming_pd_step1_description);
		imgHelp.setImageResource(R.drawable.placeholder_pd_step1);
		btnStart.setVisibility(View.VISIBLE);
		lnBtnsStep2.setVisibility(View.GONE);
		viewPager1.setSelected(true);
		viewPager2.setSelected(false);
	}

	/**
	 * Step two: the start button is hidden, the step-two button group that holds the end button is
	 * shown, and the second indicator is selected.
	 */
	private void setupViewForProgramming(){
		lblTitle.setText(R.string.programming_pd_step2_title);
		lblDescription.setText(R.string.programming_pd_step2_description);
		imgHelp.setImageResource(R.drawable.placeholder_pd_step2);
		btnStart.setVisibility(View.GONE);
		lnBtnsStep2.setVisibility(View.VISIBLE);
		viewPager1.setSelected(false);
		viewPager2.setSelected(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume resets to step one, because onPause has already cancelled any programming,
		// so a half-done step two cannot be continued.
		setupViewForInitialStep();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen cancels the running programming and hides the wait view.
		cancelProgramming();
	}

	private void init(){
		programingBeaconUseCase = new ProgramingBeaconInteractor();
	}

	/**
	 * The callback methods may run after the user has acted on the screen; each one first hides
	 * the wait view that was shown here.
	 */
	private void startProgramming(){
		waitView.show(rootView);
		programingBeaconUseCase.execute(beaconViewModel.getSerial(), beaconViewModel.getPassword(), new ProgramingBeaconUseCase.Callback(){
			@Override
			public void userMustActivateRemote() {
				waitView.hide(rootView);
				// The use case is now waiting for the user to activate the remote, so the wait
				// view is removed and the step-two buttons become usable.
				setupViewForProgramming();
			}

			@Override
			public void programmingFinishedOk() {
				waitView.hide(rootView);
				// Opens the next step with the same beacon and then finishes, so going back does
				// not return to this screen.
				new SyntonizeBeaconStepOpenActionCommand(SyntonizeBeaconStepProgramActivity.this, beaconViewModel).execute();
				finish();
			}

			@Override
			public void programingError(InteractorError e) {
				waitView.hide(rootView);
				InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
				// The layout always resets to step one, but the error is shown only when
				// isSafeUpdateView allows it.
				setupViewForInitialStep();
				if(isSafeUpdateView())
					interactorErrorHandler.handleInteractorError(e, SyntonizeBeaconStepProgramActivity.this, rootView);
			}
		});
	}

	private void cancelProgramming(){
		waitView.hide(rootView);
		programingBeaconUseCase.cancelPrograming();
	}

	/**
	 * Help dialog: "try again" cancels programming and goes back to step one, and "contact us"
	 * opens support with a fixed subject and the current user's identity data.
	 */
	@OnClick(R.id.btnHelp)
	public void clickedHelp(){
		new ShowMessageManagerAlertImp().showMessage(this, rootView,
				getString(R.string.connect_jalmerel),
				getString(R.string.text_light_off_question_message),
				getString(R.string.try_again),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						cancelProgramming();
						setupViewForInitialStep();
					}
				},
				getString(R.string.contact_us),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						new ContactSupportActionCommand(SyntonizeBeaconStepProgramActivity.this,
								getString(R.string.contact_subject_beacon_not_reading_remote), new UserDataViewModel(Identity.getIdentity())).execute();
					}
				});
	}

	@OnClick(R.id.btnStart)
	public void clickedNext(){
		startProgramming();
	}

	/**
	 * Shows the wait view and tells the use case that the user has finished. The result then
	 * arrives through programmingFinishedOk or programingError in the callback set up by
	 * startProgramming.
	 */
	@OnClick(R.id.btnEnd)
	public void clickedEnd(){
		waitView.show(rootView);
		programingBeaconUseCase.userInteractionFinished();
	}

	@Override
	protected String getScreenTrackName() {
		// Screen name is taken from a string resource.
		return getString(R.string.analytics_scren_name_SyntonizeBeaconStepProgramActivity);
	}
}
