/*
 * Shows each cart item as a row with a check box, thumbnail, name, brief, price, promotion tag and
 * quantity stepper. Binding stamps the row position on the clickable views, and the listeners
 * attached once at holder creation read that tag to find the current item. Root and check-box
 * clicks go to the base class's onClick. Stepper changes go to the server, and only a successful
 * reply writes the new quantity into the item and hands the cart list back to the CartViewModel,
 * which must be set through setViewModel first.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.foundation.app.BaseApplication;
import app.base.BaseRecyclerAdapter;
import app.util.TextFormatUtil;
import com.bumptech.glide.Glide;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.melsatia.NetResponseObserver;
import shop.cart.CartViewModel;

import com.dravoza.bosunmall.service.bean.entity.CartItem;
import com.dravoza.bosunmall.service.bean.s2c.CartItemUpdateResponse;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.wanshiruyi.zhshop.R;
import com.ycbjie.amountviewlib.AmountView;

public class CartAdapter extends BaseRecyclerAdapter<CartItem, CartAdapter.CartViewHolder> {

    /**
     * Receives the cart list after each confirmed quantity change; it is null until setViewModel
     * is called, and the success callback in updateQuantity dereferences it.
     */
    public CartViewModel viewModel;

    public CartAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, final int position) {
        // Listeners are created once per holder, so the position is re-tagged on every bind;
        // updateQuantity reads it back from the stepper's tag.
        holder.root.setTag(position);
        holder.checkBox.setTag(position);
        holder.amountView.setTag(position);
        CartItem data = dataList.get(position);
        holder.checkBox.setChecked(data.getIsCheck() == 1);
        holder.title.setText(data.getGoodsName());
        holder.brief.setText(data.getGoodsBrief());
        holder.price.setText(TextFormatUtil.formatPriceSpan(data.getRetailPrice().floatValue(), holder.price.getTextSize()));
        // Reloads the stepper with 1, this item's quantity and its stock, so a recycled row never
        // keeps the previous item's count.
        holder.amountView.setAmountNum(1, data.getNumber(), data.getGoodsStock());

        // 0 hides the tag, 1 shows 秒杀 and 2 shows 团购; any other value leaves the tag's visibility
        // and text as the recycled row last had them.
        switch (data.getPromoteType()) {
            case 0:
                holder.eventTag.setVisibility(View.GONE);
                break;
            case 1:
                holder.eventTag.setVisibility(View.VISIBLE);
                holder.eventTag.setText("秒杀");
                break;
            case 2:
                holder.eventTag.setVisibility(View.VISIBLE);
                holder.eventTag.setText("团购");
                break;
        }

        Glide.with(contextRef.get()).load(data.getGoodsThumb()).into(holder.thumbnail);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_common_cart, parent, false);
        CartViewHolder holder = new CartViewHolder(view);

        holder.root.setOnClickListener(v -> onRootClick(holder, v));
        holder.checkBox.setOnClickListener(v -> onCheckClick(holder, v));
        // The stepper reports whether the change came from its buttons; updateQuantity uses that
        // flag to skip unchanged button results, while typed input is always sent.
        holder.amountView.setOnAmountChangeListener((isIncrease, fromButton, number) -> updateQuantity(holder, isIncrease, fromButton, number));

        return holder;
    }

    private void onRootClick(CartViewHolder holder, View v) {
        onClick(holder.root);
    }

    private void onCheckClick(CartViewHolder holder, View v) {
        onClick(holder.checkBox);
    }

    private void updateQuantity(CartViewHolder holder, boolean isIncrease, boolean fromButton, int number) {
        int position = (int) holder.amountView.getTag();
        CartItem data = dataList.get(position);
        // Captured before the request so a failure can put the stepper back; the item itself keeps
        // this value until the server confirms.
        final int oldQuantity = data.getNumber();
        // 数量没有变化时不提交
        if (fromButton && number == oldQuantity) return;

        // Sends the SKU, the requested count and the current checked state, runs the call on the
        // io scheduler, delivers the result on the main thread and drops it once the activity is
        // destroyed, so the context must be an RxAppCompatActivity.
        BaseApplication.getApplication().getNetCenter().updateCartItemStatus(data.getGoodsSkuId(), number,
                data.getIsCheck() == 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) contextRef.get()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<CartItemUpdateResponse>() {
                    @Override
                    public void onSuccess(CartItemUpdateResponse response) {
                        // Example: quantity 2, user taps plus to 3; only now does the item hold 3,
                        // and the view model's current cart list is passed to updateCart.
                        data.setNumber(number);
                        viewModel.updateCart(viewModel.getCartItems().getValue());
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        Toast.makeText(contextRef.get(), message, Toast.LENGTH_LONG).show();
                        // The item still holds the old count here, so only the stepper is rolled
                        // back, e.g. from 3 to 2, after the server's message is shown.
                        holder.amountView.setAmountNum(oldQuantity);
                    }
                });
    }

    public void setViewModel(CartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static class CartViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public CheckedTextView checkBox;
        public ImageView thumbnail;
        public TextView title;
        public TextView brief;
        public TextView price;
        public AmountView amountView;
        public TextView eventTag;

        public CartViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.cl_root);
            checkBox = itemView.findViewById(R.id.ctv_checked);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            title = itemView.findViewById(R.id.tv_title);
            brief = itemView.findViewById(R.id.tv_brief);
            price = itemView.findViewById(R.id.tv_price);
            amountView = itemView.findViewById(R.id.amount_view);
            eventTag = itemView.findViewById(R.id.tv_event_tag);
        }
    }
}
