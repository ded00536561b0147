/*
 * Shows a parking lot's name and an owner line, with an arrow icon tinted in the primary color.
 * The constructor inflates cell_parkinglost_dialog, binds the three views and tints the arrow,
 * after which fillData can be called any number of times.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class ParkinglotDialogCell extends FrameLayout {
    @BindView(R.id.cell_dialog_parkinglot_lblTitle)
    TextView textTitle;
    @BindView(R.id.cell_dialog_parkinglot_imageArrow)
    ImageView imageArrow;
    @BindView(R.id.cell_dialog_parkinglot_lblOwner)
    TextView lblOwner;

    public ParkinglotDialogCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_parkinglost_dialog, this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs after ButterKnife.bind, since imageArrow is null before it; SRC_ATOP keeps the icon's
     * shape and paints it in the color.
     */
    private void initView() {
        int primaryColor = getContext().getResources().getColor(R.color.primary);
        imageArrow.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void fillData(ParkingLotViewModel parkingLot) {
        textTitle.setText(parkingLot.getName());
        // owner_to is a format string whose placeholder receives the owner's full name.
        lblOwner.setText(String.format(getContext().getString(R.string.owner_to), parkingLot.getOwnerFullName()));
    }
}
