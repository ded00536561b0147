/*
 * A clickable frame that inflates its own layout, reads optional title and image resource ids from
 * XML attributes, binds its child views, and applies those resources. Every constructor runs the
 * same init; the one-argument form passes null attributes.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;

public class ButtonWhite extends FrameLayout {
  @BindView(R.id.customview_btn_white_image)
  ImageView imageView;

  @BindView(R.id.customview_btn_white_text)
  TextView lblTitle;


  public ButtonWhite(Context context) {
    super(context);
    init(null);
  }

  public ButtonWhite(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ButtonWhite(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ButtonWhite(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    // Makes the frame itself take taps and pressed state.
    setClickable(true);
    // Inflation must come before ButterKnife.bind below, because binding looks up these inflated
    // children.
    inflate(getContext(), R.layout.customview_button_white, this);

    int titleRes = 0;
    int imageRes = 0;
    // With null attrs, as from the one-argument constructor, both lookups fall back to 0.
    TypedArray a = getContext().getTheme().obtainStyledAttributes(
      attrs, R.styleable.ButtonWhite, 0, 0);

    try {
      titleRes = a.getResourceId(R.styleable.ButtonWhite_buttonWhiteTitle, 0);
      imageRes = a.getResourceId(R.styleable.ButtonWhite_buttonWhiteImage, 0);
    } finally {
      // Recycling in finally returns the TypedArray even if a lookup throws.
      a.recycle();
    }

    ButterKnife.bind(this);

    // Applied even when imageRes is 0, which leaves the image view without a drawable.
    imageView.setImageResource(imageRes);
    // A title of 0 keeps whatever text the inflated layout already has.
    if (titleRes != 0) {
      lblTitle.setText(getContext().getString(titleRes));
    }
  }
}
