/*
 * Binds the rental timetable screen's views into an EditRentalTimetableActivity instance. bind
 * casts each required view into its target field and gives the save button a debouncing click
 * listener that calls clickedSave. The returned InnerUnbinder keeps the button so unbind can
 * remove that listener and null every field. A second unbind call throws.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

public class EditRentalTimetableActivity$$ViewBinder<T extends com.jalmerel.jalmerel.ui.activities.rental.EditRentalTimetableActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when an id is missing from source, and the message names the failing
    // field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.icoHint, "field 'iconHint'");
    target.iconHint = finder.castView(view, R.id.icoHint, "field 'iconHint'");
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // The layout id is icoHint above while the field is iconHint; here the description names both
    // the field and the click method.
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'clickedSave'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    // Kept so unbind can detach the click listener after the field is nulled.
    unbinder.btnSaveView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls clickedSave once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedSave();
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalmerel.jalmerel.ui.activities.rental.EditRentalTimetableActivity> implements Unbinder {
    private T target;

    View btnSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Rejects a repeated unbind; target is cleared only after every field is nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.iconHint = null;
      target.customToolbar = null;
      target.rootView = null;
      btnSaveView.setOnClickListener(null);
      target.btnSave = null;
    }
  }
}
