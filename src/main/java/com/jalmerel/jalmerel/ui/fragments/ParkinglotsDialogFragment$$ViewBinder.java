/*
 * Connects the fragment's recycler view field and close button to views in the inflated layout,
 * then returns an unbinder that undoes both. The fragment calls bind on its view before it touches
 * recyclerView. After unbind, the field is null and the button has no click listener, and a second
 * unbind throws.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ParkinglotsDialogFragment$$ViewBinder<T extends ParkinglotsDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup fails when the layout has no view with this id, so a layout missing the list
    // never gives back a half-bound fragment.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.dialog_parkinglot_RecyclerView, "field 'recyclerView'"), R.id.dialog_parkinglot_RecyclerView, "field 'recyclerView'");
    View closeButton;
    closeButton = (View) finder.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    // Kept on the unbinder so that unbind can detach the listener from this same view later.
    unbinder.closeButtonView = closeButton;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps gives a single
    // onClickClose.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    return unbinder;
    }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParkinglotsDialogFragment> implements Unbinder {
    private T target;

    View closeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so any later call fails loudly and never
      // touches a fragment that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;

      closeButtonView.setOnClickListener(null);
    }
  }
}
