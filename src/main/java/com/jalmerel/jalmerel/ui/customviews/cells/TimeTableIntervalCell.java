/*
 * A row that shows one timetable interval as start and end time text, with a delete button.
 * Construction inflates the row layout into the cell, binds the views and then tints the delete
 * icon. fillData copies the two times from the view model, and a delete tap is handed to the
 * optional listener.
 */
package com.jalmerel.jalmerel.ui.customviews.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.TimetableIntervalViewModel;

public class TimeTableIntervalCell extends RelativeLayout {

    // region members

    private OnClickListener onClickListener;

    // endregion

    // region views

    @BindView(R.id.cell_timetable_interval_lblStartTime)
    TextView lblStartTime;
    @BindView(R.id.cell_timetable_interval_lblEndTime)
    TextView lblEndTime;
    @BindView(R.id.cell_timetable_interval_btnDelete)
    ImageButton btnDelete;

    // endregion

    // region constructors

    public TimeTableIntervalCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_timetable_interval, this);
        ButterKnife.bind(this);
        // initView must follow bind because it uses btnDelete.
        initView();
    }

    // endregion

    // region private interface

    private void initView() {
        // SRC_ATOP keeps the icon's shape from its alpha and paints it in the accent color.
        btnDelete.setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
    }

    // endregion

    // region public interface

    public void fillData(TimetableIntervalViewModel viewModel) {
        lblStartTime.setText(viewModel.getStartTime());
        lblEndTime.setText(viewModel.getEndTime());
    }

    /**
     * Inside this class OnClickListener means the nested interface, so this is an overload and not
     * the View's click handler; it replaces any earlier listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    // endregion

    // region button handlers

    @OnClick(R.id.cell_timetable_interval_btnDelete)
    public void clickedDelete() {
        // With no listener set, delete taps do nothing.
        if (onClickListener != null) {
            onClickListener.clickedDelete();
        }
    }

    // endregion

    // region interface OnClickListener

    public interface OnClickListener {
        void clickedDelete();
    }

    // endregion
}
