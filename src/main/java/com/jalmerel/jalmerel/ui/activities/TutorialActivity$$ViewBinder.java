/*
 * Binds the tutorial screen's root view into the activity and attaches click handlers for the
 * login, register, more-info, Facebook and Google buttons. bind finds each required view by id
 * through the Finder and stores each clickable view on the unbinder. The unbinder nulls rootView
 * and detaches all five listeners, and it can be used only once.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class TutorialActivity$$ViewBinder<T extends TutorialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // rootView is the only field set; the other views are looked up only for their click handlers.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'btnLoginOnclick'");
    // Each clickable view is kept on the unbinder because the activity has no field that points to
    // it.
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'btnRegisterOnClick'");
    unbinder.btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegisterOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMoreInfo, "method 'clickedMoreInfo'");
    unbinder.btnMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedMoreInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFacebook, "method 'onClickBtnFacebook'");
    unbinder.btnFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.btnGoogle, "method 'onClickBtnGoogle'");
    unbinder.btnGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnGoogle();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views until unbind is called.
   */
  protected static class InnerUnbinder<T extends TutorialActivity> implements Unbinder {
    private T target;

    View btnLoginView;

    View btnRegisterView;

    View btnMoreInfoView;

    View btnFacebookView;

    View btnGoogleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind: clears rootView on the activity and removes each button's listener.
     */
    protected void unbind(T target) {
      target.rootView = null;
      btnLoginView.setOnClickListener(null);
      btnRegisterView.setOnClickListener(null);
      btnMoreInfoView.setOnClickListener(null);
      btnFacebookView.setOnClickListener(null);
      btnGoogleView.setOnClickListener(null);
    }
  }
}
