/*
 * Binds the four views of a CustomToolbar to its fields by resource id and returns an unbinder
 * that clears them again. bind looks each id up in the source, casts the view to the field's type
 * and assigns it. The InnerUnbinder created first keeps the target until unbind is called once.
 */
package com.jalmerel.jalmerel.ui.toolbar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class CustomToolbar$$ViewBinder<T extends CustomToolbar> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only holds the target, so creating it before the lookups changes nothing if a
    // lookup fails.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the failure raised when the id is not present in
    // the source.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_logo, "field 'imgLogo'");
    target.imgLogo = (ImageView) finder.castView(view, R.id.toolbar_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.toolbar_add_button, "field 'buttonAdd'");
    target.buttonAdd = (ImageButton) finder.castView(view, R.id.toolbar_add_button, "field 'buttonAdd'");
    view = finder.findRequiredView(source, R.id.toolbar_edit_button, "field 'buttonEdit'");
    target.buttonEdit = (Button) finder.castView(view, R.id.toolbar_edit_button, "field 'buttonEdit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target so that its fields can be cleared exactly once.
   */
  protected static class InnerUnbinder<T extends CustomToolbar> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Drops the reference so the target can be collected, and so a repeated call is detected.
      target = null;
    }

    /**
     * This is a protected hook that a subclass can extend to clear further fields.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.imgLogo = null;
      target.buttonAdd = null;
      target.buttonEdit = null;
    }
  }
}
