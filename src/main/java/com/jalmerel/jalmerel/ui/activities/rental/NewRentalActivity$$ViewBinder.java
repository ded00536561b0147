/*
 * Connects NewRentalActivity's annotated fields and click handlers to the views of its inflated
 * layout, and undoes that connection later. bind looks up each required view through the Finder,
 * casts it into the matching field, and attaches debouncing click listeners that call the
 * activity's handlers. The views that got listeners are kept in the returned InnerUnbinder, so its
 * unbind can detach the listeners and null the fields. unbind may be called only once per bind.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.SelectDateInOutView;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class NewRentalActivity$$ViewBinder<T extends NewRentalActivity> implements ViewBinder<T> {

  /**
   * Every lookup is required, so a missing id or a view of the wrong class raises an exception
   * whose message uses the quoted description; once this returns, every bound field on the
   * activity is non-null.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    target.customToolbar = (CustomToolbar) finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    target.rootView = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    target.txtEmail = (EditText) finder.castView(finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'"), R.id.txtEmail, "field 'txtEmail'");
    target.viewSelectInOutDate = (SelectDateInOutView) finder.castView(finder.findRequiredView(source, R.id.viewSelectDateInOut, "field 'viewSelectInOutDate'"), R.id.viewSelectDateInOut, "field 'viewSelectInOutDate'");
    // btnContacts both fills a field and carries a click handler. The same found view is cast for
    // the field and also remembered in the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.btnContacts, "field 'btnContacts' and method 'clickedContacts'");
    target.btnContacts = (ImageButton) finder.castView(view, R.id.btnContacts, "field 'btnContacts'");
    unbinder.btnContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedContacts();
      }
    });
    // btnConfirm and btnRecent have no field on the activity. Their views are kept only in the
    // unbinder, which is the one place that can later clear their listeners.
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'clickedConfirm'");
    unbinder.btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRecent, "method 'clickedRecent'");
    unbinder.btnRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedRecent();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the views that received listeners; target also serves as the
   * already-unbound flag once it is set to null.
   */
  protected static class InnerUnbinder<T extends NewRentalActivity> implements Unbinder {
    private T target;

    View btnContactsView;

    View btnConfirmView;

    View btnRecentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and fails instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.rootView = null;
      target.txtEmail = null;
      target.viewSelectInOutDate = null;
      // Listeners are set to null so the anonymous listeners, which capture the activity, no
      // longer keep it reachable from its views.
      btnContactsView.setOnClickListener(null);
      target.btnContacts = null;
      btnConfirmView.setOnClickListener(null);
      btnRecentView.setOnClickListener(null);
    }
  }
}
