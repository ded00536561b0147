/*
 * Binds a RecoverPasswordActivity's toolbar, email field and root view, and connects the recover
 * button's clicks to onClickBtnRecover. The button itself is not stored on the activity; the
 * unbinder keeps it instead. This lets unbind remove the click listener as well as clear the three
 * fields.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class RecoverPasswordActivity$$ViewBinder<T extends RecoverPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    // The resource id is txt_email, while the field is txtEmail.
    view = finder.findRequiredView(source, R.id.txt_email, "field 'txtEmail'");
    target.txtEmail = finder.castView(view, R.id.txt_email, "field 'txtEmail'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.btnRecover, "method 'onClickBtnRecover'");
    // Kept on the unbinder because the activity has no field for the button, and unbind needs it
    // to detach the listener.
    unbinder.btnRecover = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a rapid double tap does not call onClickBtnRecover twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBtnRecover();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecoverPasswordActivity> implements Unbinder {
    private T target;

    View btnRecover;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.txtEmail = null;
      target.rootView = null;

      // Detaching the listener drops its reference to the target. Without this, the button would
      // keep the activity reachable.
      btnRecover.setOnClickListener(null);
    }
  }
}
