/*
 * Gives grid cells equal gaps by splitting the horizontal spacing between each cell's left and
 * right sides, and adds vertical spacing above every row but the first.
 */
package app.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;  //列数
    public int verticalSpacing;    //竖直距离
    public int horizontalSpacing;  //水平距离

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        verticalSpacing = spacing;
        horizontalSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;  //第几列（从0开始）//计算这个child 处于第几个列
        //经过处理后 所有 item 的宽度 都是相等的
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing; // item top
        }
    }

}
