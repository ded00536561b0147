/*
 * Pair of labels showing an entry date and an exit date. Each constructor routes through init to
 * initView, which inflates the layout into this frame and binds both labels. The two setters then
 * write text into the labels independently. Dates arrive as strings and are displayed unchanged.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;

public class ViewInOutInfo extends FrameLayout {

    @BindView(R.id.customview_in_out_info_lblEntryDate)     TextView lblEntryDate;
    @BindView(R.id.customview_in_out_info_lblExitDate)      TextView lblOutDate;

    public ViewInOutInfo(Context context) {
        super(context);
        // Built from code there are no XML attributes, hence null.
        init(null);
    }

    public ViewInOutInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViewInOutInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewInOutInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initView();
    }

    /**
     * The layout must be inflated into this frame before binding, or neither label would be found.
     */
    private void initView() {
        inflate(getContext(), R.layout.customview_in_out_info, this);
        ButterKnife.bind(this);
    }

    public void setEntryDate(String entryDate) {
        lblEntryDate.setText(entryDate);
    }

    public void setOutDate(String outDate) {
        lblOutDate.setText(outDate);
    }
}
