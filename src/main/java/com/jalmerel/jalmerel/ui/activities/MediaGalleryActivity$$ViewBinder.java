/*
 * Wires a MediaGalleryActivity's toolbar and view pager fields to views found in a source, and
 * returns an Unbinder that later clears those fields. Each unbinder clears only once, and a second
 * unbind call throws.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class MediaGalleryActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.MediaGalleryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without customToolbar stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.activities.MediaGalleryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the unbinder as used, so a repeated unbind hits the exception above.
      target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.viewPager = null;
    }
  }
}
