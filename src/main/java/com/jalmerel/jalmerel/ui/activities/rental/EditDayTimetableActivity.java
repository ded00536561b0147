/*
 * Shows and edits one day of a rental's access timetable. onCreate reads the day, the 24h flag and
 * the interval list from the launching intent and passes them to EditDayTimetablePresenterImp,
 * which then drives the screen through the View callbacks. User input flows the other way: switch
 * toggles, interval add and delete clicks from TimeTableIntervalAdapter, and back presses all go
 * to the presenter. updateViewState redraws the switches, the visibility of each section and the
 * interval list from a view model. The screen ends in setupUpResultValuesAndFinish, which returns
 * the day, the 24h flag and the intervals as RESULT_OK extras.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.Time;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.presenter.modules.rental.EditDayTimetablePresenter;
import com.jalmerel.jalmerel.presenter.modules.rental.EditDayTimetablePresenterImp;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.EditDayTimetableViewModel;
import com.jalmerel.jalmerel.ui.activities.BaseActivity;
import com.jalmerel.jalmerel.ui.adapters.TimeTableIntervalAdapter;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManager;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EditDayTimetableActivity extends BaseActivity implements EditDayTimetablePresenter.View {

    /**
     * PARAM_ keys are read from the starting intent. RESULT_ keys are written to the result intent
     * and read back under these same constants by EditRentalTimetableActivity.onActivityResult.
     */
    public static final String PARAM_LIST_TIMEINTERVALS = "param_timeinterval";
    public static final String PARAM_DAY_OF_WEEK = "param_day_of_week";
    public static final String PARAM_ACCESS_GRANTED_24H = "param_access_granted_24h";

    public static final String RESULT_PARAM_LIST_TIMEINTERVALS = "result_param_list_timeinterval";
    public static final String RESULT_PARAM_DAY_OF_WEEK = "result_param_day_of_week";
    public static final String RESULT_PARAM_ACCESS_GRANTED_24H = "return_param_granted_24h";

    @BindView(R.id.switchAccess24h)
    Switch switchAccess24h;

    @BindView(R.id.switchAccessGranted)
    Switch switchAccessGranted;

    @BindView(R.id.viewTimeIntervals)
    LinearLayout viewTimeIntervals;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.viewAccess24H)
    ViewGroup viewAccess24h;

    /**
     * Created in configureRecyclerView. updateViewState, clearAddLabels and the time getters all
     * dereference it, so none of them may run before initView.
     */
    private TimeTableIntervalAdapter timeTableIntervalAdapter;

    private EditDayTimetablePresenter presenter;
    private ShowMessageManager showMessageManager;

    /**
     * Set while the switches are updated from code, so their change listeners ignore those updates.
     */
    private boolean updatingSwitchStateFromCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageManager = new ShowMessageManagerAlertImp();
        setContentView(R.layout.activity_edit_daytimetable);
        // Must follow setContentView, because it looks up views in the inflated layout, and must
        // precede initView and the presenter callbacks, which use the bound fields.
        ButterKnife.bind(this);

        // The day comes back null if its extra is missing, and the 24h flag falls back to true.
        presenter = new EditDayTimetablePresenterImp(this,
                getDayOfWeekParam(), getGranted24hAccessParam(), getTimeIntervalsParam());

        initView();
        // Runs after initView, so any state the presenter pushes during attach finds the adapter
        // and toolbar already set up.
        presenter.attachView(this);

    }

    private void initView() {
        configToolbar();
        configureRecyclerView();
    }

    private void configureRecyclerView() {

        timeTableIntervalAdapter = new TimeTableIntervalAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(timeTableIntervalAdapter);

        timeTableIntervalAdapter.setOnItemClickListener(new TimeTableIntervalAdapter.OnItemClickListener() {
            @Override
            public void onItemDeleteClicked(int position) {
                // Passes the row position only. The list changes when the presenter sends a new
                // view model to updateViewState, not here.
                presenter.clickedRemoveTimeInterval(position);
            }
        });

        timeTableIntervalAdapter.setOnAddClickListener(new TimeTableIntervalAdapter.AddClickListener() {
            @Override
            public void onAddClicked(Time startTime, Time endTime) {

                // Passes the times as the adapter read them from the add row; whether the interval
                // is added is left to the presenter.
                presenter.clickedAddTimeInterval(startTime, endTime);

            }
        });

        // The spacing is read from a dimension resource and converted to pixels for the
        // decoration.
        VerticalSpaceItemDecoration itemDecorator = new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.cell_my_edit_rental_timetable_space));
        recyclerView.addItemDecoration(itemDecorator);

    }

    private void configToolbar() {
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow takes the same path as the system back key, so both end
                // at presenter.clickedBack.
                proccessClickBack();
            }
        }, this);
    }


    @Override
    public void updateViewState(EditDayTimetableViewModel viewModel) {

        // setChecked calls the OnCheckedChangeListener synchronously when the state actually
        // changes. The flag is raised before both calls and lowered after them; without it,
        // redrawing would reach the presenter as if the user had toggled.
        updatingSwitchStateFromCode = true;
        switchAccess24h.setChecked(viewModel.is24hAccessGranted());
        switchAccessGranted.setChecked(viewModel.isAccessGranted());
        updatingSwitchStateFromCode = false;

        // The 24h row is shown only while access is granted for the day. For example,
        // isAccessGranted false hides it whatever is24hAccessGranted holds.
        if (!viewModel.isAccessGranted()) {
            viewAccess24h.setVisibility(View.GONE);
        } else {
            viewAccess24h.setVisibility(View.VISIBLE);
        }

        // The adapter is emptied and refilled on every update, so the list mirrors the view model
        // exactly. The add-row labels are cleared in both branches.
        if (viewModel.showIntervals()) {
            viewTimeIntervals.setVisibility(View.VISIBLE);
            //set intervals
            timeTableIntervalAdapter.clear();
            timeTableIntervalAdapter.addAll(viewModel.getIntervalViewModels());
            timeTableIntervalAdapter.clearAddTimeIntervalLabels(recyclerView);
        } else {
            viewTimeIntervals.setVisibility(View.GONE);
            timeTableIntervalAdapter.clearAddTimeIntervalLabels(recyclerView);
        }
    }

    @Override
    public void setDayStringOnTitle(String dayOfWeekString) {
        // The day string is inserted through String.format into two format resources, one for the
        // toolbar title and one for the access switch label.
        customToolbar.setTitle(String.format(getString(R.string.timetable_day), dayOfWeekString));
        switchAccessGranted.setText(String.format(getString(R.string.access_granted_for_day), dayOfWeekString));
    }

    @Override
    public void showMessage(String message) {
        // Only displays the message; the screen stays open.
        showMessageManager.showMessage(this, rootView, message);
    }

    @Override
    public void clearAddLabels() {
        timeTableIntervalAdapter.clearAddTimeIntervalLabels(recyclerView);
    }


    private boolean getGranted24hAccessParam() {
        // Defaults to true when the extra is absent.
        return getIntent().getBooleanExtra(PARAM_ACCESS_GRANTED_24H, true);
    }

    private ArrayList<TimeTableInterval> getTimeIntervalsParam() {
        // getSerializableExtra returns null when the extra is missing. The cast is unchecked, so
        // element types are not verified here.
        return (ArrayList<TimeTableInterval>) getIntent().getSerializableExtra(PARAM_LIST_TIMEINTERVALS);
    }

    private DayOfWeek getDayOfWeekParam() {
        return (DayOfWeek) getIntent().getSerializableExtra(PARAM_DAY_OF_WEEK);
    }

    @OnCheckedChanged(R.id.switchAccessGranted)
    public void onSwitchAccessGrantedChanged(boolean isChecked) {
        // Only changes made by the user reach the presenter; updates from updateViewState are
        // skipped.
        if (!updatingSwitchStateFromCode) {
            presenter.grantedAccessForDayChanged(isChecked);
        }
    }


    @OnCheckedChanged(R.id.switchAccess24h)
    public void onSwitchAccess24hGrantedChanged(boolean isChecked) {

        if (!updatingSwitchStateFromCode) {
            presenter.granted24hAccessChanged(isChecked);
        }
    }

    /**
     * super is not called, so the system back key does not close the screen by default. In this
     * class, finish is called only from setupUpResultValuesAndFinish.
     */
    @Override
    public void onBackPressed() {
        proccessClickBack();
    }

    private void proccessClickBack() {
        presenter.clickedBack();
    }

    @Override
    public Time getStartTimeFilled() {
        // The adapter reads the entered time from the add row's views, which it reaches through
        // recyclerView.
        return timeTableIntervalAdapter.getStartTimeFilled(recyclerView);
    }

    @Override
    public Time getEndTimeFilled() {
        return timeTableIntervalAdapter.getEndTimeFilled(recyclerView);
    }

    @Override
    public void setupUpResultValuesAndFinish(DayOfWeek dayOfWeek,
                                             boolean granted24hAccess, List<TimeTableInterval> selectedIntervals) {

        // The list is copied into an ArrayList because putExtra needs a Serializable value and the
        // List interface is not one. setResult runs before finish so the caller receives the data.
        Intent data = new Intent();
        data.putExtra(RESULT_PARAM_ACCESS_GRANTED_24H, granted24hAccess);
        ArrayList<TimeTableInterval> timeTableIntervals = new ArrayList<>();
        timeTableIntervals.addAll(selectedIntervals);
        data.putExtra(RESULT_PARAM_LIST_TIMEINTERVALS, timeTableIntervals);
        data.putExtra(RESULT_PARAM_DAY_OF_WEEK, dayOfWeek);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected String getScreenTrackName() {
        // Screen name for analytics, taken from a string resource.
        return getString(R.string.analytics_scren_name_EditDayTimetableActivity);
    }
}
