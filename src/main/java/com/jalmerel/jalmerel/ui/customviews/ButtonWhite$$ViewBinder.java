/*
 * Connects a ButtonWhite's image and title fields to child views looked up by id, and returns an
 * unbinder that sets both fields back to null. The unbinder can be used only once.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ButtonWhite$$ViewBinder<T extends com.jalmerel.jalmerel.ui.customviews.ButtonWhite> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if no view has this id, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.customview_btn_white_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.customview_btn_white_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.customview_btn_white_text, "field 'lblTitle'");
    target.lblTitle = finder.castView(view, R.id.customview_btn_white_text, "field 'lblTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.customviews.ButtonWhite> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws here, because the target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields set in bind.
     */
    protected void unbind(T target) {
      target.imageView = null;
      target.lblTitle = null;
    }
  }
}
