/*
 * Loads images with Picasso, using a shared placeholder drawable while loading and whenever the
 * URL is null. loadImage resizes and center-crops to the view's fixed layout size when both
 * dimensions are known. loadImageCenter loads the image without resizing.
 */
package com.jalmerel.jalmerel.ui.imageloader;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmerel.jalmerel.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageLoaderPicassoImp implements ImageLoader {

    @Override
    public void loadImage(String url, ImageView imageView, Context context) {

        if (url != null) {
            Pair<Integer, Integer> imageViewSize = getImageViewSize(imageView);
            RequestCreator requestCreator = Picasso.with(context).load(url).placeholder(R.drawable.placeholder_image);
            // A null size means the layout does not fix the view's dimensions, so the image is
            // loaded without resize or crop.
            if (imageViewSize != null) {
                requestCreator.resize(imageViewSize.first, imageViewSize.second);
                requestCreator.centerCrop();
            }
            requestCreator.into(imageView);
        } else {
            // With a null URL, the placeholder itself is loaded so the view still shows something.
            Picasso.with(context).load(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image).into(imageView);
        }
    }

    @Override
    public void loadImageCenter(String url, ImageView imageView, Context context) {
        getImageViewSize(imageView);

        if (url != null) {

            Picasso.with(context).load(url).placeholder(R.drawable.placeholder_image).into(imageView);

        } else {
            Picasso.with(context).load(R.drawable.placeholder_image).placeholder(R.drawable.placeholder_image).into(imageView);
        }
    }

    private Pair<Integer, Integer> getImageViewSize(ImageView imageView) {

        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        // MATCH_PARENT and WRAP_CONTENT are negative and fail this test, so only exact sizes pass.
        // For example, 200 by 150 gives a resize to 200x150 with center crop.
        if (params.width > 0 && params.height > 0) {
            Pair<Integer, Integer> size = new Pair<>(params.width, params.height);
            return size;
        }
        return null;
    }

}
