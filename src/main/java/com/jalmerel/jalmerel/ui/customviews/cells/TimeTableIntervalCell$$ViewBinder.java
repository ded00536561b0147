/*
 * Binds the two time labels and the delete button of a TimeTableIntervalCell by resource id, and
 * routes delete-button taps to the cell's clickedDelete. bind fails through the Finder if any
 * required view is missing. The returned InnerUnbinder holds the button view so unbind can remove
 * its listener after the field is cleared. unbind may run once; a second call throws.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class TimeTableIntervalCell$$ViewBinder<T extends TimeTableIntervalCell> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lblStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_timetable_interval_lblStartTime, "field 'lblStartTime'"), R.id.cell_timetable_interval_lblStartTime, "field 'lblStartTime'");
    target.lblEndTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_timetable_interval_lblEndTime, "field 'lblEndTime'"), R.id.cell_timetable_interval_lblEndTime, "field 'lblEndTime'");
    // A single lookup serves both the btnDelete field and the click listener.
    View view = (View) finder.findRequiredView(source, R.id.cell_timetable_interval_btnDelete, "field 'btnDelete' and method 'clickedDelete'");
    target.btnDelete = (ImageButton) finder.castView(view, R.id.cell_timetable_interval_btnDelete, "field 'btnDelete'");
    // Saved because target.btnDelete is nulled during unbind, yet the listener still has to be
    // detached.
    unbinder.btnDeleteView = view;
    // Taps go through the debouncing wrapper to clickedDelete on the cell, which passes them on to
    // the cell's own listener if one is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDelete();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TimeTableIntervalCell> implements Unbinder {
    private T target;

    View btnDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.lblStartTime = null;
      target.lblEndTime = null;
      // The saved view is used here because the field is cleared on the next line.
      btnDeleteView.setOnClickListener(null);
      target.btnDelete = null;
    }
  }
}
