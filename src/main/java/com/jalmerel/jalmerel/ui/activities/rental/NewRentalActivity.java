/*
 * Screen for inviting a guest to a parking lot over a chosen date range. The user types an email
 * or fills it from the contact picker or the recent-guest picker, sets in and out dates or a
 * permanent flag, then confirms. onCreate binds views, reads the parking lot passed in the intent,
 * creates the view model and validator, and seeds the date view from the model's defaults.
 * Confirming copies the form into NewRentalViewModel, validates it, and sends it through
 * NewRentalInteractor with the parking lot id. The callback hides the modal wait view and either
 * finishes the screen or shows the error.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.NewRentalInteractor;
import com.jalmerel.jalmerel.domain.interactors.NewRentalUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.EditRentalTimeTableActionCommand;
import com.jalmerel.jalmerel.ui.activities.BaseActivity;
import com.jalmerel.jalmerel.ui.activities.PickContactActivity;
import com.jalmerel.jalmerel.ui.customviews.SelectDateInOutView;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.NewRentalViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class NewRentalActivity extends BaseActivity {
    /**
     * Intent extra key for the Serializable ParkingLotViewModel of the lot being rented;
     * performSend reads its id.
     */
    public static final String PARAM_PARKINGLOTVIEWMODEL = "param_parkinglotviewmodel";

    /**
     * The request codes let onActivityResult tell which picker returned; they only need to differ
     * from each other.
     */
    private static final int PICK_CONTACT_REQUEST_CODE = 100;
    private static final int PICK_RECENT_REQUEST_CODE = 101;

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.viewSelectDateInOut)
    SelectDateInOutView viewSelectInOutDate;
    @BindView(R.id.btnContacts)
    ImageButton btnContacts;

    private NewRentalViewModel newRentalViewModel;
    private ParkingLotViewModel parkingLotViewModel;
    private ValidatorValidableModel validator;
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_rental);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Order matters: init creates newRentalViewModel before initView reads its default dates
        // into the date view, and the parking lot is read before any send can happen.
        getIntentParams();
        configureToolbar();
        init();
        initView();
    }

    private void getIntentParams() {
        parkingLotViewModel = (ParkingLotViewModel) getIntent().getSerializableExtra(PARAM_PARKINGLOTVIEWMODEL);
    }

    private void configureToolbar() {
        customToolbar.setTitle(R.string.new_invitation);
        customToolbar.configureLeftOption(
                CustomToolbar.LeftOption.BACK,
                null,
                this);
    }

    private void init() {
        newRentalViewModel = new NewRentalViewModel();
        validator = new ValidatorValidableModel();
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        btnContacts.setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);

        // The date view gets the activity's fragment manager and is then seeded with the model's
        // in date, out date and permanent flag, so model and view start out equal.
        viewSelectInOutDate.setFragmentManager(getFragmentManager());
        viewSelectInOutDate.setInDate(newRentalViewModel.getInDate());
        viewSelectInOutDate.setOutDate(newRentalViewModel.getOutDate());
        viewSelectInOutDate.setPermanent(newRentalViewModel.isPermanent());
    }

    /**
     * Copies the current form state back into the model. trySend calls this first, so validation
     * and sending see what is on screen rather than the defaults from init.
     */
    private void updateViewModel() {
        newRentalViewModel.setEmail(txtEmail.getText().toString());
        newRentalViewModel.setInDate(viewSelectInOutDate.getInDate());
        newRentalViewModel.setOutDate(viewSelectInOutDate.getOutDate());
        newRentalViewModel.setIsPermanent(viewSelectInOutDate.isPermanent());
    }

    @OnClick(R.id.btnConfirm)
    public void clickedConfirm() {
        trySend();
    }

    private void trySend() {
        updateViewModel();

        // When validation fails, the validator reports the errors against rootView and nothing is
        // sent.
        if (validator.validateViewModelAndShowErrors(newRentalViewModel, this, rootView)) {
            performSend();
        }
    }

    private void performSend() {
        // The modal wait view stays up until one of the callbacks hides it, so every callback path
        // has to call hide.
        waitView.show(rootView);
        NewRentalInteractor interactor = new NewRentalInteractor();
        interactor.execute(newRentalViewModel.getEmail(),
                newRentalViewModel.getInDate(),
                newRentalViewModel.getOutDate(),
                newRentalViewModel.isPermanent(),
                parkingLotViewModel.getId(), new NewRentalUseCase.Callback() {
                    @Override
                    public void newRentalOk(Rental rental) {
                        handleRentalOk(rental);
                    }

                    @Override
                    public void newParkingError(InteractorError interactorError) {
                        handleRentalError(interactorError);
                    }
                });
    }

    /**
     * The screen finishes whether or not the rental supports a timetable. When it does, the
     * timetable editor is started first with the new rental's id and the same parking lot.
     */
    private void handleRentalOk(Rental rental) {
        waitView.hide(rootView);

        if (rental.supportsTimeTable()) {
            EditRentalTimeTableActionCommand actionCommand = new EditRentalTimeTableActionCommand(this, rental.getIdd(), true, parkingLotViewModel);
            actionCommand.execute();
        }

        finish();
    }

    private void handleRentalError(InteractorError interactorError) {
        waitView.hide(rootView);

        // The wait view is always hidden, but the error is shown only when the base class's
        // isSafeUpdateView returns true.
        if (isSafeUpdateView()) {
            InteractorErrorHandler errorHandler = new InteractorErrorHandler();
            errorHandler.handleInteractorError(interactorError, this, rootView);
        }
    }

    @OnClick(R.id.btnContacts)
    public void clickedContacts() {
        startActivityForResult(new Intent(this, PickContactActivity.class), PICK_CONTACT_REQUEST_CODE);
    }

    @OnClick(R.id.btnRecent)
    public void clickedRecent() {
        startActivityForResult(new Intent(this, PickRecentGuestActivity.class), PICK_RECENT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both pickers return the email under the same key text. Any result other than RESULT_OK,
        // such as backing out of a picker, leaves the field untouched.
        if (requestCode == PICK_CONTACT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String email = data.getStringExtra("result_param_email");
                updateViewWithEmail(email);
            }
        } else if (requestCode == PICK_RECENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String email = data.getStringExtra(PickRecentGuestActivity.RESULT_PARAM_EMAIL);
                updateViewWithEmail(email);
            }
        }
    }

    /**
     * Replaces whatever was typed; the model picks the value up only at the next confirm, through
     * updateViewModel.
     */
    private void updateViewWithEmail(String email) {
        txtEmail.setText(email);
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_NewRentalActivity);
    }
}
