/*
 * Binds a MyBeaconsFragment's root layout, its EmptyRecyclerView and the ViewEmptyPurchase used as
 * the list's empty view, and returns an unbinder for them. Each view is required: bind finds it by
 * id in the source and casts it to the field's type. The unbinder holds the target until unbind,
 * which nulls all three fields and then refuses a second call.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ViewEmptyPurchase;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

public class MyBeaconsFragment$$ViewBinder<T extends com.jalmerel.jalmerel.ui.fragments.MyBeaconsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragmentRootView, "field 'rootView'");
    target.rootView = (ViewGroup) finder.castView(view, R.id.fragmentRootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EmptyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.viewEmpty = (ViewEmptyPurchase) finder.castView(view, R.id.viewEmpty, "field 'viewEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.fragments.MyBeaconsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Checking target first and clearing it after makes a repeated unbind fail with
      // IllegalStateException rather than clear the fragment twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rootView = null;
      target.recyclerView = null;
      target.viewEmpty = null;
    }
  }
}
