/*
 * Row view that inflates cell_access into itself, binds its labels and fills them from an
 * AccessViewModel through fillData. Binding must follow inflate in the constructor, because the
 * bound views exist only once the layout has been added.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.viewmodels.access.AccessViewModel;

public class AccessCell extends RelativeLayout {

    @BindView(R.id.cell_access_lblName)
    TextView lblName;
    @BindView(R.id.cell_access_lblHour)
    TextView lblHour;
    @BindView(R.id.cell_access_lblEmail)
    TextView lblEmail;
    @BindView(R.id.cell_access_separatorBottom)
    View separatorBottom;
    @BindView(R.id.cell_header_containerText)
    View containerText;

    public AccessCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_access, this);
        ButterKnife.bind(this);
    }

    /**
     * isLastINGroup picks the bottom spacing: the last row hides its separator and uses the
     * last-in-group padding, and any other row shows it and uses the center padding. Only the
     * bottom padding is replaced; left, top and right are read back and kept.
     */
    public void fillData(AccessViewModel accessViewModel, boolean isLastINGroup) {
        lblName.setText(accessViewModel.getTitle());
        lblHour.setText(accessViewModel.getHourString());
        if (accessViewModel.showEmail()) {
            lblEmail.setVisibility(VISIBLE);
            lblEmail.setText(accessViewModel.getEmail());
        } else {
            lblEmail.setVisibility(GONE);
        }

        if (isLastINGroup) {
            separatorBottom.setVisibility(GONE);
            // getDimension returns pixels as a float, and the int cast truncates, so 12.75 becomes
            // 12.
            containerText.setPadding(containerText.getPaddingLeft(), containerText.getPaddingTop(), containerText.getPaddingRight(), (int) getContext().getResources().getDimension(R.dimen.cell_access_paddingCellLastInGroup));
        } else {
            separatorBottom.setVisibility(VISIBLE);
            containerText.setPadding(containerText.getPaddingLeft(), containerText.getPaddingTop(), containerText.getPaddingRight(), (int) getContext().getResources().getDimension(R.dimen.cell_access_paddingCellCenter));
        }

    }
}
