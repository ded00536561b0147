/*
 * Binds the six views of a BeaconCell by id: viewDecorator is stored as a plain View, and the
 * others are cast to their field types (one LinearLayout, three TextViews and one ImageView). bind
 * returns an InnerUnbinder holding the target, whose unbind nulls all six fields and then drops
 * the target.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class BeaconCell$$ViewBinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.BeaconCell> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws IllegalStateException naming the field if its id is absent, and each cast
    // throws if the found view has another type, so a layout mismatch shows up when the cell is
    // built.
    view = finder.findRequiredView(source, R.id.cell_beacon_viewDecorator, "field 'viewDecorator'");
    target.viewDecorator = view;
    view = finder.findRequiredView(source, R.id.cell_beacon_viewWarning, "field 'viewWarning'");
    target.viewWarning = finder.castView(view, R.id.cell_beacon_viewWarning, "field 'viewWarning'");
    view = finder.findRequiredView(source, R.id.cell_beacon_lblParkingName, "field 'lblParkingName'");
    target.lblParkingName = finder.castView(view, R.id.cell_beacon_lblParkingName, "field 'lblParkingName'");
    view = finder.findRequiredView(source, R.id.cell_beacon_lblBeaconSerial, "field 'lblBeaconSerial'");
    target.lblBeaconSerial = finder.castView(view, R.id.cell_beacon_lblBeaconSerial, "field 'lblBeaconSerial'");
    view = finder.findRequiredView(source, R.id.cell_beacon_lblWarningInfo, "field 'lblWarningInfo'");
    target.lblWarningInfo = finder.castView(view, R.id.cell_beacon_lblWarningInfo, "field 'lblWarningInfo'");
    view = finder.findRequiredView(source, R.id.cell_beacon_imgArrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.cell_beacon_imgArrow, "field 'imgArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.BeaconCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the fields are nulled; the views themselves are not otherwise changed.
     */
    protected void unbind(T target) {
      target.viewDecorator = null;
      target.viewWarning = null;
      target.lblParkingName = null;
      target.lblBeaconSerial = null;
      target.lblWarningInfo = null;
      target.imgArrow = null;
    }
  }
}
