/*
 * Lists UserSimplifiedViewModel entries in a RecyclerView with OwnerCell rows and reports each tap
 * as a position plus the user at that position. A tap goes from the cell to its ViewHolder, which
 * is the cell's View.OnClickListener. From there it goes to the holder's own OnClickListener,
 * which the adapter sets in onCreateViewHolder, and then to the adapter's OnItemClickListener.
 * addAll, add and clear change the shared users list and notify the RecyclerView.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.OwnerCell;
import com.jalmerel.jalmerel.ui.viewmodels.UserSimplifiedViewModel;

import java.util.ArrayList;
import java.util.List;

public class OwnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<UserSimplifiedViewModel> users;
    private OnItemClickListener onItemClickListener;

    public OwnersAdapter() {
        this.users = new ArrayList<>();
    }

    public void addAll(List<UserSimplifiedViewModel> users){
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public void add(UserSimplifiedViewModel user, int position){
        // Index must be from 0 to size, so with two users add(user, 2) appends, while add(user, 3)
        // throws IndexOutOfBoundsException.
        this.users.add(position, user);
        notifyItemInserted(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OwnerCell cell = new OwnerCell(parent.getContext());

        ViewHolder vh = new ViewHolder(cell);
        vh.setOnClickListener(new ViewHolder.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The position handed in by the holder is ignored and the current adapter position
                // is read instead; a holder whose position is NO_POSITION, such as one whose row
                // is being removed, produces no callback.
                if (onItemClickListener != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Looks the user up in the same list the row was bound from, so the user
                    // reported matches the index passed with it.
                    onItemClickListener.onItemClicked(vh.getAdapterPosition(), users.get(vh.getAdapterPosition()));
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).configureCell(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void clear(){
        users.clear();
        notifyDataSetChanged();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OwnerCell ownerCell;
        private OnClickListener onClickListener;

        public ViewHolder(OwnerCell ownerCell) {
            super(ownerCell);
            this.ownerCell = ownerCell;
            // The holder itself receives taps anywhere on the cell and forwards them through
            // onClick below.
            ownerCell.setOnClickListener(this);
        }

        public void configureCell(UserSimplifiedViewModel userSimplifiedViewModel) {
            ownerCell.fillData(userSimplifiedViewModel);
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            // With no listener the tap is ignored, although the adapter sets one on every holder
            // it creates.
            if (onClickListener != null) {
                // Passes getPosition on, but the adapter's handler looks the position up again for
                // itself.
                onClickListener.onClick(getPosition());
            }
        }

        public interface OnClickListener {
            void onClick(int position);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, UserSimplifiedViewModel user);
    }

}
