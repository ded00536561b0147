/*
 * Wires a ParkinglotCell to its layout. Five child views are looked up, cast and stored on the
 * cell, and the title area gets a debounced click listener that calls the cell's clickedInfo. The
 * title view is kept in the InnerUnbinder rather than on the cell, and the unbinder uses it to
 * remove that listener. Unbind may run once; afterwards the cell's fields are null and another
 * call throws.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.OpenButton;

public class ParkinglotCell$$ViewBinder<T extends ParkinglotCell> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.lblParkinglotName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_parkinglot_lblParkinglotName, "field 'lblParkinglotName'"), R.id.cell_parkinglot_lblParkinglotName, "field 'lblParkinglotName'");
        target.imgArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cell_parkinglot_imgArrow, "field 'imgArrow'"), R.id.cell_parkinglot_imgArrow, "field 'imgArrow'");
        target.imgParkinglot = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cell_parkinglot_imgParkinglot, "field 'imgParkinglot'"), R.id.cell_parkinglot_imgParkinglot, "field 'imgParkinglot'");
        target.btnOpen = (OpenButton) finder.castView((View) finder.findRequiredView(source, R.id.cell_parkinglot_btnOpen, "field 'btnOpen'"), R.id.cell_parkinglot_btnOpen, "field 'btnOpen'");
        target.lblCommingSoon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cell_parkinglot_lblCommingSoon, "field 'lblCommingSoon'"), R.id.cell_parkinglot_lblCommingSoon, "field 'lblCommingSoon'");
        // The title view is needed only for the clickedInfo binding, so its lookup text names the
        // method, and a missing id reports the method rather than a field.
        unbinder.viewTitle = (View) finder.findRequiredView(source, R.id.cell_parkinglot_viewTitle, "method 'clickedInfo'");
        // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps gives one
        // clickedInfo call.
        unbinder.viewTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickedInfo();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ParkinglotCell> implements Unbinder {
        private T target;

        View viewTitle;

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
            target.lblParkinglotName = null;
            target.imgArrow = null;
            target.imgParkinglot = null;
            target.btnOpen = null;
            target.lblCommingSoon = null;
            // Removing the listener drops the closure's reference to target; viewTitle itself is
            // left set.
            viewTitle.setOnClickListener(null);
        }
    }
}
