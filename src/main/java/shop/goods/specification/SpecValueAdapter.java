/*
 * Shows the option values of one specification group with an optional thumbnail and a check box.
 * Selections live in the shared specData.selectedSpecs, keyed by option label, so all groups see
 * each other's choices. On bind, an option is checked when the map holds its value. It is disabled
 * when its SKU ids share none with the option chosen in any other group. onClick updates the map,
 * and the parent adapter then rebinds every group.
 */
package shop.goods.specification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.goods.spec.SpecificationDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.wanshiruyi.zhshop.R;

import java.util.HashSet;
import java.util.Set;

public class SpecValueAdapter extends BaseRecyclerAdapter<SpecificationDialog.SpecOption, SpecValueAdapter.ValueViewHolder> {
    public SpecificationDialog specData;

    /**
     * Position of the checked option in this group, or -1 when nothing is checked.
     */
    public int selectedPosition = -1;

    public SpecValueAdapter(Context context) {
        super(context);
    }

    public void setSpecData(SpecificationDialog specData) {
        this.specData = specData;
    }

    // Finds the option with the given value inside the spec group with the given name.
    public SpecificationDialog.SpecOption findOption(String specName, String value) {
        // Returns null when no group has that name or the group has no option with that value.
        for (SpecificationDialog.SpecGroup group : specData.specGroups) {
            if (group.getName().equals(specName)) {
                for (SpecificationDialog.SpecOption option : group.getOptions()) {
                    if (option.getValue().equals(value)) {
                        return option;
                    }
                }
            }
        }
        return null;
    }

    public static class ValueViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView valueText;
        public CheckedTextView checkBox;

        public ValueViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_preview);
            valueText = itemView.findViewById(R.id.tv_value);
            checkBox = itemView.findViewById(R.id.ctv_button);
        }

    }

    @NonNull
    @Override
    public SpecValueAdapter.ValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpecValueAdapter.ValueViewHolder holder = new SpecValueAdapter.ValueViewHolder(getInflater().inflate(R.layout.item_goods_specification, parent, false));
        holder.itemView.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull SpecValueAdapter.ValueViewHolder holder, int position) {
        SpecificationDialog.SpecOption option = dataList.get(position);
        // The tag holds the option last bound to this image, so rebinding the same option skips
        // hiding the image and reloading the thumbnail.
        if (holder.image.getTag() != option) {
            holder.image.setTag(option);
            holder.image.setVisibility(View.GONE);
            if (option.getThumbUrl() != null && !option.getThumbUrl().isEmpty()) {
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(contextRef.get())
                        .load(option.getThumbUrl())
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                        .into(holder.image);
            }
        }
        holder.valueText.setText(option.getValue());
        holder.checkBox.setTag(position);
        // Looks up the value chosen for this option's label.
        String selectValue = specData.selectedSpecs.get(option.getLabel());
        if (selectValue != null && selectValue.equals(option.getValue())) {
            selectedPosition = position;
        } else if (selectedPosition == position) {
            selectedPosition = -1;
        }
        holder.checkBox.setChecked(selectedPosition == position);
        holder.checkBox.setEnabled(true);

        // An option is disabled when it shares no SKU with the option selected in another group.
        for (String key : specData.selectedSpecs.keySet()) {
            // Entries for the option's own label are skipped, so choices within one group never
            // disable each other.
            if (key.equals(option.getLabel())) {
                if (specData.selectedSpecs.size() == 1) {
                    holder.checkBox.setEnabled(true);
                }
                continue;
            }
            // The chosen value for each other label must be found by findOption, because its SKU
            // ids are read directly. The set is copied so retainAll leaves the option's own ids
            // untouched.
            Set<Long> mutualSkuIds = new HashSet<>(findOption(key, specData.selectedSpecs.get(key)).getSkuIds());
            mutualSkuIds.retainAll(option.getSkuIds());
            if (mutualSkuIds.size() == 0) {
                holder.checkBox.setEnabled(false);
                break;
            }
        }
        // The computed enabled and checked states are written back onto the option object.
        option.setEnabled(holder.checkBox.isEnabled());
        option.setSelected(holder.checkBox.isChecked());
    }

    @Override
    public void onClick(View v) {
        CheckedTextView checkBox = v.findViewById(R.id.ctv_button);
        if (checkBox.isEnabled()) {
            // The tag is the position stored in onBindViewHolder.
            int p = (int) checkBox.getTag();
            SpecificationDialog.SpecOption option = dataList.get(p);
            // Clicking a checked option clears its label from the shared map. Clicking an
            // unchecked one replaces any earlier value for that label.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                selectedPosition = -1;
                specData.selectedSpecs.remove(option.getLabel());
            } else {
                checkBox.setChecked(true);
                selectedPosition = (int) checkBox.getTag();
                specData.selectedSpecs.put(option.getLabel(), option.getValue());
            }
        }
        // The base handler runs even when the check box is disabled, so the parent still rebinds.
        super.onClick(v);
    }
}
