/*
 * Connects AccessListActivity's five annotated view fields to the views with the same ids in a
 * given source, and clears them again on unbind. bind looks up each required view by id and casts
 * it to the field's type, then returns an InnerUnbinder that holds the target. Calling unbind on
 * that object nulls the same five fields and drops the target, so a second call throws.
 */
package com.jalmerel.jalmerel.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class AccessListActivity$$ViewBinder<T extends AccessListActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from an overridable factory method, so a subclass binder can supply
        // its own unbind steps.
        AccessListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
        target.viewSubHeader = finder.castView(finder.findRequiredView(source, R.id.viewSubHeader, "field 'viewSubHeader'"), R.id.viewSubHeader, "field 'viewSubHeader'");
        target.lblEmpty = finder.castView(finder.findRequiredView(source, R.id.lblEmpty, "field 'lblEmpty'"), R.id.lblEmpty, "field 'lblEmpty'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AccessListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target marks a binder that has already been unbound, so a repeated unbind
            // fails with an exception and does not pass silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.customToolbar = null;
            target.recyclerView = null;
            target.rootView = null;
            target.viewSubHeader = null;
            target.lblEmpty = null;
        }
    }
}
