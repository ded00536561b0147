/*
 * Binds a NewParkingActivity's toolbar, three text inputs and root layout. It also attaches
 * debounced click listeners on the locate-in-map and next buttons, and these listeners call into
 * the activity. The returned unbinder keeps those two button views so it can detach their
 * listeners when it clears the activity's fields.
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

public class NewParkingActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.NewParkingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.inputName, "field 'inputName'");
    target.inputName = finder.castView(view, R.id.inputName, "field 'inputName'");
    view = finder.findRequiredView(source, R.id.inputDescription, "field 'inputDescription'");
    target.inputDescription = finder.castView(view, R.id.inputDescription, "field 'inputDescription'");
    view = finder.findRequiredView(source, R.id.inputAddress, "field 'inputAddress'");
    target.inputAddress = finder.castView(view, R.id.inputAddress, "field 'inputAddress'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // The activity has no field for this button. The description names the handler method, so a
    // missing btnLocateInMap is reported against clickedLocateInMap.
    view = finder.findRequiredView(source, R.id.btnLocateInMap, "method 'clickedLocateInMap'");
    // Stored on the unbinder because the activity holds no reference to this view, and unbind must
    // reach it to remove the listener.
    unbinder.btnLocateInMapView = view;
    // The anonymous listener captures the final target, so the activity stays reachable from the
    // button until unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedLocateInMap(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "method 'clickedNext'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedNext(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.activities.NewParkingActivity> implements Unbinder {
    private T target;

    View btnLocateInMapView;

    View btnNextView;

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
      target.customToolbar = null;
      target.inputName = null;
      target.inputDescription = null;
      target.inputAddress = null;
      target.rootView = null;
      // Clearing the listeners drops each button's captured reference to the activity.
      btnLocateInMapView.setOnClickListener(null);
      btnNextView.setOnClickListener(null);
    }
  }
}
