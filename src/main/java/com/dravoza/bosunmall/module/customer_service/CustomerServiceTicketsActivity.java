/*
 * Shows the user's after-sales tickets as a grouped list. The ViewModel's LiveData passes each
 * emitted list of lists to the adapter. A fetch runs in initView and again in every onResume, so
 * the list reloads whenever the screen returns to the foreground.
 */
package com.dravoza.bosunmall.module.customer_service;

import androidx.lifecycle.ViewModelProvider;

import android.graphics.Color;
import android.os.Bundle;

import app.databinding.CustomerTicketsBaseBinding;
import app.ticket.TicketAdapter;
import com.dravoza.foundation.util.DensityUtils;
import com.yanzhenjie.recyclerview.widget.BorderItemDecoration;

import com.dravoza.bosunmall.service.bean.entity.CustomerServiceTicketItem;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import java.util.List;

public class CustomerServiceTicketsActivity extends BaseActivity {
    public CustomerTicketsBaseBinding binding;
    public TicketAdapter adapter;
    public CustomerServiceTicketsViewModel viewModel;

    @Override
    public void initView(Bundle bundle) {
        binding = bindContentView(R.layout.activity_customer_tickets);
        binding.recyclerView.setAdapter(adapter = new TicketAdapter(this));
        // Transparent 8dp borders space the items apart.
        binding.recyclerView.addItemDecoration(new BorderItemDecoration(Color.TRANSPARENT, DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 8)));

        viewModel = new ViewModelProvider(this).get(CustomerServiceTicketsViewModel.class);
        viewModel.getTicketData().observe(this, (list) -> updateTicketList(list));
        viewModel.fetchCustomerServiceTickets();
    }

    /**
     * The grouped list is passed unchanged to the adapter.
     */
    public final void updateTicketList(List<List<CustomerServiceTicketItem>> list) {
        adapter.setData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.fetchCustomerServiceTickets();
    }
}
