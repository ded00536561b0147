/*
 * Binds a NewParkingLotActivity's toolbar, root layout and two text inputs. It also hooks a
 * debounced click listener on the next button that calls onClickedButtonNext. The unbinder clears
 * the four fields, detaches that listener, and refuses a second call.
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

public class NewParkingLotActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.NewParkingLotActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.inputName, "field 'inputName'");
    target.inputName = finder.castView(view, R.id.inputName, "field 'inputName'");
    view = finder.findRequiredView(source, R.id.inputDescription, "field 'inputDescription'");
    target.inputDescription = finder.castView(view, R.id.inputDescription, "field 'inputDescription'");
    // Only the next button gets a listener. Its view is kept on the unbinder because the activity
    // has no field for it.
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onClickedButtonNext'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onClickedButtonNext();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.activities.NewParkingLotActivity> implements Unbinder {
    private T target;

    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as gone, so repeated unbind calls throw rather than
      // run twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.rootView = null;
      target.inputName = null;
      target.inputDescription = null;
      // Removing the listener releases the button's captured reference to the activity.
      btnNextView.setOnClickListener(null);
    }
  }
}
