/*
 * Wires a RentalCell's view fields to the views found under the source by resource id, and routes
 * taps on the edit button to the cell's clickedEdit. bind looks up each required view, casts it to
 * the field's type and assigns it. It then returns an InnerUnbinder that keeps the button view, so
 * the listener can be removed later. unbind may run only once: it nulls the fields and detaches
 * the listener.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ViewInOutInfo;

public class RentalCell$$ViewBinder<T extends RentalCell> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lblTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_rental_lblName, "field 'lblTitle'"), R.id.cell_rental_lblName, "field 'lblTitle'");
    target.lblEmail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_rental_lblEmail, "field 'lblEmail'"), R.id.cell_rental_lblEmail, "field 'lblEmail'");
    target.viewInOutInfo = (ViewInOutInfo) finder.castView((View) finder.findRequiredView(source, R.id.cell_rental_viewInOutInfo, "field 'viewInOutInfo'"), R.id.cell_rental_viewInOutInfo, "field 'viewInOutInfo'");
    target.decoratorLeft = (View) finder.findRequiredView(source, R.id.cell_rental_decoratorLeft, "field 'decoratorLeft'");
    // The button view is looked up once and used for both the field and the click listener, and
    // the description names both so a failed lookup reports which member needed it.
    View view = (View) finder.findRequiredView(source, R.id.cell_rental_btnEdit, "field 'btnEdit' and method 'clickedEdit'");
    target.btnEdit = (Button) finder.castView(view, R.id.cell_rental_btnEdit, "field 'btnEdit'");
    // Kept on the unbinder because unbind nulls target.btnEdit but still needs this view to remove
    // the listener.
    unbinder.btnEditView = view;
    // Taps pass through the debouncing wrapper before reaching the cell's clickedEdit, so rapid
    // repeated taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEdit();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RentalCell> implements Unbinder {
    private T target;

    View btnEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target drops the reference to the cell and makes any later unbind call fail at
      // the check above.
      target = null;
    }

    protected void unbind(final T target) {
      target.lblTitle = null;
      target.lblEmail = null;
      target.viewInOutInfo = null;
      target.decoratorLeft = null;
      // The listener is removed through the saved view, not target.btnEdit, because that field is
      // nulled on the next line.
      btnEditView.setOnClickListener(null);
      target.btnEdit = null;
    }
  }
}
