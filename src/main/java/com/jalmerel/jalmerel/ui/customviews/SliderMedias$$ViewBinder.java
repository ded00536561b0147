/*
 * Finds the RecyclerView with id custom_slider_parkinglots_list in the source, stores it in the
 * target's recyclerView field, and returns an unbinder that nulls that field again.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class SliderMedias$$ViewBinder<T extends SliderMedias> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name goes into the error raised when the id is absent or the view is not a
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.custom_slider_parkinglots_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.custom_slider_parkinglots_list, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SliderMedias> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears target, so a second call throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
