/*
 * Binds a MenuOptionCell's title text and alert image from views under the source and returns an
 * unbinder; the unbinder keeps the target until unbind, then nulls both fields and its own
 * reference.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class MenuOptionCell$$ViewBinder<T extends MenuOptionCell> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // castView casts the found View to the field's type, TextView here and ImageView on the next
    // line, and reports the field label if the cast fails.
    target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.cell_menu_item_textTitle, "field 'textTitle'"), R.id.cell_menu_item_textTitle, "field 'textTitle'");
    target.imgAlert = finder.castView((View) finder.findRequiredView(source, R.id.cell_menu_item_imgAlert, "field 'imgAlert'"), R.id.cell_menu_item_imgAlert, "field 'imgAlert'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MenuOptionCell> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the two fields set in bind are reset here.
     */
    protected void unbind(T target) {
      target.textTitle = null;
      target.imgAlert = null;
    }
  }
}
