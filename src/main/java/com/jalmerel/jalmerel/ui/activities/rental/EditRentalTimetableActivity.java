/*
 * Lists a rental's access timetable one row per day and lets the user edit each day in
 * EditDayTimetableActivity. onCreate reads the rental id, the new-rental-process flag and a
 * parking lot view model from the intent and builds EditRentalTimetablePresenterImp. The presenter
 * fills the list, shows the wait view, sets the back button and save label, and reports errors
 * through the View callbacks. A tapped day goes to the presenter, which calls goToEditDay; a
 * RESULT_OK reply comes back in onActivityResult and is passed to updateDayTimetableValues.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.presenter.modules.rental.EditRentalTimetablePresenter;
import com.jalmerel.jalmerel.presenter.modules.rental.EditRentalTimetablePresenterImp;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.DayTimetableViewModel;
import com.jalmerel.jalmerel.ui.actioncommands.EditDayTimetableActionCommand;
import com.jalmerel.jalmerel.ui.activities.BaseActivity;
import com.jalmerel.jalmerel.ui.adapters.DayTimeTableAdapter;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManager;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.RecyclerItemClickListener;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EditRentalTimetableActivity extends BaseActivity implements EditRentalTimetablePresenter.View {

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.icoHint)
    ImageView iconHint;


    private EditRentalTimetablePresenter editRentalTimetablePresenter;
    private ShowMessageManager showMessageManager;
    private InteractorErrorHandler interactorErrorHandler;
    private DayTimeTableAdapter dayTimeTableAdapter;
    private WaitView waitView;
    /**
     * Pairs goToEditDay with onActivityResult: results carrying any other request code are ignored
     * here.
     */
    private final int EDIT_DAY_ACTIVITY_REQUEST_CODE = 234;

    public static String PARAM_PARKINGLOT_VIEWMODEL = "param_parkinglot_viewmodel";
    public static String PARAM_RENTAL_ID = "param_rental_idd";
    public static String PARAM_MODE_NEW_RENTAL_PROCCESS = "param_mode_new_rental_process";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageManager = new ShowMessageManagerAlertImp();
        interactorErrorHandler = new InteractorErrorHandler();
        setContentView(R.layout.activity_edit_rental_time_table);
        ButterKnife.bind(this);

        // The rental id is -1, the process flag false and the view model null when their extras
        // are missing.
        editRentalTimetablePresenter = new EditRentalTimetablePresenterImp(getParamRentalIdd(),
                getParamIsForNewRentalProcess(),
                getParamParkingLotViewModel());

        initView();
        // Runs after initView, so the wait view, adapter and toolbar exist before the presenter
        // can call back into them.
        editRentalTimetablePresenter.attachView(this);
    }


    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configToolbar();
        configureRecyclerView();
        tintDrawables();
    }


    private void configToolbar() {
        customToolbar.setTitle(R.string.access_timetable);
    }

    private void configureRecyclerView() {

        dayTimeTableAdapter = new DayTimeTableAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dayTimeTableAdapter);

        // Row taps are reported by adapter position, and the presenter resolves which day was
        // tapped.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                editRentalTimetablePresenter.clickedDayTimetable(position);
            }
        }));

        VerticalSpaceItemDecoration itemDecorator = new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.cell_my_edit_rental_timetable_space));
        recyclerView.addItemDecoration(itemDecorator);


    }

    private void tintDrawables() {
        // SRC_ATOP paints the primary color only where the icon is opaque, so the icon keeps its
        // shape and alpha while taking the color.
        iconHint.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void populateDayTimetables(List<DayTimetableViewModel> dayTimetableViewModels) {
        // Clears before adding, so each call replaces the whole list instead of appending.
        dayTimeTableAdapter.clear();
        dayTimeTableAdapter.addAll(dayTimetableViewModels);
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    public void showErrorAndFinish(InteractorError interactorError) {

        // The dialog has no title. Both the OK button and cancelling call finish, so the screen
        // closes however the error dialog is dismissed.
        showMessageManager.showMessage(this, rootView, null,
                interactorErrorHandler.getMessageForError(interactorError, this),
                getString(R.string.ok),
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

    @Override
    public void showMessageAndFinish(int messageRes) {

        // Same closing behaviour as showErrorAndFinish, but the text comes from a string resource
        // id.
        showMessageManager.showMessage(this, rootView, null,
                getString(messageRes),
                getString(R.string.ok),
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


    @Override
    public void showError(InteractorError interactorError) {
        // Unlike the AndFinish variants, this leaves the screen open after the message.
        showMessageManager.showMessage(this,rootView, interactorErrorHandler.getMessageForError(interactorError, this));
    }


    @Override
    public void goToEditDay(DayOfWeek dayOfWeek,
                            boolean accessGranted24h, List<TimeTableInterval> timeTableIntervalList) {

        // The request code travels with the command so the editor's reply can be matched in
        // onActivityResult.
        new EditDayTimetableActionCommand(this, dayOfWeek,
                accessGranted24h, timeTableIntervalList,
                EDIT_DAY_ACTIVITY_REQUEST_CODE).execute();
    }

    @Override
    public void setNextButtonTextIdd(int buttonTextResource) {
        btnSave.setText(buttonTextResource);
    }

    @Override
    public void showBackButton() {
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }

    @Override
    public void hideBackButton() {
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.NONE, null, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on RESULT_OK for this request code; a cancelled edit leaves the presenter's
        // data unchanged. EditDayTimetableActivity always sets a result intent with RESULT_OK, so
        // data is present here.
        if (requestCode == EDIT_DAY_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            DayOfWeek updatedDayOfWeek = (DayOfWeek) data.getSerializableExtra(EditDayTimetableActivity.RESULT_PARAM_DAY_OF_WEEK);
            ArrayList<TimeTableInterval> timeTableIntervals = (ArrayList<TimeTableInterval>) data.getSerializableExtra(EditDayTimetableActivity.RESULT_PARAM_LIST_TIMEINTERVALS);
            // The fallback of true applies only if the extra is absent, and
            // EditDayTimetableActivity always writes it.
            boolean accessGranted24h = data.getBooleanExtra(EditDayTimetableActivity.RESULT_PARAM_ACCESS_GRANTED_24H, true);

            editRentalTimetablePresenter.updateDayTimetableValues(updatedDayOfWeek, accessGranted24h, timeTableIntervals);
        }

    }

    private Long getParamRentalIdd() {
        // getLongExtra returns a primitive long that is boxed here, so the result is never null;
        // -1 means the extra was absent.
        return getIntent().getLongExtra(PARAM_RENTAL_ID, -1);
    }

    private boolean getParamIsForNewRentalProcess() {
        return getIntent().getBooleanExtra(PARAM_MODE_NEW_RENTAL_PROCCESS, false);
    }

    private ParkingLotViewModel getParamParkingLotViewModel() {
        return (ParkingLotViewModel) getIntent().getSerializableExtra(PARAM_PARKINGLOT_VIEWMODEL);
    }

    @OnClick(R.id.btnSave)
    public void clickedSave() {
        // Saving is decided and carried out by the presenter; the button itself does nothing more.
        editRentalTimetablePresenter.clickedSave();
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_EditRentalTimetableActivity);
    }
}
