/*
 * Binds the five view fields of SyntonizeBeaconStepOpenActivity and btnTest's click handler from
 * the layout, and returns an unbinder that clears them again.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

/**
 * Wires the activity's fields and click handler to the layout, as the other $$ViewBinder classes do.
 */
public class SyntonizeBeaconStepOpenActivity$$ViewBinder<T extends SyntonizeBeaconStepOpenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built directly, with no createUnbinder hook, unlike the RegisterActivity binder.
    InnerUnbinder<T> unbinder = new InnerUnbinder<T>(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
    target.lblTitle = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.lblDescription, "field 'lblDescription'");
    target.lblDescription = finder.castView(view, R.id.lblDescription, "field 'lblDescription'");
    // btnTest is both a field and the click target, so one lookup serves both and the error text
    // names both.
    view = finder.findRequiredView(source, R.id.btnTest, "field 'btnTest' and method 'clickedTest'");
    target.btnTest = finder.castView(view, R.id.btnTest, "field 'btnTest'");
    // Held apart from the field, so unbind can still reach the view to detach its listener.
    unbinder.btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickedTest takes no arguments, so the clicked view is not passed on.
        target.clickedTest();
      }
    });
    return unbinder;
  }

  protected static class InnerUnbinder<T extends SyntonizeBeaconStepOpenActivity> implements Unbinder {
    private T target;

    View btnTestView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.customToolbar = null;
      target.rootView = null;
      target.lblTitle = null;
      target.lblDescription = null;
      // Removing the listener lets the button drop its reference to the activity.
      btnTestView.setOnClickListener(null);
      target.btnTest = null;
      target = null;
    }
  }
}
