/*
 * Assigns a MyParkingCell's five view fields, two images and three labels, from views found under
 * the source, and returns an unbinder tied to that cell. Each lookup goes through findRequiredView
 * then castView, so a missing view or one of the wrong type stops binding with an error naming the
 * field. unbind resets the same five fields and then forgets the cell, which makes any further
 * unbind call throw.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class MyParkingCell$$ViewBinder<T extends MyParkingCell> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parking_img, "field 'imageView'"), R.id.cell_my_parking_img, "field 'imageView'");
    target.lblRole = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parking_lblRole, "field 'lblRole'"), R.id.cell_my_parking_lblRole, "field 'lblRole'");
    target.lblParkingName = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parking_lblParkingName, "field 'lblParkingName'"), R.id.cell_my_parking_lblParkingName, "field 'lblParkingName'");
    target.lblParkingAddress = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parking_lblParkingAddress, "field 'lblParkingAddress'"), R.id.cell_my_parking_lblParkingAddress, "field 'lblParkingAddress'");
    target.imageArrow = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parking_imgArrow, "field 'imageArrow'"), R.id.cell_my_parking_imgArrow, "field 'imageArrow'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that overrides unbind(T) to
   * clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyParkingCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imageView = null;
      target.lblRole = null;
      target.lblParkingName = null;
      target.lblParkingAddress = null;
      target.imageArrow = null;
    }
  }
}
