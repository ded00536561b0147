/*
 * Screen that adds a user, identified by email, as an owner of the parking lot passed in the
 * starting intent. The email is either typed or returned from PickContactActivity through
 * onActivityResult. On confirm, the text is copied into newOwnerViewModel and validated, and only
 * a valid model is sent through NewParkingLotOwnerInteractor with the lot id while a modal wait
 * view covers rootView. Success hides the wait view, runs ResultOkAddOwnerActionCommand with the
 * returned user and closes this screen. Failure hides the wait view and shows a message chosen by
 * the error kind.
 */
package com.jalmerel.jalmerel.ui.activities.owners;

import android.app.Activity;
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
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.NewParkingLotOwnerInteractor;
import com.jalmerel.jalmerel.domain.interactors.NewParkingLotOwnerUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.ResultOkAddOwnerActionCommand;
import com.jalmerel.jalmerel.ui.activities.BaseActivity;
import com.jalmerel.jalmerel.ui.activities.PickContactActivity;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.NewOwnerViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.UserSimplifiedViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ValidatorValidableModel;

public class AddParkingLotOwnerActivity extends BaseActivity {

    /**
     * Intent extra key for the serializable ParkingLotViewModel, whose id sendNewAdmin sends with
     * the email.
     */
    public static final String PARAM_PARKINGLOTVIEWMODEL = "param_parkinglotviewmodel";
    /**
     * Request code attached to the contact-picker launch so onActivityResult can tell that result
     * apart from any other.
     */
    public static final int PICK_CONTACT_REQUEST_CODE = 100;

    @BindView(R.id.customToolbar) CustomToolbar customToolbar;
    @BindView(R.id.txtEmail) EditText txtEmail;
    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.btnContacts) ImageButton btnContacts;
    /**
     * Checks newOwnerViewModel and shows any errors itself inside rootView before a request is
     * made.
     */
    ValidatorValidableModel validator;
    WaitView waitView;

    private ParkingLotViewModel parkingLotViewModel;
    private NewOwnerViewModel newOwnerViewModel;

    //region Life cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_owner);
        // The view model and validator are built here in onCreate so they already exist whenever a
        // click handler runs.
        newOwnerViewModel = new NewOwnerViewModel();
        validator = new ValidatorValidableModel();
        // Binding must follow setContentView, because views are looked up in the inflated layout,
        // and must precede configureToolbar and initView, which use the bound fields.
        ButterKnife.bind(this);
        getIntentParams();
        configureToolbar();
        initView();
    }


    private void configureToolbar(){
        customToolbar.setTitle(R.string.new_owner);
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    private void initView(){
        waitView = new ModalWaitViewImp(this);
        // SRC_ATOP keeps the icon's shape and replaces its colour with the accent colour.
        btnContacts.setColorFilter(getResources().getColor(R.color.accent), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }
    //endregion

    //region Interaction control
    @OnClick(R.id.btnContacts)
    public void clickedContacts(){
        Intent intent = new Intent(this, PickContactActivity.class);
        startActivityForResult(intent, PICK_CONTACT_REQUEST_CODE);
    }

    @OnClick(R.id.btnAdd)
    public void clickedConfirm(){
        tryToSend();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the contact-picker request fills the field, so a cancelled
        // pick or any other request leaves the typed text unchanged.
        if(requestCode == PICK_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            updateViewWithEmail(data.getStringExtra("result_param_email"));
        }
    }
    //endregion

    //region helpers
    private void updateViewModel(){
        // The validator and getEmailToSend read the view model, not the field, so this copy must
        // happen before either of them runs.
        newOwnerViewModel.setEmail(txtEmail.getText().toString());
    }

    private void updateViewWithEmail(String email){
        txtEmail.setText(email);
    }

    private void tryToSend(){
            updateViewModel();
            // When validation fails, the validator has already shown its errors and nothing is
            // sent.
            if(validator.validateViewModelAndShowErrors(newOwnerViewModel, this, rootView)){
                sendNewAdmin();
            }
    }


    //endregion

    //region params
    protected void getIntentParams(){
        parkingLotViewModel = (ParkingLotViewModel) getIntent().getSerializableExtra(PARAM_PARKINGLOTVIEWMODEL);
    }
    //endregion

    //region logic

    protected String getEmailToSend(){
        // Returns the address last copied by updateViewModel, not the live text of the field.
        return newOwnerViewModel.getEmail();
    }

    /**
     * Shows the wait view, then passes the lot id and the email to the interactor, and both
     * callback paths below hide the wait view again. Subclasses can change the address that is
     * sent by overriding getEmailToSend.
     */
    protected void sendNewAdmin(){
        waitView.show(rootView);
        NewParkingLotOwnerInteractor useCase = new NewParkingLotOwnerInteractor();
        useCase.execute(parkingLotViewModel.getId(), getEmailToSend(), new NewParkingLotOwnerUseCase.Callback() {
            @Override
            public void newParkingLotOwnerOk(UserSimplified result) {
                handleAddOk(result);
            }

            @Override
            public void newParkingLotOwnerError(InteractorError error) {
                handleAddError(error);
            }
        });
    }



    /**
     * On success the command gets the added user wrapped as UserSimplifiedViewModel, and finish
     * removes this form from the back stack.
     */
    protected void handleAddOk(UserSimplified result){
        waitView.hide(rootView);
        ResultOkAddOwnerActionCommand command = new ResultOkAddOwnerActionCommand(this, new UserSimplifiedViewModel(result));
        command.execute();
        finish();
    }

    protected void handleAddError(InteractorError error){
        waitView.hide(rootView);
        // The wait view is hidden in every case, but a message is shown only when isSafeUpdateView
        // allows it.
        if(isSafeUpdateView()){
            // Two kinds, user already added and user not registered, get their own texts, and
            // every other kind goes to the generic InteractorErrorHandler.
            if(error.getKind() ==  InteractorError.Kind.CANTADDUSER_USER_ALREADY_ADDED){
                ShowMessageManagerAlertImp showMessageManagerAlertImp = new ShowMessageManagerAlertImp();
                showMessageManagerAlertImp.showMessage(this, rootView, getString(R.string.user_already_added_as_owner));
            }else if(error.getKind() ==  InteractorError.Kind.CANTADDUSER_USER_NOT_REGISTERED) {
                ShowMessageManagerAlertImp showMessageManagerAlertImp = new ShowMessageManagerAlertImp();
                showMessageManagerAlertImp.showMessage(this, rootView, getString(R.string.error_add_owner_user_not_registered));
            }else{
                InteractorErrorHandler errorHandler = new InteractorErrorHandler();
                errorHandler.handleInteractorError(error, this, rootView);
            }
        }
    }

    //endregion

    //region Analytics
    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_AddParkingLotOwnerActivity);
    }
    //endregion
}
