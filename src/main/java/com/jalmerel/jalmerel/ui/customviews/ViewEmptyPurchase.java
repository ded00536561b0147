/*
 * Empty-state view holding a single buy button whose click handling is supplied by the caller.
 * Each constructor calls init, which inflates the layout into this frame before initView binds
 * btnBuy. The field is therefore set by the time construction returns.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;

public class ViewEmptyPurchase extends FrameLayout {

    @BindView(R.id.customview_empty_view_button_btnBuy)     Button btnBuy;

    public ViewEmptyPurchase(Context context) {
        super(context);
        init(null);
    }

    public ViewEmptyPurchase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViewEmptyPurchase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewEmptyPurchase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflation has to come before the bind in initView, otherwise btnBuy could not be found
        // among the children.
        inflate(getContext(), R.layout.custom_view_empty_purchase, this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    /**
     * The new listener replaces any earlier one; passing null leaves the button with no click
     * handler.
     */
    public void setOnButtonClickedListener(View.OnClickListener listener) {
        btnBuy.setOnClickListener(listener);
    }
}
