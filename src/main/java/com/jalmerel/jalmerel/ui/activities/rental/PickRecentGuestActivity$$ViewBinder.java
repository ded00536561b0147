/*
 * Connects PickRecentGuestActivity's toolbar, list, root and empty-state fields to the views of
 * its layout, and clears them again on unbind. No click handlers are attached, so the unbinder
 * keeps only the target, which it nulls to reject a second unbind.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

public class PickRecentGuestActivity$$ViewBinder<T extends PickRecentGuestActivity> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    // Each view is required; a missing id or a view of the wrong class raises an exception
    // labelled by the quoted description.
    target.customToolbar = (CustomToolbar) finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    target.recyclerView = (EmptyRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.rootView = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    // viewEmpty is a plain View field, so it is assigned without a cast check.
    target.viewEmpty = (View) finder.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PickRecentGuestActivity> implements Unbinder {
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
      target.customToolbar = null;
      target.recyclerView = null;
      target.rootView = null;
      target.viewEmpty = null;
    }
  }
}
