/*
 * Connects the parking detail screen's views to the activity's fields and links four of them to
 * its click methods, then undoes all of it on request. bind looks up each required view by id in
 * source, casts it when the field has a specific type, and stores it on the target. For the four
 * buttons it also keeps the view in the unbinder, so their click listeners can be removed later.
 * The returned unbinder may be used only once: it drops its target reference after clearing, and a
 * second call throws.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ViewExpandedText;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

/**
 * Typed on T so the same binding steps serve ParkingDetailActivity and any subclass of it.
 */
public class ParkingDetailActivity$$ViewBinder<T extends ParkingDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each button view can be recorded on it while that
    // button is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if source has no view with this id, and the description string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.btnOwners, "field 'btnOwners' and method 'clickedOwners'");
    // The button fields are declared as plain View, so no cast is needed here.
    target.btnOwners = view;
    // The unbinder keeps its own reference to the view, so unbind can clear the listener without
    // reading the target's field.
    unbinder.ownersView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls clickedOwners only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOwners();
      }
    });
    view = finder.findRequiredView(source, R.id.btnParkingLots, "field 'btnParkingLots' and method 'clickedParkinglots'");
    target.btnParkingLots = view;
    unbinder.parkingLotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedParkinglots();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAccess, "field 'btnAccess' and method 'clickedAccess'");
    target.btnAccess = view;
    unbinder.accessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAccess();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRentals, "field 'btnRentals' and method 'clickedRentals'");
    target.btnRentals = view;
    unbinder.rentalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedRentals();
      }
    });
    view = finder.findRequiredView(source, R.id.imgParking, "field 'imgParking'");
    target.imgParking = finder.castView(view, R.id.imgParking, "field 'imgParking'");
    view = finder.findRequiredView(source, R.id.lblRole, "field 'lblRole'");
    target.lblRole = finder.castView(view, R.id.lblRole, "field 'lblRole'");
    view = finder.findRequiredView(source, R.id.lblParkingName, "field 'lblParkingName'");
    target.lblParkingName = finder.castView(view, R.id.lblParkingName, "field 'lblParkingName'");
    view = finder.findRequiredView(source, R.id.lblParkingAddress, "field 'lblParkingAddress'");
    target.lblParkingAddress = finder.castView(view, R.id.lblParkingAddress, "field 'lblParkingAddress'");
    // The field imgArrowHistory is bound from the id imgArrow; the field name and the id name
    // differ only here.
    view = finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrowHistory'");
    target.imgArrowHistory = finder.castView(view, R.id.imgArrow, "field 'imgArrowHistory'");
    view = finder.findRequiredView(source, R.id.imgIconOwners, "field 'imgIconOwners'");
    target.imgIconOwners = finder.castView(view, R.id.imgIconOwners, "field 'imgIconOwners'");
    view = finder.findRequiredView(source, R.id.imgArrowOwners, "field 'imgArrowOwners'");
    target.imgArrowOwners = finder.castView(view, R.id.imgArrowOwners, "field 'imgArrowOwners'");
    view = finder.findRequiredView(source, R.id.imgIconRentals, "field 'imgIconRentals'");
    target.imgIconRentals = finder.castView(view, R.id.imgIconRentals, "field 'imgIconRentals'");
    view = finder.findRequiredView(source, R.id.imgArrowRentals, "field 'imgArrowRentals'");
    target.imgArrowRentals = finder.castView(view, R.id.imgArrowRentals, "field 'imgArrowRentals'");
    view = finder.findRequiredView(source, R.id.imgIconZones, "field 'imgIconZones'");
    target.imgIconZones = finder.castView(view, R.id.imgIconZones, "field 'imgIconZones'");
    view = finder.findRequiredView(source, R.id.imgArrowZones, "field 'imgArrowZones'");
    target.imgArrowZones = finder.castView(view, R.id.imgArrowZones, "field 'imgArrowZones'");
    view = finder.findRequiredView(source, R.id.viewExpandedTextDescription, "field 'viewExpandedTextDescription'");
    target.viewExpandedTextDescription = finder.castView(view, R.id.viewExpandedTextDescription, "field 'viewExpandedTextDescription'");
    // The caller keeps this unbinder and uses it to release every binding made above.
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four click-bound views until unbinding; target is null once unbind
   * has run.
   */
  protected static class InnerUnbinder<T extends ParkingDetailActivity> implements Unbinder {
    private T target;

    View ownersView;

    View parkingLotsView;

    View accessView;

    View rentalsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated call ends here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Bindings are cleared before the reference is dropped, so the protected unbind always
      // receives a non-null target.
      unbind(target);
      this.target = null;
    }

    /**
     * Removes each button's click listener and sets every bound field on the target back to null,
     * mirroring bind field by field.
     */
    protected void unbind(T target) {
      target.customToolbar = null;
      target.rootView = null;
      ownersView.setOnClickListener(null);
      target.btnOwners = null;
      parkingLotsView.setOnClickListener(null);
      target.btnParkingLots = null;
      accessView.setOnClickListener(null);
      target.btnAccess = null;
      rentalsView.setOnClickListener(null);
      target.btnRentals = null;
      target.imgParking = null;
      target.lblRole = null;
      target.lblParkingName = null;
      target.lblParkingAddress = null;
      target.imgArrowHistory = null;
      target.imgIconOwners = null;
      target.imgArrowOwners = null;
      target.imgIconRentals = null;
      target.imgArrowRentals = null;
      target.imgIconZones = null;
      target.imgArrowZones = null;
      target.viewExpandedTextDescription = null;
    }
  }
}
