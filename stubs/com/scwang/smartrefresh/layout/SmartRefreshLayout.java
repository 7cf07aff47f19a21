package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for SmartRefreshLayout 1.x: a container that keeps its two flags. */
public class SmartRefreshLayout extends FrameLayout {
    /**
     * The flags are only stored; unlike the library, nothing ever refreshes.
     */
    private boolean enableRefresh = true;
    private boolean enableLoadMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }
}
