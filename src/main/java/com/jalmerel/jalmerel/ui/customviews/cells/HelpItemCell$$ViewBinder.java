/*
 * Fills a HelpItemCell's title label and arrow image from views under the source, both looked up
 * by ids that share the fields' names, and returns an unbinder that nulls them.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class HelpItemCell$$ViewBinder<T extends HelpItemCell> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, holding the target so unbind can later reset
    // exactly the fields set below.
    InnerUnbinder unbinder = createUnbinder(target);
    target.lblTitle = finder.castView((View) finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'"), R.id.lblTitle, "field 'lblTitle'");
    target.imgArrow = finder.castView((View) finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'"), R.id.imgArrow, "field 'imgArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HelpItemCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call lands here, since the first sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lblTitle = null;
      target.imgArrow = null;
    }
  }
}
