/*
 * Connects the four annotated view fields of a PickContactActivity to views found in a layout
 * source, and returns an unbinder that later clears those same fields. bind looks up each id
 * through the Finder, which is told the view is required, and casts it to the field's type before
 * assigning it. The unbinder holds the activity until unbind is called, and a second call throws.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

public class PickContactActivity$$ViewBinder<T extends PickContactActivity> implements ViewBinder<T> {
  /**
   * Each field follows the same two steps: the required view is looked up by id, then cast into
   * the field. The quoted string names the field in any failure message. The unbinder is created
   * first and returned last, so the caller can clear exactly these four fields later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PickContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings already cleared, so unbinding twice fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, which drops the activity's references to its views.
     */
    protected void unbind(T target) {
      target.customToolbar = null;
      target.recyclerView = null;
      target.rootView = null;
      target.lblEmpty = null;
    }
  }
}
