/*
 * Shows a list of timetable interval rows followed by exactly one trailing row for entering a new
 * interval. Positions 0 to size-1 map to interval cells and position size maps to the add row,
 * which is why the item count is always size plus one. A delete tap reports the row's current
 * adapter position to the item listener, and an add tap passes the entered start and end times to
 * the add listener. Callers read or clear the add row's entered times by handing in the
 * RecyclerView, which is searched for the holder at position size; if that row is not laid out,
 * they get null or nothing happens.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.domain.entities.Time;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.TimetableIntervalViewModel;
import com.jalmerel.jalmerel.ui.customviews.cells.AddTimeIntervalCell;
import com.jalmerel.jalmerel.ui.customviews.cells.TimeTableIntervalCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of {@link TimetableIntervalViewModel}
 */
public class TimeTableIntervalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View type values returned by getItemViewType; only the add row uses 1.
   */
  private static final int VIEW_TIMEINTERVAL_CELL = 0;
  private static final int VIEW_ADD_TIMEINTERVAL = 1;

  private OnItemClickListener onItemClickListener;
  /**
   * Holds only the interval rows; the add row is never stored here.
   */
  private ArrayList<TimetableIntervalViewModel> timetableIntervalViewModels = new ArrayList<>();
  private AddClickListener onAddClickListener;

  /**
   * Appends to the current rows rather than replacing them, so call clear first to swap in a new
   * list.
   */
  public void addAll(List<TimetableIntervalViewModel> timetableIntervalViewModels) {
    this.timetableIntervalViewModels.addAll(timetableIntervalViewModels);
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public int getItemViewType(int position) {
    // With 3 intervals, positions 0, 1 and 2 are interval cells and position 3 is the add row.
    return position < timetableIntervalViewModels.size() ? VIEW_TIMEINTERVAL_CELL : VIEW_ADD_TIMEINTERVAL;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;

    if (viewType == VIEW_TIMEINTERVAL_CELL) {
      final TimeTableIntervalCell timeTableIntervalCell = new TimeTableIntervalCell(parent.getContext());
      viewHolder = new ViewHolder(timeTableIntervalCell);
      timeTableIntervalCell.setOnClickListener(new TimeTableIntervalCell.OnClickListener() {
        @Override
        public void clickedDelete() {
          // The position is read when the tap happens, not when the holder is created, so a
          // recycled or shifted holder reports its current row; NO_POSITION means the row is being
          // removed or re-laid out, and the tap is dropped.
          if (onItemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemDeleteClicked(viewHolder.getAdapterPosition());
          }
        }
      });
    } else {
      final AddTimeIntervalCell addTimeInterval = new AddTimeIntervalCell(parent.getContext());
      viewHolder = new AddTimeIntervalViewHolder(addTimeInterval);

      addTimeInterval.setOnClickListener(new AddTimeIntervalCell.OnClickListener() {
        @Override
        public void clickedAdd(Time startTime, Time endTime) {
          // The listener field is read at tap time, so it can be set after the holders already
          // exist.
          if (onAddClickListener != null) {
            onAddClickListener.onAddClicked(startTime, endTime);
          }
        }
      });
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The add row gets no data from the adapter, so only interval rows are bound.
    if (getItemViewType(position) == VIEW_TIMEINTERVAL_CELL) {
      ViewHolder viewHolder = (ViewHolder) holder;
      viewHolder.configureCell(timetableIntervalViewModels.get(position));
    }
  }

  @Override
  public int getItemCount() {
    // An empty list still gives a count of 1: the add row alone.
    return timetableIntervalViewModels.size() + 1;
  }

  public void clear() {
    timetableIntervalViewModels.clear();
    notifyDataSetChanged();
  }

  public void setOnAddClickListener(AddClickListener onAddClickListener) {
    this.onAddClickListener = onAddClickListener;
  }

  public void clearAddTimeIntervalLabels(RecyclerView recyclerView) {
    AddTimeIntervalViewHolder addTimeIntervalViewHolder = getAddTimeIntervalViewHolder(recyclerView);
    if (addTimeIntervalViewHolder != null) {
      addTimeIntervalViewHolder.clearAddTimeIntervalLabels();
    }
  }

  /**
   * Returns null when the add row's holder cannot be found, for example when it is scrolled off
   * screen.
   */
  public Time getStartTimeFilled(RecyclerView recyclerView) {
    AddTimeIntervalViewHolder addTimeIntervalViewHolder = getAddTimeIntervalViewHolder(recyclerView);
    return addTimeIntervalViewHolder != null ? addTimeIntervalViewHolder.getStartDateFilled() : null;
  }

  public Time getEndTimeFilled(RecyclerView recyclerView) {
    AddTimeIntervalViewHolder addTimeIntervalViewHolder = getAddTimeIntervalViewHolder(recyclerView);
    return addTimeIntervalViewHolder != null ? addTimeIntervalViewHolder.getEndDateFilled() : null;
  }

  private AddTimeIntervalViewHolder getAddTimeIntervalViewHolder(RecyclerView recyclerView) {
    // The add row always sits at the index equal to the number of intervals.
    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(timetableIntervalViewModels.size());
    if (viewHolder != null && viewHolder instanceof AddTimeIntervalViewHolder) {
      return (AddTimeIntervalViewHolder) viewHolder;
    }
    return null;
  }

  public interface OnItemClickListener {
    void onItemDeleteClicked(int index);
  }

  public interface AddClickListener {
    void onAddClicked(Time startTime, Time endTime);
  }

  /**
   * Holder for interval rows; its cell shows one view model per bind.
   */
  private static class ViewHolder extends RecyclerView.ViewHolder {
    private TimeTableIntervalCell timeTableIntervalCell;

    public ViewHolder(TimeTableIntervalCell timeTableIntervalCell) {
      super(timeTableIntervalCell);
      this.timeTableIntervalCell = timeTableIntervalCell;
    }

    public void configureCell(TimetableIntervalViewModel timetableIntervalViewModel) {
      timeTableIntervalCell.fillData(timetableIntervalViewModel);
    }
  }

  private static class AddTimeIntervalViewHolder extends RecyclerView.ViewHolder {
    private AddTimeIntervalCell addTimeIntervalCell;

    public AddTimeIntervalViewHolder(AddTimeIntervalCell addTimeIntervalCell) {
      super(addTimeIntervalCell);
      this.addTimeIntervalCell = addTimeIntervalCell;
    }

    private void clearAddTimeIntervalLabels() {
      addTimeIntervalCell.clearAddTimeIntervalLabels();
    }

    private Time getStartDateFilled() {
      return addTimeIntervalCell.getStartTimeFilled();
    }

    private Time getEndDateFilled() {
      return addTimeIntervalCell.getEndTimeFilled();
    }
  }
}
