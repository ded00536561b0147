/*
 * Validates a typed device code and sends it to one of two interactors, chosen by
 * Beacon.isThisCodeToLinkAnRenreriaDevice, then reports the outcome. The identifier field is
 * forced to upper case as the user types. On click, the text is copied into AddBeaconViewModel and
 * checked by ValidatorValidableModel, which shows its own errors. A wait view stays up from the
 * request until either callback, and both interactors share the same success and error handlers.
 * On success, a dialog's OK button stores the linked device in SharedBeaconForConfigure and opens
 * its configuration, while known error kinds get their own messages.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.AddBeaconInteractor;
import com.jalmerel.jalmerel.domain.interactors.AddBeaconUseCase;
import com.jalmerel.jalmerel.domain.interactors.AddRenreriaDeviceInteractor;
import com.jalmerel.jalmerel.domain.interactors.AddRenreriaDeviceUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.BeaconConfigurationActionCommand;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManager;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.AddBeaconViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconWithParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.SharedBeaconForConfigure;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

/**
 * Screen for entering a device code. Depending on the code, it links either an Renreria device or a
 * JalmeRel beacon, then offers to configure it.
 */
public class AddBeaconActivity extends BaseActivity {


    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.inputIdentifier)
    EditText inputIdentifier;

    private WaitView waitView;

    /**
     * Holds the code between updateViewModel and the interactor call. It is rewritten on each tap,
     * so it carries the field text as it was at that tap.
     */
    private AddBeaconViewModel addBeaconViewModel;
    private ValidatorValidableModel validator;



    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_AddBeaconActivity);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_beacon);

        ButterKnife.bind(this);

        init();
        initView();

    }

    private void init() {
        this.validator = new ValidatorValidableModel();
        this.addBeaconViewModel = new AddBeaconViewModel();
    }

    private void initView() {
        this.waitView = new ModalWaitViewImp(this);
        configToolbar();
    }

    private void configToolbar() {
        this.customToolbar.setTitle(R.string.add_device);
        this.customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    @OnTextChanged(R.id.inputIdentifier)
    public void onInputIdentifierTextChanged(CharSequence s) {

        // Re-setting the text raises this callback again, this time with the upper-cased text,
        // which equals its own upper case, so the loop stops after one round. For example, typing
        // "ab" sets "AB", and the second call sees "AB" equal to "AB" and leaves it alone.
        String str = s.toString();
        String upper = str.toUpperCase();
        if (str.equals(upper)==false) {
            this.inputIdentifier.setText(upper);
            // The cursor is placed after the last character so typing continues at the end of the
            // rewritten text.
            this.inputIdentifier.setSelection(this.inputIdentifier.getText().length());
        }

    }

    @OnClick(R.id.btnAdd)
    public void clickedAdd() {
        tryAdd();
    }

    private void tryAdd() {
        updateViewModel();
        // The validator shows any errors itself, so a false result simply stops here with no
        // request sent.
        if (this.validator.validateViewModelAndShowErrors(this.addBeaconViewModel, this, this.rootView)) {
            performAdd();
        }
    }

    private void updateViewModel() {
        this.addBeaconViewModel.setCode(this.inputIdentifier.getText().toString());
    }

    private void performAdd() {
        this.waitView.show(this.rootView);
        // The code itself picks the interactor. Both report to handleAddOk and handleAddError,
        // which hide the wait view shown just above.
        if (Beacon.isThisCodeToLinkAnRenreriaDevice(this.addBeaconViewModel.getCode())) {
            addRenreria();
        }  else {
            addJalmerel();
        }
    }

    private void addJalmerel() {
        new AddBeaconInteractor().execute(this.addBeaconViewModel.getCode(), new AddBeaconUseCase.Callback() {
            @Override
            public void addBeaconOk(BeaconWithParking beaconWithParking) {
                handleAddOk(beaconWithParking);
            }
            @Override
            public void addBeaconError(InteractorError error) {
                handleAddError(error);
            }
        });
    }

    private void addRenreria() {
        new AddRenreriaDeviceInteractor().execute(this.addBeaconViewModel.getCode(), new AddRenreriaDeviceUseCase.Callback() {
           @Override
           public void addRenreriaDeviceOk(BeaconWithParking beaconWithParking) {
               handleAddOk(beaconWithParking);
           }
           @Override
           public void addRenreriaDeviceError(InteractorError error) {
               handleAddError(error);
           }
       });
    }

    private void handleAddOk(final BeaconWithParking beaconWithParking) {
        this.waitView.hide(this.rootView);
        ShowMessageManagerAlertImp showMessageManager = new ShowMessageManagerAlertImp();
        showMessageManager.showMessage(this, this.rootView,
                getString(R.string.great),
                getString(R.string.beacon_added_ok_message),
                getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK opens configuration and then closes this screen, while cancelling the
                        // dialog only closes this screen.
                        goToConfigureBeacon(beaconWithParking);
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

    private void goToConfigureBeacon(BeaconWithParking beaconWithParking) {
        BeaconWithParkingViewModel beaconWithParkingViewModel = new BeaconWithParkingViewModel(beaconWithParking);
        // Share the same model with the beacon configuration screen
        SharedBeaconForConfigure.shared().setBeaconForConfigure(beaconWithParkingViewModel);
        // The command receives the same view model instance that was just placed in the shared
        // holder.
        new BeaconConfigurationActionCommand(this, beaconWithParkingViewModel).execute();
    }

    private void handleAddError(InteractorError interactorError) {
        this.waitView.hide(this.rootView);
        if (isSafeUpdateView()) {
            ShowMessageManager showMessageManager = new ShowMessageManagerAlertImp();
            // The kinds are checked in order, and any kind not named here falls through to the
            // generic InteractorErrorHandler.
            if (interactorError.getKind() == InteractorError.Kind.BEACON_NOT_EXISTS) {
                String messageFormat = getString(R.string.error_add_beacon_not_exists);
                // The format string takes the support email as its only argument, so the message
                // tells the user whom to contact.
                String message = String.format(messageFormat, getString(R.string.support_email));
                showMessageManager.showMessage(this, this.rootView, message);
            } else if (interactorError.getKind() == InteractorError.Kind.BEACON_TAKEN) {
                String messageFormat = getString(R.string.error_add_beacon_already_taken);
                String message = String.format(messageFormat, getString(R.string.support_email));
                showMessageManager.showMessage(this, this.rootView, message);
            } else if (interactorError.getKind() == InteractorError.Kind.NOT_IN_CONFIGURATION_MODE) {
                // This message has no placeholder, so the plain string is shown as it is.
                String message = getString(R.string.device_not_in_configuration_mode);
                showMessageManager.showMessage(this, this.rootView, message);

            } else {
                InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
                interactorErrorHandler.handleInteractorError(interactorError, this, this.rootView);
            }
        }
    }


}
