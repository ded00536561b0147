/*
 * Assigns a DayTimetableCell's four view fields from views found under the source and hands back
 * an unbinder that clears them. viewColor is kept as a plain View, so it skips the cast the other
 * three take. unbind nulls all four fields and then drops its own target reference.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class DayTimetableCell$$ViewBinder<T extends DayTimetableCell> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // No castView here because the field's declared type is View, which findRequiredView already
    // returns.
    target.viewColor = finder.findRequiredView(source, R.id.cell_daytimetable_viewColor, "field 'viewColor'");
    target.lblDay = finder.castView((View) finder.findRequiredView(source, R.id.cell_daytimetable_lblDay, "field 'lblDay'"), R.id.cell_daytimetable_lblDay, "field 'lblDay'");
    target.lblAccessDescription = finder.castView((View) finder.findRequiredView(source, R.id.cell_daytimetable_lblAccessDescription, "field 'lblAccessDescription'"), R.id.cell_daytimetable_lblAccessDescription, "field 'lblAccessDescription'");
    target.iconArrow = finder.castView((View) finder.findRequiredView(source, R.id.cell_daytimetable_imgArrow, "field 'iconArrow'"), R.id.cell_daytimetable_imgArrow, "field 'iconArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DayTimetableCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the field reset is what makes the null check above reject a second
      // unbind with IllegalStateException.
      target = null;
    }

    protected void unbind(T target) {
      target.viewColor = null;
      target.lblDay = null;
      target.lblAccessDescription = null;
      target.iconArrow = null;
    }
  }
}
