/*
 * Shows the user's own parkings in a vertical list, with a purchase prompt for when the list is
 * empty. onCreateView inflates and binds the views, and onViewCreated builds the wait view,
 * adapter, layout manager, click handlers and spacing. Each onStart reloads the list through
 * GetMyParkingLotsInteractor. A successful result is converted to view models, kept in
 * parkingViewModels and pushed into the adapter. A row tap looks up that same list by position and
 * opens the parking detail, while the empty-view button starts the purchase command.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetMyParkingLotsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetMyParkingLotsUseCase;
import com.jalmerel.jalmerel.ui.actioncommands.BuyJalmeRelActionCommand;
import com.jalmerel.jalmerel.ui.actioncommands.ParkingDetailActionCommand;
import com.jalmerel.jalmerel.ui.adapters.MyParkingsAdapter;
import com.jalmerel.jalmerel.ui.customviews.ViewEmptyPurchase;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitViewImp;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.RecyclerItemClickListener;
import com.jalmerel.jalmerel.util.Transformer;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.List;

public class MyParkingsFragment extends BaseFragment {

    @BindView(R.id.fragmentRootView) ViewGroup rootView;
    @BindView(R.id.list) EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.viewEmpty) ViewEmptyPurchase viewEmpty;

    WaitView waitView;
    MyParkingsAdapter myParkingsAdapter;
    /**
     * Replaced only by a successful load, and stays null until the first one. The row click
     * handler indexes into it, so it must hold the same items, in the same order, as the adapter.
     */
    List<ParkingViewModel> parkingViewModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_parkings, container, false);
        // Binding happens here, before onViewCreated, because initView reads the bound views.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {

        // Init wait view
        waitView = new WaitViewImp(getActivity().getBaseContext());

        // Init adapter and recycler view
        initParkingAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        emptyRecyclerView.setLayoutManager(linearLayoutManager);
        emptyRecyclerView.setAdapter(myParkingsAdapter);
        // viewEmpty is handed to the list here; its button is wired further down to the purchase
        // command.
        emptyRecyclerView.setEmptyView(viewEmpty);

        // Handle click events for parking cell
        emptyRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // position comes from the touch listener and is used directly as an index
                        // into parkingViewModels. A tap before any successful load would find that
                        // list still null.
                        handleClickParkingAdmin(parkingViewModels.get(position));
                    }
                })
        );

        // Handle empty view click
        viewEmpty.setOnButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedButtonEmpty();
            }
        });

        // Adding spacing between items
        int cellSpaceHeight = getResources().getDimensionPixelSize(R.dimen.cell_my_parking_space);
        // The dimension resource is read as whole pixels and used as the spacing between rows.
        emptyRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(cellSpaceHeight));

    }

    private void initParkingAdapter() {
        this.myParkingsAdapter = new MyParkingsAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading in onStart refreshes the list each time the fragment is started again, not only
        // on first creation.
        retrieveMyParkingLots();
    }

    @Override
    protected String getScreenTrackName() {
        // The analytics screen name is read from a string resource.
        return getString(R.string.analytics_scren_name_fragments_MyParkingsFragment);
    }

    /**
     * Make the call to the get my parking lot interactor and update the UI accordingly.
     */
    private void retrieveMyParkingLots() {

        // The wait view is shown on rootView and hidden again in both callbacks, so each result
        // path removes it.
        waitView.show(rootView);

        GetMyParkingLotsInteractor interactor = new GetMyParkingLotsInteractor();
        interactor.execute( new GetMyParkingLotsUseCase.Callback() {
            @Override public void getMyParkingLotsOk(List<Parking> parkingLots) {
                waitView.hide(rootView);

                // Clearing before adding keeps repeated onStart loads from stacking duplicate
                // rows.
                myParkingsAdapter.clear();

                // Convert to view models
                parkingViewModels = Transformer.convertToParkingViewModels(parkingLots);

                // The adapter receives the same list object that click positions are looked up in,
                // so row 3 on screen maps to parkingViewModels.get(3).
                myParkingsAdapter.addAll(parkingViewModels);
            }

            @Override public void getMyParkingLotsError(InteractorError interactorError) {
                waitView.hide(rootView);

                // The error is reported through the handler only while isSafeUpdateView allows it,
                // since the handler is given getActivity() and rootView.
                if (isSafeUpdateView()) {
                    new InteractorErrorHandler().handleInteractorError(interactorError, getActivity(), rootView);
                }
            }
        });
    }

    private void handleClickParkingAdmin(ParkingViewModel parkingViewModel) {
        // Opens the detail screen for the tapped parking, built from the current activity and its
        // view model.
        ParkingDetailActionCommand actionCommand = new ParkingDetailActionCommand(getActivity(), parkingViewModel);
        actionCommand.execute();
    }

    private void clickedButtonEmpty() {
        // Starts the purchase flow from the empty view's button.
        BuyJalmeRelActionCommand actionCommand = new BuyJalmeRelActionCommand(getActivity());
        actionCommand.execute();
    }
}
