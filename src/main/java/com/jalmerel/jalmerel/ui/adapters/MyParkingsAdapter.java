/*
 * Shows a list of ParkingViewModel objects in a RecyclerView, each bound to a MyParkingCell.
 * addAll appends to the list and refreshes the whole view. A cell is created once per holder and
 * refilled in onBindViewHolder as rows come into view.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.MyParkingCell;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyParkingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ParkingViewModel> parkingViewModels;

    public MyParkingsAdapter() {
        this.parkingViewModels = new ArrayList<>();
    }

    public void addAll(List<ParkingViewModel> parkingViewModel) {
        this.parkingViewModels.addAll(parkingViewModel);
        notifyDataSetChanged();
    }

    public void clear() {
        // Only empties the backing list and makes no notify call here, so the screen changes when
        // a later call such as addAll notifies the RecyclerView.
        this.parkingViewModels.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same cell type, so viewType is not consulted.
        MyParkingCell cell = new MyParkingCell(parent.getContext());
        ViewHolder holder = new ViewHolder(cell);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).configureCell(parkingViewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return parkingViewModels.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        private MyParkingCell myParkingCell;

        public ViewHolder(MyParkingCell myParkingCell) {
            super(myParkingCell);
            this.myParkingCell = myParkingCell;
        }

        public void configureCell(ParkingViewModel parkingViewModel) {
            myParkingCell.fillData(parkingViewModel);
        }
    }
}
