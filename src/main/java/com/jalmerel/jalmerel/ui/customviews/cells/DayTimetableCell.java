/*
 * A RelativeLayout row for one day of a timetable: it inflates its layout, binds four views, tints
 * the arrow icon once at construction, and on fillData paints a color strip, the day name and an
 * access description from a DayTimetableViewModel.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.DayTimetableViewModel;

public class DayTimetableCell extends RelativeLayout {
    @BindView(R.id.cell_daytimetable_viewColor) View viewColor;
    @BindView(R.id.cell_daytimetable_lblDay) TextView lblDay;
    @BindView(R.id.cell_daytimetable_lblAccessDescription) TextView lblAccessDescription;
    @BindView(R.id.cell_daytimetable_imgArrow) ImageView iconArrow;

    public DayTimetableCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_daytimetable, this);

        ButterKnife.bind(this);

        // initView must run after ButterKnife.bind, because iconArrow is null until binding
        // assigns it.
        initView();
    }

    /* Private methods */
    private void initView() {
        iconArrow.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
    }

    /* Public methods */
    public void fillData(DayTimetableViewModel dayTimetableViewModel) {
        // The view model supplies a resource id, not a color value, so setBackgroundResource
        // resolves it.
        viewColor.setBackgroundResource(dayTimetableViewModel.getAccessColorResourceId());
        lblDay.setText(dayTimetableViewModel.getDayName());
        lblAccessDescription.setText(dayTimetableViewModel.getAccessDescription());
    }
}
