/*
 * Binds the entry-date and exit-date labels of a ViewInOutInfo to its lblEntryDate and lblOutDate
 * fields. It returns an unbinder that sets both fields back to null. Both views are required, so a
 * missing id makes bind fail before it returns. The unbinder releases its target on first use and
 * throws if unbind is called again.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ViewInOutInfo$$ViewBinder<T extends ViewInOutInfo> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customview_in_out_info_lblEntryDate, "field 'lblEntryDate'");
    target.lblEntryDate = finder.castView(view, R.id.customview_in_out_info_lblEntryDate, "field 'lblEntryDate'");
    // The exit-date id fills the field named lblOutDate; the description uses that field name, so
    // an error points at the field.
    view = finder.findRequiredView(source, R.id.customview_in_out_info_lblExitDate, "field 'lblOutDate'");
    target.lblOutDate = finder.castView(view, R.id.customview_in_out_info_lblExitDate, "field 'lblOutDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewInOutInfo> implements Unbinder {
    private T target;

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
      target.lblEntryDate = null;
      target.lblOutDate = null;
    }
  }
}
