/*
 * Wires EditRentalDialogFragment to its layout. bind finds each annotated view under source,
 * stores it in the target's field, and attaches click listeners that call the target's handler
 * methods. The views that carry listeners are kept in an InnerUnbinder, which bind returns.
 * Calling its unbind later nulls the target's view fields and detaches those listeners. bind needs
 * the layout to exist already, and the unbinder can be used only once.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.SelectDateInOutView;

public class EditRentalDialogFragment$$ViewBinder<T extends EditRentalDialogFragment> implements ViewBinder<T> {

  /**
   * findRequiredView fails with an error naming the quoted field or method when the id is not
   * under source. castView converts the found view to the field's declared type. So a missing or
   * mistyped view stops binding at that step instead of leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.viewSelectDate = finder.castView(
        finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_viewSelectDateInOut, "field 'viewSelectDate'"),
        R.id.dialog_fragment_edit_rental_viewSelectDateInOut, "field 'viewSelectDate'");
    target.rootView = finder.castView(
        finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_rootView, "field 'rootView'"),
        R.id.dialog_fragment_edit_rental_rootView, "field 'rootView'");
    target.lblName = finder.castView(
        finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_lblName, "field 'lblName'"),
        R.id.dialog_fragment_edit_rental_lblName, "field 'lblName'");
    target.lblEmail = finder.castView(
        finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_lblEmail, "field 'lblEmail'"),
        R.id.dialog_fragment_edit_rental_lblEmail, "field 'lblEmail'");
    View view;
    view = finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_viewEditTimetable, "field 'viewEditTimetable' and method 'clickedEditTimetable'");
    target.viewEditTimetable = view;
    unbinder.editTimetableView = view;
    // DebouncingOnClickListener ignores a click that arrives before a previous click has been
    // fully handled, so a quick double tap calls clickedEditTimetable once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedEditTimetable();
      }
    });
    target.imgCalendar = finder.castView(
        finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_imgCalendar, "field 'imgCalendar'"),
        R.id.dialog_fragment_edit_rental_imgCalendar, "field 'imgCalendar'");
    target.imageArrow = finder.castView(
        finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_imgArrow, "field 'imageArrow'"),
        R.id.dialog_fragment_edit_rental_imgArrow, "field 'imageArrow'");
    // Cancel, confirm and delete have no field on the target, so only the unbinder holds them, and
    // it needs them to detach their listeners.
    view = finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_btnCancel, "method 'clickedCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_btnConfirm, "method 'clickedEdit'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_fragment_edit_rental_btnDelete, "method 'clickedDelete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedDelete();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views until unbind runs. A non-null target is the sign that
   * the bindings are still live.
   */
  protected static class InnerUnbinder<T extends EditRentalDialogFragment> implements Unbinder {
    private T target;

    View editTimetableView;

    View cancelView;

    View confirmView;

    View deleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses override unbind(T) instead and this check always runs. A second call
     * finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewSelectDate = null;
      target.rootView = null;
      target.lblName = null;
      target.lblEmail = null;
      editTimetableView.setOnClickListener(null);
      target.viewEditTimetable = null;
      target.imgCalendar = null;
      target.imageArrow = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
      deleteView.setOnClickListener(null);
    }
  }
}
