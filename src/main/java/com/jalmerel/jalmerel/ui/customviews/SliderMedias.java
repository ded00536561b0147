/*
 * A horizontally scrolling list of media items. init inflates the layout, binds the RecyclerView,
 * and attaches a horizontal LinearLayoutManager and a MediaAdapter. fillSlider replaces the
 * adapter's contents with a new list, and taps on an item reach the listener given to
 * setOnItemClickListener as a position only.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.adapters.MediaAdapter;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

import java.util.List;

/**
 * Muestra un horizontal scroll view con las fotos
 */
public class SliderMedias extends FrameLayout {
    @BindView(R.id.custom_slider_parkinglots_list)
    RecyclerView recyclerView;


    private MediaAdapter mediaAdapter;

    public SliderMedias(Context context) {
        super(context);
        init(null);
    }

    public SliderMedias(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SliderMedias(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public SliderMedias(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating before ButterKnife.bind is required, since binding looks up recyclerView in
        // the inflated layout.
        inflate(getContext(), R.layout.customview_slider_horizontal, this);
        ButterKnife.bind(this);

        mediaAdapter = new MediaAdapter();

        // Passing false keeps the first item at the start edge rather than reversing the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(mediaAdapter);
        // The adapter listener is set once and reads onItemClickListener at tap time, so the outer
        // listener can be set or replaced later; with none set, taps do nothing and the
        // MediaViewModel is dropped.
        mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, MediaViewModel media) {
                if (SliderMedias.this.onItemClickListener != null) {
                    onItemClickListener.onItemClicked(position);
                }
            }
        });
    }

    public void fillSlider(List<MediaViewModel> medias) {
        // Clearing first makes each call replace the shown items rather than add to them.
        mediaAdapter.clear();
        mediaAdapter.addAll(medias);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }
}
