/*
 * Binds the four child views of a SelectDateInOutView to its fields and wires taps on the two date
 * labels and changes of the permanent switch to the view's handler methods. The unbinder keeps its
 * own references to the three views that got listeners, so unbind can remove those listeners
 * before nulling the target's fields. unbind works once; a second call throws.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class SelectDateInOutView$$ViewBinder<T extends SelectDateInOutView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names both the field and the method in the error raised when the id is
    // missing from source.
    view = finder.findRequiredView(source, R.id.customview_select_date_in_out_lblEntryDate, "field 'lblEntryDate' and method 'clickedEntryDay'");
    target.lblEntryDate = finder.castView(view, R.id.customview_select_date_in_out_lblEntryDate, "field 'lblEntryDate'");
    // Kept on the unbinder so unbind can detach the listener from this very view.
    unbinder.entryDateView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handed off,
    // so a fast double tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEntryDay();
      }
    });
    view = finder.findRequiredView(source, R.id.customview_select_date_in_out_lblOutDate, "field 'lblOutDate' and method 'clickedOutDay'");
    target.lblOutDate = finder.castView(view, R.id.customview_select_date_in_out_lblOutDate, "field 'lblOutDate'");
    unbinder.outDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOutDay();
      }
    });
    // The switch's listener fires on every change of its state, including changes made in code
    // through setPermanent.
    view = finder.findRequiredView(source, R.id.customview_select_date_in_out_switchPermanent, "field 'switchPermanent' and method 'onCheckChangedPermanent'");
    target.switchPermanent = finder.castView(view, R.id.customview_select_date_in_out_switchPermanent, "field 'switchPermanent'");
    unbinder.permanentView = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on; the button argument is dropped.
        target.onCheckChangedPermanent(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.customview_select_date_in_out_lnDates, "field 'lnDates'");
    target.lnDates = finder.castView(view, R.id.customview_select_date_in_out_lnDates, "field 'lnDates'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectDateInOutView> implements Unbinder {
    private T target;

    View entryDateView;

    View outDateView;

    View permanentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listeners first stops later clicks or switch changes from reaching the target
      // after its fields are nulled.
      entryDateView.setOnClickListener(null);
      target.lblEntryDate = null;
      outDateView.setOnClickListener(null);
      target.lblOutDate = null;
      ((CompoundButton)permanentView).setOnCheckedChangeListener(null);
      target.switchPermanent = null;
      target.lnDates = null;
    }
  }
}
