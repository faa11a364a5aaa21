/*
 * Passes a divider color, width and height straight to DefaultItemDecoration and adds no behavior
 * of its own.
 */
package app.widget.recycler.decoration;

import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

/**
 * 分类、订单列表分割线：颜色与宽、高（px）
 */
public class CategoryItemDecoration extends DefaultItemDecoration {

    public CategoryItemDecoration(int color, int width, int height) {
        super(color, width, height);
    }
}
