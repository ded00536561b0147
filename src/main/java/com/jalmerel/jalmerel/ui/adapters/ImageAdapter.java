package com.jalmerel.jalmerel.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalmerel.jalmerel.ui.customviews.ImageViewWithX;
import com.jalmerel.jalmerel.ui.customviews.cells.AddPhotoCell;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel.MediasViewModel;

/**
 * Grid of media thumbnails. While there are fewer than five media, a trailing add-photo cell
 * follows them.
 */
public class ImageAdapter extends BaseAdapter {
    MediasViewModel mediasViewModel;
    Context context;

    public ImageAdapter(Context cx, MediasViewModel mediasViewModel) {
        this.mediasViewModel = mediasViewModel;
        this.context = cx;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        // One extra slot holds the add cell. Example: 3 media give 4 cells, while 5 or more give
        // exactly the media count.
        int cont = mediasViewModel.getMediaList().size();
        if (cont < 5) {
            cont++;
        }
        return cont;
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        // Positions past the media list belong to the add cell, which has no data item.
        if (position < mediasViewModel.getMediaList().size()) {
            return mediasViewModel.getMediaList().get(position);
        }
        return null;
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        // Every position reports id 0, and stable ids are not declared.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Indices below the media count are images and the rest is the add cell. Ordinals 0 and 1
        // stay below getViewTypeCount, as the list requires.
        if (position < mediasViewModel.getMediaList().size()) {
            return types.IMAGE.ordinal();
        }
        return types.ADD.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of enum constants, because ordinals serve as the view type ids.
        return types.values().length;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters defined in the cell's
     * layout file. You can also control the layout by testing if convertView is null and create a
     * new view only in this case. This is a great way to save resources and speed up the
     * performance of a GridView, for example when the user scrolls down, views originaly created
     * for the top of the grid are reused. You should make sure to set the id of the view before
     * returning it from this method.
     *
     * @param position    The position of the item within the adapter's data set of the item whose
     *                    view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *                    is non-null and of an appropriate type before using. If it is not possible
     *                    to convert this view to display the correct data, this method can create
     *                    a new view.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaViewModel mediaViewModel = (MediaViewModel) (getItem(position));
        // Recycled views are only offered for the same view type, so convertView here is always an
        // ImageViewWithX.
        if (getItemViewType(position) == types.IMAGE.ordinal()) {
            if (convertView == null) {
                convertView = new ImageViewWithX(context);
            }
            ((ImageViewWithX) convertView).setMedia((MediaViewModel) (getItem(position)));
        } else {
            // The add cell shows no data, so a recycled one is returned unchanged.
            if (convertView == null) {
                convertView = new AddPhotoCell(context);

            }
        }
        return convertView;
    }

    /**
     * Replaces the model and redraws. The media list is read from it on every call, not copied.
     */
    public void setMediasViewModel(MediasViewModel mediasViewModel) {
        this.mediasViewModel = mediasViewModel;
        notifyDataSetChanged();
    }

    /**
     * Order matters: the ordinals are the view type ids.
     */
    public enum types {
        IMAGE,
        ADD
    }

}
