/*
 * Wires the step-program screen's layout views into the activity's fields and attaches click
 * handlers for the start, help and end buttons. bind looks up each required view by id in source
 * through the Finder and casts it into the matching target field. For each clickable view it keeps
 * a reference on the unbinder so the listener can later be cleared. The returned unbinder holds
 * the target until its first unbind call; a second call throws.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class SyntonizeBeaconStepProgramActivity$$ViewBinder<T extends SyntonizeBeaconStepProgramActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.lblTitle, "field 'lblTitle'");
    target.lblTitle = finder.castView(view, R.id.lblTitle, "field 'lblTitle'");
    view = finder.findRequiredView(source, R.id.lblDescription, "field 'lblDescription'");
    target.lblDescription = finder.castView(view, R.id.lblDescription, "field 'lblDescription'");
    // btnStart is both a field and a click target, so the same looked-up view is cast into the
    // field and also given the listener.
    view = finder.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'clickedNext'");
    target.btnStart = finder.castView(view, R.id.btnStart, "field 'btnStart'");
    unbinder.btnStartView = view;
    // DebouncingOnClickListener routes clicks through doClick, which forwards them to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedNext();
      }
    });
    view = finder.findRequiredView(source, R.id.lnBtnsStep2, "field 'lnBtnsStep2'");
    target.lnBtnsStep2 = finder.castView(view, R.id.lnBtnsStep2, "field 'lnBtnsStep2'");
    view = finder.findRequiredView(source, R.id.imgHelp, "field 'imgHelp'");
    target.imgHelp = finder.castView(view, R.id.imgHelp, "field 'imgHelp'");
    // viewPager1 and viewPager2 are plain View fields, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.pager1, "field 'viewPager1'");
    target.viewPager1 = view;
    view = finder.findRequiredView(source, R.id.pager2, "field 'viewPager2'");
    target.viewPager2 = view;
    // btnHelp has no field on the activity; it is looked up only to attach the clickedHelp
    // listener.
    view = finder.findRequiredView(source, R.id.btnHelp, "method 'clickedHelp'");
    unbinder.btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.btnEnd, "method 'clickedEnd'");
    unbinder.btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEnd();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the three clickable views so unbind can reverse what bind set up.
   */
  protected static class InnerUnbinder<T extends SyntonizeBeaconStepProgramActivity> implements Unbinder {
    private T target;

    View btnStartView;

    View btnHelpView;

    View btnEndView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target below marks the bindings as cleared, so a repeated unbind fails here
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set and detaches the start, help and end listeners, so those
     * views no longer call into the activity.
     */
    protected void unbind(T target) {
      target.customToolbar = null;
      target.rootView = null;
      target.lblTitle = null;
      target.lblDescription = null;
      btnStartView.setOnClickListener(null);
      target.btnStart = null;
      target.lnBtnsStep2 = null;
      target.imgHelp = null;
      target.viewPager1 = null;
      target.viewPager2 = null;
      btnHelpView.setOnClickListener(null);
      btnEndView.setOnClickListener(null);
    }
  }
}
