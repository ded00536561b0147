/*
 * Binds the parking edit screen's toolbar, root view, description and name fields from the source
 * and routes taps on the edit button to clickEdit(), on top of whatever the parent binder binds.
 * The unbinder keeps the button view so that unbind() can clear the bound fields and detach the
 * listener after the parent's unbinding.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalmerel.jalmerel.R;

public class ParkingEditActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.ParkingEditActivity> extends com.jalmerel.jalmerel.ui.activities.AddPhotosBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the parent's bind to return the InnerUnbinder built by createUnbinder
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the layout lacks this id, and the quoted text names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.btnEdit, "method 'clickEdit'");
    // Kept on the unbinder so unbind() can remove the click listener later.
    unbinder.btnEditView = view;
    // The debouncing listener turns rapid repeated taps into a single clickEdit() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.clickEdit();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.activities.ParkingEditActivity> extends com.jalmerel.jalmerel.ui.activities.AddPhotosBaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnEditView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's unbind runs first, then this level's fields are nulled, and the listener is
     * dropped so the button no longer refers to the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.customToolbar = null;
      target.rootView = null;
      target.txtDescription = null;
      target.txtName = null;

      btnEditView.setOnClickListener(null);
    }
  }
}
