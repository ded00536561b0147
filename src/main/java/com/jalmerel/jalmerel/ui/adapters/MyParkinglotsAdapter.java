/*
 * Backs a RecyclerView with an in-memory list of ParkingLotViewModel objects, one MyParkinglotCell
 * per row. Callers grow the list with addAll or add and empty it with clear, and each of these
 * notifies the RecyclerView. onBindViewHolder hands the model at a position to the holder, which
 * passes it on to its cell.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.MyParkinglotCell;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyParkinglotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ParkingLotViewModel> parkingLotViewModels;

    public MyParkinglotsAdapter() {
        this.parkingLotViewModels = new ArrayList<>();
    }

    public void addAll(List<ParkingLotViewModel> parkingLotViewModels){
        // Appends after the existing rows, and the whole list is redrawn rather than only the new
        // range; a null list throws from ArrayList.addAll.
        this.parkingLotViewModels.addAll(parkingLotViewModels);
        notifyDataSetChanged();
    }

    public void add(ParkingLotViewModel parkingLotViewModel, int position){
        // Position may run from 0 to the current size, where size appends; any other value makes
        // ArrayList throw IndexOutOfBoundsException before any notify happens.
        this.parkingLotViewModels.add(position, parkingLotViewModel);
        notifyItemInserted(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyParkinglotCell cell = new MyParkinglotCell(parent.getContext());
        ViewHolder holder = new ViewHolder(cell);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).configureCell(parkingLotViewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return parkingLotViewModels.size();
    }

    public void clear(){
        parkingLotViewModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps a typed reference to its cell so that binding needs no cast of itemView.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        private MyParkinglotCell parkinglotCell;

        public ViewHolder(MyParkinglotCell parkinglotCell) {
            super(parkinglotCell);
            this.parkinglotCell = parkinglotCell;
        }

        public void configureCell(ParkingLotViewModel parkingLotViewModel) {
            parkinglotCell.fillData(parkingLotViewModel);
        }
    }

}
