// Stand-in for the HTextView library's LineTextView, which no registry here serves: a plain TextView.
package com.hanks.htextview.line;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows its text at once, without the library's line animation.
 */
public class LineTextView extends TextView {

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
