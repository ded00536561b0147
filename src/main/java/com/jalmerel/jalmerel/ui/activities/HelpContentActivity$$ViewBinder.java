/*
 * Connects HelpContentActivity to its layout. bind looks up the toolbar and the content label by
 * id, casts each one and stores it in the activity's field. It then returns an unbinder that
 * clears those same fields later. A missing id or a view of the wrong type makes bind fail at once
 * rather than leaving a field null.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class HelpContentActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.HelpContentActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    target.lblContent = finder.castView(finder.findRequiredView(source, R.id.lblContent, "field 'lblContent'"), R.id.lblContent, "field 'lblContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HelpContentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.lblContent = null;
    }
  }
}
