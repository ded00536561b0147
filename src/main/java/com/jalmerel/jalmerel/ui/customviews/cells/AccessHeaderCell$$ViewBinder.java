/*
 * Binds the single month label of an AccessHeaderCell: bind finds the view with id
 * cell_access_header_lblMonth in source, casts it to the field's type and stores it. It then
 * returns an InnerUnbinder that later nulls that field.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class AccessHeaderCell$$ViewBinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.AccessHeaderCell> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id, or a view of the wrong type, throws with a message that names lblMonth.
    view = finder.findRequiredView(source, R.id.cell_access_header_lblMonth, "field 'lblMonth'");
    target.lblMonth = finder.castView(view, R.id.cell_access_header_lblMonth, "field 'lblMonth'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.AccessHeaderCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared unbinder has a null target, so a second unbind call throws IllegalStateException
      // instead of silently returning.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lblMonth = null;
    }
  }
}
