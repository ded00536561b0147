/*
 * Binds the views of an AccessCell: bind looks up each required view in source by id, casts it
 * where the field is a TextView, and stores it on the target. It then returns an InnerUnbinder
 * that holds the target and, on unbind, nulls the same five fields. Call unbind at most once,
 * since a second call finds the target cleared and throws.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class AccessCell$$ViewBinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.AccessCell> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, so a layout lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.cell_access_lblName, "field 'lblName'");
    target.lblName = finder.castView(view, R.id.cell_access_lblName, "field 'lblName'");
    view = finder.findRequiredView(source, R.id.cell_access_lblHour, "field 'lblHour'");
    target.lblHour = finder.castView(view, R.id.cell_access_lblHour, "field 'lblHour'");
    view = finder.findRequiredView(source, R.id.cell_access_lblEmail, "field 'lblEmail'");
    target.lblEmail = finder.castView(view, R.id.cell_access_lblEmail, "field 'lblEmail'");
    view = finder.findRequiredView(source, R.id.cell_access_separatorBottom, "field 'separatorBottom'");
    // separatorBottom and containerText are plain View fields, so the found view is stored without
    // a cast.
    target.separatorBottom = view;
    view = finder.findRequiredView(source, R.id.cell_header_containerText, "field 'containerText'");
    target.containerText = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.AccessCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lblName = null;
      target.lblHour = null;
      target.lblEmail = null;
      target.separatorBottom = null;
      target.containerText = null;
    }
  }
}
