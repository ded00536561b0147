/*
 * Screen that lists the rentals of one parking lot in two tabs, current and past, each with its
 * own RecyclerView, adapter and empty view. The parking lot view model comes from the intent and
 * must be present, because the header, the add action, edits and both loads read it. Each load
 * shows a wait view, runs an interactor with the lot id, and then either replaces the adapter
 * contents or hides the wait view and reports the error. onResume reloads the current list, a tab
 * change reloads that tab, and an edit dialog confirmed with OK reloads the selected tab.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetCurrentRentalsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetCurrentRentalsUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetPastRentalsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetPastRentalsUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.NewRentalActionCommand;
import com.jalmerel.jalmerel.ui.activities.BaseActivity;
import com.jalmerel.jalmerel.ui.adapters.RentalsAdapter;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitViewImp;
import com.jalmerel.jalmerel.ui.fragments.EditRentalDialogFragment;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.EditRentalViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.RentalViewModel;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.Transformer;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.List;

public class ListRentalsActivity extends BaseActivity {

    /**
     * Intent extra key; its value is read back as a serializable ParkingLotViewModel.
     */
    public static final String PARAM_PARKINGLOT_VIEWMODEL = "param_parkinglot_viewmodel";

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.viewSubHeader)
    ViewSubHeader viewSubHeader;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.recyclerViewCurrentRentals)
    EmptyRecyclerView currentRecyclerView;

    @BindView(R.id.viewEmptyCurrentRentals)
    View viewEmptyCurrentRentals;

    @BindView(R.id.viewCurrentRentals)
    View viewCurrentRentals;

    @BindView(R.id.recyclerViewPastRentals)
    EmptyRecyclerView pastRecyclerView;

    @BindView(R.id.viewEmptyPastRentals)
    View viewEmptyPastRentals;

    @BindView(R.id.viewPastRentals)
    View viewPastRentals;

    private RentalsAdapter currentRentalsAdapter;

    private RentalsAdapter pastRentalsAdapter;

    protected WaitView waitView;

    private ParkingLotViewModel parkingLotViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_rentals);

        // Binding must follow setContentView and come before configureToolbar and initView, since
        // both use the bound fields.
        ButterKnife.bind(this);

        // Must run before initView, because initHeaderView dereferences parkingLotViewModel; if
        // the extra is missing the field is null and initView throws.
        getIntentParams();
        configureToolbar();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current list each time the screen comes to the foreground, whatever tab is
        // selected; in this class the past list loads only on a tab change or after an edit.
        getCurrentRentals();
    }

    private void getIntentParams() {
        this.parkingLotViewModel = (ParkingLotViewModel) getIntent().getSerializableExtra(PARAM_PARKINGLOT_VIEWMODEL);
    }

    private void configureToolbar() {
        customToolbar.setTitle(R.string.guests);
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
        customToolbar.showAddAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar add action and the empty-state button both go through
                // handleClickedAdd, so they start the same new-rental flow.
                handleClickedAdd();
            }
        });
    }

    private void handleClickedAdd() {
        NewRentalActionCommand actionCommand = new NewRentalActionCommand(ListRentalsActivity.this, parkingLotViewModel);
        actionCommand.execute();
    }

    protected void initView() {
        this.waitView = new WaitViewImp(this);

        initCurrentRentalsRecyclerView();
        initPastRentalsRecyclerView();
        initHeaderView();

        configureTabLayout();
    }

    private void configureTabLayout() {
        // Only onTabSelected acts, so tapping the tab that is already selected does not reload its
        // list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 maps to CURRENT and 1 to PAST; any other position falls back to
                // CURRENT.
                RentalListOption option = RentalListOption.getRentalListForPosition(position);
                changeTab(option);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void changeTab(RentalListOption option) {
        // The matching container is made visible before its data is requested, so the wait view
        // covers a list that is already shown.
        showListForOption(option);
        refreshListForOption(option);
    }

    private void showListForOption(RentalListOption option) {
        // Any option other than CURRENT shows the past container, so exactly one of the two
        // containers is visible.
        boolean isCurrentRentalList = option == RentalListOption.CURRENT;

        viewCurrentRentals.setVisibility(isCurrentRentalList ? View.VISIBLE : View.GONE);
        viewPastRentals.setVisibility(isCurrentRentalList ? View.GONE : View.VISIBLE);
    }

    private void refreshListForOption(RentalListOption option) {
        boolean isCurrentRentalList = option == RentalListOption.CURRENT;

        if (isCurrentRentalList) {
            getCurrentRentals();
        } else {
            getPastRentals();
        }
    }

    private void initCurrentRentalsRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        currentRecyclerView.setLayoutManager(linearLayoutManager);

        currentRentalsAdapter = new RentalsAdapter(true, false);
        currentRecyclerView.setAdapter(currentRentalsAdapter);
        currentRecyclerView.setEmptyView(viewEmptyCurrentRentals);

        currentRentalsAdapter.setOnItemClickListener(new RentalsAdapter.OnItemClickListener() {
            @Override
            public void onItemEditClicked(int position, RentalViewModel vm) {
                handleItemEditClicked(vm);
            }
        });

        // Both lists use the same spacing dimension, and each list gets its decoration only once
        // because initView runs only from onCreate.
        int verticalSpacingItems = getResources().getDimensionPixelSize(R.dimen.cell_rentals_space);
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(verticalSpacingItems);
        currentRecyclerView.addItemDecoration(decoration);
    }

    private void initPastRentalsRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pastRecyclerView.setLayoutManager(linearLayoutManager);

        pastRentalsAdapter = new RentalsAdapter(false, true);
        pastRecyclerView.setAdapter(pastRentalsAdapter);
        pastRecyclerView.setEmptyView(viewEmptyPastRentals);

        pastRentalsAdapter.setOnItemClickListener(new RentalsAdapter.OnItemClickListener() {
            @Override
            public void onItemEditClicked(int position, RentalViewModel vm) {
                handleItemEditClicked(vm);
            }
        });

        int verticalSpacingItems = getResources().getDimensionPixelSize(R.dimen.cell_rentals_space);
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(verticalSpacingItems);
        pastRecyclerView.addItemDecoration(decoration);
    }

    private void initHeaderView() {
        viewSubHeader.setTitleText(parkingLotViewModel.getName());
        viewSubHeader.setSubtitleText(parkingLotViewModel.getParkingName());
        viewSubHeader.setCaptionText(parkingLotViewModel.getFullAddress());
    }

    private void getCurrentRentals() {
        // The wait view is shown before the interactor starts, and both the success and error
        // handlers hide it again.
        waitView.show(rootView);

        GetCurrentRentalsInteractor interactor = new GetCurrentRentalsInteractor();
        interactor.execute(parkingLotViewModel.getId(), new GetCurrentRentalsUseCase.Callback() {
            @Override
            public void getCurrentRentalsOk(List<Rental> rentals) {
                handleGetCurrentRentalsOk(rentals);
            }

            @Override
            public void getCurrentRentalsError(InteractorError error) {
                handleGetCurrentRentalsError(error);
            }
        });
    }

    protected void handleGetCurrentRentalsOk(List<Rental> rentals) {
        waitView.hide(rootView);
        // Clearing before addAll replaces the list, so repeated loads from onResume or tab changes
        // do not duplicate rows.
        currentRentalsAdapter.clear();
        currentRentalsAdapter.addAll(Transformer.convertToRentalViewModels(rentals));
    }

    protected void handleGetCurrentRentalsError(InteractorError error) {
        waitView.hide(rootView);
        // The wait view is hidden in every case, but the error is shown only while
        // isSafeUpdateView returns true.
        if (isSafeUpdateView()) {
            InteractorErrorHandler errorHandler = new InteractorErrorHandler();
            errorHandler.handleInteractorError(error, this, rootView);
        }
    }

    protected void getPastRentals() {
        waitView.show(rootView);

        GetPastRentalsInteractor interactor = new GetPastRentalsInteractor();
        interactor.execute(parkingLotViewModel.getId(), new GetPastRentalsUseCase.Callback() {
            @Override
            public void getPastRentalsOk(List<Rental> rentals) {
                handleGetPastRentalsOk(rentals);
            }

            @Override
            public void getPastRentalsError(InteractorError error) {
                handleGetPastRentalsError(error);
            }
        });
    }

    protected void handleGetPastRentalsOk(List<Rental> rentals) {
        waitView.hide(rootView);
        // Clearing before addAll replaces the past list on each reload, in the same way as the
        // current list.
        pastRentalsAdapter.clear();
        pastRentalsAdapter.addAll(Transformer.convertToRentalViewModels(rentals));
    }

    protected void handleGetPastRentalsError(InteractorError error) {
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            InteractorErrorHandler errorHandler = new InteractorErrorHandler();
            errorHandler.handleInteractorError(error, this, rootView);
        }
    }

    private void handleItemEditClicked(RentalViewModel vm) {
        // The edit view model carries the parking lot id together with the chosen rental.
        EditRentalViewModel editRentalViewModel = new EditRentalViewModel(vm, parkingLotViewModel.getId());
        EditRentalDialogFragment dialogFragment = EditRentalDialogFragment.newInstance(editRentalViewModel);
        dialogFragment.setCallback(new EditRentalDialogFragment.Callback() {
            @Override
            public void dissmiss(EditRentalDialogFragment dialogFragment, boolean withOk) {
                // The dialog is dismissed in every case, but data reloads only when it closes with
                // OK.
                dialogFragment.dismiss();

                if (withOk) {
                    updateRentalData();
                }
            }
        });

        dialogFragment.show(getFragmentManager(), "EditRentalDialog");
    }

    private void updateRentalData() {
        // Reloads the list of the selected tab; for example, position 1 maps to PAST and calls
        // getPastRentals, while -1 (no selected tab) falls back to CURRENT.
        refreshListForOption(RentalListOption.getRentalListForPosition(tabLayout.getSelectedTabPosition()));
    }

    @OnClick(R.id.btnEmptyAddRental)
    public void clickedAddRentalOnEmpty() {
        handleClickedAdd();
    }


    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_ListRentalsActivity);
    }

    /**
     * Maps tab indices to the two lists; the positions must match the order of the tabs in the
     * layout.
     */
    private enum RentalListOption {
        CURRENT(0),
        PAST(1);

        private int position;

        RentalListOption(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Linear search over the values; an unknown position such as 2 or -1 returns CURRENT
         * instead of null, so callers never receive null.
         */
        public static RentalListOption getRentalListForPosition(int position) {
            for (RentalListOption option : RentalListOption.values()) {
                if (position == option.getPosition()) {
                    return option;
                }
            }
            return CURRENT;
        }
    }
}
