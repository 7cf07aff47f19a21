/*
 * Item decoration that adds the given gap, in pixels, below every item, the last one included, and
 * no offset on any other side.
 */
package com.solvero.jiyuan.home.definition;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecorationNews extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecorationNews(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
