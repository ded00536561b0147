/*
 * Binds a MyAccessFragment's root layout, its EmptyRecyclerView and the empty-list label, and
 * returns an unbinder that clears them again. bind finds each required view by id in the source
 * and casts it to the field's type. The view with id recyclerView goes to emptyRecyclerView, and
 * fragmentRootView goes to rootView. unbind nulls all three fields and throws if it is called a
 * second time.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

public class MyAccessFragment$$ViewBinder<T extends com.jalmerel.jalmerel.ui.fragments.MyAccessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target for the later unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragmentRootView, "field 'rootView'");
    target.rootView = (ViewGroup) finder.castView(view, R.id.fragmentRootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'emptyRecyclerView'");
    target.emptyRecyclerView = (EmptyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'emptyRecyclerView'");
    view = finder.findRequiredView(source, R.id.lblEmpty, "field 'lblEmpty'");
    target.lblEmpty = (TextView) finder.castView(view, R.id.lblEmpty, "field 'lblEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.fragments.MyAccessFragment> implements Unbinder {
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
     * Overridable hook that the final unbind calls once; it clears the same three fields that bind
     * filled.
     */
    protected void unbind(T target) {
      target.rootView = null;
      target.emptyRecyclerView = null;
      target.lblEmpty = null;
    }
  }
}
