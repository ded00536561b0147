/*
 * Feeds a ListView menu with a fixed list of entries: four options, one separator, then three more
 * options, each wrapped in a MenuItem subclass. getItemViewType splits the entries into two view
 * types so that recycled views match their row. getView builds or reuses a MenuOptionCell or a
 * MenuSeparatorCell and fills only the option cells. isEnabled makes the separator unselectable.
 * One flag, set through setShowWarningOnMyBeacons, decides whether the MYBEACONS row is drawn with
 * a warning.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.customviews.cells.MenuOptionCell;
import com.jalmerel.jalmerel.ui.customviews.cells.MenuSeparatorCell;

public class MenuOptionsAdapter extends ArrayAdapter<MenuOptionsAdapter.MenuItem> {

    private static final int CELL_TYPE_MENU_ITEM = 0;
    private static final int CELL_TYPE_SEPARATOR = 1;

    /**
     * Read in getView for the MYBEACONS row only, and false until setShowWarningOnMyBeacons
     * changes it.
     */
    private boolean showAlertOnMyBeacons;

    public MenuOptionsAdapter(Context context) {
        super(context, R.layout.cell_menu_item);

        // The order of the add calls sets the positions: HOME is 0, MYBEACONS is 2, the separator
        // is 4 and LOGOUT is 7, and callers map positions back through getMenuOption.
        add(new MenuOptionItem(MenuOption.HOME));
        add(new MenuOptionItem(MenuOption.MYPARKINGS));
        add(new MenuOptionItem(MenuOption.MYBEACONS));
        add(new MenuOptionItem(MenuOption.MYACCESS));

        add(new MenuSeparatorItem());

        add(new MenuOptionItem(MenuOption.HELP));
        add(new MenuOptionItem(MenuOption.CONTACT));
        add(new MenuOptionItem(MenuOption.LOGOUT));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        // A recycled view is reused as it is, because getViewTypeCount and getItemViewType report
        // two types and the list hands back only a view of the same kind as this position.
        if (convertView == null) {
            if (itemViewType == CELL_TYPE_MENU_ITEM) {
                convertView = new MenuOptionCell(getContext());
            } else {
                convertView = new MenuSeparatorCell(getContext());
            }
        }
        // Separator cells carry no data, so only option cells are filled; the cast below holds
        // because option cells are only ever built for MenuOptionItem positions.
        if (convertView instanceof MenuOptionCell){
            MenuOptionItem item = (MenuOptionItem)getItem(position);
            boolean showWarning = false;
            // Only the MYBEACONS row can show the warning, and every other option is drawn with
            // false.
            if (item.getMenuOption()==MenuOption.MYBEACONS){
                showWarning = showAlertOnMyBeacons;
            }
            ((MenuOptionCell) convertView).fillData(item.getMenuOption(),showWarning);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem item = getItem(position);
        if (item instanceof MenuSeparatorItem) {
            return CELL_TYPE_SEPARATOR;
        }
        return CELL_TYPE_MENU_ITEM;
    }

    /**
     * Returns null for the separator, for example getMenuOption(4) with the order set in the
     * constructor.
     */
    public MenuOption getMenuOption(int position) {
        MenuItem item = getItem(position);
        if (item instanceof MenuOptionItem) {
            return ((MenuOptionItem) item).getMenuOption();
        }
        return null;
    }

    public void setShowWarningOnMyBeacons(boolean showWarningOnMyBeacons){
        this.showAlertOnMyBeacons = showWarningOnMyBeacons;
        // Redraws the visible rows so that the MYBEACONS cell picks up the new flag value.
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // The separator row (position 4) returns false, so it takes no clicks or selection.
        return getItemViewType(position) == CELL_TYPE_MENU_ITEM;
    }

    /**
     * Non-static inner classes, so each item instance holds a reference to the adapter that
     * created it.
     */
    public abstract class MenuItem {

    }

    public class MenuOptionItem extends MenuItem {

        private MenuOption menuOption;

        public MenuOptionItem(MenuOption menuOption) {
            this.menuOption = menuOption;
        }

        public MenuOption getMenuOption() {
            return menuOption;
        }
    }

    public class MenuSeparatorItem extends MenuItem {

    }

    public enum MenuOption {
        /**
         * Each title is looked up once, when the enum is first loaded, through the application
         * context, which must be available by then; getTitle then returns that stored string.
         */
        HOME (JalmeRelApp.getContext().getString(R.string.open_parkings)),
        MYPARKINGS (JalmeRelApp.getContext().getString(R.string.my_parkings)),
        MYBEACONS (JalmeRelApp.getContext().getString(R.string.my_remotes)),
        ACCOUNT (JalmeRelApp.getContext().getString(R.string.account)),
        HELP (JalmeRelApp.getContext().getString(R.string.help)),
        LOGOUT (JalmeRelApp.getContext().getString(R.string.logout)),
        MYACCESS (JalmeRelApp.getContext().getString(R.string.my_access)),
        CONTACT (JalmeRelApp.getContext().getString(R.string.contact_us));

        private final String menuTitle;

        private MenuOption(String menuTitle) {
            this.menuTitle = menuTitle;
        }

        public String getTitle() {
            return  menuTitle;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType can return, CELL_TYPE_MENU_ITEM and
        // CELL_TYPE_SEPARATOR.
        return 2;
    }
}
