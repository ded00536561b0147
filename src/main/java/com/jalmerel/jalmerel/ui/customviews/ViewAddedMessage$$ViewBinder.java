/*
 * Wires the four child views of a ViewAddedMessage into its fields and later clears them. bind
 * looks up each required view by id in the source and casts it into the matching target field. It
 * then returns an unbinder that holds the target, and that unbinder's unbind nulls the same four
 * fields. Each unbinder can clear the fields once; a second unbind finds its target already null
 * and throws.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ViewAddedMessage$$ViewBinder<T extends ViewAddedMessage> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return an unbinder that also clears fields of
    // its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted description names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.customview_added_message_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.customview_added_message_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.customview_added_message_lblTitle, "field 'lblTitle'");
    target.lblTitle = finder.castView(view, R.id.customview_added_message_lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.customview_added_message_lblItemTitle, "field 'lblTitleItem'");
    target.lblTitleItem = finder.castView(view, R.id.customview_added_message_lblItemTitle, "field 'lblTitleItem'");
    view = finder.findRequiredView(source, R.id.customview_added_message_lblItemSubtitle, "field 'lblSubtitleItem'");
    target.lblSubtitleItem = finder.castView(view, R.id.customview_added_message_lblItemSubtitle, "field 'lblSubtitleItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ViewAddedMessage> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run, so repeat calls are rejected rather
      // than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the view and marks this unbinder as spent.
      target = null;
    }

    protected void unbind(T target) {
      target.imageView = null;
      target.lblTitle = null;
      target.lblTitleItem = null;
      target.lblSubtitleItem = null;
    }
  }
}
