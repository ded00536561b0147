/*
 * A press-and-hold open control: pressing grows a tinted foreground image from 20 px to the full
 * button width over 350 ms, and releasing early cancels that growth. The touch listener builds and
 * starts an animator on down and cancels it on up or cancel. The animator's end callback reads the
 * shared openAnimationCanceled flag to choose between calling the click listener and showing the
 * opening look, or resetting to the idle look. Callers report the outcome through openingResult,
 * which shows the opened look for a second on success before returning to idle.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;

public class OpenButton extends FrameLayout {
    private static final int TIME_SHOW_OPENED = 1000;
    private static final int TIME_SHOW_HELP = 1000;
    private static final int OPEN_ANIMTION_START = 20;
    private static final int OPEN_ANIMATION_DURATION = 350;

    private ClickListener clickListener;

    private Animator openAnimator;
    /**
     * Set in onAnimationCancel and read, then cleared, in onAnimationEnd; Animator.cancel reports
     * cancel before end, so the end callback sees the flag of the same run.
     */
    private boolean openAnimationCanceled;


    @BindView(R.id.customview_btn_open_imgOpenBg)
    ImageView imgOpenBg;
    @BindView(R.id.customview_btn_open_imgOpenFg)
    ImageView imgOpenFg;
    @BindView(R.id.customview_btn_open_lblOpen)
    TextView lblOpen;
    @BindView(R.id.customview_btn_open_imgIconOpen)
    ImageView imgIconOpen;
    @BindView(R.id.customview_btn_open_waitView)
    View waitView;
    @BindView(R.id.customview_btn_open_viewHelpToOpen)
    View viewHelpToOpen;


    /**
     * Full foreground width in pixels: the end value of the press animation and the width used by
     * the opening and opened looks.
     */
    private int maxWidthViewFg;


    public OpenButton(Context context) {
        super(context);
        init(null);
    }

    public OpenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OpenButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public OpenButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating must come before ButterKnife.bind, since binding looks the child ids up in the
        // inflated layout and fails if one is missing.
        inflate(getContext(), R.layout.customview_open_button, this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        maxWidthViewFg = getResources().getDimensionPixelSize(R.dimen.button_open_width);
        tintImages();
        updateViewToOpenState();

        setClickable(false);

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                boolean handledHere = false;
                final int action = ev.getAction();
                // Returning true for ACTION_DOWN keeps the later events of the same gesture coming
                // to this listener, so the matching up or cancel is seen.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        openAnimator = getOpenAnimation();
                        openAnimator.start();
                        handledHere = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Releasing before the animation finishes cancels it, which runs
                        // onAnimationCancel and then onAnimationEnd with the canceled flag set.
                        backToOpenNormalState();
                        handledHere = true;
                        break;
                }

                return handledHere;
            }
        });
    }


    private void tintImages() {
        imgOpenBg.setColorFilter(getContext().getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        imgOpenFg.setColorFilter(getContext().getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
    }



    private void backToOpenNormalState() {
        if (openAnimator != null) {
            openAnimator.cancel();
            // Clearing the field makes a repeated up or cancel a no-op.
            openAnimator = null;
        }
    }


    /**
     * Idle look: foreground width 0, open text and icon, wait view hidden.
     */
    private void updateViewToOpenState() {
        setFgViewWidth(0);
        lblOpen.setText(R.string.open);
        imgIconOpen.setVisibility(VISIBLE);
        imgIconOpen.setImageResource(R.drawable.ic_open);
        waitView.setVisibility(GONE);
    }


    private void updateViewToOpenedState() {
        setFgViewWidth(maxWidthViewFg);
        lblOpen.setText(R.string.opened);
        imgIconOpen.setVisibility(VISIBLE);
        imgIconOpen.setImageResource(R.drawable.ic_opened);
        waitView.setVisibility(GONE);
    }


    /**
     * Unlike the other two looks, this hides imgIconOpen without changing its drawable and shows
     * waitView in its place.
     */
    private void updateViewToOpeningState() {
        setFgViewWidth(maxWidthViewFg);
        lblOpen.setText(R.string.opening);
        imgIconOpen.setVisibility(GONE);
        waitView.setVisibility(VISIBLE);
    }

    private void setFgViewWidth(int width) {
        // The cast requires imgOpenFg to sit in a RelativeLayout; the width is in pixels and
        // applies once setLayoutParams requests a new layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgOpenFg.getLayoutParams();
        params.width = width;
        imgOpenFg.setLayoutParams(params);
    }


    private Animator getOpenAnimation() {
        Animator animator;

        // With button_open_width at, say, 300 px, widths run from 20 to 300;
        // AccelerateInterpolator makes them grow slowly at first, so a short tap barely shows.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(OPEN_ANIMTION_START, maxWidthViewFg);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setFgViewWidth(value);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reached without the flag only when the hold lasted the whole 350 ms: the
                // listener hears of the click and the opening look stays until openingResult is
                // called.
                if (!openAnimationCanceled) {
                    clickedBtnOpen();
                    updateViewToOpeningState();
                } else
                    updateViewToOpenState();


                // Reset so the next press starts with a clear flag, as the field outlives each
                // animator.
                openAnimationCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // An early release shows a hint about holding to open.
                showHelpToOopen();
                openAnimationCanceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(OPEN_ANIMATION_DURATION);
        animator = valueAnimator;

        return animator;
    }

    private void showHelpToOopen() {
        // The visibility check keeps a second early release within the hint's second from posting
        // another hide or extending the current one.
        if (viewHelpToOpen.getVisibility() == GONE) {
            viewHelpToOpen.setVisibility(VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewHelpToOpen.setVisibility(GONE);
                }
            }, TIME_SHOW_HELP);
        }
    }


    /**
     * Shows the opening look directly, with no press animation and no listener call.
     */
    public void setOpening() {
        updateViewToOpeningState();
    }

    /**
     * Success shows the opened look for TIME_SHOW_OPENED (1000 ms) and then idle; failure goes
     * straight back to idle.
     */
    public void openingResult(boolean success) {
        this.setEnabled(true);
        if (success) {
            updateViewToOpenedState();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateViewToOpenState();
                }
            }, TIME_SHOW_OPENED);
        } else {
            updateViewToOpenState();
        }
    }


    /**
     * Does nothing when no listener has been set.
     */
    public void clickedBtnOpen() {
        if (clickListener != null)
            clickListener.clickedOpen();
    }


    public interface ClickListener {
        void clickedOpen();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
