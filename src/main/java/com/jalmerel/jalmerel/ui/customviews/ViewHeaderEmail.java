/*
 * Header that shows a single email string in a label. Every constructor goes through init and
 * initView, which inflate the layout into this frame and then bind lblEmail, so setEmail works
 * once construction is done.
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

public class ViewHeaderEmail extends FrameLayout {

    @BindView(R.id.view_header_email_lblEmail)      TextView lblEmail;


    public ViewHeaderEmail(Context context) {
        super(context);
        init(null);
    }

    public ViewHeaderEmail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViewHeaderEmail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewHeaderEmail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initView();
    }

    private void initView() {
        // Binding must follow inflation, since it looks up lblEmail among the children just added.
        inflate(getContext(), R.layout.customview_header_email, this);
        ButterKnife.bind(this);
    }

    /**
     * The string is shown exactly as given, with no parsing or formatting.
     */
    public void setEmail(String rawData) {
        lblEmail.setText(rawData);
    }
}
