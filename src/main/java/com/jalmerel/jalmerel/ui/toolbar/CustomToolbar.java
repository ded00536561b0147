/*
 * A RelativeLayout that inflates a toolbar layout into itself and configures its title or logo,
 * left navigation icon, add and edit buttons and a search menu item. Every constructor runs init,
 * which inflates the layout, binds the four view fields, clears the background and tints the add
 * button, so the public methods depend on construction having finished. A title and the logo are
 * mutually exclusive: setting a title hides the logo, and showing the logo blanks the title. For
 * search, prepareForShowSearchButton must run first so that the activity uses this toolbar as its
 * action bar, and then showSearchAction is called with the activity's menu.
 */
package com.jalmerel.jalmerel.ui.toolbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;

public class CustomToolbar extends RelativeLayout {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_add_button)
    ImageButton buttonAdd;
    @BindView(R.id.toolbar_edit_button)
    Button buttonEdit;
    @BindView(R.id.toolbar_logo)
    ImageView imgLogo;

    /**
     * These are the choices for configureLeftOption; MENU_WARNING shows an alert icon that is left
     * untinted, and NONE removes the icon.
     */
    public enum LeftOption {MENU, MENU_WARNING, BACK, NONE}


    public CustomToolbar(Context context) {
        super(context);
        init();
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's views become children of this view, and this must
        // come before binding.
        LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar, this, true);
        // The fields are found among the children that were just inflated, so this must follow the
        // inflate call.
        ButterKnife.bind(this);
        // A color of 0 is fully transparent ARGB, so the inner toolbar's own background shows
        // through.
        setBackgroundColor(0);
        tintAddButton();
    }

    private void tintAddButton() {
        // SRC_ATOP paints the accent color over the icon's opaque pixels only and keeps its
        // transparent areas.
        buttonAdd.setColorFilter(getContext().getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
    }

    public void setTitle(int title) {
        toolbar.setTitle(title);
        // The logo is hidden so that it does not show together with the title.
        hideLogo();
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
        hideLogo();
    }

    public void setTransparentStyle() {
        // The outer layout gets primary20 while the inner toolbar goes transparent, so only the
        // outer color is visible.
        setBackgroundColor(getContext().getResources().getColor(R.color.primary20));
        toolbar.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        // setElevation exists from API 21, and the guard keeps older devices from calling it.
        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.setElevation(0);
            setElevation(0);
        }
    }

    public void showLogo() {
        imgLogo.setVisibility(VISIBLE);
        // The title is blanked so the logo stands alone, and it stays visible until a setTitle
        // call hides it.
        toolbar.setTitle("");
    }

    private void hideLogo() {
        imgLogo.setVisibility(GONE);
    }

    /**
     * Sets the navigation icon and its content description for the chosen option, then installs
     * listener for every option, NONE included. For BACK with a null listener, it uses a default
     * listener that calls onBackPressed on activity. activity is read only by that default, so it
     * may be null for the other options.
     */
    public void configureLeftOption(LeftOption option, OnClickListener listener, final Activity activity) {

        if (option == LeftOption.BACK) {
            toolbar.setNavigationContentDescription(R.string.back);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            if (listener == null) {
                listener = new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.onBackPressed();
                    }
                };
            }
            // The tint applies to the icon that is current at the time, so it must follow
            // setNavigationIcon.
            tintNavigationDrawable();
        } else if (option == LeftOption.MENU) {
            toolbar.setNavigationContentDescription(R.string.menu);
            toolbar.setNavigationIcon(R.drawable.menu);
            tintNavigationDrawable();
        } else if (option == LeftOption.MENU_WARNING) {
            toolbar.setNavigationContentDescription(R.string.menu);
            // No tint is applied, so the alert drawable keeps its own colors.
            toolbar.setNavigationIcon(R.drawable.menu_alert_pd);
        } else {
            // The icon is removed, but the listener is still set below.
            toolbar.setNavigationIcon(null);
        }
        toolbar.setNavigationOnClickListener(listener);
    }

    private void tintNavigationDrawable() {
        Drawable drawable = toolbar.getNavigationIcon();
        if (drawable != null) {
            // mutate gives this drawable its own state, so the color filter does not spread to
            // other users of the same resource.
            drawable.mutate().setColorFilter(getContext().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        }

    }

    public void clearRightAction() {
        buttonAdd.setVisibility(GONE);
    }

    /**
     * This must precede showSearchAction so that the menu inflates into this toolbar.
     */
    public void prepareForShowSearchButton(AppCompatActivity activity) {
        activity.setSupportActionBar(toolbar);
    }

    public void showSearchAction(AppCompatActivity activity, SearchView.OnQueryTextListener searchListener, Menu menu) {
        // menu_search must hold an item with id search whose action view is a SearchView,
        // otherwise the lookup or the cast below fails.
        activity.getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        Drawable drawable = searchItem.getIcon();
        drawable.setColorFilter(getContext().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        searchItem.setIcon(drawable);

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(searchListener);

        // search_src_text and search_close_btn are the ids of the appcompat SearchView's own text
        // field and close button.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(activity.getResources().getColor(R.color.primary));
        searchEditText.setHintTextColor(activity.getResources().getColor(R.color.primary80));
        searchEditText.setHint(R.string.search);
        // Focusing the field puts the cursor in the search text right away.
        searchEditText.requestFocus();

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.icon_close);
        closeButton.setColorFilter(getContext().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * clearRightAction hides this button again but keeps the listener set here.
     */
    public void showAddAction(OnClickListener listener) {
        buttonAdd.setVisibility(VISIBLE);
        buttonAdd.setOnClickListener(listener);
    }

    /**
     * No method here hides the edit button once it is shown.
     */
    public void showEditAction(OnClickListener listener) {
        buttonEdit.setVisibility(VISIBLE);
        buttonEdit.setOnClickListener(listener);
    }

}
