/*
 * Connects LoginActivity to its layout. The two text fields, the root container, the password
 * toggle button and the toolbar are looked up by id and stored in the activity's fields. Click
 * listeners on the toggle, login and recover buttons forward to the matching activity methods. The
 * unbinder keeps the three clickable views so that unbind can remove their listeners as well as
 * null the fields.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class LoginActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.LoginActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.txtEmail = finder.castView(finder.findRequiredView(source, R.id.txt_email, "field 'txtEmail'"), R.id.txt_email, "field 'txtEmail'");
    target.txtPassword = finder.castView(finder.findRequiredView(source, R.id.txt_password, "field 'txtPassword'"), R.id.txt_password, "field 'txtPassword'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    View view;
    // The toggle button is both a field and a click target. A single lookup serves both uses, and
    // if the view is missing the error message names both.
    view = finder.findRequiredView(source, R.id.btnToogleShowPassword, "field 'btnToogleShowPassword' and method 'clickedTootleShowPassword'");
    target.btnToogleShowPassword = finder.castView(view, R.id.btnToogleShowPassword, "field 'btnToogleShowPassword'");
    unbinder.btnToogleShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedTootleShowPassword();
      }
    });
    target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    // The login and recover buttons have no field in the activity, so the unbinder holds the only
    // reference to them.
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'clickedSignIn'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because clickedSignIn and clickedRecover take a View
        // parameter, while clickedTootleShowPassword takes none.
        target.clickedSignIn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRecover, "method 'clickedRecover'");
    unbinder.btnRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedRecover(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    View btnToogleShowPasswordView;

    View btnLoginView;

    View btnRecoverView;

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

    protected void unbind(T target) {
      target.txtEmail = null;
      target.txtPassword = null;
      target.rootView = null;
      // The anonymous listeners capture the target, so they are removed from the kept views to
      // stop those views from keeping the activity reachable.
      btnToogleShowPasswordView.setOnClickListener(null);
      target.btnToogleShowPassword = null;
      target.customToolbar = null;
      btnLoginView.setOnClickListener(null);
      btnRecoverView.setOnClickListener(null);
    }
  }
}
