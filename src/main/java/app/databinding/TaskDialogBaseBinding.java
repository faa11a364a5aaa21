/*
 * Abstract binding base that holds a back image, a recycler view and two text views passed in by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TaskDialogBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView mIvBack;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView mTvTitle;
    public final android.widget.TextView mTvRight;
    public final ImageView ivClose;
    public final RecyclerView rvTaskList;
    public TaskDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , RecyclerView recyclerView
        , TextView tvTitle
        , TextView tvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvBack = ivBack;
        this.mRecyclerView = recyclerView;
        this.mTvTitle = tvTitle;
        this.mTvRight = tvRight;
        // ivClose and rvTaskList are second names for the same objects as mIvBack and
        // mRecyclerView, so both names reach one view instance.
        this.ivClose = ivBack;
        this.rvTaskList = recyclerView;
    }
}
