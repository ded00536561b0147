/*
 * A full-screen blocking overlay: a translucent black layer that swallows taps and centers a
 * WaitViewImp indicator. Every constructor ends in init, which sets elevation, clickability and
 * background and then adds the inner wait view, so the overlay is complete before show is called.
 * show adds it to fill the parent, and hide removes it.
 */
package com.jalmerel.jalmerel.ui.customviews.waitview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.jalmerel.jalmerel.R;

public class ModalWaitViewImp extends RelativeLayout implements WaitView {

    // region constructors

    public ModalWaitViewImp(Context context) {
        super(context);
        // attrs is null here; init does not use it.
        init(null);
    }

    public ModalWaitViewImp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ModalWaitViewImp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ModalWaitViewImp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    // endregion

    // region private interface

    private void init(AttributeSet attrs) {
        initView();
    }

    private void initView() {
        setBackground();
        insertWaitView();
    }

    private void setBackground() {
        // An elevation of 100 pixels draws the overlay above sibling views with lower elevation on
        // platforms that support elevation.
        ViewCompat.setElevation(this, 100);
        // Being clickable makes the overlay consume touches, so views beneath it do not receive
        // them.
        setClickable(true);
        setBackgroundColor(getResources().getColor(R.color.blackTranslucent));
    }

    private void insertWaitView() {
        WaitViewImp imp = new WaitViewImp(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Keeps the indicator centered within the full-screen overlay.
        params.addRule(CENTER_IN_PARENT, TRUE);
        addView(imp, params);
    }

    // endregion

    // region public interface

    @Override
    public void show(ViewGroup parent) {
        // Call hide before showing again: adding a view that already has a parent throws
        // IllegalStateException.
        parent.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void hide(ViewGroup parent) {
        // Removing a view that is not a child of parent leaves the parent unchanged.
        parent.removeView(this);
    }

    // endregion
}
