/*
 * Binds the edit-day screen's views into an EditDayTimetableActivity instance. bind looks up each
 * required view by id in source, casts it into the target's field, and gives the two switches
 * checked-change listeners that forward the new state to the target's handler methods. The
 * returned InnerUnbinder keeps both switch views, so unbind can detach their listeners before it
 * nulls every bound field. Unbinding works once: a second call throws because the first clears the
 * stored target.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

public class EditDayTimetableActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.rental.EditDayTimetableActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each switch view can be recorded on it as soon as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source; the description names both the
    // field and the handler method, so the error shows which binding failed.
    view = finder.findRequiredView(source, R.id.switchAccessGranted, "field 'switchAccessGranted' and method 'onSwitchAccessGrantedChanged'");
    target.switchAccessGranted = finder.castView(view, R.id.switchAccessGranted, "field 'switchAccessGranted'");
    // Kept because unbind must reach this view to remove its listener after the target's field has
    // been nulled.
    unbinder.switchAccessGrantedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Only the checked state is forwarded and the button argument is dropped; the activity's
          // handler itself ignores changes made from code.
          target.onSwitchAccessGrantedChanged(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.switchAccess24h, "field 'switchAccess24h' and method 'onSwitchAccess24hGrantedChanged'");
    target.switchAccess24h = finder.castView(view, R.id.switchAccess24h, "field 'switchAccess24h'");
    unbinder.switchAccess24hView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onSwitchAccess24hGrantedChanged(p1);
        }
      });
    // These views get no listeners, so the unbinder keeps no reference to them and only nulls the
    // target fields.
    view = finder.findRequiredView(source, R.id.viewTimeIntervals, "field 'viewTimeIntervals'");
    target.viewTimeIntervals = finder.castView(view, R.id.viewTimeIntervals, "field 'viewTimeIntervals'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // The layout id spells 24H with a capital H while the field uses 24h; the description names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.viewAccess24H, "field 'viewAccess24h'");
    target.viewAccess24h = finder.castView(view, R.id.viewAccess24H, "field 'viewAccess24h'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder whose unbind(T) clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.activities.rental.EditDayTimetableActivity> implements Unbinder {
    private T target;

    View switchAccessGrantedView;

    View switchAccess24hView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reads target into a local, rejects a repeat call, and clears target only after
      // unbind(target) has run. A second unbind then fails fast instead of nulling fields twice.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before the switch fields are nulled, so a late toggle cannot call a
     * handler on an unbound activity.
     */
    protected void unbind(T target) {
      ((CompoundButton) switchAccessGrantedView).setOnCheckedChangeListener(null);
      target.switchAccessGranted = null;

      ((CompoundButton) switchAccess24hView).setOnCheckedChangeListener(null);
      target.switchAccess24h = null;

      target.viewTimeIntervals = null;
      target.recyclerView = null;
      target.customToolbar = null;
      target.rootView = null;
      target.viewAccess24h = null;
    }
  }
}
