/*
 * Fills a MyParkinglotCell's zone image, zone and owner labels, and arrow image from views under
 * the source, then returns an unbinder that clears those four fields once and refuses a second
 * call.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class MyParkinglotCell$$ViewBinder<T extends MyParkinglotCell> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The image is looked up under the id cell_my_parkingloat_img, the same id the cell's BindView
    // annotation names, so both must change together if the layout id changes.
    target.imgZone = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parkingloat_img, "field 'imgZone'"), R.id.cell_my_parkingloat_img, "field 'imgZone'");
    target.lblZone = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parkinglot_lblZone, "field 'lblZone'"), R.id.cell_my_parkinglot_lblZone, "field 'lblZone'");
    target.lblOwner = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parkinglot_lblOwner, "field 'lblOwner'"), R.id.cell_my_parkinglot_lblOwner, "field 'lblOwner'");
    target.imgArrow = finder.castView((View) finder.findRequiredView(source, R.id.cell_my_parkinglot_imgArrow, "field 'imgArrow'"), R.id.cell_my_parkinglot_imgArrow, "field 'imgArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyParkinglotCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null target marks bindings already cleared, so unbind(T) runs only on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgZone = null;
      target.lblZone = null;
      target.lblOwner = null;
      target.imgArrow = null;
    }
  }
}
