/*
 * Binds the views of an OpenParkingLotsFragment from its layout, wires the pending-beacons warning
 * as a click target, and returns an unbinder that undoes both. bind finds and casts each required
 * id into the fragment field. It keeps the warning view in the unbinder so its listener can be
 * removed later, and it stores viewWaitOpen without a cast because that field is a plain View.
 * unbind clears the listener and all seven fields, then forgets the fragment so it cannot run
 * twice.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class OpenParkingLotsFragment$$ViewBinder<T extends OpenParkingLotsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OpenParkingLotsFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragmentRootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.fragmentRootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.list, "field 'emptyRecyclerView'");
    target.emptyRecyclerView = finder.castView(view, R.id.list, "field 'emptyRecyclerView'");
    view = finder.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.viewEmpty = finder.castView(view, R.id.viewEmpty, "field 'viewEmpty'");
    // The description names both the field and the click method, so a missing id reports both
    // bindings.
    view = finder.findRequiredView(source, R.id.viewGroupWarningPendingBeacons, "field 'warningPendingBeacons' and method 'clickedPendingBeacons'");
    target.warningPendingBeacons = finder.castView(view, R.id.viewGroupWarningPendingBeacons, "field 'warningPendingBeacons'");
    // Kept in the unbinder so unbind can detach the listener from the exact view bound here.
    unbinder.viewGroupWarningPendingBeacons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A click on the warning strip is forwarded to the fragment's clickedPendingBeacons
        // method.
        target.clickedPendingBeacons();
      }
    });
    view = finder.findRequiredView(source, R.id.imgWarningConfig, "field 'imgWarningConfig'");
    target.imgWarningConfig = finder.castView(view, R.id.imgWarningConfig, "field 'imgWarningConfig'");
    view = finder.findRequiredView(source, R.id.imgArrowConfig, "field 'imgArrowConfig'");
    target.imgArrowConfig = finder.castView(view, R.id.imgArrowConfig, "field 'imgArrowConfig'");
    view = finder.findRequiredView(source, R.id.viewWaitOpen, "field 'waitViewOpen'");
    // No castView is needed because the field is declared as View.
    target.waitViewOpen = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OpenParkingLotsFragment> implements Unbinder {
    private T target;

    /**
     * Holds the clickable warning view between bind and unbind.
     */
    View viewGroupWarningPendingBeacons;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        // After the first unbind, target is null, so calling unbind again throws.
        throw new IllegalStateException("Bindings already cleared.");
      }
      T target = this.target;

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.rootView = null;
      target.emptyRecyclerView = null;
      target.viewEmpty = null;
      // The listener is removed before the fields are cleared, so the view no longer calls into a
      // fragment whose bindings are gone.
      viewGroupWarningPendingBeacons.setOnClickListener(null);
      target.warningPendingBeacons = null;
      target.imgWarningConfig = null;
      target.imgArrowConfig = null;
      target.waitViewOpen = null;
    }
  }
}
