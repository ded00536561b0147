/*
 * Wires a ParkingLotDetailActivity to its layout. bind looks up each required view in the source
 * by id and casts it into the matching field of the target. It also attaches a debounced click
 * listener on the directions button that calls clickedDirections. It returns an InnerUnbinder
 * holding the target and the directions view, so a later unbind can null every bound field and
 * detach that listener; a second unbind throws.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ParkingLotDetailActivity$$ViewBinder<T extends ParkingLotDetailActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws with the quoted description when the id is missing from source,
   * so binding stops at the first absent view and leaves the fields after it unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.imgLot, "field 'imgLot'");
    target.imgLot = finder.castView(view, R.id.imgLot, "field 'imgLot'");
    view = finder.findRequiredView(source, R.id.btnOpen, "field 'btnOpen'");
    target.btnOpen = finder.castView(view, R.id.btnOpen, "field 'btnOpen'");
    view = finder.findRequiredView(source, R.id.lblCommingSoon, "field 'lblCommingSoon'");
    target.lblCommingSoon = finder.castView(view, R.id.lblCommingSoon, "field 'lblCommingSoon'");
    view = finder.findRequiredView(source, R.id.slider_medias, "field 'sliderMedias'");
    target.sliderMedias = finder.castView(view, R.id.slider_medias, "field 'sliderMedias'");
    view = finder.findRequiredView(source, R.id.viewExpandedTextDescription, "field 'viewExpandedTextDescription'");
    target.viewExpandedTextDescription = finder.castView(view, R.id.viewExpandedTextDescription, "field 'viewExpandedTextDescription'");
    view = finder.findRequiredView(source, R.id.lblTimetable, "field 'lblTimetable'");
    target.lblTimetable = finder.castView(view, R.id.lblTimetable, "field 'lblTimetable'");
    view = finder.findRequiredView(source, R.id.viewTimetable, "field 'viewTimetable'");
    target.viewTimetable = finder.castView(view, R.id.viewTimetable, "field 'viewTimetable'");
    view = finder.findRequiredView(source, R.id.lblParkingAddress, "field 'lblParkingAddress'");
    target.lblParkingAddress = finder.castView(view, R.id.lblParkingAddress, "field 'lblParkingAddress'");
    // The description names both the field and the method because this one view carries both, and
    // the same view is kept in the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.btnDirections, "field 'btnDirections' and method 'clickedDirections'");
    target.btnDirections = finder.castView(view, R.id.btnDirections, "field 'btnDirections'");
    unbinder.viewDirections = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls clickedDirections once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickedDirections();
      }
    });
    // waitViewOpen is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.viewWaitOpen, "field 'waitViewOpen'");
    target.waitViewOpen = view;
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own unbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParkingLotDetailActivity> implements Unbinder {
    /**
     * Set to null after unbind; that null is what marks the bindings as already cleared.
     */
    private T target;

    /**
     * Held apart from target.btnDirections because unbind nulls that field, while the listener
     * still has to be removed from the same view.
     */
    View viewDirections;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The final method does the cleared check and drops target, so subclasses can change only what
     * unbind(T) clears.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.rootView = null;
      target.imgLot = null;
      target.btnOpen = null;
      target.lblCommingSoon = null;
      target.sliderMedias = null;
      target.viewExpandedTextDescription = null;
      target.lblTimetable = null;
      target.viewTimetable = null;
      target.lblParkingAddress = null;
      // Removing the listener drops the anonymous listener's reference to target, so the button no
      // longer keeps the activity reachable.
      viewDirections.setOnClickListener(null);
      target.btnDirections = null;
      target.waitViewOpen = null;
    }
  }
}
