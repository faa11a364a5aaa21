/*
 * onInit inflates the result layout, attaches a goods adapter to its list and adds a grid
 * decoration built from a zero first argument and two 10 dp values converted to pixels.
 */
package com.dravoza.bosunmall.module.home.category;

import android.os.Bundle;

import app.databinding.ActionListBindingBase;
import app.home.adapter.GoodsAdapter;
import com.dravoza.foundation.util.DensityUtils;
import app.widget.recycler.decoration.GridItemDecoration;

import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

public class CategoryResultActivity extends BaseActivity {

    private ActionListBindingBase binding;

    @Override
    public void onInit(Bundle savedInstanceState) {

        binding = inflateBinding(R.layout.activity_category_result);
        GoodsAdapter adapter = new GoodsAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addItemDecoration(new GridItemDecoration(0, DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 10.0F)));
    }
}
