/*
 * Feeds ParkingLotViewModel rows into a RecyclerView, one ParkinglotDialogCell each, and turns a
 * tap on a cell into an OnItemClickListener callback that carries the row position and its model.
 * Each holder registers itself as its cell's click listener, and its onClick calls a per-holder
 * OnClickListener that the adapter installs in onCreateViewHolder. That listener reads the
 * holder's current adapter position and looks up the model at it. The backing list changes only
 * through addAll, add and clear, and each is followed by a notify call.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.ParkinglotDialogCell;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

import java.util.ArrayList;
import java.util.List;

public class ParkinglotsDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ParkingLotViewModel> parkingLotViewModels;
    /**
     * Null until setOnItemClickListener is called, and until then taps are dropped.
     */
    private OnItemClickListener onItemClickListener;

    public ParkinglotsDialogAdapter() {
        this.parkingLotViewModels = new ArrayList<>();
    }

    public void addAll(List<ParkingLotViewModel> parkingLotViewModels){
        this.parkingLotViewModels.addAll(parkingLotViewModels);
        // Appends and redraws every row, so positions already reported to the listener stay valid
        // for the old entries.
        notifyDataSetChanged();
    }

    public void add(ParkingLotViewModel parkingLotViewModel, int position){
        this.parkingLotViewModels.add(position, parkingLotViewModel);
        // For example, with three lots, add(model, 3) appends, add(model, 0) moves the others to 1
        // to 3, and add(model, 4) throws.
        notifyItemInserted(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParkinglotDialogCell cell = new ParkinglotDialogCell(parent.getContext());

        ViewHolder vh = new ViewHolder(cell);
        vh.setOnClickListener(new ViewHolder.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The position argument is not used; the adapter position is re-read, and a tap on
                // a row without one, such as a row being removed, is skipped.
                if (onItemClickListener != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Both arguments come from the same adapter position, so the index and the lot
                    // always refer to the same row of parkingLotViewModels.
                    onItemClickListener.onItemClicked(vh.getAdapterPosition(), parkingLotViewModels.get(vh.getAdapterPosition()));
                }
            }
        });
        return vh;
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

    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ParkinglotDialogCell parkinglotCell;
        private OnClickListener onClickListener;

        public ViewHolder(ParkinglotDialogCell parkinglotCell) {
            super(parkinglotCell);
            this.parkinglotCell = parkinglotCell;
            // Taps anywhere on the cell reach this holder's onClick, which is the only route into
            // the adapter-level listener.
            parkinglotCell.setOnClickListener(this);
        }

        public void configureCell(ParkingLotViewModel parkingLotViewModel) {
            parkinglotCell.fillData(parkingLotViewModel);
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                // The value passed here is not used by the adapter's handler, which reads the
                // adapter position itself.
                onClickListener.onClick(getPosition());
            }
        }

        public interface OnClickListener {
            void onClick(int position);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, ParkingLotViewModel parkingLot);
    }

}
