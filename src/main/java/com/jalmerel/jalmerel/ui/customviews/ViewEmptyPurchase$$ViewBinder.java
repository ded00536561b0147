/*
 * Binds the one buy button of a ViewEmptyPurchase to its btnBuy field and returns an unbinder that
 * sets the field back to null. The button must exist under its id in source, or binding fails.
 * Calling unbind a second time throws, because the first call drops its target.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ViewEmptyPurchase$$ViewBinder<T extends ViewEmptyPurchase> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customview_empty_view_button_btnBuy, "field 'btnBuy'");
    target.btnBuy = finder.castView(view, R.id.customview_empty_view_button_btnBuy, "field 'btnBuy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewEmptyPurchase> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btnBuy = null;
    }
  }
}
