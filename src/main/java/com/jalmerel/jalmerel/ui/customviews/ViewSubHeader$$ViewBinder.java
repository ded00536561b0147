/*
 * Binds the title, subtitle and caption labels of a ViewSubHeader to its matching fields and
 * returns an unbinder that clears all three. Every label is required, so bind stops at the first
 * id missing from source and leaves any later fields unset. unbind releases the target after
 * clearing it and throws on a second call.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ViewSubHeader$$ViewBinder<T extends ViewSubHeader> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup; if a lookup fails it is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customview_subheader_lblTitle, "field 'lblTitle'");
    target.lblTitle = finder.castView(view, R.id.customview_subheader_lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.customview_subheader_lblSubtitle, "field 'lblSubtitle'");
    target.lblSubtitle = finder.castView(view, R.id.customview_subheader_lblSubtitle, "field 'lblSubtitle'");
    view = finder.findRequiredView(source, R.id.customview_subheader_lblCaption, "field 'lblCaption'");
    target.lblCaption = finder.castView(view, R.id.customview_subheader_lblCaption, "field 'lblCaption'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewSubHeader> implements Unbinder {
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

    /**
     * Only the three fields filled in bind are cleared here; the outer unbind then drops the
     * target itself.
     */
    protected void unbind(T target) {
      target.lblTitle = null;
      target.lblSubtitle = null;
      target.lblCaption = null;
    }
  }
}
