/*
 * Lists the lots of one parking that the user can edit and opens the edit screen for a tapped lot.
 * onCreate reads the parking id and sets up the RecyclerView with its adapter, empty label,
 * spacing and tap listener. Each onResume fetches the parking again through GetParkingInteractor,
 * and initView refills the adapter, subheader and toolbar. When the parking view model allows
 * adding, the toolbar shows an add action that runs NewParkingLotActionCommand. A tapped position
 * is mapped back to its lot through parkinglotsCanEdit, the same list the adapter is filled from.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetParkingInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetParkingUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.EditParkingLotAcionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.NewParkingLotActionCommand;
import com.jalmerel.jalmerel.ui.adapters.MyParkinglotsAdapter;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.customviews.waitview.ModalWaitViewImp;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.RecyclerItemClickListener;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

public class ParkinglotListActivity extends BaseActivity {

    //region Constants
    public static final String PARAM_PARKING_ID = "param_parking_id";
    //endregion Constants

    //region Outlets
    @BindView(R.id.customToolbar) CustomToolbar customToolbar;
    @BindView(R.id.recyclerView) EmptyRecyclerView recyclerView;
    @BindView(R.id.rootView) ViewGroup rootView;
    @BindView(R.id.lblEmpty) TextView lblEmpty;
    @BindView(R.id.viewSubHeader) ViewSubHeader viewSubHeader;
    //endregion Outlets

    //region Properties
    private int idParking;
    /**
     * Created once in init and refilled on every load, so the RecyclerView keeps the same adapter.
     */
    private MyParkinglotsAdapter parkinglotsDialogAdapter;
    private LinearLayoutManager recyclerViewLayoutManager;
    /**
     * Null until the first load succeeds; configureToolbar checks it, but the item tap handler
     * does not.
     */
    protected ParkingViewModel parkingViewModel;
    protected WaitView waitView;
    //endregion Properties

    //region Life Cycle

    private Boolean addedAddButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_parkinglot);
        // Binding must follow setContentView; init, called next, uses the bound views.
        ButterKnife.bind(this);
        getIntentParams();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means lots added or edited on other screens appear when the
        // user comes back.
        loadParking(idParking);
    }

    private void loadParking(int idParking){
        waitView.show(rootView);
        new GetParkingInteractor().execute(idParking, new GetParkingUseCase.Callback() {
            @Override
            public void getParkingOk(Parking parking) {
                parkingViewModel = new ParkingViewModel(parking);
                initView();
                waitView.hide(rootView);
            }

            @Override
            public void getParkingError(InteractorError interactorError) {
                // The wait view shown at the start of the load is hidden in handleParkingError.
                handleParkingError(interactorError);
            }
        });
    }

    //endregion Life Cycle

    //region Protected Methods
    protected void initView() {
        // Clearing before adding keeps repeated loads from duplicating rows.
        parkinglotsDialogAdapter.clear();
        parkinglotsDialogAdapter.addAll(parkingViewModel.parkinglotsCanEdit());
        viewSubHeader.setSubtitleText(parkingViewModel.getName());
        viewSubHeader.setCaptionText(parkingViewModel.getFullAddress());
        // Called on every load so the add action can appear once the model is known; the flag
        // stops it being added twice.
        configureToolbar();
    }
    //endregion Protected Methods

    //region Private Methods
    private void getIntentParams(){
        // Is 0 when the intent carries no id; that value goes to the interactor as is.
        idParking = getIntent().getIntExtra(PARAM_PARKING_ID, 0);
    }

    private void configureToolbar() {
        customToolbar.setTitle(getString(R.string.manage_zones));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK , null , this);

        if (parkingViewModel != null) {
            // Once added, the action stays even if a later load reports canAdd as false.
            if (parkingViewModel.canAdd() && !addedAddButton) {
                addedAddButton = true;
                customToolbar.showAddAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClickedAdd();
                    }
                });
            }
        }
    }

    private void handleClickedAdd() {
        new NewParkingLotActionCommand(this, parkingViewModel).execute();
    }

    private void init() {
        waitView = new ModalWaitViewImp(this);
        parkinglotsDialogAdapter = new MyParkinglotsAdapter();
        // Taps come from a touch listener on the list, which reports the row position rather than
        // the bound item.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                handleClickItem(position);
            }
        }));
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setAdapter(parkinglotsDialogAdapter);
        // lblEmpty is given to the list as its empty view, for when the adapter has no rows.
        recyclerView.setEmptyView(lblEmpty);
        int cellSpaceDimen = getResources().getDimensionPixelSize(R.dimen.cell_my_parkinglot_space);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(cellSpaceDimen));
        viewSubHeader.hideTitle();
    }

    private void handleClickItem(int position) {
        // The position indexes parkinglotsCanEdit, the same list the adapter was filled from in
        // initView, so the rows and lots line up. The list is read fresh on each tap.
        ParkingLotViewModel parkingLotViewModel = (ParkingLotViewModel) parkingViewModel.parkinglotsCanEdit().get(position);
        new EditParkingLotAcionCommand(this,  parkingLotViewModel.getId()).execute();
    }

    private void handleParkingError(InteractorError interactorError) {
        // The wait view is hidden first so it goes away even when the error is not shown.
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            new InteractorErrorHandler().handleInteractorError(interactorError, this ,rootView);
        }
    }

    //endregion Private Methods

    //region Abstract Methods
    @Override
    protected String getScreenTrackName() {
        // Name this screen is reported under for analytics, as the base class requires.
        return getString(R.string.analytics_scren_name_ParkinglotListActivity);
    }
    //endregion Abstract Methods
}
