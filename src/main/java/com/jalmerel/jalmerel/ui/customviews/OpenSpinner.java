/*
 * An image view that shows a waiting drawable and, while visible, spins it around its centre once
 * a second without end.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.jalmerel.jalmerel.R;

public class OpenSpinner extends AppCompatImageView {
    private static final int IMAGE_RESOURCE_ID = R.drawable.ic_waiting;
    private static final int ROTATE_ANIMATION_DURATION = 1000;


    public OpenSpinner(Context context) {
        super(context, null);
    }

    public OpenSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set after inflation, so this drawable replaces any image given in XML.
        setImageResource(IMAGE_RESOURCE_ID);
        startAnimation();
    }

    private void startAnimation() {
        // Clearing first keeps a single rotation running even when this is called again.
        clearAnimation();
        // Pivot at half of its own width and height turns it around the centre, 360 degrees per
        // 1000 ms, at even speed with the linear interpolator.
        RotateAnimation animate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animate.setDuration(ROTATE_ANIMATION_DURATION);
        animate.setRepeatCount(Animation.INFINITE);
        animate.setInterpolator(new LinearInterpolator());
        startAnimation(animate);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE)
            startAnimation();
        else
            clearAnimation();
    }
}
