/*
 * A RelativeLayout row describing a parking: it inflates its layout, binds five views, tints the
 * arrow icon at construction, and on fillData loads the main image through an ImageLoader and
 * fills the role, name and full address labels from a ParkingViewModel.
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
import com.jalmerel.jalmerel.ui.imageloader.ImageLoader;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

public class MyParkingCell extends RelativeLayout {

    @BindView(R.id.cell_my_parking_img) ImageView imageView;
    @BindView(R.id.cell_my_parking_lblRole) TextView lblRole;
    @BindView(R.id.cell_my_parking_lblParkingName) TextView lblParkingName;
    @BindView(R.id.cell_my_parking_lblParkingAddress) TextView lblParkingAddress;
    @BindView(R.id.cell_my_parking_imgArrow) ImageView imageArrow;

    /**
     * Each cell gets its own loader instance, created by the field initializer after
     * super(context) returns and before inflate runs.
     */
    private ImageLoader imageLoader = new ImageLoaderPicassoImp();

    public MyParkingCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_my_parking, this);

        ButterKnife.bind(this);

        // tintIcons needs imageArrow, which is only set once ButterKnife.bind has run.
        tintIcons();
    }

    /* Private methods */
    private void tintIcons() {
        imageArrow.setColorFilter(getContext().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    /* Public methods */
    public void fillData(ParkingViewModel parkingViewModel) {
        // Image loading is handed to the ImageLoader with the target view and this cell's context,
        // while the labels below are set directly.
        imageLoader.loadImage(parkingViewModel.getURLMainImage(), imageView, getContext());
        lblRole.setText(parkingViewModel.getMyParkingsRoleName());
        lblParkingName.setText(parkingViewModel.getName());
        lblParkingAddress.setText(parkingViewModel.getFullAddress());

    }
}
