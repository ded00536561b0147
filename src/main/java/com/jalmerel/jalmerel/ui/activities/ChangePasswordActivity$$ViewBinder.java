/*
 * Binds ChangePasswordActivity's views with ButterKnife. bind looks up each required view in
 * source by id, casts it to the field's type and stores it on the target. It then attaches a
 * debounced click listener to the change-password button that calls clickedChangePassword. The
 * returned InnerUnbinder keeps the target and the button, so one later unbind call can clear every
 * field and detach the listener.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button view can be recorded on it as soon as the button
    // is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.inputCurrentPassword, "field 'inputCurrentPassword'");
    target.inputCurrentPassword = finder.castView(view, R.id.inputCurrentPassword, "field 'inputCurrentPassword'");
    view = finder.findRequiredView(source, R.id.inputNewPassword, "field 'inputNewPassword'");
    target.inputNewPassword = finder.castView(view, R.id.inputNewPassword, "field 'inputNewPassword'");
    view = finder.findRequiredView(source, R.id.inputRepeatPassword, "field 'inputRepeatPassword'");
    target.inputRepeatPassword = finder.castView(view, R.id.inputRepeatPassword, "field 'inputRepeatPassword'");
    view = finder.findRequiredView(source, R.id.lblEmail, "field 'lblEmail'");
    target.lblEmail = finder.castView(view, R.id.lblEmail, "field 'lblEmail'");
    // The description string names the binding in the error raised when the view is absent; here
    // it names a method, since the button has no field.
    view = finder.findRequiredView(source, R.id.btnChangePassword, "method 'clickedChangePassword'");
    unbinder.btnChangePasswordView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls clickedChangePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedChangePassword();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    private T target;

    View btnChangePasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.rootView = null;
      target.inputCurrentPassword = null;
      target.inputNewPassword = null;
      target.inputRepeatPassword = null;
      target.lblEmail = null;

      // Uses the button stored at bind time, because the activity has no field for it.
      btnChangePasswordView.setOnClickListener(null);
    }
  }
}
