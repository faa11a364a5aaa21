/*
 * Forwards the color, width and height unchanged to DefaultItemDecoration to draw list dividers.
 */
package app.widget.recycler.decoration;

import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

/**
 * 列表分割线：颜色与宽、高（px）
 */
public class ListItemDecoration extends DefaultItemDecoration {

    public ListItemDecoration(int color, int width, int height) {
        super(color, width, height);
    }
}
