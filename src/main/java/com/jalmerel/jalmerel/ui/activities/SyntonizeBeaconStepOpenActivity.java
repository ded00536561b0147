/*
 * Beacon test screen: onCreate reads a BeaconViewModel from the intent and prepares two
 * interactors. A tap on btnTest runs the test open with the beacon's serial and password, and only
 * a successful test leads to the call that marks the beacon by its id. A failure in either step
 * goes to handleError.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.SetBeaconSyntonizedInteractor;
import com.jalmerel.jalmerel.domain.interactors.SetBeaconSyntonizedUseCase;
import com.jalmerel.jalmerel.domain.interactors.TestBeaconSyntonizedInteractor;
import com.jalmerel.jalmerel.domain.interactors.TestBeaconSyntonizedUseCase;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManager;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconViewModel;

/**
 * Step after programming: the user opens the door once over Bluetooth to test the beacon, and a
 * good test marks the beacon as syntonized.
 */
public class SyntonizeBeaconStepOpenActivity extends BaseActivity {

	/**
	 * Intent extra key, the same one SyntonizeBeaconStepOpenActionCommand writes.
	 */
	public static final String PARAM_BEACONVIEWMODEL = "param_beaconviewmodel";

	//Views
	@BindView(R.id.customToolbar) CustomToolbar customToolbar;
	/**
	 * Package-private for SyntonizeBeaconStepOpenActivity$$ViewBinder, which assigns and clears
	 * these fields.
	 */
	@BindView(R.id.rootView) ViewGroup rootView;
	@BindView(R.id.lblTitle) TextView lblTitle;
	@BindView(R.id.lblDescription) TextView lblDescription;
	@BindView(R.id.btnTest) Button btnTest;
	private WaitView waitView;

	//Domain
	private TestBeaconSyntonizedUseCase testBeaconSyntonizedUseCase;
	private SetBeaconSyntonizedUseCase setBeaconSyntonizedUseCase;
	/**
	 * Comes only from the intent extra; if the extra is missing it is null, and testOpen then
	 * fails on its first use.
	 */
	private BeaconViewModel beaconViewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syntonize_beacon_step_open);
		ButterKnife.bind(this);
		// Order matters: the extra is read before anything uses it, and initView runs after bind
		// because it sets the bound labels.
		getIntentParams();
		configureToolbar();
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

	private void init() {
		testBeaconSyntonizedUseCase = new TestBeaconSyntonizedInteractor();
		setBeaconSyntonizedUseCase = new SetBeaconSyntonizedInteractor();
	}

	private void initView() {
		waitView = new ModalWaitViewImp(this);
		lblTitle.setText(R.string.programming_pd_step3_title);
		lblDescription.setText(R.string.programming_pd_step3_description);
	}

	/**
	 * The wait view stays up from the test open until the beacon is marked as syntonized or an
	 * error is shown.
	 */
	private void testOpen() {
		waitView.show(rootView);
		// The beacon's serial and password are passed to the test; nothing is marked until
		// testBeaconOk arrives.
		testBeaconSyntonizedUseCase.execute(beaconViewModel.getSerial(), beaconViewModel.getPassword(), new TestBeaconSyntonizedUseCase.Callback() {
			@Override
			public void testBeaconOk() {
				// Chains into the second call only after a good test.
				setSyntonized();
			}

			@Override
			public void testBeaconError(InteractorError interactorError) {
				handleError(interactorError);
			}
		});
	}

	private void setSyntonized() {
		// This step uses the beacon's id, not its serial.
		setBeaconSyntonizedUseCase.execute(beaconViewModel.getIdd(), new SetBeaconSyntonizedUseCase.Callback() {
			@Override
			public void setBeaconSyntonizedOk() {
				handleSyntonizedOk();
			}

			@Override
			public void setBeaconSyntonizedError(InteractorError interactorError) {
				// Both steps share handleError, so the user sees the same handling whichever call
				// failed.
				handleError(interactorError);
			}
		});
	}

	/**
	 * OK or dismissing the message closes the flow.
	 */
	private void handleSyntonizedOk() {
		// Hidden before the isSafeUpdateView check, so it goes away even when no message is shown.
		waitView.hide(rootView);
		if (isSafeUpdateView()) {
			new ShowMessageManagerAlertImp().showMessage(this, rootView,
					getString(R.string.great),
					getString(R.string.beacon_syntonized_ok_message),
					getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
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

	private void handleError(InteractorError interactorError) {
		waitView.hide(rootView);
		// The error is shown only when isSafeUpdateView allows; otherwise it is dropped.
		if (isSafeUpdateView())
			new InteractorErrorHandler().handleInteractorError(interactorError, this, rootView);
	}

	/**
	 * Reached through the click listener that SyntonizeBeaconStepOpenActivity$$ViewBinder sets on
	 * btnTest.
	 */
	@OnClick(R.id.btnTest)
	public void clickedTest() {
		testOpen();
	}

	@Override
	protected String getScreenTrackName() {
		// Screen name for tracking, read from string resources.
		return getString(R.string.analytics_scren_name_SyntonizeBeaconStepOpenActivity);
	}
}
