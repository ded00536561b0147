/*
 * A FrameLayout row for a menu entry that shows a MenuOption's title and, depending on a flag, an
 * alert image.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter;

public class MenuOptionCell extends FrameLayout {

    @BindView(R.id.cell_menu_item_textTitle) TextView textTitle;
    @BindView(R.id.cell_menu_item_imgAlert) ImageView imgAlert;

    public MenuOptionCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_menu_item, this);

        // With child clipping off, child views may draw outside this cell's bounds instead of
        // being cut at its edges.
        setClipChildren(false);

        ButterKnife.bind(this);
    }

    /* Public methods */
    public void fillData(MenuOptionsAdapter.MenuOption menuOption, boolean showAlert) {
        textTitle.setText(menuOption.getTitle());
        // INVISIBLE rather than GONE keeps the alert's space reserved in the layout when it is
        // hidden.
        imgAlert.setVisibility(showAlert ? View.VISIBLE : View.INVISIBLE);
    }
}
