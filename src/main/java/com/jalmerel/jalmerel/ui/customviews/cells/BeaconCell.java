/*
 * Row showing a beacon with its parking: fillData writes the name and a formatted serial, then
 * styles the row by isConfigured. A configured beacon gets the primary decorator color, a hidden
 * warning, the configured top margin and black text. An unconfigured one gets the red decorator, a
 * visible warning with its info text, the other margin and gray text.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconWithParkingViewModel;

public class BeaconCell extends RelativeLayout {

    @BindView(R.id.cell_beacon_lblParkingName)
    TextView lblParkingName;
    @BindView(R.id.cell_beacon_lblBeaconSerial)
    TextView lblBeaconSerial;
    @BindView(R.id.cell_beacon_lblWarningInfo)
    TextView lblWarningInfo;
    @BindView(R.id.cell_beacon_viewDecorator)
    View viewDecorator;
    @BindView(R.id.cell_beacon_viewWarning)
    LinearLayout viewWarning;
    @BindView(R.id.cell_beacon_imgArrow)
    ImageView imgArrow;

    public BeaconCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_beacon, this);
        ButterKnife.bind(this);
        // tintArrow runs after binding because imgArrow is null before it.
        tintArrow();
    }

    private void tintArrow() {
        imgArrow.setColorFilter(getContext().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    public void fillData(BeaconWithParkingViewModel beacon) {
        lblParkingName.setText(beacon.getName());
        lblBeaconSerial.setText(String.format(getResources().getString(R.string.id_format), beacon.getCodeLink()));
        if (beacon.isConfigured()) {
            viewDecorator.setBackgroundColor(getResources().getColor(R.color.primary));
            viewWarning.setVisibility(GONE);
            // The cast requires lblParkingName's parent to be a LinearLayout; with any other
            // parent the params cast throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lblParkingName.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.cell_my_beacon_margin_lbl_name_configured);
            // Setting the params back requests a new layout, so the changed margin takes effect.
            lblParkingName.setLayoutParams(layoutParams);
            lblParkingName.setTextColor(getResources().getColor(R.color.blackText));
            lblBeaconSerial.setTextColor(getResources().getColor(R.color.blackText));
        } else {
            viewDecorator.setBackgroundColor(getResources().getColor(R.color.redJasper));
            viewWarning.setVisibility(VISIBLE);
            lblWarningInfo.setText(beacon.getConfigInfoStringId());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lblParkingName.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.cell_my_beacon_margin_lbl_name_no_configured);
            lblParkingName.setLayoutParams(layoutParams);
            lblParkingName.setTextColor(getResources().getColor(R.color.grayText));
            lblBeaconSerial.setTextColor(getResources().getColor(R.color.grayText));
        }
    }
}
