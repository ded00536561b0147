/*
 * Description text that toggles between a two-line preview and its full length when its see-more
 * button is clicked. Each constructor inflates the layout and binds the label and container. Text
 * is set through either overload of setText. The collapsed or expanded state is not stored
 * separately; clickedSeeMore reads it back from the label's current max-lines value.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmerel.jalmerel.R;

public class ViewExpandedText extends FrameLayout {

    /**
     * Compared with the label's maxLines to tell the collapsed state apart from every other value.
     */
    private static final int LINES_DESCRIPTION_COLLAPSED = 2;
    /**
     * Integer.MAX_VALUE lines puts no practical limit on how much text shows.
     */
    private static final int LINES_DESCRIPTION_EXPANDED = Integer.MAX_VALUE;

    @BindView(R.id.lblDescription)                      TextView lblDescription;
    @BindView(R.id.containerDescription)                LinearLayout containerDescription;

    public ViewExpandedText(@NonNull Context context) {
        super(context);
        initView();
    }

    public ViewExpandedText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewExpandedText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewExpandedText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.customview_expandedtext, this);
        ButterKnife.bind(this);
    }

    public void setText(String text) {
        lblDescription.setText(text);
    }

    /**
     * resout is unboxed into TextView.setText(int), so it must be a string resource id and must
     * not be null.
     */
    public void setText(Integer resout) {
        lblDescription.setText(resout);
    }

    @OnClick(R.id.btnSeeMoreDescription)
    public void clickedSeeMore() {
        // Any value other than 2 counts as expanded, so the first click collapses the label unless
        // the layout already starts at two lines. For example, maxLines 2 becomes MAX_VALUE, and
        // MAX_VALUE becomes 2.
        if (lblDescription.getMaxLines() == LINES_DESCRIPTION_COLLAPSED) {
            lblDescription.setMaxLines(LINES_DESCRIPTION_EXPANDED);
        } else {
            lblDescription.setMaxLines(LINES_DESCRIPTION_COLLAPSED);
        }
    }
}
