// Stand-in for the PullRefreshLayout library, which no registry here serves: the served
// SwipeRefreshLayout does the work, and its listener type is taken over under this library's name.
package com.baoyz.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Extends SwipeRefreshLayout here; the library's PullRefreshLayout extends ViewGroup.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
