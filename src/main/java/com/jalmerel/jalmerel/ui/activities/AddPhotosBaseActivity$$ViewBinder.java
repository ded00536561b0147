/*
 * Finds the view with id rootView, casts it to ViewGroup and stores it in the activity's rootView
 * field. The returned unbinder keeps the activity until its first unbind call, which nulls the
 * field; a second call throws IllegalStateException.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class AddPhotosBaseActivity$$ViewBinder<T extends AddPhotosBaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (ViewGroup) finder.castView(view, R.id.rootView, "field 'rootView'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddPhotosBaseActivity> implements Unbinder {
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
     * Runs before the final unbind drops its target reference; an override must clear every field
     * it bound.
     */
    protected void unbind(T target) {
      target.rootView = null;
    }
  }
}
