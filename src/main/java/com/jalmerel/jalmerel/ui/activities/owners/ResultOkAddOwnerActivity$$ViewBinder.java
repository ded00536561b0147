/*
 * Binds ResultOkAddOwnerActivity's toolbar and confirmation label by id into its fields and routes
 * a debounced click on the OK button to clickedContinue. The InnerUnbinder it returns keeps the
 * button view so one later unbind can null both fields and drop the listener, and unbinding a
 * second time throws.
 */
package com.jalmerel.jalmerel.ui.activities.owners;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

// Generated code from Butter Knife. Do not modify!
public class ResultOkAddOwnerActivity$$ViewBinder<T extends ResultOkAddOwnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    target.lblOwnerAdded = finder.castView(finder.findRequiredView(source, R.id.lblOwnerAdded, "field 'lblOwnerAdded'"), R.id.lblOwnerAdded, "field 'lblOwnerAdded'");
    // The OK button has no field on the target, so its view is held only by the unbinder so that
    // the listener can be removed later.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'clickedContinue'");
    unbinder.btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedContinue();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ResultOkAddOwnerActivity> implements Unbinder {
    private T target;

    View btnOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls both target fields and detaches the OK button's listener through the stored view.
     */
    protected void unbind(T target) {
      target.customToolbar = null;
      target.lblOwnerAdded = null;
      btnOkView.setOnClickListener(null);
    }
  }
}
