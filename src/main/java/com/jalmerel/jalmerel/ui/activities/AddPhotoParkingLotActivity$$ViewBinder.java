/*
 * Binds AddPhotoParkingLotActivity's toolbar, root view and image manager by id on top of what the
 * parent binder binds. It also routes clicks on the next button to onClickedNext. The
 * InnerUnbinder holds that button so unbinding can clear the listener and the three fields.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class AddPhotoParkingLotActivity$$ViewBinder<T extends AddPhotoParkingLotActivity> extends AddPhotosBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // This cast throws ClassCastException if the parent's bind hands back anything but this
    // class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each findRequiredView call fails, naming the field or method, when the inflated layout lacks
    // the id.
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.managerImage, "field 'managerImage'");
    target.managerImage = finder.castView(view, R.id.managerImage, "field 'managerImage'");
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onClickedNext'");
    unbinder.btnNext = view;
    // Debounced, so a quick double tap does not call onClickedNext, and thus finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddPhotoParkingLotActivity> extends AddPhotosBaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnNext;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are cleared first, then this class's fields and the button's listener.
      super.unbind(target);
      target.customToolbar = null;
      target.rootView = null;
      target.managerImage = null;

      btnNext.setOnClickListener(null);
    }
  }
}
