/*
 * Shows the access history of one parking lot as a paged list with sticky headers. The lot arrives
 * as a serialized view model in the starting intent. Its name, parking name and address fill the
 * sub-header, and its id is passed to the GetAccessUseCase. The first page is requested on
 * creation and each later page when the list is scrolled to its end, and both requests show the
 * same wait view. A successful load replaces the adapter's rows with view models built from the
 * returned accesses, while a failure goes to InteractorErrorHandler.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetAccessInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetAccessUseCase;
import com.jalmerel.jalmerel.ui.adapters.AccessAdapter;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitViewImp;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.access.AccessViewModelFactory;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.Transformer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class AccessListActivity extends BaseActivity {

    /**
     * Intent extra key. Its value must be a Serializable ParkingLotViewModel, which getIntentParams
     * reads back with a cast.
     */
    public static final String PARAM_PARKINGLOT_VIEWMODEL = "param_parkinglot_viewmodel";

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.viewSubHeader)
    ViewSubHeader viewSubHeader;
    @BindView(R.id.lblEmpty)
    TextView lblEmpty;


    protected WaitView waitView;
    protected ParkingLotViewModel parkingLotViewModel;
    protected AccessAdapter accessAdapter;
    /**
     * Assigned in getAccess and reused by the scroll listener to ask for later pages, so every
     * page of this screen goes through the same instance.
     */
    protected GetAccessUseCase getAccessUseCase;
    private LinearLayoutManager recyclerViewLayoutManager;
    /**
     * Holds the callback passed to execute, which routes results to handleAccessOk or
     * handleAccessError.
     */
    private GetAccessUseCase.Callback callback;

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_AccessListActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_access);
        ButterKnife.bind(this);
        // Order matters: views are bound first, initView reads parkingLotViewModel so getIntentParams
        // must run before it, and getAccess uses the wait view and adapter that initView creates.
        getIntentParams();
        configureToolbar();
        initView();

        getAccess();

    }


    private void getIntentParams() {
        Intent intent = getIntent();
        parkingLotViewModel = (ParkingLotViewModel) intent.getSerializableExtra(PARAM_PARKINGLOT_VIEWMODEL);
    }


    private void configureToolbar() {
        customToolbar.setTitle(getString(R.string.access_history));
        customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK, null, this);
    }


    protected void initView() {

        this.waitView = new WaitViewImp(this);

        this.recyclerViewLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.recyclerViewLayoutManager);

        this.accessAdapter = new AccessAdapter();
        this.recyclerView.setAdapter(this.accessAdapter);
        this.recyclerView.setEmptyView(lblEmpty);
        // Scrolled to the end of the list: the next page of accesses is asked for.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the bottom has been reached. A downward scroll that reaches the last
                // row asks for the next page, while an upward scroll at the same spot does not.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    waitView.show(rootView);
                    getAccessUseCase.nextPage();
                }
            }
        });

        // The intent must carry the lot extra, because parkingLotViewModel is dereferenced here
        // with no null check.
        this.viewSubHeader.setTitleText(parkingLotViewModel.getName());
        this.viewSubHeader.setSubtitleText(parkingLotViewModel.getParkingName());
        this.viewSubHeader.setCaptionText(parkingLotViewModel.getFullAddress());



        // The decoration takes its header data from the same adapter as the list, so the headers
        // follow the rows that adapter holds.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(this.accessAdapter);
        recyclerView.addItemDecoration(headersDecor);
    }

    protected void getAccess() {
        // The wait view is shown before the interactor is created, and both callback paths hide it
        // again.
        this.waitView.show(this.rootView);
        this.getAccessUseCase = new GetAccessInteractor();

        this.callback = new GetAccessUseCase.Callback() {
            @Override
            public void getAccessOk(List<Access> accessList) {
                handleAccessOk(accessList);
            }

            @Override
            public void getAccessError(InteractorError error) {
                handleAccessError(error);
            }


        };
        // The lot's id selects whose accesses are fetched, and the results come back through the
        // stored callback.
        this.getAccessUseCase.execute(parkingLotViewModel.getId(), this.callback);
    }

    private void handleAccessOk(List<Access> accessList) {
        waitView.hide(rootView);
        // Rows are built with the SHOWUSER type, which selects how each access is shown. Each load
        // delivers the whole list gathered so far, so it replaces the rows.
        accessAdapter.clear();
        accessAdapter.addAll(Transformer.convertToAccessViewModels(AccessViewModelFactory.Type.SHOWUSER, accessList));
    }

    /**
     * The wait view is hidden in every case, but the error is shown only when isSafeUpdateView
     * returns true.
     */
    private void handleAccessError(InteractorError error) {
        waitView.hide(rootView);
        if (isSafeUpdateView()) {
            InteractorErrorHandler interactorErrorHandler = new InteractorErrorHandler();
            interactorErrorHandler.handleInteractorError(error, this, this.rootView);
        }
    }

}
