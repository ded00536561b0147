/*
 * Wires ErrorCantOpenInternetDialogFragment to its layout. The container view goes into its field,
 * and the close and open buttons get debounced listeners that call clickedClose and
 * clickedOpenBle. The returned unbinder nulls the field and detaches both listeners, and it throws
 * if unbind is called a second time.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ErrorCantOpenInternetDialogFragment$$ViewBinder<T extends ErrorCantOpenInternetDialogFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.container = finder.castView(
        finder.findRequiredView(source, R.id.dialog_fragment_error_cant_open_internet_container, "field 'container'"),
        R.id.dialog_fragment_error_cant_open_internet_container, "field 'container'");
    View view;
    // Both buttons are bound only to methods, so the unbinder keeps them in order to remove their
    // listeners later.
    view = finder.findRequiredView(source, R.id.dialog_fragment_error_cant_open_internet_btnClose, "method 'clickedClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedClose();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_fragment_error_cant_open_internet_btnOpenBle, "method 'clickedOpenBle'");
    unbinder.openBleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedOpenBle();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ErrorCantOpenInternetDialogFragment> implements Unbinder {
    private T target;

    View closeView;

    View openBleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes exactly what bind set: the one field and the two listeners.
     */
    protected void unbind(T target) {
      target.container = null;
      closeView.setOnClickListener(null);
      openBleView.setOnClickListener(null);
    }
  }
}
