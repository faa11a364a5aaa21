/*
 * Shows payment methods as a single-choice list whose choice is held in selectedPosition, which
 * starts at the first item. A tap on the row or on its check view records that row's position and
 * redraws the whole list. Each row's check state is then recomputed from selectedPosition when it
 * is bound.
 */
package app.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.databinding.IconItemBaseBinding;

import com.dravoza.bosunmall.module.payment.PaymentActivity;
import com.wanshiruyi.zhshop.R;

public class PaymentMethodAdapter extends BaseRecyclerAdapter<PaymentActivity.PaymentMethodItem, PaymentMethodAdapter.PaymentViewHolder> {

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final IconItemBaseBinding binding;

        public PaymentViewHolder(@NonNull IconItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void onItemClick(View view) {
        CheckedTextView clickedView = (CheckedTextView) view;
        // The tag is the adapter position set in onBindViewHolder.
        selectedPosition = (Integer) view.getTag();
        clickedView.setChecked(!clickedView.isChecked());
        // Rebinding overwrites the toggle above, leaving only the selected row checked.
        notifyDataSetChanged();
    }
    public int selectedPosition = 0;
    public int getSelectedPosition() { return selectedPosition; }


    public PaymentMethodAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        holder.binding.selectedCheck.setTag(position);
        holder.binding.title.setText(getData(position).getTitle());
        holder.binding.selectedCheck.setChecked(position ==selectedPosition);
        // The icon field holds a drawable resource id as decimal text; a non-numeric value makes
        // parseInt throw NumberFormatException.
        holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(contextRef.get().getResources(), Integer.parseInt(getData(position).getIcon()), null));
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconItemBaseBinding binding = DataBindingUtil.inflate(getInflater(), R.layout.item_payment, parent, false);
        // Row taps are forwarded to the check view, so both go through one handler and read one
        // tag.
        binding.rootLayout.setOnClickListener((v) -> binding.selectedCheck.callOnClick());
        binding.selectedCheck.setOnClickListener((v) -> onItemClick(v));
        return new PaymentViewHolder(binding);
    }
}
