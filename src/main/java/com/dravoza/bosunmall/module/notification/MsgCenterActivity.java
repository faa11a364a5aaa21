/*
 * Shows the current user's messages from the app-wide message center in a list, read once when the
 * activity is initialised. When there are no messages, the tip view is shown. Nothing in this
 * activity refreshes the list while the screen stays open.
 */
package com.dravoza.bosunmall.module.notification;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import java.util.List;

import app.base.AppGlobals;
import app.databinding.MsgCenterBaseBinding;
import app.messagecenter.MessageCenterAdapter;

/**
 * 消息中心：列出当前用户的消息，没有消息时显示提示
 */
public class MsgCenterActivity extends BaseActivity {
    public MsgCenterBaseBinding binding;
    public MessageCenterAdapter adapter;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_msg_center);
        binding.actionBar.setOnLeftIconClickListener(v -> finish());
        adapter = new MessageCenterAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        List<String> messages = AppGlobals.getMessageCenter().getMessages(AppGlobals.getUserId());
        adapter.setDataList(messages);
        // isEmpty is called on the result directly, so getMessages must return a list and not
        // null.
        binding.tipsView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
