/*
 * Binds the views of ParkingLotEditActivity's layout to its fields and wires the edit button to
 * clickEdit, on top of the bindings the AddPhotosBaseActivity binder makes in super.bind. The
 * unbinder it returns extends the parent's InnerUnbinder. Its unbind runs the parent's clearing
 * first, then nulls this screen's five fields and detaches the button listener. Each
 * findRequiredView call passes a description that names the binding in the error raised when the
 * view is absent.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class ParkingLotEditActivity$$ViewBinder<T extends ParkingLotEditActivity> extends AddPhotosBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because the parent's bind builds its unbinder through createUnbinder, which
    // this class overrides to return the subclass below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.viewSubHeader, "field 'viewSubHeader'");
    target.viewSubHeader = finder.castView(view, R.id.viewSubHeader, "field 'viewSubHeader'");
    view = finder.findRequiredView(source, R.id.btnEdit, "method 'clickEdit'");
    // The button is kept on the unbinder so unbind can later remove the click listener it is given
    // here.
    unbinder.btnEdit = view;
    // ButterKnife's debouncing listener lets one tap through and drops further taps that come
    // right after it, so a quick double tap calls clickEdit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEdit();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParkingLotEditActivity> extends AddPhotosBaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Set in bind; unbind reads it without a null check, so bind must have run first.
     */
    View btnEdit;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.customToolbar = null;
      target.rootView = null;
      target.txtDescription = null;
      target.txtName = null;
      target.viewSubHeader = null;

      // Removing the listener drops the anonymous class, which holds a reference to the activity.
      btnEdit.setOnClickListener(null);
    }
  }
}
