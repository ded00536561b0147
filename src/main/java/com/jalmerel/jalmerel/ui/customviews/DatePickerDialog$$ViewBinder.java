/*
 * Connects a DatePickerDialog's picker field to the view with the matching id in the given source,
 * and returns an unbinder that sets the field back to null. The unbinder can be used only once.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.jalmerel.jalmerel.R;

public class DatePickerDialog$$ViewBinder<T extends com.jalmerel.jalmerel.ui.customviews.DatePickerDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated content.
    view = finder.findRequiredView(source, R.id.customview_datetimepicker_singeDateTimePicker, "field 'singleDateAndTimePicker'");
    target.singleDateAndTimePicker = finder.castView(view, R.id.customview_datetimepicker_singeDateTimePicker, "field 'singleDateAndTimePicker'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.customviews.DatePickerDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, since the target reference is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.singleDateAndTimePicker = null;
    }
  }
}
