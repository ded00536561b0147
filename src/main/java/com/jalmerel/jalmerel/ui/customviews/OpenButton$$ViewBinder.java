/*
 * Finds each of the six child views of an OpenButton by resource id in the given source and stores
 * them in the target's package-visible fields, then returns an unbinder that later sets those same
 * fields back to null. bind must run before the target touches those fields, and the unbinder can
 * be used only once.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class OpenButton$$ViewBinder<T extends OpenButton> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the id is absent from source, and castView raises one
    // when the view has the wrong type; the quoted text names the field in that message.
    view = finder.findRequiredView(source, R.id.customview_btn_open_imgOpenBg, "field 'imgOpenBg'");
    target.imgOpenBg = finder.castView(view, R.id.customview_btn_open_imgOpenBg, "field 'imgOpenBg'");
    view = finder.findRequiredView(source, R.id.customview_btn_open_imgOpenFg, "field 'imgOpenFg'");
    target.imgOpenFg = finder.castView(view, R.id.customview_btn_open_imgOpenFg, "field 'imgOpenFg'");
    view = finder.findRequiredView(source, R.id.customview_btn_open_lblOpen, "field 'lblOpen'");
    target.lblOpen = finder.castView(view, R.id.customview_btn_open_lblOpen, "field 'lblOpen'");
    view = finder.findRequiredView(source, R.id.customview_btn_open_imgIconOpen, "field 'imgIconOpen'");
    target.imgIconOpen = finder.castView(view, R.id.customview_btn_open_imgIconOpen, "field 'imgIconOpen'");
    view = finder.findRequiredView(source, R.id.customview_btn_open_waitView, "field 'waitView'");
    // waitView and viewHelpToOpen are declared as plain View, so they are stored without a cast.
    target.waitView = view;
    view = finder.findRequiredView(source, R.id.customview_btn_open_viewHelpToOpen, "field 'viewHelpToOpen'");
    target.viewHelpToOpen = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OpenButton> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind call throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference arms the guard above and stops the unbinder from holding the view.
      target = null;
    }

    protected void unbind(T target) {
      target.imgOpenBg = null;
      target.imgOpenFg = null;
      target.lblOpen = null;
      target.imgIconOpen = null;
      target.waitView = null;
      target.viewHelpToOpen = null;
    }
  }
}
