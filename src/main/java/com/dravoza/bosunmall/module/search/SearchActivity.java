/*
 * Runs the search entry screen: the user types a keyword or taps a history or hot-keyword cell,
 * and search records it in a capped history, newest last, before opening SearchResultActivity with
 * that keyword. The history lives in historyList, is mirrored to historyAdapter, and is stored
 * through AccountStorage as one comma-joined string that loadHistory splits back apart. Hot
 * keywords arrive from SearchViewModel LiveData. loadHistory writes to viewModel and
 * historyAdapter, so onInit builds both first and calls it last.
 */
package com.dravoza.bosunmall.module.search;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.databinding.SearchBaseBinding;
import app.ui.search.SearchDiscoverAdapter;
import app.ui.search.SearchHistoryAdapter;
import app.common.AccountStorage;
import com.dravoza.foundation.util.DensityUtils;
import app.widget.recycler.decoration.GridItemDecoration;

import com.dravoza.bosunmall.module.search.model.SearchViewModel;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity {

    public SearchBaseBinding binding;
    public SearchViewModel viewModel;
    public SearchHistoryAdapter historyAdapter;
    public SearchDiscoverAdapter hotKeywordAdapter;
    /**
     * Working copy of the search history, oldest first; loadHistory creates it, and search and
     * clearHistory use it directly, so it must exist before either runs.
     */
    public ArrayList<String> historyList;

    /**
     * Joins the items with commas and no trailing separator, e.g. {"a","b","c"} gives "a,b,c"; a
     * null or empty array gives "", which loadHistory reads back as no history.
     */
    public static String getKeywordArrayString(Object[] keywords) {
        if (keywords == null) {
            return "";
        }
        StringBuilder keywordsStr = new StringBuilder();
        final int len = keywords.length - 1;
        if (len == -1) {
            return "";
        }
        // len is the last index, so the loop returns right after appending that item and adds a
        // comma only between items.
        for (int i = 0; ; ++i) {
            keywordsStr.append(keywords[i]);
            if (i == len) {
                return keywordsStr.toString();
            }
            keywordsStr.append(",");
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_search);

        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        viewModel.addTo(binding);

        binding.actionBar.setOnSearchClickListener(this::onSearchButtonClick);
        // 搜索框点击回车跳转
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
        // 加载历史记录列表
        viewModel.getKeywordList().observe(this, (keywords) -> showHistoryKeywords(keywords));
        viewModel.getHotKeywordList().observe(this, (keywords) -> showHotKeywords(keywords));
        // 历史记录网格状
        historyAdapter = new SearchHistoryAdapter(this);
        // Tapping a history cell runs a new search with that cell's text.
        historyAdapter.setClickListener(this::onHistoryItemClick);
        binding.historyGrid.setAdapter(historyAdapter);
        binding.historyGrid.addItemDecoration(new GridItemDecoration(0, DensityUtils.dp2px(this, 5.0F),
                DensityUtils.dp2px(this, 10.0F)));
        // 清空历史记录
        binding.clearHistoryButton.setOnClickListener(this::showClearHistoryDialog);

        //搜索发现
        hotKeywordAdapter = new SearchDiscoverAdapter(this);
        // Hot-keyword cells share the same handler, so tapping one also adds it to the history.
        hotKeywordAdapter.setClickListener(this::onHistoryItemClick);
        binding.discoveryGrid.setAdapter(hotKeywordAdapter);
        binding.discoveryGrid.addItemDecoration(new GridItemDecoration(0, DensityUtils.dp2px
                (this, 5.0F), DensityUtils.dp2px(this, 10.0F)));
        // Runs after viewModel and both adapters exist, because it writes to them.
        loadHistory();
    }

    private void onSearchButtonClick(View v) {
        search(binding.searchEdit.getText().toString());
    }

    /**
     * Blank input only shows a toast. Otherwise the keyword is moved to the end or appended, e.g.
     * history [a, b, c] searched with b becomes [a, c, b]; removing an existing match first keeps
     * entries unique.
     */
    public final void search(String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            showToast("请输入搜索内容~");
            return;
        }
        binding.historyLayout.setVisibility(View.VISIBLE);
        // 在原始记录中查找keyword
        for (int i = 0; i < historyList.size(); ++i) {
            // 如果存在，
            if (historyList.get(i).equals(keyword)) {
                // 先移除元素，再插入到末尾（保证原本存在的记录更新到最后）。（大小不变）
                historyList.remove(i);
                break;
            }
        }
        // 末尾添加
        historyList.add(keyword);
        // 超出上限（10个）则移除第一个元素
        if (historyList.size() > 10) {
            // A new keyword on a full list of 10 makes 11 entries, so index 0, the oldest, is
            // dropped to hold the cap.
            historyList.remove(0);
        }
        // 更新搜索历史。
        historyAdapter.setDataList(historyList);
        // 保存到本地
        String historyRecordStr = getKeywordArrayString(historyList.toArray(new String[0]));
        // Storing the whole list after each search lets loadHistory rebuild the same order on the
        // next load.
        AccountStorage.saveSearchHistory(getApplicationContext(), historyRecordStr);
        // 跳转到searchResultActivity
        Intent searchResultIntent = new Intent(this, SearchResultActivity.class);
        searchResultIntent.putExtra("keyword", keyword);
        searchResultIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(searchResultIntent);
    }

    private void showHotKeywords(List<String> keywords) {
        hotKeywordAdapter.setDataList(keywords);
    }

    /**
     * Storing an empty string is what loadHistory treats as no history, so the cleared state
     * persists.
     */
    private void clearHistory(DialogInterface dialog, int which) {
        binding.historyLayout.setVisibility(View.GONE);
        historyList.clear();
        historyAdapter.setDataList(historyList);
        AccountStorage.saveSearchHistory(getApplicationContext(), "");
        dialog.dismiss();
    }

    private void showClearHistoryDialog(View v) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("是否删除历史记录？")
                .setPositiveButton("确定", (dialog, which) -> clearHistory(dialog, which))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Converts the set to a list for the adapter; the set's iteration order decides the display
     * order.
     */
    public final void showHistoryKeywords(Set<String> keywords) {
        historyAdapter.setDataList(Arrays.asList(keywords.toArray(new String[0])));
    }

    /**
     * Precondition: the clicked view is a TextView, since it is cast and its text searched.
     */
    public final void onHistoryItemClick(View v) {
        search(((TextView) v).getText().toString());
    }

    /**
     * Reloads from the current intent: the keyword extra prefills the box with the cursor placed
     * at the end, then the stored string is split back into historyList.
     */
    public final void loadHistory() {
        final Intent intent = getIntent();

        String keyword = intent.getStringExtra("keyword");
        viewModel.getKeyword().setValue(keyword);
        binding.searchEdit.setText(keyword);
        binding.searchEdit.setSelection(binding.searchEdit.length());
        String historyRecordStr = AccountStorage.getSearchHistory(getApplicationContext());
        // An empty stored string is handled apart because splitting "" on a comma yields one empty
        // entry, not an empty list.
        if (historyRecordStr.isEmpty()) {
            historyList = new ArrayList<>();
        } else {
            historyList = new ArrayList<>(Arrays.asList(historyRecordStr.split(",")));
        }
        // The history section shows only when at least one entry exists.
        binding.historyLayout.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.setDataList(historyList);
    }

    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_FORCED);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Key events arrive as both down and up; returning early on the up event keeps one Enter
        // press from searching twice, while IME actions with no event still search.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) return true;
        final String keyword = v.getText().toString();
        search(keyword);
        hideKeyboard();
        return true;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // Focus and keyboard wait until the enter transition ends, so the keyboard opens on the
        // visible screen.
        binding.searchEdit.requestFocus();
        showKeyboard();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before loadHistory, which reads getIntent(), so the new keyword
        // extra replaces the old one.
        setIntent(intent);
        loadHistory();
    }
}
