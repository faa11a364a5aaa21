/*
 * Adapter base with a null-safe item count and two-sided bounds checks, an inflater made from the
 * weakly held context on each call, chainable listener setup, and a nested BindingHolder for
 * data-binding rows. setData and setSingleItem both delegate to setDataList, which stores the
 * caller's list, or an empty one for null, and refreshes everything.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> dataList;
    public WeakReference<Context> contextRef;
    public View.OnClickListener clickListener;

    public SimpleListAdapter(Context context) {
        super();
        contextRef = new WeakReference<>(context);
        this.dataList = new ArrayList<>();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public LayoutInflater getLayoutInflater() {
        // Builds a new inflater on every call; once the weakly held context has been collected,
        // contextRef.get() returns null.
        return LayoutInflater.from(contextRef.get());
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = (null == dataList) ? new ArrayList<>() : dataList;
        super.notifyDataSetChanged();
    }

    public void setData(List<T> dataList) {
        setDataList(dataList);
    }

    public void setSingleItem(List<T> dataList) {
        setDataList(dataList);
    }

    public SimpleListAdapter<T, VH> setClickListener(View.OnClickListener clickListener) {
        // Returns this so the call can be chained, for example right after construction.
        this.clickListener = clickListener;
        return this;
    }

    public T getData(int position) {
        // Checks both ends, so -1 and size both return null instead of throwing.
        if (position < 0 || position >= this.dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when dataList is null, which the public field allows.
        return (null != this.dataList) ? this.dataList.size() : 0;
    }

    public void onClick(View view) {
        if (null != this.clickListener) {
            clickListener.onClick(view);
        }
    }

    public static class BindingHolder<U extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public final U binding;

        public BindingHolder(U binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public U getBinding() {
            return binding;
        }
    }
}
