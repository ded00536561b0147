/*
 * A fixed square image, center-cropped, with a close icon on a primary-colour background layered
 * at its top right. All child views are built in code when the view is constructed, and setMedia
 * loads the media's original URL into the image.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

public class ImageViewWithX extends FrameLayout {

  /**
   * The media last passed to setMedia.
   */
  MediaViewModel media;
  ImageView imageView;


  public ImageViewWithX(Context context) {
    super(context);
    init(null);
  }

  public ImageViewWithX(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ImageViewWithX(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ImageViewWithX(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    initView();
  }

  private void initView() {
    // One dimension is used for both width and height, which makes the image square.
    int imgSize = this.getContext().getResources().getDimensionPixelSize(R.dimen.with_image_edit);

    imageView = new ImageView(getContext());
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    LayoutParams params = new LayoutParams(imgSize, imgSize);
    // Added before the close icon; a FrameLayout draws later children on top, so the icon overlays
    // the image.
    addView(imageView, params);

    ImageView btnClose = new ImageView(getContext());
    btnClose.setBackgroundColor(getResources().getColor(R.color.primary));
    int padding =  getResources().getDimensionPixelSize(R.dimen.padding_delete_btn_parking_img);
    btnClose.setPadding(padding, padding, padding, padding);
    btnClose.setImageResource(R.drawable.btn_close_popup);

    LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // Horizontal gravity only, so the icon is placed at the top right corner.
    closeParams.gravity = Gravity.RIGHT;
    addView(btnClose, closeParams);
  }

  public void setMedia(MediaViewModel media) {
    this.media = media;
    // media must be non-null, since its URL is read directly; each call creates a new loader.
    new ImageLoaderPicassoImp().loadImage(this.media.getOriginalURL(), imageView, getContext());
  }
}
