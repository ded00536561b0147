/*
 * Looks up the name and email TextViews of an OwnerCell layout, stores them on the cell's fields
 * and returns an Unbinder that nulls both fields once; a second unbind throws
 * IllegalStateException.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class OwnerCell$$ViewBinder<T extends OwnerCell> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The view with id cell_owner_lblName fills the field lblTitle; a view that is missing or
        // of the wrong type fails with a message naming the field.
        target.lblTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_owner_lblName, "field 'lblTitle'"), R.id.cell_owner_lblName, "field 'lblTitle'");
        target.lblEmail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_owner_lblEmail, "field 'lblEmail'"), R.id.cell_owner_lblEmail, "field 'lblEmail'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OwnerCell> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so it also serves as the already-unbound
            // flag.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.lblTitle = null;
            target.lblEmail = null;
        }
    }
}
