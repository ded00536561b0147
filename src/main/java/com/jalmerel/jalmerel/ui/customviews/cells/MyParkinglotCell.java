/*
 * A FrameLayout row for a parking lot: construction inflates its layout, binds four views and
 * tints the arrow, and fillData loads the lot's main image, puts the lot name in the zone label
 * and a formatted owner line in the owner label.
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
import com.jalmerel.jalmerel.ui.imageloader.ImageLoader;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class MyParkinglotCell extends FrameLayout {

    @BindView(R.id.cell_my_parkingloat_img) ImageView imgZone;
    @BindView(R.id.cell_my_parkinglot_lblZone) TextView lblZone;
    @BindView(R.id.cell_my_parkinglot_lblOwner) TextView lblOwner;
    @BindView(R.id.cell_my_parkinglot_imgArrow) ImageView imgArrow;

    private ImageLoader imageLoader = new ImageLoaderPicassoImp();

    public MyParkinglotCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_my_parkinglot, this);

        ButterKnife.bind(this);

        initView();
    }

    /* Private methods */
    private void initView() {
        // imgArrow is read here, so initView has to stay after ButterKnife.bind in the
        // constructor.
        imgArrow.setColorFilter(getContext().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    /* Public methods */
    public void fillData(ParkingLotViewModel parkingLotViewModel) {
        imageLoader.loadImage(parkingLotViewModel.getURLMainImage(), imgZone, getContext());
        lblZone.setText(parkingLotViewModel.getName());
        // owner_to is used as a format pattern with the owner's full name as its only argument; if
        // the pattern held one %s, the name would replace it in the label text.
        lblOwner.setText(String.format(getContext().getString(R.string.owner_to), parkingLotViewModel.getOwnerFullName()));
    }

}
