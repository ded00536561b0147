/*
 * Binds DrawerActivity's views with ButterKnife. bind finds each required view in source by id and
 * casts it into the matching field on the target. It also wires two listeners: an item-click
 * listener on the drawer list that forwards to clickedItemDrawer, and a debounced click listener
 * on the account view that calls clickedMyAccount. Both listener views are kept on the
 * InnerUnbinder, so unbind can detach them while it clears the fields.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;

public class DrawerActivity$$ViewBinder<T extends DrawerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'customToolbar'");
    target.customToolbar = finder.castView(view, R.id.customToolbar, "field 'customToolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.drawerLeftView, "field 'drawerLeftView'");
    target.drawerLeftView = finder.castView(view, R.id.drawerLeftView, "field 'drawerLeftView'");
    // One view backs both the listMenu field and the clickedItemDrawer handler, so the description
    // names both for the missing-view error.
    view = finder.findRequiredView(source, R.id.listLeftDrawer, "field 'listMenu' and method 'clickedItemDrawer'");
    target.listMenu = finder.castView(view, R.id.listLeftDrawer, "field 'listMenu'");
    // Kept on the unbinder so unbind can remove the item listener without relying on
    // target.listMenu.
    unbinder.listLeftDrawerView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.clickedItemDrawer(parent, itemView, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.lblMenuName, "field 'lblUserName'");
    target.lblUserName = finder.castView(view, R.id.lblMenuName, "field 'lblUserName'");
    view = finder.findRequiredView(source, R.id.lblMenuEmail, "field 'lblUserEmail'");
    target.lblUserEmail = finder.castView(view, R.id.lblMenuEmail, "field 'lblUserEmail'");
    view = finder.findRequiredView(source, R.id.viewMenuAccount, "method 'clickedMyAccount'");
    unbinder.viewMenuAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedMyAccount();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DrawerActivity> implements Unbinder {
    private T target;

    View listLeftDrawerView;
    View viewMenuAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.customToolbar = null;
      target.drawerLayout = null;
      target.drawerLeftView = null;
      ((AdapterView<?>) listLeftDrawerView).setOnItemClickListener(null);
      target.listMenu = null;
      target.rootView = null;
      target.lblUserName = null;
      target.lblUserEmail = null;

      viewMenuAccountView.setOnClickListener(null);
    }
  }
}
