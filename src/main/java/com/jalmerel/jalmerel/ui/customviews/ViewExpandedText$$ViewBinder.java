/*
 * Connects a ViewExpandedText to its description label, its container and its see-more button.
 * bind fills the two fields on the target and puts a debouncing click listener on the button that
 * calls the target's clickedSeeMore. The button itself is kept on the unbinder rather than on the
 * target. unbind nulls the two fields and removes the listener, and it throws if run twice.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ViewExpandedText$$ViewBinder<T extends ViewExpandedText> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lblDescription, "field 'lblDescription'");
    target.lblDescription = finder.castView(view, R.id.lblDescription, "field 'lblDescription'");
    view = finder.findRequiredView(source, R.id.containerDescription, "field 'containerDescription'");
    target.containerDescription = finder.castView(view, R.id.containerDescription, "field 'containerDescription'");
    view = finder.findRequiredView(source, R.id.btnSeeMoreDescription, "method 'clickedSeeMore'");
    // Held here so unbind can detach the listener later, since the target has no field for the
    // button.
    unbinder.btnSeeMoreDescription = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap does not toggle the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is declared final in bind so this anonymous listener can capture it.
        target.clickedSeeMore();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewExpandedText> implements Unbinder {
    private T target;

    View btnSeeMoreDescription;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lblDescription = null;
      target.containerDescription = null;
      // Removing the listener ends the button's hold on the target through the anonymous class.
      btnSeeMoreDescription.setOnClickListener(null);
    }
  }
}
