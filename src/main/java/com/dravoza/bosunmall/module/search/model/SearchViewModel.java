/*
 * Holds the search screen's LiveData: a hot-keyword list filled with fixed strings when the model
 * is created, the current keyword, and a set of keywords for the history view.
 */
package com.dravoza.bosunmall.module.search.model;

import androidx.lifecycle.MutableLiveData;

import app.base.NetworkErrorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchViewModel extends NetworkErrorViewModel {

    private MutableLiveData<Set<String>> mKeywordDataList = new MutableLiveData<>();
    private MutableLiveData<List<String>> mHotKeywordDataList = new MutableLiveData<>();
    private MutableLiveData<String> mKeyword = new MutableLiveData<>();

    public SearchViewModel() {
        // Filling the list in the constructor gives it a value before the activity observes it, so
        // the hot keywords show at once.
        loadLocalHotKeywordData();
    }

    private void loadLocalHotKeywordData() {
        mHotKeywordDataList.setValue(new ArrayList<String>() {
            {
                add("演示美妆");
                add("桑葚干");
                add("桑果汁");
                add("桑果NFC");
                add("样品品牌");
                add("示例商城");
            }
        });
    }

    public MutableLiveData<List<String>> getHotKeywordList() {
        return mHotKeywordDataList;
    }

    public MutableLiveData<String> getKeyword() {
        return mKeyword;
    }

    public MutableLiveData<Set<String>> getKeywordList() {
        return mKeywordDataList;
    }
}
