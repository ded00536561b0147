/*
 * Shows beacon-with-parking models as BeaconCell rows in a RecyclerView and reports taps to one
 * optional listener. A tap goes from the cell to its ViewHolder, and then to a listener that the
 * adapter attaches when the holder is created. That listener looks up the model at the holder's
 * current adapter position and passes both the position and the model to the OnItemClickListener.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.BeaconCell;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconWithParkingViewModel;

import java.util.ArrayList;
import java.util.List;

public class BeaconsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BeaconWithParkingViewModel> beacons;
    private OnItemClickListener onItemClickListener;

    public BeaconsAdapter() {
        beacons = new ArrayList<>();
    }

    public void addAll(List<BeaconWithParkingViewModel> beacons) {
        this.beacons.addAll(beacons);
        notifyDataSetChanged();
    }

    /**
     * Position must be 0 to size inclusive, or ArrayList throws; only this single insertion is
     * announced.
     */
    public void add(BeaconWithParkingViewModel beaconWithParkingViewModel, int position) {
        this.beacons.add(position, beaconWithParkingViewModel);
        notifyItemInserted(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BeaconCell beaconCell = new BeaconCell(viewGroup.getContext());
        final ViewHolder viewHolder = new ViewHolder(beaconCell);

        // Attached once per holder rather than per bind, because the holder is reused for
        // different rows; the current row is resolved when the click happens.
        viewHolder.setOnClickListener(new ViewHolder.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The position argument is ignored and getAdapterPosition is read again, since it
                // reflects pending adapter changes. NO_POSITION is skipped, which happens when the
                // row was removed or the data set was invalidated before the next layout, so
                // beacons.get never receives -1.
                if (onItemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(viewHolder.getAdapterPosition(), beacons.get(viewHolder.getAdapterPosition()));
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder itemViewHolder = (ViewHolder) viewHolder;
        final BeaconWithParkingViewModel beaconWithParkingViewModel = beacons.get(position);
        itemViewHolder.configureCell(beaconWithParkingViewModel);
    }


    @Override
    public int getItemCount() {
        return beacons.size();
    }

    /**
     * Empties the list and redraws everything; the item click listener stays set.
     */
    public void clear() {
        beacons.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClicked (int position, BeaconWithParkingViewModel beaconWithParkingViewModel);
    }

    /**
     * Makes the whole BeaconCell clickable and forwards each click to its inner listener, or does
     * nothing when none is set.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BeaconCell beaconCell;
        private OnClickListener onClickListener;


        public ViewHolder(BeaconCell beaconCell) {
            super(beaconCell);
            this.beaconCell = beaconCell;
            this.beaconCell.setOnClickListener(this);
        }

        public void configureCell(BeaconWithParkingViewModel beaconWithParkingViewModel) {
            beaconCell.fillData(beaconWithParkingViewModel);
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View view) {
            if (onClickListener != null) {
                onClickListener.onClick(this.getPosition());
            }
        }

        public interface OnClickListener {
            void onClick(int position);
        }
    }
}
