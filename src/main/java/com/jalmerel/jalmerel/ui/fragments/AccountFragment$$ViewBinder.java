/*
 * Binds an AccountFragment's view fields and listeners from a view source, and returns an unbinder
 * that undoes that work. bind looks up each required view by id through the Finder and casts it to
 * the field's type where needed. It stores each view on the target and attaches click or
 * checked-change listeners that call the fragment's handler methods. Views that carry listeners
 * are also kept on the InnerUnbinder, so unbind can detach those listeners before it nulls the
 * fields. Each unbinder can be unbound once; a second call throws.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument says which field or method needs the view, so a failed lookup or cast can
    // name it.
    view = finder.findRequiredView(source, R.id.lblEmail, "field 'lblEmail'");
    target.lblEmail = (TextView) finder.castView(view, R.id.lblEmail, "field 'lblEmail'");
    view = finder.findRequiredView(source, R.id.inputName, "field 'inputName'");
    target.inputName = (EditText) finder.castView(view, R.id.inputName, "field 'inputName'");
    view = finder.findRequiredView(source, R.id.inputLastname, "field 'inputLastname'");
    target.inputLastname = (EditText) finder.castView(view, R.id.inputLastname, "field 'inputLastname'");
    view = finder.findRequiredView(source, R.id.fragment_root_view, "field 'rootView'");
    target.rootView = (ViewGroup) finder.castView(view, R.id.fragment_root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.btnChangePassword, "field 'btnChangePassword' and method 'clickedChangePassword'");
    // btnChangePassword is declared as a plain View, so it needs no cast.
    target.btnChangePassword = view;
    unbinder.changePasswordView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedChangePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.switchNews, "field 'switchNews' and method 'onClickSwitchNews'");
    target.switchNews = (Switch) finder.castView(view, R.id.switchNews, "field 'switchNews'");
    // Kept so unbind can remove the checked-change listener from this view.
    unbinder.newsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The new checked state p1 is ignored; onClickSwitchNews reads switchNews directly.
        target.onClickSwitchNews();
      }
    });
    view = finder.findRequiredView(source, R.id.switchAccessNotifications, "field 'switchAccessNotifications' and method 'onClickSwitchNotifications'");
    target.switchAccessNotifications = (Switch) finder.castView(view, R.id.switchAccessNotifications, "field 'switchAccessNotifications'");
    unbinder.notificationsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onClickSwitchNotifications();
      }
    });
    view = finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'");
    target.imgArrow = (ImageView) finder.castView(view, R.id.imgArrow, "field 'imgArrow'");
    // btnSendChanges has a method binding but no field, so only the unbinder holds this view.
    view = finder.findRequiredView(source, R.id.btnSendChanges, "method 'clickedSendChanges'");
    unbinder.sendChangesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSendChanges();
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends AccountFragment> implements Unbinder {
    private T target;

    View changePasswordView;

    View newsSwitchView;

    View notificationsSwitchView;

    View sendChangesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is cleared after unbinding, so a second call finds null and throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.lblEmail = null;
      target.inputName = null;
      target.inputLastname = null;
      target.rootView = null;
      // Listeners are removed so a later click or check change cannot call into a fragment whose
      // fields are already null.
      changePasswordView.setOnClickListener(null);
      target.btnChangePassword = null;
      ((CompoundButton) newsSwitchView).setOnCheckedChangeListener(null);
      target.switchNews = null;
      ((CompoundButton) notificationsSwitchView).setOnCheckedChangeListener(null);
      target.switchAccessNotifications = null;
      target.imgArrow = null;
      sendChangesView.setOnClickListener(null);
    }
  }
}
