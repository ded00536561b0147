/*
 * Feeds a RecyclerView with access rows grouped under sticky date headers, following the
 * StickyRecyclerHeadersAdapter contract. Each row shows one AccessViewModel in an AccessCell. The
 * header for a position is an AccessHeaderCell filled from that same model. getHeaderId returns
 * the model's date key, so adjacent rows that share a key fall under one header. Callers must keep
 * rows with equal date keys next to each other, because both the header grouping and the
 * last-in-group flag compare neighbouring items.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.AccessCell;
import com.jalmerel.jalmerel.ui.customviews.cells.AccessHeaderCell;
import com.jalmerel.jalmerel.ui.viewmodels.access.AccessViewModel;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {
    /**
     * This single list backs both the row callbacks and the header callbacks; every mutator below
     * notifies the RecyclerView so it stays in step with the list.
     */
    private ArrayList<AccessViewModel> accessViewModels = new ArrayList<>();


    public void addAll(List<AccessViewModel> accessViewModels) {
        this.accessViewModels.addAll(accessViewModels);
        notifyDataSetChanged();
    }

    /**
     * Position must lie between 0 and the current size inclusive, or ArrayList throws; only this
     * one insertion is announced, so the RecyclerView can animate it instead of rebinding every
     * row.
     */
    public void add(AccessViewModel accessViewModel, int position) {
        this.accessViewModels.add(position, accessViewModel);
        notifyItemInserted(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AccessCell accessCell = new AccessCell(viewGroup.getContext());
        ViewHolder viewHolder = new ViewHolder(accessCell);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder itemViewHolder = (ViewHolder) viewHolder;
        final AccessViewModel accessViewModel = accessViewModels.get(position);
        // The flag is worked out from the neighbouring row at bind time, so the cell can draw the
        // final row of a date group differently.
        itemViewHolder.configureCell(accessViewModel, isLastCellInGroup(position, accessViewModel));
    }


    /**
     * Returns true for the last item in the list, or when the next item has a different date key.
     * With date keys [A, A, B], position 0 gives false, position 1 gives true because the next key
     * is B, and position 2 gives true as the last index.
     */
    private Boolean isLastCellInGroup(int i, AccessViewModel accessViewModel) {
        Boolean lastCellInGroup = false;

        // The end of the list is tested first so that i + 1 is never read past the last index.
        if (i == accessViewModels.size() - 1) {
            lastCellInGroup = true;
        } else {
            AccessViewModel nextAccessViewModel = accessViewModels.get(i + 1);
            if (accessViewModel.getDateKey() != nextAccessViewModel.getDateKey()) {
                lastCellInGroup = true;
            }//false desde el principio
        }

        return lastCellInGroup;

    }

    @Override
    public int getItemCount() {
        return accessViewModels.size();
    }

    public void clear() {
        accessViewModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int i) {
        // The date key is used directly as the header id, so consecutive rows with the same key
        // share one header view.
        return accessViewModels.get(i).getDateKey();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        AccessHeaderCell accessHeaderCell = new AccessHeaderCell(viewGroup.getContext());
        return new ViewHolderHeader(accessHeaderCell);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolderHeader viewHolderHeader = (ViewHolderHeader) viewHolder;
        // The header is filled from the row model at i, which is the row the library asks about
        // for that header group.
        viewHolderHeader.configureCell(accessViewModels.get(i));
    }


    /**
     * Wraps one AccessCell and registers itself as the cell's click handler. It forwards the
     * holder's position to an optional inner listener and does nothing on click while that
     * listener is null.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AccessCell accessCell;
        private ViewHolder.OnClickListener onClickListener;

        public ViewHolder(AccessCell accessCell) {
            super(accessCell);
            this.accessCell = accessCell;
            this.accessCell.setOnClickListener(this);
        }

        public void configureCell(AccessViewModel accessViewModel, boolean isLastCellInGroup) {
            accessCell.fillData(accessViewModel, isLastCellInGroup);
        }

        public void setOnClickListener(ViewHolder.OnClickListener onClickListener) {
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

    /**
     * Holds only the header cell and passes the model to it; headers have no click handling here.
     */
    private static class ViewHolderHeader extends RecyclerView.ViewHolder {
        private AccessHeaderCell accessHeaderCell;


        public ViewHolderHeader(AccessHeaderCell accessCell) {
            super(accessCell);
            this.accessHeaderCell = accessCell;

        }

        public void configureCell(AccessViewModel accessViewModel) {
            accessHeaderCell.fillData(accessViewModel);
        }


        public interface OnClickListener {
            void onClick(int position);
        }
    }
}
