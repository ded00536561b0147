/*
 * Binds the title, arrow and owner views of a ParkinglotDialogCell layout to the cell's fields and
 * returns an Unbinder. bind resolves each id in source through the Finder and casts it to the
 * field's type, failing with a message that names the field when a view is absent or of another
 * type. The unbinder holds the cell until its single unbind call nulls all three fields; calling
 * unbind again throws IllegalStateException.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class ParkinglotDialogCell$$ViewBinder<T extends ParkinglotDialogCell> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_dialog_parkinglot_lblTitle, "field 'textTitle'"), R.id.cell_dialog_parkinglot_lblTitle, "field 'textTitle'");
        target.imageArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cell_dialog_parkinglot_imageArrow, "field 'imageArrow'"), R.id.cell_dialog_parkinglot_imageArrow, "field 'imageArrow'");
        target.lblOwner = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_dialog_parkinglot_lblOwner, "field 'lblOwner'"), R.id.cell_dialog_parkinglot_lblOwner, "field 'lblOwner'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ParkinglotDialogCell> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping target after clearing the fields is what makes the next unbind call throw.
            target = null;
        }

        protected void unbind(T target) {
            target.textTitle = null;
            target.imageArrow = null;
            target.lblOwner = null;
        }
    }
}
