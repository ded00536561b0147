/*
 * Presents RentalViewModel rows in a RecyclerView with one RentalCell each, and applies two
 * display flags, fixed at construction, to every row. The cell's edit action is wired in
 * onCreateViewHolder to the adapter's OnItemClickListener, which receives the row's current
 * adapter position and the rental at that position. Rows are added with addAll or add and removed
 * with clear, and each of these notifies the RecyclerView.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.RentalCell;
import com.jalmerel.jalmerel.ui.viewmodels.RentalViewModel;

import java.util.ArrayList;
import java.util.List;

public class RentalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<RentalViewModel> rentalViewModels;
    private OnItemClickListener onItemClickListener;
    /**
     * Both flags are set only in the constructor and passed unchanged to every cell on each bind,
     * so different settings need a new adapter.
     */
    private boolean showLeftDecoratorOnCells;
    private boolean showInviteAgainOnCells;

    public RentalsAdapter(boolean showLeftDecoratorOnCells, boolean showInviteAgainOnCells) {
        this.showInviteAgainOnCells = showInviteAgainOnCells;
        this.showLeftDecoratorOnCells = showLeftDecoratorOnCells;
        this.rentalViewModels = new ArrayList<>();
    }

    public void addAll(List<RentalViewModel> rentalViewModels){
        this.rentalViewModels.addAll(rentalViewModels);
        notifyDataSetChanged();
    }

    public void add(RentalViewModel rentalViewModel, int position){
        // Position runs from 0 to the current size; outside that range ArrayList throws and no row
        // is announced.
        this.rentalViewModels.add(position, rentalViewModel);
        notifyItemInserted(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RentalCell cell = new RentalCell(parent.getContext());

        ViewHolder vh = new ViewHolder(cell);
        // Uses RentalCell's own OnClickListener type, which is separate from the View click
        // listener that the ViewHolder registers on the same cell.
        cell.setOnClickListener(new RentalCell.OnClickListener() {
            @Override
            public void clickedEdit() {
                // Skipped while the holder has no adapter position, such as during removal;
                // otherwise the position is read again to pick the rental, so both arguments refer
                // to the same row.
                if (onItemClickListener != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemEditClicked(vh.getAdapterPosition(), rentalViewModels.get(vh.getAdapterPosition()));
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).configureCell(rentalViewModels.get(position), showLeftDecoratorOnCells, showInviteAgainOnCells);
    }

    @Override
    public int getItemCount() {
        return rentalViewModels.size();
    }

    public void clear(){
        rentalViewModels.clear();
        notifyDataSetChanged();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RentalCell rentalCell;
        private OnClickListener onClickListener;

        public ViewHolder(RentalCell rentalCell) {
            super(rentalCell);
            this.rentalCell = rentalCell;
            // Registers the holder as the cell's View click listener, and taps are forwarded
            // through onClick below.
            rentalCell.setOnClickListener(this);
        }

        public void configureCell(RentalViewModel rentalViewModel, boolean showLeftDecorator, boolean showInviteAgain) {
            rentalCell.fillData(rentalViewModel, showLeftDecorator, showInviteAgain);
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                // Receivers of this call may get RecyclerView.NO_POSITION (-1) when the row has
                // just been removed, because no check is made here.
                onClickListener.onClick(getAdapterPosition());
            }
        }

        public interface OnClickListener {
            void onClick(int position);
        }
    }

    public interface OnItemClickListener {
        void onItemEditClicked(int position, RentalViewModel rental);
    }

}
