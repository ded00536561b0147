/*
 * Adds vertical spacing between RecyclerView items: each item gets the standard gap above it, and
 * optional list-level top and bottom spaces replace that gap above the first item and below the
 * last.
 */
package com.jalmerel.jalmerel.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpaceHeight;
    /**
     * These stay null with the one-argument constructor, so the first item gets the normal gap
     * above it.
     */
    private Integer listTopSpace;
    private Integer listBottomSpace;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    public VerticalSpaceItemDecoration(int verticalSpaceHeight, int listTopSpace, int listBottomSpace) {
        this.listBottomSpace = listBottomSpace;
        this.listTopSpace = listTopSpace;
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int totalItemCount = state.getItemCount();
        if (listTopSpace != null && itemPosition == 0) {
            outRect.top = listTopSpace;
        } else {
            outRect.top = verticalSpaceHeight;
        }

        // Only the last item gets bottom space, and without a bottom value it uses the normal gap;
        // for example, a height of 8 with three items gives item 2 a bottom of 8.
        if (totalItemCount > 0 && itemPosition == totalItemCount - 1) {
            if (listBottomSpace != null) {
                outRect.bottom = listBottomSpace;
            } else {
                outRect.bottom = verticalSpaceHeight;
            }
        }
    }
}
