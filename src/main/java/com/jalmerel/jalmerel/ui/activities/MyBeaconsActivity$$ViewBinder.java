/*
 * Connects a MyBeaconsActivity's toolbar and fragment-container fields to views located in a
 * source, and returns an Unbinder that clears both fields once.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class MyBeaconsActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.MyBeaconsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The toolbar field is bound to the customToolbar id even though the field is named toolbar.
    // The quoted description uses the field name, and that name is what appears in a failure
    // message.
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.customToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lnFragment, "field 'lnFragment'");
    target.lnFragment = finder.castView(view, R.id.lnFragment, "field 'lnFragment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.activities.MyBeaconsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.lnFragment = null;
    }
  }
}
