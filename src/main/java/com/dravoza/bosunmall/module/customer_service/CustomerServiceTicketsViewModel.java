package com.dravoza.bosunmall.module.customer_service;

import a.r.o;

import app.base.AppGlobals;
import app.base.NetworkErrorViewModel;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.entity.CustomerServiceTicketItem;
import com.dravoza.bosunmall.service.bean.s2c.GetCustomerServiceTicketsResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceTicketsViewModel extends NetworkErrorViewModel {
    private final o<List<List<CustomerServiceTicketItem>>> ticketData = new o<>(new ArrayList<>());

    public void fetchCustomerServiceTickets() {
        AppGlobals.getInstance().getNetCenter().getCustomerServiceTickets()
                .J(d.a.a0.a_2.b())
                .A(d.a.t.b.a_2.a())
                .f(new NetResponseObserver<GetCustomerServiceTicketsResponse>() {
                    @Override
                    public void onSuccess(GetCustomerServiceTicketsResponse res) {
                        ticketData.o(res.getData());
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), strMsg);
                    }
                });
    }

    public o<List<List<CustomerServiceTicketItem>>> getTicketData() {
        return ticketData;
    }
}
