/*
 * Binds the add image of an AddPhotoCell by id button_add_imgAdd, casting it to the field's
 * ImageView type. It returns an InnerUnbinder that nulls that field when unbind is called.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class AddPhotoCell$$ViewBinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.AddPhotoCell> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string appears only in the exception thrown when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.button_add_imgAdd, "field 'imageAdd'");
    target.imageAdd = finder.castView(view, R.id.button_add_imgAdd, "field 'imageAdd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.customviews.cells.AddPhotoCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first call, so calling unbind again throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imageAdd = null;
    }
  }
}
