/*
 * Shows media items in a RecyclerView, one ImageView per MediaViewModel, and reports taps together
 * with the tapped model. The item views are built in code, not inflated: each is a square sized
 * from slider_media_item_size, with a right margin from slider_media_item_margin and center-crop
 * scaling. Images come from one ImageLoaderPicassoImp instance created by the adapter and given to
 * every ViewHolder. Each holder loads its model's original URL at bind time.
 */
package com.jalmerel.jalmerel.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoader;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Initialised inline, so the adapter can be used straight after construction with no setup
     * call.
     */
    private List<MediaViewModel> mediaViewModels = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * A single loader instance shared by every holder this adapter creates.
     */
    ImageLoader imageLoader = new ImageLoaderPicassoImp();

    public void addAll(List<MediaViewModel> mediaViewModels) {
        this.mediaViewModels.addAll(mediaViewModels);
        notifyDataSetChanged();
    }

    public void add(MediaViewModel mediaViewModel, int position) {
        this.mediaViewModels.add(position, mediaViewModel);
        notifyItemInserted(position);
    }

    /**
     * Removes all models without notifying the RecyclerView; a later addAll sends
     * notifyDataSetChanged, which brings the view in line with the new contents.
     */
    public void clear() {
        mediaViewModels.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // There is only one view type, so each new row is a plain ImageView whose size, margin and
        // scaling are set in the holder's constructor.
        ViewHolder vh = new ViewHolder(new ImageView(viewGroup.getContext()), imageLoader);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder myViewHolder = (ViewHolder) viewHolder;
        MediaViewModel mediaViewModel = mediaViewModels.get(position);
        // Each bind replaces the previous listener with a new one. It still reads
        // getAdapterPosition at click time and skips NO_POSITION, so a recycled holder reports the
        // row it shows now.
        myViewHolder.setOnClickListener(new ViewHolder.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (onItemClickListener != null && myViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(myViewHolder.getAdapterPosition(), mediaViewModels.get(myViewHolder.getAdapterPosition()));
                }
            }
        });
        myViewHolder.configureCell(mediaViewModel);
    }

    @Override
    public int getItemCount() {
        return mediaViewModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, MediaViewModel mediaViewModel);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        ImageLoader imageLoader;
        OnClickListener onClickListener;

        /**
         * Layout params are set in code because the ImageView is created without inflation; width
         * and height use the same dimension, so each item is square. The values are read through
         * the application context.
         */
        public ViewHolder(ImageView imageView, ImageLoader imageLoader) {
            super(imageView);
            this.imageView = imageView;
            this.imageLoader = imageLoader;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    JalmeRelApp.getContext().getResources().getDimensionPixelSize(R.dimen.slider_media_item_size),
                    JalmeRelApp.getContext().getResources().getDimensionPixelSize(R.dimen.slider_media_item_size));
            params.rightMargin = JalmeRelApp.getContext().getResources().getDimensionPixelSize(R.dimen.slider_media_item_margin);
            this.imageView.setLayoutParams(params);
            // CENTER_CROP fills the square and trims whichever side overflows, instead of leaving
            // empty bands.
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.imageView.setOnClickListener(this);
        }

        public void configureCell(MediaViewModel mediaViewModel) {
            // Hands the original URL, this holder's ImageView and the application context to the
            // shared loader, which fills the view.
            this.imageLoader.loadImage(mediaViewModel.getOriginalURL(), this.imageView, JalmeRelApp.getContext());
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public void onClick(View view) {
            if (onClickListener != null) {
                onClickListener.onClick(this.getPosition());
            }
        }

        public interface OnClickListener {
            void onClick(int position);
        }
    }
}
