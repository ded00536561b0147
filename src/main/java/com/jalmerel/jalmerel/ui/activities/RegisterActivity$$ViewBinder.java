/*
 * ButterKnife binder for RegisterActivity: bind looks up each view in source, assigns it straight
 * into the activity's fields and attaches the button's click handler, and the returned unbinder
 * later clears those fields and the listener.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

/**
 * Fills eight view fields and wires the register button. Any missing id throws during binding.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Goes through createUnbinder so that a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView looks the id up in source, castView then casts the view to the field's
    // type, and the quoted text only names the member in the error message.
    target.txtName = finder.castView(finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'");
    target.txtLastname = finder.castView(finder.findRequiredView(source, R.id.txt_lastname, "field 'txtLastname'"), R.id.txt_lastname, "field 'txtLastname'");
    target.txtEmail = finder.castView(finder.findRequiredView(source, R.id.txt_email, "field 'txtEmail'"), R.id.txt_email, "field 'txtEmail'");
    target.txtPassword = finder.castView(finder.findRequiredView(source, R.id.txt_password, "field 'txtPassword'"), R.id.txt_password, "field 'txtPassword'");
    target.checkNews = finder.castView(finder.findRequiredView(source, R.id.checkNews, "field 'checkNews'"), R.id.checkNews, "field 'checkNews'");
    target.checkConditions = finder.castView(finder.findRequiredView(source, R.id.checkConditions, "field 'checkConditions'"), R.id.checkConditions, "field 'checkConditions'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    View view;
    // The button has no field of its own; its view is kept on the unbinder so that unbind can
    // detach the listener.
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'clickedRegister'");
    unbinder.btnRegisterView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // run clickedRegister twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedRegister(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    View btnRegisterView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear further bindings while calling super for these.
     */
    protected void unbind(T target) {
      target.txtName = null;
      target.txtLastname = null;
      target.txtEmail = null;
      target.txtPassword = null;
      target.checkNews = null;
      target.checkConditions = null;
      target.rootView = null;
      target.customToolbar = null;
      btnRegisterView.setOnClickListener(null);
    }
  }
}
