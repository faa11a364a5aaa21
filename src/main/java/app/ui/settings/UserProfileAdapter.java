/*
 * Shows user profile fields as title and value rows, any of which can be disabled, and forwards
 * row clicks to the base adapter's onClick. ProfileItem holds each row's mutable title, value and
 * enabled flag. onBindViewHolder copies these into the row on each bind, so a changed item shows
 * its new state when its row is bound again.
 */
package app.ui.settings;

import android.content.Context;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import app.databinding.ItemDetailBaseBinding;
import app.base.SimpleListAdapter;

import com.wanshiruyi.zhshop.R;

public class UserProfileAdapter extends SimpleListAdapter<UserProfileAdapter.ProfileItem, SimpleListAdapter.BindingHolder<ItemDetailBaseBinding>> {

    public UserProfileAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(BindingHolder<ItemDetailBaseBinding> holder, int position) {
        ProfileItem item = dataList.get(position);
        holder.getBinding().getRoot().setTag(position);
        // Setting the enabled state on every bind also clears any state left over from a recycled
        // holder.
        holder.getBinding().getRoot().setEnabled(item.isEnabled());
        holder.getBinding().tvTitle.setText(item.getTitle());
        holder.getBinding().tvSubtitle.setText(item.getValue());
    }

    @Override
    public BindingHolder<ItemDetailBaseBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDetailBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_user_profile, parent, false);
        binding.getRoot().setOnClickListener(view-> onClick(view));
        return new BindingHolder<>(binding);
    }

    public static class ProfileItem {
        public String title;
        public String value;
        public boolean enabled;

        public ProfileItem(String title, String value) {
            // Items built without a flag start enabled.
            this(title, value, true);
        }

        public ProfileItem(String title, String value, boolean enabled) {
            this.title = title;
            this.value = value;
            this.enabled = enabled;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Editable and enabled are one flag here, since setEditable only forwards to setEnabled.
         */
        public void setEditable(boolean editable) {
            setEnabled(editable);
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
