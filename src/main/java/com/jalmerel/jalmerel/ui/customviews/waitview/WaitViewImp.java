/*
 * A small wait indicator whose content is inflated from a layout into this frame. show and hide
 * first check whether the view is already a direct child of the parent, so repeated calls are
 * harmless. show adds it once, centered, and hide removes it only when it is present.
 */
package com.jalmerel.jalmerel.ui.customviews.waitview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalmerel.jalmerel.R;

public class WaitViewImp extends FrameLayout implements WaitView {

    // region constructors

    public WaitViewImp(Context context) {
        super(context);
        init(null);
    }

    public WaitViewImp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WaitViewImp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WaitViewImp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    // endregion

    // region private interface

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot true places the inflated views inside this frame.
        inflater.inflate(R.layout.view_waitview, this, true);
    }

    // endregion

    // region public interface

    @Override
    public void show(ViewGroup parent) {
        // indexOfChild returns -1 when this view is not a direct child of parent.
        int index = parent.indexOfChild(this);
        if (index == -1) {
            // The center rule is a RelativeLayout rule, and these params are built for a
            // RelativeLayout parent.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            parent.addView(this, params);
        }
    }

    @Override
    public void hide(ViewGroup parent) {
        int index = parent.indexOfChild(this);
        // Removes the view only when it is attached to this parent; otherwise hide does nothing.
        if (index != -1) {
            parent.removeView(this);
        }
    }

    // endregion
}
