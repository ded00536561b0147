/*
 * Wires the add-owner screen's views into AddParkingLotOwnerActivity and later undoes that wiring.
 * bind looks up each required view in the source by id, casts it into the target's fields, and
 * attaches debounced click listeners to the contacts and add buttons, which call clickedContacts
 * and clickedConfirm. It returns an InnerUnbinder that remembers those two button views. Calling
 * unbind on that object clears the fields and removes the listeners, and it can run only once
 * because a second call throws.
 */
package com.jalmerel.jalmerel.ui.activities.owners;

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

// Generated code from Butter Knife. Do not modify!
public class AddParkingLotOwnerActivity$$ViewBinder<T extends AddParkingLotOwnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each button view can be stored in it as soon as it is
    // found, since unbind later detaches listeners through these stored references rather than
    // through the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    target.txtEmail = finder.castView(finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'"), R.id.txtEmail, "field 'txtEmail'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    // The contacts button is both a field and a click source, so one lookup serves both, and the
    // description names both uses so an error for a missing view reports each of them.
    view = finder.findRequiredView(source, R.id.btnContacts, "field 'btnContacts' and method 'clickedContacts'");
    target.btnContacts = finder.castView(view, R.id.btnContacts, "field 'btnContacts'");
    unbinder.btnContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedContacts();
      }
    });
    // The add button is only a click source with no field on the target, so its view is kept only
    // in the unbinder.
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'clickedConfirm'");
    unbinder.btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedConfirm();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddParkingLotOwnerActivity> implements Unbinder {
    private T target;

    View btnContactsView;

    View btnAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and a repeat call is rejected instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This overridable hook does the clearing, and because btnAddView has no target field to null,
     * only its listener is removed.
     */
    protected void unbind(T target) {
      target.customToolbar = null;
      target.txtEmail = null;
      target.rootView = null;
      btnContactsView.setOnClickListener(null);
      target.btnContacts = null;
      btnAddView.setOnClickListener(null);
    }
  }
}
