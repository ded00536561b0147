/*
 * Binds the email label of a ViewHeaderEmail to its lblEmail field and returns an unbinder that
 * clears it. Binding fails if the label id is absent from source. unbind may run only once; after
 * that its target is null and a second call throws.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ViewHeaderEmail$$ViewBinder<T extends ViewHeaderEmail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the error shows if the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.view_header_email_lblEmail, "field 'lblEmail'");
    target.lblEmail = finder.castView(view, R.id.view_header_email_lblEmail, "field 'lblEmail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewHeaderEmail> implements Unbinder {
    private T target;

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
      target.lblEmail = null;
    }
  }
}
