/*
 * Shows a vertical list of help items passed in at creation and runs a help action when one is
 * tapped. newInstance stores the list in the arguments bundle, and onCreate reads it back before
 * onCreateView binds the views and calls initView, so the items are ready when the adapter is
 * filled. A tap goes from the adapter listener to handleItemClicked, which wraps the item and the
 * host activity in a HelpNextActionCommand and executes it.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.actioncommands.HelpNextActionCommand;
import com.jalmerel.jalmerel.ui.adapters.HelpItemAdapter;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModel;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.io.Serializable;
import java.util.List;

public class HelpListFragment extends BaseFragment {

    private static final String PARAM_LIST_ITEMS ="paramListItems";

    HelpItemAdapter helpItemAdapter;
    List<HelpItemViewModel> helpItemViewModels;

    @BindView(R.id.recyclerView)RecyclerView recyclerView;


    public HelpListFragment() {
    }

    public static HelpListFragment newInstance(List<HelpItemViewModel> listHelpItemViewModels) {
        Bundle args = new Bundle();
        // The cast needs the given list to be Serializable, such as an ArrayList; any other List
        // type throws ClassCastException here.
        args.putSerializable(PARAM_LIST_ITEMS, (Serializable) listHelpItemViewModels);
        HelpListFragment fragment = new HelpListFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected String getScreenTrackName() {
        return getString(R.string.analytics_scren_name_fragments_HelpFragment);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, as when only the public no-argument constructor is used,
        // helpItemViewModels stays null.
        if (getArguments() != null) {
            helpItemViewModels =(List<HelpItemViewModel>) getArguments().getSerializable(PARAM_LIST_ITEMS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_help_list, container, false);
        // Binding has to come before initView, which reads recyclerView.
        ButterKnife.bind(this, rootView);
        initView();

        return  rootView;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        helpItemAdapter = new HelpItemAdapter();
        recyclerView.setAdapter(helpItemAdapter);

        helpItemAdapter.setOnItemClickListener(new HelpItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int pos, HelpItemViewModel helpItemViewModel) {
                handleItemClicked( helpItemViewModel);
            }
        });

        helpItemAdapter.addAll(helpItemViewModels);

        // The margin comes from a dimension resource converted to whole pixels and spaces the
        // cells vertically.
        int cellMargin = getResources().getDimensionPixelSize(R.dimen.cell_help_margin);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(cellMargin));

    }

    private void handleItemClicked(HelpItemViewModel helpItemViewModel) {
        // A new command is built for each tap and is tied to the activity current at that moment.
        HelpNextActionCommand  helpNextActionCommand = new HelpNextActionCommand(helpItemViewModel, getActivity());
        helpNextActionCommand.execute();
    }
}
