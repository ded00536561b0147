/*
 * Add-photo button cell that inflates the button_add layout, binds its image and tints it with the
 * accent color; initView must run after binding because it uses imageAdd.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;

public class AddPhotoCell extends RelativeLayout {

    @BindView(R.id.button_add_imgAdd)
    ImageView imageAdd;

    public AddPhotoCell(Context context) {
        super(context);
        inflate(context, R.layout.button_add, this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // SRC_ATOP keeps the image's alpha, so only its drawn pixels take the accent color.
        imageAdd.setColorFilter(getContext().getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
    }
}
