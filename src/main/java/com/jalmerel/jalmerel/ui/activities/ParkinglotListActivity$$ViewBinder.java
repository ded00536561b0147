/*
 * Binds ParkinglotListActivity's five layout views to its fields and returns an unbinder that
 * clears them again. The class implements ButterKnife's ViewBinder directly, with no parent
 * binder. Its InnerUnbinder keeps the target only until the first unbind.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

public class ParkinglotListActivity$$ViewBinder<T extends ParkinglotListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through an overridable factory so a subclass binder can supply an
    // extended unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.lblEmpty, "field 'lblEmpty'");
    target.lblEmpty = finder.castView(view, R.id.lblEmpty, "field 'lblEmpty'");
    view = finder.findRequiredView(source, R.id.viewSubHeader, "field 'viewSubHeader'");
    target.viewSubHeader = finder.castView(view, R.id.viewSubHeader, "field 'viewSubHeader'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass, which adds its own
   * clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParkinglotListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of writing nulls into the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and releases the activity.
      target = null;
    }

    /**
     * Subclasses override this and call super so every field is nulled.
     */
    protected void unbind(T target) {
      target.customToolbar = null;
      target.recyclerView = null;
      target.rootView = null;
      target.lblEmpty = null;
      target.viewSubHeader = null;
    }
  }
}
