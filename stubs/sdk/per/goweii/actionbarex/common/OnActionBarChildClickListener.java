package per.goweii.actionbarex.common;

import android.view.View;

/**
 * Stand-in for ActionBarEx (com.github.goweii:ActionBarEx, served by no registry here): click on a part of the bar.
 */
public interface OnActionBarChildClickListener {
    void onClick(View v);
}
