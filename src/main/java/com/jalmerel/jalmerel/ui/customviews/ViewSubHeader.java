/*
 * Sub-header with title, subtitle and caption labels. The title and subtitle can come from XML
 * attributes or be set at runtime. init inflates the layout, reads two optional string resource
 * ids from the attribute set, then binds the labels and applies any ids it found. Order matters:
 * the ids are stored in fields before binding, and applying them needs the bound labels. The
 * caption has no attribute and is set only through setCaptionText.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;

public class ViewSubHeader extends FrameLayout {

    /**
     * String resource id from the subheaderTitle attribute, or 0 when the attribute is absent.
     */
    private int titleResource;
    private int subtitleResource;

    @BindView(R.id.customview_subheader_lblTitle)       TextView lblTitle;
    @BindView(R.id.customview_subheader_lblSubtitle)    TextView lblSubtitle;
    @BindView(R.id.customview_subheader_lblCaption)     TextView lblCaption;

    public ViewSubHeader(Context context) {
        super(context);
        init(null);
    }

    public ViewSubHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ViewSubHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewSubHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.customview_subheader, this);
        getParams(attrs);
        initView();
    }

    private void getParams(AttributeSet attrs) {
        Context ctx = getContext();
        // Zero for both default-style arguments means only attrs and the theme supply values; with
        // null attrs from the one-argument constructor, both ids stay 0.
        TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewSubHeader, 0, 0);
        try {
            titleResource = typedArray.getResourceId(R.styleable.ViewSubHeader_subheaderTitle, 0);
            subtitleResource = typedArray.getResourceId(R.styleable.ViewSubHeader_subheaderSubtitle, 0);
        } finally {
            // The finally block returns the array to the framework even if a lookup throws.
            typedArray.recycle();
        }
    }

    private void initView() {
        ButterKnife.bind(this);

        // 0 is never a valid resource id, so it marks an unset attribute. For example, a layout
        // that gives only subheaderTitle leaves the subtitle label as the layout file defines it.
        if (titleResource != 0) {
            setTitleTextResource(titleResource);
        }

        if (subtitleResource != 0) {
            setSubtitleTextResource(subtitleResource);
        }
    }

    public void setTitleTextResource(int title) {
        // title must be a string resource id; getString throws if no such resource exists.
        setTitleText(getContext().getString(title));
    }

    public void setSubtitleTextResource(int subtitle) {
        setSubtitleText(getContext().getString(subtitle));
    }
    public void setTitleText(String title) {
        lblTitle.setText(title);
    }

    public void setSubtitleText(String subtitle) {
        lblSubtitle.setText(subtitle);
    }

    public void setCaptionText(String cap) {
        lblCaption.setText(cap);
    }

    public void hideTitle() {
        // GONE removes the label from layout so it takes no space; no method here makes it visible
        // again.
        lblTitle.setVisibility(GONE);
    }

}
