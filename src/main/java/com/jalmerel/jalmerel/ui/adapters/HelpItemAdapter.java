/*
 * Shows help items as HelpItemCell rows in a RecyclerView and tells an optional listener which
 * item was tapped. A tap passes from the cell through the ViewHolder's own listener to a callback
 * set up in onCreateViewHolder. That callback resolves the holder's current adapter position and
 * hands the matching HelpItemViewModel to the OnItemClickListener. Every change to the list,
 * including a single add, is announced as a full data set change.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.HelpItemCell;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class HelpItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<HelpItemViewModel> helpItemViewModels;
    private OnItemClickListener onItemClickListener;

    public HelpItemAdapter() {
        helpItemViewModels = new ArrayList<>();
    }

    public void addAll(List<HelpItemViewModel> helpItemViewModels) {
        this.helpItemViewModels.addAll(helpItemViewModels);
        notifyDataSetChanged();
    }

    /**
     * Inserts at position (0 to size inclusive, otherwise ArrayList throws) and then signals a
     * full data set change, so every visible row is rebound instead of only the new row being
     * announced.
     */
    public void add(HelpItemViewModel helpItemViewModel, int position) {
        this.helpItemViewModels.add(position, helpItemViewModel);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        HelpItemCell helpItemCell = new HelpItemCell(viewGroup.getContext());
        final ViewHolder vh = new ViewHolder(helpItemCell);
        // Installed once per created holder; the row is not captured here but resolved when the
        // click happens.
        vh.setOnClickListener(new ViewHolder.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Skips the tap when no listener is registered, or when the holder has no adapter
                // position, such as after its row was removed or the data was invalidated and not
                // yet laid out again.
                if (onItemClickListener != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(vh.getAdapterPosition(), helpItemViewModels.get(vh.getAdapterPosition()));
                }
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HelpItemViewModel helpItemViewModel = helpItemViewModels.get(position);
        viewHolder.configureCell(helpItemViewModel);
    }

    @Override
    public int getItemCount() {
        return helpItemViewModels.size();
    }

    public void clear() {
        helpItemViewModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Called with the tapped row's adapter position and the model currently held at that position.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, HelpItemViewModel helpItemViewModel);
    }

    /**
     * Registers itself on the HelpItemCell in the constructor, so the whole cell area responds to
     * taps and the event is forwarded only if a nested listener exists.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HelpItemCell helpItemCell;
        private ViewHolder.OnClickListener onClickListener;

        public ViewHolder(HelpItemCell helpItemCell) {
            super(helpItemCell);
            this.helpItemCell = helpItemCell;
            this.helpItemCell.setOnClickListener(this);
        }

        public void configureCell(HelpItemViewModel helpItemViewModel) {
            this.helpItemCell.fillData(helpItemViewModel);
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
}
