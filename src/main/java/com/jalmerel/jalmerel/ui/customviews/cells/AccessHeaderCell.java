/*
 * Group header row that inflates cell_access_header and binds its label; fillData reads only
 * getDateString from the view model and writes it into lblMonth.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.viewmodels.access.AccessViewModel;

public class AccessHeaderCell extends RelativeLayout {

    @BindView(R.id.cell_access_header_lblMonth)
    TextView lblMonth;

    public AccessHeaderCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_access_header, this);
        ButterKnife.bind(this);
    }

    public void fillData(AccessViewModel accessViewModel) {
        lblMonth.setText(accessViewModel.getDateString());
    }

}
