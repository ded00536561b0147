/*
 * Binds BeaconDetailActivity's views: each id is looked up as a required view, cast to its field's
 * type and assigned to the activity. The sync button also gets a click listener that calls
 * onClickedResyntonize, and its view is kept on the unbinder so the listener can be removed later.
 * The unbinder holds the activity until its first unbind, which nulls every bound field and
 * removes that listener. A second unbind throws IllegalStateException.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class BeaconDetailActivity$$ViewBinder<T extends BeaconDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.bateryProgress, "field 'bateryProgress'");
    target.bateryProgress = (DonutProgress) finder.castView(view, R.id.bateryProgress, "field 'bateryProgress'");
    view = (View) finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = (CustomToolbar) finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (ViewGroup) finder.castView(view, R.id.rootView, "field 'rootView'");
    // Here the field name lblPercentage differs from the layout id lblBateryPercentage.
    view = (View) finder.findRequiredView(source, R.id.lblBateryPercentage, "field 'lblPercentage'");
    target.lblPercentage = (TextView) finder.castView(view, R.id.lblBateryPercentage, "field 'lblPercentage'");
    view = (View) finder.findRequiredView(source, R.id.lblBeaconSerial, "field 'lblBeaconSerial'");
    target.lblBeaconSerial = (TextView) finder.castView(view, R.id.lblBeaconSerial, "field 'lblBeaconSerial'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = (View) finder.findRequiredView(source, R.id.btnSintonizeRemote, "field 'btnSintonizeRemote' and method 'onClickedResyntonize'");
    target.btnSintonizeRemote = (Button) finder.castView(view, R.id.btnSintonizeRemote, "field 'btnSintonizeRemote'");
    // Kept on the unbinder because unbind nulls target.btnSintonizeRemote and still needs the view
    // to detach its listener.
    unbinder.btnSintonizeRemoteView = view;
    // A debouncing listener filters rapid repeat taps, so the sync command is less likely to run
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedResyntonize();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lblParkingName, "field 'lblParkingName'");
    target.lblParkingName = (TextView) finder.castView(view, R.id.lblParkingName, "field 'lblParkingName'");
    view = (View) finder.findRequiredView(source, R.id.lblParkingAddress, "field 'lblParkingAddress'");
    target.lblParkingAddress = (TextView) finder.castView(view, R.id.lblParkingAddress, "field 'lblParkingAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BeaconDetailActivity> implements Unbinder {
    private T target;

    /**
     * Reference to the sync button, held only so unbind can clear its click listener.
     */
    View btnSintonizeRemoteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice, since the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bateryProgress = null;
      target.customToolbar = null;
      target.rootView = null;
      target.lblPercentage = null;
      target.lblBeaconSerial = null;
      // The listener is removed so the button no longer calls into the unbound activity.
      btnSintonizeRemoteView.setOnClickListener(null);
      target.btnSintonizeRemote = null;
      target.lblParkingName = null;
      target.lblParkingAddress = null;
    }
  }
}
