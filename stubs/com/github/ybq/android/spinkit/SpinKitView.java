// Stand-in for the SpinKit loading spinner (a view no registry serves): a plain ProgressBar that
// a layout can inflate and the code can show and hide.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Only a plain ProgressBar, so SpinKit style attributes have no effect.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
