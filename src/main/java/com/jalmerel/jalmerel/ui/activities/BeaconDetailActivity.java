/*
 * Shows one beacon's parking name, address and id from a view model passed in the launching
 * intent, then reads the beacon's battery level and animates a donut gauge and a percentage label
 * from 0 up to it. In onCreate, views are bound before the intent is read, and initView creates
 * the wait view that getBattery needs. The battery read shows a modal wait view that either
 * callback hides. An error opens a dialog whose buttons both close the screen. The sync button,
 * shown only when the view model allows it, runs a sync command and closes the screen.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetBeaconBateryInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetBeaconBateryUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.SyntonizeBeaconActionCommand;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconWithParkingViewModel;

public class BeaconDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the serializable BeaconWithParkingViewModel this screen needs.
     */
    public static final String PARAM_BEACON_VIEW_MODEL = "param_beacon_view_model";
    /**
     * Approximate total time in milliseconds for the gauge to count up; each step waits
     * ANIMATION_DURATION / bateryPercentage.
     */
    private static final int ANIMATION_DURATION = 800;
    @BindView(R.id.bateryProgress)
    DonutProgress bateryProgress;
    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.lblBateryPercentage)
    TextView lblPercentage;
    @BindView(R.id.lblBeaconSerial)
    TextView lblBeaconSerial;
    @BindView(R.id.btnSintonizeRemote)
    Button btnSintonizeRemote;
    @BindView(R.id.lblParkingName)
    TextView lblParkingName;
    @BindView(R.id.lblParkingAddress)
    TextView lblParkingAddress;
    /**
     * Read from the intent in onCreate and used by initView, getBattery and the sync command, so
     * the extra must be present.
     */
    BeaconWithParkingViewModel beaconWithParkingViewModel;
    /**
     * Target of the gauge animation, set when a battery read succeeds.
     */
    int bateryPercentage;
    WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_beacon);
        // Views must be bound before configToolbar and initView touch them.
        ButterKnife.bind(this);
        getIntentParams();
        configToolbar();
        initView();
        getBattery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2: results of asking to activate Bluetooth or location
        if (1 == requestCode ||
                2 == requestCode) {
            // OK retries the battery read; any other result closes the screen. Other request codes
            // are ignored.
            if (resultCode == RESULT_OK) {
                getBattery();
            } else {
                finish();
            }
        }
    }

    private void getIntentParams() {
        Intent intent = this.getIntent();
        beaconWithParkingViewModel = (BeaconWithParkingViewModel) intent.getSerializableExtra(PARAM_BEACON_VIEW_MODEL);
    }

    private void configToolbar() {
        customToolbar.setTitle(getString(R.string.device_config));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        lblParkingName.setText(beaconWithParkingViewModel.getName());
        lblParkingAddress.setText(beaconWithParkingViewModel.getAddress());
        lblBeaconSerial.setText(String.format(getString(R.string.id_format), beaconWithParkingViewModel.getCodeLink()));
        setSyntonizeButtonVisibility();
        bateryProgress.setRotation(270f);
        resetBateryIndicator();
    }

    private void setSyntonizeButtonVisibility() {
        int visibility = beaconWithParkingViewModel.canSyntonice() ? View.VISIBLE : View.GONE;
        btnSintonizeRemote.setVisibility(visibility);
    }

    /**
     * Sets both the label and the gauge to 0; used on first display and before each new animation.
     */
    private void resetBateryIndicator() {
        updateBatteryPercentage(0);
        bateryProgress.setProgress(0);
    }

    private void getBattery() {
        // The wait view is hidden again in both the success and the error path.
        waitView.show(rootView);
        GetBeaconBateryInteractor getBateryInteractor = new GetBeaconBateryInteractor();
        getBateryInteractor.execute(beaconWithParkingViewModel.getBeacon(), new GetBeaconBateryUseCase.Callback() {
            @Override
            public void getBeaconBateryOk(int percentage) {
                handleGetBeaconBateryOk(percentage);
            }

            @Override
            public void getBeaconBateryError(InteractorError error) {
                handleGetBeaconError(error);
            }
        });
    }

    private void handleGetBeaconBateryOk(int percentage) {
        waitView.hide(rootView);
        // Resets first so that a repeated read, for example after a retry, animates from zero
        // again.
        resetBateryIndicator();
        this.bateryPercentage = percentage;
        startAnimationPercentage(0);
    }

    /**
     * Each call raises the value by one, updates the label and gauge, and posts the next call
     * after duration ms until it reaches bateryPercentage. For 40%, 800 / 40 gives 20 ms steps, 40
     * of them, about 800 ms in all; for 3%, integer division gives 266 ms steps. A zero percentage
     * returns at once, which also avoids dividing by zero.
     */
    private void startAnimationPercentage(int currentValue) {
        if (bateryPercentage == 0)
            return;
        long duration = ANIMATION_DURATION / bateryPercentage;
        if (currentValue < bateryPercentage) {
            final int finalCurrentValue = currentValue + 1;
            updateBatteryPercentage(finalCurrentValue);
            bateryProgress.setProgress(finalCurrentValue);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    startAnimationPercentage(finalCurrentValue);
                }
            }, duration);
        }
    }

    private void updateBatteryPercentage(int percentage) {
        lblPercentage.setText(String.format(getString(R.string.format_percentage), percentage));
    }

    private void handleGetBeaconError(InteractorError error) {
        waitView.hide(rootView);
        // The wait view is always hidden, but the error dialog is shown only while the activity is
        // started.
        if (isSafeUpdateView()) {
            InteractorErrorHandler errorHandler = new InteractorErrorHandler();
            DialogInterface.OnClickListener resetClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            };
            DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            };
            // Both the reset and the cancel buttons close the screen.
            errorHandler.handleInteractorError(error, this, rootView, resetClickListener, cancelClickListener);
        }
    }

    @Override
    protected String getScreenTrackName() {
        // Screen name that BaseActivity reports to analytics on each resume.
        return getString(R.string.analytics_scren_name_BeaconDetailActivity);
    }

    @OnClick(R.id.btnSintonizeRemote)
    public void onClickedResyntonize() {
        // The screen closes right after the sync command is started.
        new SyntonizeBeaconActionCommand(this, beaconWithParkingViewModel).execute();
        finish();
    }
}
