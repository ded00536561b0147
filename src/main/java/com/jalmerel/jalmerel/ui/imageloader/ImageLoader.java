package com.jalmerel.jalmerel.ui.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Interface for loading an image from a URL into an ImageView using a Context, with two display
 * variants.
 */
public interface ImageLoader {

    void loadImage(String url, ImageView imageView, Context context);
    void loadImageCenter(String url, ImageView imageView, Context context);
}
