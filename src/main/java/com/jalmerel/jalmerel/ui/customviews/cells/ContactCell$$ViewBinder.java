/*
 * Wires a ContactCell's two text fields to views found under the given source and returns an
 * unbinder that later nulls them. bind fills the fields in place on the target, and the returned
 * InnerUnbinder keeps that target until its single allowed unbind call.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ContactCell$$ViewBinder<T extends ContactCell> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // The view with id lblName goes into the lblTitle field, matching the cell's BindView
    // declaration; the quoted label names the field in the error raised when the view is missing.
    target.lblTitle = finder.castView((View) finder.findRequiredView(source, R.id.lblName, "field 'lblTitle'"), R.id.lblName, "field 'lblTitle'");
    target.lblEmail = finder.castView((View) finder.findRequiredView(source, R.id.lblEmail, "field 'lblEmail'"), R.id.lblEmail, "field 'lblEmail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContactCell> implements Unbinder {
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
      target.lblTitle = null;
      target.lblEmail = null;
    }
  }
}
