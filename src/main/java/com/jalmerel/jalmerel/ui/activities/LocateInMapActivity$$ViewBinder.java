/*
 * Wires LocateInMapActivity to its layout. The toolbar, the address label and the pointer
 * background view are stored in the activity's fields, and the OK button gets a click listener
 * that calls okClicked. The unbinder remembers the button so that unbind can detach that listener
 * as well as clear the fields.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class LocateInMapActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.LocateInMapActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    target.textAddress = finder.castView(finder.findRequiredView(source, R.id.textAddress, "field 'textAddress'"), R.id.textAddress, "field 'textAddress'");
    // No cast is needed because the field is declared as a plain View.
    target.viewBgLocationPointer = finder.findRequiredView(source, R.id.viewBgLocationPointer, "field 'viewBgLocationPointer'");
    View view;
    view = finder.findRequiredView(source, R.id.btnOk, "method 'okClicked'");
    unbinder.btnOkView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap reaches okClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LocateInMapActivity> implements Unbinder {
    View btnOkView;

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
      target.customToolbar = null;
      target.textAddress = null;
      target.viewBgLocationPointer = null;
      // The button is held only by the unbinder, so this is where its listener, which captures the
      // target, gets removed.
      btnOkView.setOnClickListener(null);
    }
  }
}
