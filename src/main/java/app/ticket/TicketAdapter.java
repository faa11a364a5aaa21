/*
 * Lists after-sales tickets. Each row is a group of ticket items: the first item supplies the
 * order number, status, type and count, and the whole group fills a nested goods list. The row
 * root carries its position as a tag. Tapping the root, or releasing a touch over the nested list,
 * opens the ticket detail screen with the first item's after-sales id. Each holder gets its own
 * TicketItemAdapter and decoration at creation, and binding only swaps data.
 */
package app.ticket;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SimpleListAdapter;
import app.widget.recycler.decoration.CategoryItemDecoration;
import app.databinding.TicketBinding;
import app.databinding.AbstractAfterSaleItemBinding;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.dravoza.bosunmall.module.customer_service.CustomerServiceTicketDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.CustomerServiceTicketItem;
import com.wanshiruyi.zhshop.R;

import java.util.List;
import java.util.Locale;

public class TicketAdapter extends SimpleListAdapter<List<CustomerServiceTicketItem>, SimpleListAdapter.BindingHolder<TicketBinding>> {

    public TicketAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<TicketBinding> holder, int position) {
        holder.getBinding().getRoot().setTag(position);

        // get(0) needs every group to be non-empty, because an empty list throws
        // IndexOutOfBoundsException.
        CustomerServiceTicketItem model = getData(position).get(0);

        TicketItemAdapter adapter = (TicketItemAdapter) holder.getBinding().goodsContainer.getAdapter();
        // The whole group, including the first item, goes into the nested list.
        adapter.setDataList(getData(position));

        holder.getBinding().ticketSnText.setText(String.format("订单号: %s", model.getOrderSn()));
        holder.getBinding().ticketStatusText.setText(model.getAfterStateString());
        holder.getBinding().ticketTypeText.setText(model.getAfterTypeString());
        holder.getBinding().goodsAmountText.setText(String.format(Locale.CHINESE, "共%d件商品", model.getAfterNumber()));
        // The text is cleared on every bind, and only its visibility depends on the type.
        holder.getBinding().returnPriceText.setText("");

        // Only after-sales type 1 shows the price line, and any other type hides it.
        if (model.getAfterType() == 1) {
            holder.getBinding().returnPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().returnPriceText.setVisibility(View.GONE);
        }
    }

    @Override
    public @NonNull
    BindingHolder<TicketBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TicketBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_tickets, parent, false);

        binding.goodsContainer.setAdapter(new TicketItemAdapter(contextRef.get()));
        // Decorations build up on a RecyclerView, so this one is added once per holder here and
        // not in onBindViewHolder.
        binding.goodsContainer.addItemDecoration(new CategoryItemDecoration(
                ContextCompat.getColor(contextRef.get(), R.color.TransColor),
                10,
                20
        ));
        binding.goodsContainer.setNestedScrollingEnabled(false);

        // One listener instance serves both the root click and the nested-list touch, so both
        // paths read the same root tag.
        View.OnClickListener clickListener = this::onItemClick;
        binding.getRoot().setOnClickListener(clickListener);

        // Taps on the nested goods list open the ticket like a tap on the row itself
        binding.goodsContainer.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Intercepting only ACTION_UP lets down and move events reach the nested list.
                // Returning true takes the release away from the goods rows and turns it into a
                // click on the ticket.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(binding.getRoot());
                    return true;
                }

                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

            // Requests to stop intercepting are ignored, so the release over the goods list is
            // still turned into a ticket click.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        return new BindingHolder<>(binding);
    }

    private void onItemClick(View v) {
        Intent intent = new Intent(contextRef.get(), CustomerServiceTicketDetailActivity.class);
        // Reads the position tag set in onBindViewHolder and passes the first item's after-sales
        // id as the only extra.
        intent.putExtra("after_sales_id", getData((Integer) v.getTag()).get(0).getAfterSalesId());
        contextRef.get().startActivity(intent);
    }

    /**
     * Renders one goods row of a ticket with its thumbnail and name.
     */
    public static class TicketItemAdapter extends SimpleListAdapter<CustomerServiceTicketItem, SimpleListAdapter.BindingHolder<AbstractAfterSaleItemBinding>> {

        public TicketItemAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder<AbstractAfterSaleItemBinding> holder, int position) {
            CustomerServiceTicketItem model = getData(position);

            // The thumbnail is loaded through Glide with the adapter's context.
            Glide.with(contextRef.get()).load(model.getGoodsThumb()).into(holder.getBinding().icon);

            holder.getBinding().fifthText.setText(model.getGoodsName());
        }

        @Override
        public @NonNull
        BindingHolder<AbstractAfterSaleItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AbstractAfterSaleItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_tickets_subitem, parent, false);

            return new BindingHolder<>(binding);
        }
    }
}
