/*
 * Shows ParkingViewModel rows in a RecyclerView through OpenParkingCell views and passes the
 * cell's two button callbacks to one adapter-level OnItemClickListener. Each cell gets its
 * callback once, when its holder is created, and the callback reads the row position from the
 * holder when the click happens. The list is filled with addAll or add and emptied with clear, and
 * each of these notifies the RecyclerView.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.OpenParkingCell;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

import java.util.ArrayList;
import java.util.List;

public class OpenParkingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ParkingViewModel> parkingViewModels;
    /**
     * Optional; while it is null, clicks on the cell buttons are dropped.
     */
    private OnItemClickListener onItemClickListener;

    public OpenParkingsAdapter() {
        this.parkingViewModels = new ArrayList<>();
    }

    public void addAll(List<ParkingViewModel> parkingViewModels){
        this.parkingViewModels.addAll(parkingViewModels);
        notifyDataSetChanged();
    }

    public void add(ParkingViewModel parkingViewModel, int position){
        this.parkingViewModels.add(position, parkingViewModel);
        // Only the inserted row is announced, so later rows move down by one; the index rules
        // follow ArrayList.add, from 0 to the current size.
        notifyItemInserted(position);
    }

    public void clear() {
        this.parkingViewModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OpenParkingCell cell = new OpenParkingCell(parent.getContext());
        ViewHolder viewHolder = new ViewHolder(cell);
        // Registered once per cell, not on each bind, so a recycled cell keeps this listener and
        // reports the row it currently shows.
        cell.setOnItemClickListener(new OpenParkingCell.OnItemClickListener() {
            @Override
            public void clickedParkingLotOpenButton(ParkingLotViewModel parkingLotViewModel, int parkingSlotIndex) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the click happens, so it reflects the row
                    // the holder is bound to then, not the row it was created for.
                    onItemClickListener.onItemClickedParkingLotOpen(parkingLotViewModel,
                            viewHolder.getAdapterPosition(), parkingSlotIndex);
                }
            }

            @Override
            public void clickedParkingLotInfoButton(ParkingLotViewModel parkingLotViewModel, int parkingSlotIndex) {
                if (onItemClickListener!=null){
                    // Only the lot model is passed on; the slot index from the cell is not
                    // forwarded.
                    onItemClickListener.onItemClickedParkingLotInfo(parkingLotViewModel);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).configureCell(parkingViewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return parkingViewModels.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private OpenParkingCell openParkingCell;

        public ViewHolder(OpenParkingCell openParkingCell) {
            super(openParkingCell);
            this.openParkingCell = openParkingCell;
        }

        public void configureCell(ParkingViewModel parkingViewModel) {
            openParkingCell.fillData(parkingViewModel);
        }
    }

    /**
     * May be set before or after rows exist, because the cell callbacks read this field when a
     * click happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickedParkingLotOpen(ParkingLotViewModel parkingLotViewModel, int position, int parkingSlotIndex);

        void onItemClickedParkingLotInfo(ParkingLotViewModel parkingLotViewModel);
    }
}
