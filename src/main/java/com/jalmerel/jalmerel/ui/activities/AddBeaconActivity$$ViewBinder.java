/*
 * Wires AddBeaconActivity's toolbar, root view and identifier field to their views by id, and
 * routes two events to the activity. Each text change in the identifier field calls
 * onInputIdentifierTextChanged, and a click on the add button calls clickedAdd through a
 * debouncing listener. The views that carry listeners and the text watcher are kept on the
 * InnerUnbinder so unbind can detach them. unbind clears the fields, removes the watcher and the
 * click listener, and may run only once.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;

public class AddBeaconActivity$$ViewBinder<T extends AddBeaconActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        AddBeaconActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
        target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
        View view;
        view = finder.findRequiredView(source, R.id.inputIdentifier, "field 'inputIdentifier' and method 'onInputIdentifierTextChanged'");
        target.inputIdentifier = finder.castView(view, R.id.inputIdentifier, "field 'inputIdentifier'");
        unbinder.inputIdentifierView = view;
        // Only onTextChanged forwards anything: it passes the new text and ignores the start,
        // before and count arguments. The other two callbacks do nothing.
        unbinder.inputIdentifierTextWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onInputIdentifierTextChanged(p0);
            }

            @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.inputIdentifierTextWatcher);
        // The add button is looked up only for its click, and the activity keeps no field for it.
        view = finder.findRequiredView(source, R.id.btnAdd, "method 'clickedAdd'");
        unbinder.btnAddView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap does not start two
        // add requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickedAdd();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AddBeaconActivity> implements Unbinder {
        /**
         * These references let unbind remove listeners from the exact views and watcher that bind
         * attached.
         */
        View inputIdentifierView;

        TextWatcher inputIdentifierTextWatcher;

        View btnAddView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.customToolbar = null;
            target.rootView = null;
            ((TextView) inputIdentifierView).removeTextChangedListener(inputIdentifierTextWatcher);
            target.inputIdentifier = null;
            btnAddView.setOnClickListener(null);
        }
    }
}
