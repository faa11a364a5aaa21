/*
 * Shows a two-pane category screen: a primary category list, and beside it a concatenated list
 * whose first section is a banner and whose second holds the sub-categories of the tapped primary
 * item. setupViews wires the adapters, the LiveData observers and the search entry, then starts
 * the ad and primary-category loads. Each LiveData update lands in one callback that pushes data
 * into the matching adapter. Tapping a primary item reads its position from the view tag and asks
 * the view model for that item's sub-categories, which come back through the sub-category
 * observer.
 */
package com.dravoza.bosunmall.module.home.category;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.AbstractCategoryBinding;
import app.home.adapter.BannerAdapter;
import app.home.adapter.CategoryPrimaryAdapter;
import app.home.adapter.SecondCategoryAdapter;
import home.viewmodel.CategoryViewModel;
import app.ui.click.DebouncedViewClickListener;
import app.base.BaseFragment;
import com.dravoza.foundation.util.DensityUtils;
import app.widget.recycler.decoration.CategoryItemDecoration;

import com.dravoza.bosunmall.module.search.SearchActivity;
import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.s2c.CategoryResponse;
import com.wanshiruyi.zhshop.R;

import java.util.List;

public class CategoryFragment extends BaseFragment {

    private AbstractCategoryBinding binding;
    private CategoryPrimaryAdapter parentAdapter;
    /**
     * The order of the child adapters is relied on: onAdLoaded casts index 0 to BannerAdapter and
     * onChildListLoaded casts index 1 to SecondCategoryAdapter.
     */
    private ConcatAdapter concatAdapter;
    private CategoryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(R.layout.fragment_main_category, container);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {

        // The click callback receives the clicked view, and onCategoryClick expects its tag to
        // hold the item position.
        parentAdapter = new CategoryPrimaryAdapter(requireContext(), this::onCategoryClick);
        binding.primaryCategories.setAdapter(parentAdapter);

        concatAdapter = new ConcatAdapter(new BannerAdapter(requireContext()), new SecondCategoryAdapter(requireContext()));
        binding.secondCategories.setAdapter(concatAdapter);

        // The decoration gets a zero color, a 0 dp width and a 10 dp height, each converted to
        // pixels for the device density.
        int color = 0, width = DensityUtils.dp2px(requireContext(), 0.0F), height = DensityUtils.dp2px(requireContext(), 10.0F);
        CategoryItemDecoration itemDecoration = new CategoryItemDecoration(color, width, height);
        binding.secondCategories.addItemDecoration(itemDecoration);

        // The ViewModel is scoped to this fragment, while the observers follow the view lifecycle,
        // so they detach when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        viewModel.getAdDataLiveData().observe(getViewLifecycleOwner(), this::onAdLoaded);
        viewModel.getPrimaryCategoryLiveData().observe(getViewLifecycleOwner(), this::onParentListLoaded);
        viewModel.getSubCategoryLiveData().observe(getViewLifecycleOwner(), this::onChildListLoaded);
        viewModel.loadAdData();
        // No sub-categories are requested here; the second list fills only after a primary item is
        // tapped.
        viewModel.loadPrimaryCategories();

        binding.searchText.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(requireContext(), SearchActivity.class);
                // An empty keyword is passed so the search screen opens without a preset query.
                intent.putExtra("keyword", "");
                startActivity(intent);
            }
        });
    }

    private void onAdLoaded(AdData data) {
        BannerAdapter adapter = (BannerAdapter) concatAdapter.getAdapters().get(0);
        adapter.setData(data);
    }

    private void onParentListLoaded(List<CategoryResponse.CategoryData> data) {
        parentAdapter.setDataList(data);
    }

    private void onChildListLoaded(List<CategoryResponse.CategoryData> data) {
        // INVISIBLE rather than GONE keeps the tip's layout space; a null list would throw here.
        binding.noDataTipsSecond.setVisibility(data.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        SecondCategoryAdapter adapter = (SecondCategoryAdapter) concatAdapter.getAdapters().get(1);
        adapter.setDataList(data);
    }

    public void onCategoryClick(View view) {

        // Unboxing the tag requires an Integer, so a view without a tag throws a
        // NullPointerException.
        int index = (int) view.getTag();
        CategoryResponse.CategoryData data = parentAdapter.getData(index);

        viewModel.loadSubCategories(data.getCategoryId());
    }
}
