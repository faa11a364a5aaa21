/*
 * Binds address entries into rows that show the consignee, phone and address, and opens an editor
 * for the address in a tapped row. Rows of the default address get a coloured badge in front of
 * the address text. onBindViewHolder writes each row's adapter position into view tags. The click
 * handlers, attached once in onCreateViewHolder, read those tags back to find the item in
 * getDataList(). Editing starts AddressEditorActivity for result with request code 98 from the
 * context in contextRef, so that context has to be an Activity.
 */
package app.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.dravoza.bosunmall.module.address.AddressEditorActivity;
import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.wanshiruyi.zhshop.R;
import java.util.List;

/**
 * Keeps the list and the inflater in BaseRecyclerAdapter and adds only address binding and the
 * edit launch.
 */
public class AddressAdapter extends BaseRecyclerAdapter<AddressItem, AddressAdapter.AddressHolder> {

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setData(List<AddressItem> list) {
        setDataList(list);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        // The position is written again on every bind because holders are recycled, and
        // editAddress uses this tag to find the item.
        holder.editIcon.setTag(position);

        AddressItem addressItem = getDataList().get(position);

        // The row tag gives the shared onClick handler from onCreateViewHolder the position of
        // this row.
        holder.root.setTag(position);
        holder.name.setText(addressItem.getConsignee());
        holder.phone.setText(addressItem.getMobile());
        // Default addresses get the badge prefix, and all other addresses show only area and
        // street.
        if (addressItem.getIsDefault()) {
            // The first six characters form the highlighted "default" badge
            SpannableString spannableString = new SpannableString("  默认  　" + addressItem.getAddressFull() + " " + addressItem.getAddress());
            // Colour values are ARGB with full alpha: 0xFFFC384D is the badge text colour and
            // 0xFFFEF2EA is its background.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFC384D);
            spannableString.setSpan(colorSpan, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(0xFFFEF2EA);
            spannableString.setSpan(backgroundColorSpan, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.address.setText(spannableString);
        } else {
            // Without the badge, the area and street are joined by one space, for example "area
            // street".
            holder.address.setText(String.format("%s %s", addressItem.getAddressFull(), addressItem.getAddress()));
        }
    }

    @Override
    public @NonNull
    AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddressHolder holder = new AddressHolder(getInflater().inflate(R.layout.item_address, parent, false));

        // Listeners are attached once per holder rather than on every bind, so they must get the
        // current item from the view tags and not from variables captured here.
        holder.root.setOnClickListener(this::onClick);
        holder.editIcon.setOnClickListener(this::editAddress);

        return holder;
    }

    private void editAddress(View view) {
        // The tag is the Integer set in onBindViewHolder, and the cast unboxes it to an index into
        // getDataList().
        int position = (Integer)view.getTag();

        AddressItem addressItem = getDataList().get(position);
        Intent intent = new Intent(contextRef.get(), AddressEditorActivity.class);

        // Each field the editor needs travels as its own extra, including the province, city and
        // district ids, so the editor can start already filled in.
        intent.putExtra("user_address_id", addressItem.getUserAddressId());
        intent.putExtra("consignee", addressItem.getConsignee());
        intent.putExtra("mobile", addressItem.getMobile());
        intent.putExtra("area", addressItem.getAddressFull());
        intent.putExtra("address", addressItem.getAddress());
        intent.putExtra("is_default", addressItem.getIsDefault());
        intent.putExtra("province_id", addressItem.getProvinceId());
        intent.putExtra("city_id", addressItem.getCityId());
        intent.putExtra("district_id", addressItem.getDistrictId());

        ((Activity)contextRef.get()).startActivityForResult(intent, 98);
    }

    /**
     * Looks up the row's child views once, so binding does not call findViewById again.
     */
    public static class AddressHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public TextView name;
        public TextView phone;
        public TextView address;
        public ImageView editIcon;

        public AddressHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.cl_root);
            name = itemView.findViewById(R.id.tv_name);
            phone = itemView.findViewById(R.id.tv_phone_number);
            address = itemView.findViewById(R.id.tv_address);
            editIcon = itemView.findViewById(R.id.iv_edit_icon);
        }
    }
}
