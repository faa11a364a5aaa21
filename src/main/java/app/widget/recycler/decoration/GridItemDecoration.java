/*
 * Forwards the color, width and height unchanged to DefaultItemDecoration to space grid items.
 */
package app.widget.recycler.decoration;

import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

/**
 * 网格列表间距：颜色与宽、高（px）
 */
public class GridItemDecoration extends DefaultItemDecoration {

    public GridItemDecoration(int color, int width, int height) {
        super(color, width, height);
    }
}
