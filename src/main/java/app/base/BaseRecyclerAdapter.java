/*
 * Base RecyclerView adapter that keeps its items in dataList, an inflater built from the
 * constructor's context, and one shared click listener. Subclasses create and bind the view
 * holders; setDataList and setSingleItem replace the contents and refresh the whole list with
 * notifyDataSetChanged.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public LayoutInflater inflater; //视图填充器
    public List<T> dataList; //数据列表
    public WeakReference<Context> contextRef;
    public View.OnClickListener clickListener;

    public void bindClickListener(View view) {
        // Routes clicks through onClick, which looks up the listener at click time, so a listener
        // set later still reaches views bound earlier.
        view.setOnClickListener(this::onClick);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public BaseRecyclerAdapter(Context context) {
        super();
        contextRef = new WeakReference<>(context);
        this.inflater = LayoutInflater.from(context);
        this.dataList = new ArrayList<>();
    }

    public void setSingleItem(T item) {
        this.dataList.clear();
        if (null != item) {
            this.dataList.add(item);
        }
        super.notifyDataSetChanged();
    }

    public void setDataList(List<T> dataList) {
        // Keeps the caller's list object itself, so later edits to that list appear after the next
        // notify; null becomes an empty list.
        this.dataList = (null == dataList) ? new ArrayList<>() : dataList;
        super.notifyDataSetChanged();
    }

    public T getData(int position) {
        // Returns null for any position at or past the end, for example position 3 in a list of 3.
        if (this.dataList.isEmpty() || position >= this.dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void onClick(View view) {
        if (null != this.clickListener) {
            clickListener.onClick(view);
        }
    }
}
