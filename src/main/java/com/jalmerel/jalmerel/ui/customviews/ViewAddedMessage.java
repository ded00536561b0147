/*
 * Compound view that shows an image, a heading, and an item's title and subtitle inside a
 * FrameLayout. Every constructor passes through init to initView, which inflates the layout into
 * this view and then binds the four label and image fields. The setters write straight to those
 * fields, so they work only after construction has finished.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;

public class ViewAddedMessage extends FrameLayout {

    @BindView(R.id.customview_added_message_lblItemSubtitle)    TextView lblSubtitleItem;
    @BindView(R.id.customview_added_message_lblItemTitle)       TextView lblTitleItem;
    @BindView(R.id.customview_added_message_lblTitle)           TextView lblTitle;
    @BindView(R.id.customview_added_message_image)              ImageView imageView;

    public ViewAddedMessage(Context context) {
        super(context);
        // Built from code there are no XML attributes, so null is passed on.
        init(null);
    }

    public ViewAddedMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViewAddedMessage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Usable only on API 21 and later, where FrameLayout has this four-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewAddedMessage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the children directly here, so the bind on the next
        // line can find them by id.
        inflate(getContext(), R.layout.customview_added_message, this);
        ButterKnife.bind(this);
    }

    /**
     * resource is a drawable resource id handed to ImageView.setImageResource.
     */
    public void setImageResource(int resource) {
        imageView.setImageResource(resource);
    }

    public void setTitle(String title) {
        lblTitle.setText(title);
    }

    public void setItemTitle(String title) {
        lblTitleItem.setText(title);
    }

    public void setItemSubtitle(String title) {
        lblSubtitleItem.setText(title);
    }
}
