/*
 * RecyclerView holder that keeps the data binding it wraps and uses that binding's root view as
 * its item view.
 */
package app.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DataBindingViewHolder<U extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final U binding;

    public DataBindingViewHolder(U binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public U getBinding() {
        return binding;
    }

}
