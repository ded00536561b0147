/*
 * Wires AddPhotoParkingActivity's views after the parent binder has bound its own. It looks up the
 * toolbar, root view and image manager by id and stores them in the activity's fields. It also
 * attaches a click listener to the next button that calls onClickedNext. The returned
 * InnerUnbinder keeps the button so that unbind can detach that listener and null the fields.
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

public class AddPhotoParkingActivity$$ViewBinder<T extends AddPhotoParkingActivity> extends AddPhotosBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast fails at runtime unless the parent bind returns an InnerUnbinder of this class.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.managerImage, "field 'managerImage'");
    target.managerImage = finder.castView(view, R.id.managerImage, "field 'managerImage'");
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onClickedNext'");
    unbinder.btnNext = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClickedNext once.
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

  protected static class InnerUnbinder<T extends AddPhotoParkingActivity> extends AddPhotosBaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnNext;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.customToolbar = null;
      target.rootView = null;
      target.managerImage = null;

      // Removing the listener drops the anonymous listener's reference to the activity.
      btnNext.setOnClickListener(null);
    }
  }
}
