/*
 * Binds the four child views of an OpenParkingCell layout to the cell's fields and returns an
 * Unbinder that later nulls them. bind looks up each id in the source through the Finder, casts
 * the view to the field's type and stores it on the target. The returned InnerUnbinder holds the
 * target until its single unbind call, after which the fields are null and a second call throws.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class OpenParkingCell$$ViewBinder<T extends OpenParkingCell> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the inflated layout, and castView
        // fails when the view is not the field's type; the quoted text names the field in that
        // error.
        target.lblParkingName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_openparking_lblParkingName, "field 'lblParkingName'"), R.id.cell_openparking_lblParkingName, "field 'lblParkingName'");
        target.lblParkingDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_openparking_lblParkingDistance, "field 'lblParkingDistance'"), R.id.cell_openparking_lblParkingDistance, "field 'lblParkingDistance'");
        target.lblParkingAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_openParking_lblParkingAddress, "field 'lblParkingAddress'"), R.id.cell_openParking_lblParkingAddress, "field 'lblParkingAddress'");
        target.linearLots = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cell_openparking_linearLots, "field 'linearLots'"), R.id.cell_openparking_linearLots, "field 'linearLots'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OpenParkingCell> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so it doubles as the already-unbound flag
            // and a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the four fields set in bind, so the cell no longer holds its child views.
         */
        protected void unbind(T target) {
            target.lblParkingName = null;
            target.lblParkingDistance = null;
            target.lblParkingAddress = null;
            target.linearLots = null;
        }
    }
}
