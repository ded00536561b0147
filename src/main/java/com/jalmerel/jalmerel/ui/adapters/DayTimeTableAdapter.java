/*
 * Displays a read-only list of day timetable models in a RecyclerView, one DayTimetableCell per
 * entry, with no click handling. The content changes only through addAll, which appends, and
 * clear, which empties; both refresh the whole list.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.DayTimetableViewModel;
import com.jalmerel.jalmerel.ui.customviews.cells.DayTimetableCell;

import java.util.ArrayList;
import java.util.List;

public class DayTimeTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<DayTimetableViewModel> dayTimetableViewModels;

    public DayTimeTableAdapter() {
        dayTimetableViewModels = new ArrayList<>();
    }

    /**
     * Appends after any existing entries instead of replacing them, so call clear first to get a
     * fresh list.
     */
    public void addAll(List<DayTimetableViewModel> dayTimetableViewModels){
        this.dayTimetableViewModels.addAll(dayTimetableViewModels);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DayTimetableCell dayTimetableCell = new DayTimetableCell(viewGroup.getContext());
        ViewHolder vh = new ViewHolder(dayTimetableCell);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder dayTimeTableViewHolder = (ViewHolder) viewHolder;
        // The position is always in range because getItemCount reports the size of this same list.
        DayTimetableViewModel dayTimetableViewModel = dayTimetableViewModels.get(position);
        dayTimeTableViewHolder.configureCell(dayTimetableViewModel);
    }

    @Override
    public int getItemCount() {
        return dayTimetableViewModels.size();
    }

    public void clear() {
        dayTimetableViewModels.clear();
        notifyDataSetChanged();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it only passes
     * the model on to its cell.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private DayTimetableCell dayTimetableCell;

        public ViewHolder(DayTimetableCell dayTimetableCell) {
            super(dayTimetableCell);
            this.dayTimetableCell = dayTimetableCell;
        }

        public void configureCell(DayTimetableViewModel dayTimetableViewModel){
            dayTimetableCell.fillData(dayTimetableViewModel);
        }
    }
}
