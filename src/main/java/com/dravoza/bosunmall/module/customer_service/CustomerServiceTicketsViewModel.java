/*
 * Loads the after-sales ticket list from the network and holds it as LiveData for the tickets
 * screen. The value starts as an empty list, so observers receive a non-null value before any
 * response arrives. Each success replaces the value on the main thread. A failure shows a toast
 * with the server message and leaves the previous value in place.
 */
package com.dravoza.bosunmall.module.customer_service;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.base.AppGlobals;
import app.base.NetworkErrorViewModel;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.entity.CustomerServiceTicketItem;
import com.dravoza.bosunmall.service.bean.s2c.GetCustomerServiceTicketsResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceTicketsViewModel extends NetworkErrorViewModel {
    private final MutableLiveData<List<List<CustomerServiceTicketItem>>> ticketData = new MutableLiveData<>(new ArrayList<>());

    /**
     * Each call starts an independent request; no subscription is kept or disposed by this
     * ViewModel.
     */
    public void fetchCustomerServiceTickets() {
        AppGlobals.getInstance().getNetCenter().getCustomerServiceTickets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<GetCustomerServiceTicketsResponse>() {
                    @Override
                    public void onSuccess(GetCustomerServiceTicketsResponse res) {
                        ticketData.setValue(res.getData());
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), strMsg);
                    }
                });
    }

    /**
     * Returns the mutable instance itself rather than a read-only view.
     */
    public MutableLiveData<List<List<CustomerServiceTicketItem>>> getTicketData() {
        return ticketData;
    }
}
