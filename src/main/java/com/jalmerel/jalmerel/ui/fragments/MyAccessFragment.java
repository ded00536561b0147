/*
 * Lists the user's accesses in a paged list with sticky headers and an empty-state label. The
 * constructor builds the use case and onCreate builds the callback that routes results.
 * onViewCreated wires the list, and onStart asks for the data, so every return to the screen
 * reloads it. A wait view covers rootView from each request until the callback hides it. Success
 * replaces the adapter rows, and errors go to InteractorErrorHandler. Scrolling down past the last
 * row asks the same use case for its next page.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.GetMyAccessesInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetMyAccessesUseCase;
import com.jalmerel.jalmerel.ui.adapters.AccessAdapter;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitViewImp;
import com.jalmerel.jalmerel.ui.showerros.InteractorErrorHandler;
import com.jalmerel.jalmerel.ui.viewmodels.access.AccessViewModelFactory;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;
import com.jalmerel.jalmerel.util.Transformer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class MyAccessFragment extends BaseFragment {

    AccessAdapter accessAdapter;
    GetMyAccessesUseCase getMyAccessesUseCase;
    /**
     * Set in init during onCreate, before onStart hands it to execute.
     */
    GetMyAccessesUseCase.Callback callback;

    @BindView(R.id.recyclerView)EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.lblEmpty)TextView lblEmpty;
    @BindView(R.id.fragmentRootView)ViewGroup rootView;

    WaitView waitView;

    /**
     * The use case is built once per fragment instance, so it outlives any recreation of the view
     * while the fragment exists.
     */
    public MyAccessFragment() {
        accessAdapter = new AccessAdapter();
        getMyAccessesUseCase = new GetMyAccessesInteractor();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        callback = new GetMyAccessesUseCase.Callback() {
            @Override
            public void getMyAccessOk(List<Access> accesses) {
                handleAccessOk(accesses);
            }

            @Override
            public void getMyAccessError(InteractorError interactorError) {
                handleAccessError(interactorError);
            }
        };
    }

    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_fragments_MyAccessFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_access, container, false);
        // Fills the three @BindView fields that initView needs in onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        waitView  =new WaitViewImp(getActivity().getBaseContext());
        waitView  =new WaitViewImp(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        emptyRecyclerView.setLayoutManager(layoutManager);

        accessAdapter = new AccessAdapter();
        emptyRecyclerView.setAdapter(accessAdapter);
        emptyRecyclerView.setEmptyView(lblEmpty);
        // Scrolled to the end of the list: the next page of accesses is asked for.
        emptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the list cannot move further down. For example, a drag with dy = 12 at the
                // bottom triggers a page request, while an upward drag with dy = -12 never does.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    waitView.show(rootView);
                    getMyAccessesUseCase.nextPage();
                }
            }
        });

        // The decoration reads its header data from the same adapter, so AccessAdapter has to act
        // as a sticky-headers adapter.
        emptyRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(accessAdapter));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen requests the accesses again.
        retrieveMyAccess();
    }

    private void retrieveMyAccess() {
        // The wait view is shown before execute, so even a result delivered at once finds it
        // showing and can hide it.
        waitView.show(rootView);
        getMyAccessesUseCase.execute(callback);
    }

    /**
     * Accesses are converted with the SHOWPARKING view model type and replace the rows, since each
     * load delivers the whole list again.
     */
    private void handleAccessOk( List<Access> accesses) {
        waitView.hide(rootView);
        accessAdapter.clear();
        accessAdapter.addAll( Transformer.convertToAccessViewModels(AccessViewModelFactory.Type.SHOWPARKING,accesses));
    }

    private void handleAccessError(InteractorError interactorError) {
        waitView.hide(rootView);
        // The wait view is hidden in every case, but the error is shown only when isSafeUpdateView
        // reports true, since the handler uses the activity and rootView.
        if(isSafeUpdateView()) {
            new InteractorErrorHandler().handleInteractorError(interactorError, getActivity(), rootView);
        }
    }
}
