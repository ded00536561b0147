/*
 * Shows a dialog that lists parking lots passed in as serialized arguments and reports taps back
 * through a listener. newInstance stores the list, and onCreate reads it back. After Butter Knife
 * binds the views, onViewCreated builds the adapter and list, and each onStart refills the adapter
 * from that list. Item taps and the close button go to DialogParkinglotsListener when one is set.
 * The fragment never dismisses itself, so the listener decides what a close or a selection does.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.adapters.ParkinglotsDialogAdapter;
import com.jalmerel.jalmerel.ui.customviews.waitview.WaitView;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.util.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ParkinglotsDialogFragment extends DialogFragment {

    /**
     * Bundle key shared by newInstance, which writes the list, and onCreate, which reads it.
     */
    private final static String PARAM_PARKINGLOTS = "param_parkinglots";

    /**
     * Only set when arguments exist, so a fragment built without newInstance keeps this null.
     */
    private List<ParkingLotViewModel> parkinglotsViewModel;

    private ParkinglotsDialogAdapter parkinglotsDialogAdapter;

    private DialogParkinglotsListener dialogParkinglotsListener;

    @BindView(R.id.dialog_parkinglot_RecyclerView)
    RecyclerView recyclerView;

    WaitView waitView;

    /**
     * Preferred way to create the fragment, because arguments in the Bundle are restored when the
     * fragment is recreated and a constructor parameter would be lost.
     */
    public static ParkinglotsDialogFragment newInstance(ArrayList<ParkingLotViewModel> parkinglotsViewModel) {
        ParkinglotsDialogFragment fragment = new ParkinglotsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_PARKINGLOTS, parkinglotsViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogParkinglotsListener(DialogParkinglotsListener dialogParkinglotsListener) {
        this.dialogParkinglotsListener = dialogParkinglotsListener;
    }

    /**
     * Callers set this to learn about selections and cancels. Without it, taps and the close
     * button do nothing.
     */
    public interface DialogParkinglotsListener {
        void onItemClicked(int position, ParkingLotViewModel parkingLotViewModel);
        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast is unchecked and relies on newInstance having stored an ArrayList of
        // ParkingLotViewModel under this key.
        if (getArguments() != null) {
            parkinglotsViewModel = (List<ParkingLotViewModel>) getArguments().getSerializable(PARAM_PARKINGLOTS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_parkinglot, container, false);
        ButterKnife.bind(this, view);
        // The title feature is requested here, before the dialog's content is set, because a
        // window feature can't be requested after that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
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
        // Runs on every start, so the adapter is rebuilt from the argument list each time the
        // dialog comes back to the foreground.
        addParkinglotsToList(parkinglotsViewModel);
    }

    //region private methods
    private void initView() {
        // Needs the bound recyclerView, which is why it runs from onViewCreated, after
        // onCreateView has called ButterKnife.bind.
        parkinglotsDialogAdapter = new ParkinglotsDialogAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(parkinglotsDialogAdapter);
        parkinglotsDialogAdapter.setOnItemClickListener(new ParkinglotsDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, ParkingLotViewModel parkingLotViewModel) {
                // Reads the listener field when the click happens, so a listener set after the
                // view is built still receives taps.
                if (dialogParkinglotsListener != null) {
                    dialogParkinglotsListener.onItemClicked(position, parkingLotViewModel);
                }
            }
        });

        int spaceInPixels = getResources().getDimensionPixelSize(R.dimen.cell_dialog_parkinglot_space);
        // Spacing comes from a dimension resource in pixels, for example 16 px between rows when
        // the resource resolves to that.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spaceInPixels));
    }

    private void addParkinglotsToList(List<ParkingLotViewModel> _parkinglotsViewModel) {
        // Clearing first stops a second onStart from appending a duplicate copy of every parking
        // lot.
        parkinglotsDialogAdapter.clear();
        parkinglotsDialogAdapter.addAll(_parkinglotsViewModel);
    }

    //endregion

    //region events

    @OnClick(R.id.btnClose)
    public void onClickClose() {
        // Only forwards the cancel; closing the dialog is left to the listener.
        if (dialogParkinglotsListener != null) {
            dialogParkinglotsListener.onCancel();
        }
    }

    //endregion


}
