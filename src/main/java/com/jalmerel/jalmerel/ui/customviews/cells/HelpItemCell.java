/*
 * A RelativeLayout row for a help entry: it inflates the help cell layout, binds a title label and
 * an arrow image, tints the arrow with the primary color, and shows a view model's title.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModel;

public class HelpItemCell extends RelativeLayout {

    @BindView(R.id.lblTitle) TextView lblTitle;
    @BindView(R.id.imgArrow) ImageView imgArrow;

    public HelpItemCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_help, this);

        ButterKnife.bind(this);

        tintIcons();
    }

    /* Private methods */
    private void tintIcons() {
        // SRC_ATOP draws the color only over the image's existing pixels, so the arrow keeps its
        // shape.
        imgArrow.setColorFilter(getContext().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    /* Public methods */
    public void fillData(HelpItemViewModel helpItemViewModel) {
        String title = helpItemViewModel.getTitle();

        lblTitle.setText(title);
    }
}
