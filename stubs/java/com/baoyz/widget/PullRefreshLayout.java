// Stands for baoyz PullRefreshLayout (com.baoyz.pullrefreshlayout:library; no registry serves it): a pull-to-refresh
// container around one scrolling child, with setOnRefreshListener and setRefreshing. AndroidX SwipeRefreshLayout
// does the same work, so this replacement is that layout under the library's name.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
