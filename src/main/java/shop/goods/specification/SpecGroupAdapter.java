/*
 * Lists specification groups, each as a name above a nested list of its option values. Every group
 * row builds its own SpecValueAdapter that shares this adapter's specData, so setSpecData must be
 * called before rows are created. A click on any option rebinds every group, so each group
 * recomputes its options against the new selection. The click is then passed on to this adapter's
 * own click handling.
 */
package shop.goods.specification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.goods.spec.SpecificationDialog;

import com.wanshiruyi.zhshop.R;

import java.util.Objects;

public class SpecGroupAdapter extends BaseRecyclerAdapter<SpecificationDialog.SpecGroup, SpecGroupAdapter.GroupViewHolder> {
    public SpecificationDialog specData;


    public SpecGroupAdapter(Context context) {
        super(context);
    }

    public void setSpecData(SpecificationDialog specData) {
        this.specData = specData;
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RecyclerView specList;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            specList = itemView.findViewById(R.id.rv_container);
        }

    }

    @NonNull
    @Override
    public SpecGroupAdapter.GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The whole group row also forwards clicks to the base adapter's handler.
        SpecGroupAdapter.GroupViewHolder holder = new SpecGroupAdapter.GroupViewHolder(getInflater().inflate(R.layout.item_goods_specification_group, parent, false));
        holder.itemView.setOnClickListener(this::onClick);
        SpecValueAdapter specValueAdapter = new SpecValueAdapter(contextRef.get());
        // The nested adapter gets the specData present at this moment, which is why setSpecData
        // has to come first.
        specValueAdapter.setSpecData(specData);
        specValueAdapter.setClickListener(this::onChildClick);
        holder.specList.setAdapter(specValueAdapter);
        // A larger view cache lets up to 50 option rows stay attached without a rebind.
        holder.specList.setItemViewCacheSize(50);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecGroupAdapter.GroupViewHolder holder, int position) {
        SpecificationDialog.SpecGroup group = dataList.get(position);
        holder.nameText.setText(group.getName());
        SpecValueAdapter adapter = (SpecValueAdapter) holder.specList.getAdapter();
        // The nested adapter created with the holder is reused; only its options are swapped on
        // each bind.
        Objects.requireNonNull(adapter).setDataList(group.getOptions());
    }

    private void onChildClick(View v) {
        // Rebinds all groups first, so options in other groups are enabled or disabled by the new
        // selection before the click is forwarded.
        notifyDataSetChanged();
        super.onClick(v);
    }

}
