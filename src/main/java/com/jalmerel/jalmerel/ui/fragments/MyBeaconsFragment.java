/*
 * Shows the user's beacons with their parking and opens a beacon's configuration when it is
 * tapped. It also offers a purchase from the empty view and adding a beacon from the toolbar.
 * onCreateView binds the views, onViewCreated builds the list, listeners and toolbar action, and
 * onStart reloads the beacons each time the fragment starts. Each load runs a fresh
 * GetMyBeaconsInteractor, whose callback either turns the entities into BeaconWithParkingViewModel
 * rows that replace the adapter contents or passes errors to InteractorErrorHandler. Each load
 * also starts a check for beacons pending configuration.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.ArePendingConfigurationBeaconsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetMyBeaconsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetMyBeaconsUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.BeaconConfigurationActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.BuyJalmeRelActionCommand;
import com.jalmerel.jalmerel.ui.activities.AddBeaconActivity;
import com.jalmerel.jalmerel.ui.activities.NavBarActivity;
import com.jalmerel.jalmerel.ui.adapters.BeaconsAdapter;
import com.jalmerel.jalmerel.ui.customviews.ViewEmptyPurchase;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitViewImp;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconWithParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.SharedBeaconForConfigure;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyBeaconsFragment extends BaseFragment {

    private static final String PARAM_TOOLBARMANAGER = "param_toolbarmanager";

    private BeaconsAdapter beaconsAdapter;

    @BindView(R.id.recyclerView)EmptyRecyclerView recyclerView;
    @BindView(R.id.fragmentRootView)ViewGroup rootView;
    @BindView(R.id.viewEmpty)ViewEmptyPurchase viewEmpty;

    WaitView waitView;

    public MyBeaconsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_my_beacons, container, false);
        // This has to run before onViewCreated, since initView reads recyclerView, rootView and
        // viewEmpty.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }



    @Override
    public void onStart() {
        super.onStart();
        refreshBeacons();
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_MyBeaconsFragment);
    }


    private void initView(){
        // The wait view is built on the activity's base context and shown over rootView during
        // each load.
        waitView = new WaitViewImp(getActivity().getBaseContext());

        beaconsAdapter = new BeaconsAdapter();
        // Vertical and not reversed, so the first beacon is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(beaconsAdapter);
        recyclerView.setEmptyView(viewEmpty);

        beaconsAdapter.setOnItemClickListener(new BeaconsAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int pos, BeaconWithParkingViewModel beaconWithParkingViewModel) {
                // The tapped beacon is placed in the SharedBeaconForConfigure holder first and is
                // then also passed, with the activity, to the configuration command.
                SharedBeaconForConfigure.shared().setBeaconForConfigure(beaconWithParkingViewModel);
                BeaconConfigurationActionCommand beaconConfigurationActionCommand = new BeaconConfigurationActionCommand(getActivity(), beaconWithParkingViewModel);
                beaconConfigurationActionCommand.execute();
            }
        });

        viewEmpty.setOnButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedButtonEmpty();
            }
        });

        int cellMargin = getResources().getDimensionPixelSize(R.dimen.cell_my_beacons_space);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(cellMargin));


        // Runs last and needs the host to be a NavBarActivity; any other host makes the cast in
        // getNavBarActivity throw ClassCastException.
        configureToolbar();
    }

    private void configureToolbar() {
        // The add action opens AddBeaconActivity; when this screen comes back after it, onStart
        // loads the beacons again.
        getNavBarActivity().getToolbar().showAddAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickedAdd();
            }
        });
    }

    private void handleClickedAdd() {
        Intent startAddBeaconIntent = new Intent(getActivity(), AddBeaconActivity.class);
        startActivity(startAddBeaconIntent);
    }


    private void refreshBeacons() {
        retrieveBeacons();
    }

    private void retrieveBeacons() {
        // Shown before the request and hidden in both the success path and the error path.
        waitView.show(rootView);
        // A new interactor is made for each call, so this fragment keeps nothing between loads.
        GetMyBeaconsInteractor getMyBeaconsInteractor= new GetMyBeaconsInteractor();
        getMyBeaconsInteractor.execute(new GetMyBeaconsUseCase.Callback() {
            @Override
            public void getMyBeaconsOk(List<BeaconWithParking> beacons) {
                List<BeaconWithParkingViewModel> beaconWithParkingViewModels = convertBeaconsToViewModels(beacons);
                addBeaconsToList(beaconWithParkingViewModels);
            }

            @Override
            public void getMyBeaconsError(InteractorError interactorError) {
                handleInteratorError(interactorError);
            }
        });

        // Runs right after execute is called, not after its result arrives; the check is run with
        // its flag set to true.
        checkPendingConfigurationBeacons();
    }

    private void checkPendingConfigurationBeacons() {
        ArePendingConfigurationBeaconsInteractor getMyBeaconsInteractor= new ArePendingConfigurationBeaconsInteractor();
        getMyBeaconsInteractor.executeWithForzeRefresh(true);
    }


    private void addBeaconsToList(List<BeaconWithParkingViewModel> beaconWithParkingViewModels) {
        waitView.hide(rootView);
        // Clearing first makes each result replace the rows instead of adding to them: 3 shown
        // rows and a 2-item result leave 2 rows.
        beaconsAdapter.clear();
        beaconsAdapter.addAll(beaconWithParkingViewModels);
    }

    /**
     * Builds one view model per entity and keeps their order; an empty input gives an empty list
     * and so clears the adapter rows.
     */
    private List<BeaconWithParkingViewModel> convertBeaconsToViewModels(List<BeaconWithParking> beacons) {
        List<BeaconWithParkingViewModel> viewModelList = new ArrayList<>();
        for(BeaconWithParking beaconWithParking: beacons) {
            BeaconWithParkingViewModel beaconWithParkingViewModel = new BeaconWithParkingViewModel(beaconWithParking);
            viewModelList.add(beaconWithParkingViewModel);
        }
        return viewModelList;
    }


    private void handleInteratorError(InteractorError interactorError) {
        waitView.hide(rootView);
        // The error is shown only when isSafeUpdateView reports true, while the wait view is
        // hidden either way.
        if(isSafeUpdateView()) {
            new InteractorErrorHandler().handleInteractorError(interactorError, getActivity(), rootView);
        }
    }

    private void clickedButtonEmpty(){
        // The empty-view button runs the purchase command with the current activity.
        BuyJalmeRelActionCommand buyJalmeRelActionCommand = new BuyJalmeRelActionCommand(getActivity());
        buyJalmeRelActionCommand.execute();
    }

    private NavBarActivity getNavBarActivity() {
        return (NavBarActivity) getActivity();
    }
}
