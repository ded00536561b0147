/*
 * Lists ContactViewModel entries as ContactCell rows in a RecyclerView and reports taps to an
 * optional OnItemClickListener. Each ViewHolder makes its cell clickable and passes clicks to a
 * callback that the adapter installs at creation time. That callback reads the holder's live
 * adapter position to fetch the tapped contact from contactViewModels. addAll and clear refresh
 * the whole list, while add announces a single insertion.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.ui.customviews.cells.ContactCell;
import com.jalmerel.jalmerel.ui.viewmodels.ContactViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ContactViewModel> contactViewModels;
    private OnItemClickListener onItemClickListener;

    public ContactsAdapter() {
        contactViewModels = new ArrayList<>();
    }

    /**
     * Empties the list and notifies, so visible rows are dropped at once.
     */
    public void clear() {
        contactViewModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing contacts rather than replacing them, so call clear first to show
     * a fresh list.
     */
    public void addAll(List<ContactViewModel> contactViewModels) {
        this.contactViewModels.addAll(contactViewModels);
        notifyDataSetChanged();
    }

    /**
     * Inserts before the item now at position, shifting later contacts down; position outside 0 to
     * size makes ArrayList throw.
     */
    public void add(ContactViewModel contactViewModel, int position) {
        this.contactViewModels.add(position, contactViewModel);
        notifyItemInserted(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ContactCell contactCell = new ContactCell(viewGroup.getContext());
        final ViewHolder viewHolder = new ViewHolder(contactCell);

        // One callback per holder is enough, because it looks up the row at click time instead of
        // capturing the row the holder was first bound to.
        viewHolder.setOnClickListener(new ViewHolder.OnClickListener() {
            @Override
            public void onClick(int position) {
                // getAdapterPosition is checked against NO_POSITION so that a tap on a row being
                // removed, or landing during a full refresh, does not index the list with -1.
                if (onItemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(viewHolder.getAdapterPosition(), contactViewModels.get(viewHolder.getAdapterPosition()));
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder itemViewHolder = (ViewHolder) viewHolder;
        final ContactViewModel contactViewModel = contactViewModels.get(position);
        itemViewHolder.configureCell(contactViewModel);
    }


    @Override
    public int getItemCount() {
        return contactViewModels.size();
    }

    /**
     * Hooks itself up as the cell's View.OnClickListener in the constructor and forwards to its
     * own nested listener only when one has been set.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ContactCell contactCell;
        private OnClickListener onClickListener;


        public ViewHolder(ContactCell accessCell) {
            super(accessCell);
            this.contactCell = accessCell;
            this.contactCell.setOnClickListener(this);
        }

        public void configureCell(ContactViewModel contactViewModel) {
            contactCell.fillData(contactViewModel);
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

    /**
     * Receives the adapter position and the contact stored there at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, ContactViewModel contactViewModel);
    }
}
