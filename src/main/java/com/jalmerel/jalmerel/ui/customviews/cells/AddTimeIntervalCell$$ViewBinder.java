/*
 * Binds an AddTimeIntervalCell: two time labels and the add button are stored on the target, and
 * three views get click listeners. Those listeners call the target's clickedAddTimeinterval,
 * clickedSetStartTime and clickedSetEndTime. The returned InnerUnbinder keeps those three views,
 * so unbind can detach the listeners as well as null the fields.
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

public class AddTimeIntervalCell$$ViewBinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.AddTimeIntervalCell> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cell_add_timeinterval_lblAddStartTime, "field 'lblAddStartTime'");
    target.lblAddStartTime = finder.castView(view, R.id.cell_add_timeinterval_lblAddStartTime, "field 'lblAddStartTime'");
    view = finder.findRequiredView(source, R.id.cell_add_timeinterval_lblAddEndTime, "field 'lblAddEndTime'");
    target.lblAddEndTime = finder.castView(view, R.id.cell_add_timeinterval_lblAddEndTime, "field 'lblAddEndTime'");
    // The add button is both the btnAdd field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.cell_add_timeinterval_btnAddInterval, "field 'btnAdd' and method 'clickedAddTimeinterval'");
    target.btnAdd = finder.castView(view, R.id.cell_add_timeinterval_btnAddInterval, "field 'btnAdd'");
    unbinder.viewAddInterval = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAddTimeinterval();
      }
    });
    // The start and end views have no field on the target; they are kept only on the unbinder so
    // their listeners can be cleared.
    view = finder.findRequiredView(source, R.id.cell_add_timeinterval_viewStarDate, "method 'clickedSetStartTime'");
    unbinder.viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSetStartTime();
      }
    });
    view = finder.findRequiredView(source, R.id.cell_add_timeinterval_viewEndDate, "method 'clickedSetEndTime'");
    unbinder.viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSetEndTime();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.AddTimeIntervalCell> implements Unbinder {
    private T target;

    /**
     * Held so unbind can remove the listeners, which capture the target and would otherwise keep
     * calling it.
     */
    View viewAddInterval;

    View viewStartDate;

    View viewEndDate;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lblAddStartTime = null;
      target.lblAddEndTime = null;
      // Listeners are removed along with the fields, so a later click cannot reach a target whose
      // labels are null.
      viewAddInterval.setOnClickListener(null);
      target.btnAdd = null;
      viewStartDate.setOnClickListener(null);
      viewEndDate.setOnClickListener(null);
    }
  }
}
