/*
 * Shows one parking entry with its name, distance and address, and below it one ParkinglotCell per
 * lot that can be opened, stacked in linearLots. fillData stores the view model, sets the labels
 * and rebuilds the lot list from parkinglotsCanOpen, so calling it again replaces the earlier lot
 * cells. Each lot cell's open and info clicks are forwarded to the OnItemClickListener with the
 * lot's index in that list, and setOpeningForParkingLotAtPosition uses the same index to find the
 * child again. The labels and linearLots stay null until the constructor has inflated the layout
 * and run ButterKnife.bind.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

import java.util.List;

public class OpenParkingCell extends FrameLayout {

    /**
     * position is the lot's index among the openable lots of this parking, which is also its child
     * index in linearLots.
     */
    public interface OnItemClickListener {
        void clickedParkingLotOpenButton(ParkingLotViewModel parkingLot, int position);
        void clickedParkingLotInfoButton(ParkingLotViewModel parkingLot, int position);
    }

    @BindView(R.id.cell_openparking_lblParkingName)
    TextView lblParkingName;
    @BindView(R.id.cell_openparking_lblParkingDistance)
    TextView lblParkingDistance;
    @BindView(R.id.cell_openparking_linearLots)
    LinearLayout linearLots;
    @BindView(R.id.cell_openParking_lblParkingAddress)
    TextView lblParkingAddress;
    /**
     * May be null; lot clicks are then dropped.
     */
    private OnItemClickListener onItemClickListener;
    private ParkingViewModel parkingViewModel;

    public OpenParkingCell(@NonNull Context context) {
        super(context);
        // Inflating first puts the ids into this frame, so ButterKnife.bind(this) can find them;
        // in the other order the required lookups fail.
        inflate(context, R.layout.cell_openparking, this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    public void fillData(ParkingViewModel parkingViewModel) {
        this.parkingViewModel = parkingViewModel;
        lblParkingName.setText(parkingViewModel.getName());
        lblParkingDistance.setText(parkingViewModel.getDistanceText());
        lblParkingAddress.setText(parkingViewModel.getFullAddress());
        fillParkingLots(parkingViewModel.parkinglotsCanOpen());
    }

    private void fillParkingLots(List<ParkingLotViewModel> listParkingLotsToOpen) {
        // Removing old children first keeps each child index equal to its list index, which
        // setOpeningForParkingLotAtPosition relies on; an empty list leaves linearLots empty.
        clearParkingLots();
        for (int i = 0; i < listParkingLotsToOpen.size(); i++){
            ParkinglotCell parkinglotCell = createParkingLotCellWithData(listParkingLotsToOpen.get(i), i);
            linearLots.addView(parkinglotCell);
            // The margin is set after addView because getLayoutParams returns the LinearLayout
            // params only once the cell has been added to linearLots.
            addTopMarginToCell(parkinglotCell, i);

        }

    }

    private void addTopMarginToCell(ParkinglotCell parkinglotCell, int cellPosition) {
        // The first cell gets no top margin, so lots 0, 1 and 2 get margins 0, m and m, where m is
        // the dimen in pixels.
        if (cellPosition != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parkinglotCell.getLayoutParams();
            int topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.cell_open_parking_parking_lot_margin);
            layoutParams.topMargin = topMargin;
            parkinglotCell.setLayoutParams(layoutParams);
        }
    }

    private ParkinglotCell createParkingLotCellWithData(final ParkingLotViewModel parkinglot, final int parkingPosition) {
        ParkinglotCell parkinglotCell = new ParkinglotCell(getContext());
        parkinglotCell.fillData(parkinglot);
        parkinglotCell.setOnClickListener(new ParkinglotCell.OnClickListener() {
            @Override
            public void clickedOpenButton(ParkingLotViewModel parkingLot) {
                if (onItemClickListener != null){
                    // parkingPosition is captured when the cell is built, so it is the index from
                    // the fillData call that created this cell.
                    onItemClickListener.clickedParkingLotOpenButton(parkingLot, parkingPosition);
                }
            }

            @Override
            public void clickedInfoButton(ParkingLotViewModel parkingLot) {
                if (onItemClickListener != null){
                    onItemClickListener.clickedParkingLotInfoButton(parkingLot, parkingPosition);
                }
            }
        });
        return parkinglotCell;
    }

    private void clearParkingLots() {
        linearLots.removeAllViews();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOpeningForParkingLotAtPosition(int parkingLotPosition) {
        int parkingLotCellCount = linearLots.getChildCount();
        // Out-of-range positions are ignored; with 2 lot cells, position 2 fails this check, and a
        // negative position passes it but getChildAt returns null, which the check below catches.
        if (parkingLotCellCount > parkingLotPosition){
            ParkinglotCell parkinglotCell = (ParkinglotCell) linearLots.getChildAt(parkingLotPosition);
            if (parkinglotCell != null) {
                parkinglotCell.showOpening();
            }
        }
    }
}
