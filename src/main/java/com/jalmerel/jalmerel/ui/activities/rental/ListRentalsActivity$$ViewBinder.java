/*
 * Connects a ListRentalsActivity's view fields to views found by id and wires the empty-state add
 * button to the activity, returning an Unbinder that undoes this. bind looks up each required view
 * in source, casts it for typed fields, and keeps the button view in the unbinder so its listener
 * can be removed later. The unbinder can be used once: the first unbind clears the fields and
 * drops the target, and any later call throws.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

public class ListRentalsActivity$$ViewBinder<T extends ListRentalsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.viewSubHeader, "field 'viewSubHeader'");
    target.viewSubHeader = finder.castView(view, R.id.viewSubHeader, "field 'viewSubHeader'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.recyclerViewCurrentRentals, "field 'currentRecyclerView'");
    target.currentRecyclerView = finder.castView(view, R.id.recyclerViewCurrentRentals, "field 'currentRecyclerView'");
    // Fields typed as plain View take the found view directly, without a cast.
    target.viewEmptyCurrentRentals = finder.findRequiredView(source, R.id.viewEmptyCurrentRentals, "field 'viewEmptyCurrentRentals'");
    target.viewCurrentRentals = finder.findRequiredView(source, R.id.viewCurrentRentals, "field 'viewCurrentRentals'");
    view = finder.findRequiredView(source, R.id.recyclerViewPastRentals, "field 'pastRecyclerView'");
    target.pastRecyclerView = finder.castView(view, R.id.recyclerViewPastRentals, "field 'pastRecyclerView'");
    target.viewEmptyPastRentals = finder.findRequiredView(source, R.id.viewEmptyPastRentals, "field 'viewEmptyPastRentals'");
    target.viewPastRentals = finder.findRequiredView(source, R.id.viewPastRentals, "field 'viewPastRentals'");
    view = finder.findRequiredView(source, R.id.btnEmptyAddRental, "method 'clickedAddRentalOnEmpty'");
    // The button has no activity field, so the unbinder holds it in order to remove its click
    // listener in unbind.
    unbinder.btnEmptyAddRentalView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // clickedAddRentalOnEmpty once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedAddRentalOnEmpty();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ListRentalsActivity> implements Unbinder {
    View btnEmptyAddRentalView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes this guard reject any second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.rootView = null;
      target.viewSubHeader = null;
      target.tabLayout = null;
      target.currentRecyclerView = null;
      target.viewEmptyCurrentRentals = null;
      target.viewCurrentRentals = null;
      target.pastRecyclerView = null;
      target.viewEmptyPastRentals = null;
      target.viewPastRentals = null;

      // Removing the listener stops the button from keeping a reference to the activity through
      // the anonymous listener.
      btnEmptyAddRentalView.setOnClickListener(null);
    }
  }
}
