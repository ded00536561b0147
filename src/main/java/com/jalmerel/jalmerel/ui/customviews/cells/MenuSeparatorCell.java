/*
 * A FrameLayout that only inflates the menu separator layout and is set non-clickable, so it takes
 * no taps.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.widget.FrameLayout;

import com.jalmerel.jalmerel.R;

public class MenuSeparatorCell extends FrameLayout {

    public MenuSeparatorCell(Context context) {
        super(context);

        inflate(context, R.layout.cell_menu_separator, this);
        setClickable(false);
    }

}
