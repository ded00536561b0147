/*
 * Connects ListOwnersActivity to its layout. bind finds the root, toolbar, sub-header, recycler
 * view and empty view by id and casts each into the target's fields. It also hooks a debounced
 * click on the empty-state add button to clickedAddOwner. The returned InnerUnbinder keeps that
 * button's view so a single later unbind can null the fields and remove the listener, and a second
 * unbind throws.
 */
package com.jalmerel.jalmerel.ui.activities.owners;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.ViewSubHeader;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ListOwnersActivity$$ViewBinder<T extends ListOwnersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    target.customToolbar = finder.castView(finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'"), R.id.customToolbar, "field 'customToolbar'");
    target.viewSubHeader = finder.castView(finder.findRequiredView(source, R.id.viewSubHeader, "field 'viewSubHeader'"), R.id.viewSubHeader, "field 'viewSubHeader'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // viewEmpty is a plain View field, so it is assigned without a cast.
    target.viewEmpty = finder.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    // The button only triggers clickedAddOwner and has no field, so its view is stored only in the
    // unbinder for later unbinding.
    view = finder.findRequiredView(source, R.id.btnEmptyAddOwner, "method 'clickedAddOwner'");
    unbinder.btnEmptyAddOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedAddOwner();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListOwnersActivity> implements Unbinder {
    private T target;

    View btnEmptyAddOwnerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target shows unbind already ran, and running it twice is treated as an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This is the clearing hook, and because the button has no target field, only its listener is
     * detached.
     */
    protected void unbind(T target) {
      target.rootView = null;
      target.customToolbar = null;
      target.viewSubHeader = null;
      target.recyclerView = null;
      target.viewEmpty = null;
      btnEmptyAddOwnerView.setOnClickListener(null);
    }
  }
}
