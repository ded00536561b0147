/*
 * Binds the three views a MyParkingsFragment uses from its inflated layout and returns an unbinder
 * that clears them again. bind looks up each id through the Finder, casts it into the matching
 * fragment field, and hands back an InnerUnbinder that holds the fragment. Calling unbind nulls
 * the same fields and then drops the fragment, so a second call fails.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class MyParkingsFragment$$ViewBinder<T extends MyParkingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MyParkingsFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.fragmentRootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.fragmentRootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.list, "field 'emptyRecyclerView'");
    target.emptyRecyclerView = finder.castView(view, R.id.list, "field 'emptyRecyclerView'");
    view = finder.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.viewEmpty = finder.castView(view, R.id.viewEmpty, "field 'viewEmpty'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyParkingsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeat call throws instead of silently doing
      // nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      T target = this.target;

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.rootView = null;
      target.emptyRecyclerView = null;
      target.viewEmpty = null;
    }
  }
}
