/*
 * Drives the category tab through Robolectric against the test backend. openCategoryTab taps the
 * bottom navigation item and waits until both lists have rows, and each test then reads titles off
 * the bound rows or taps them. In the secondCategories list, row 0 holds the banner and the rows
 * after it hold the picked category's sections. Each section has its own tile list in
 * R.id.container, and the helpers and assertions all rely on that layout.
 */
package com.dravoza.bosunmall.module.category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.module.home.category.CategoryFragment;
import com.dravoza.bosunmall.module.search.SearchResultActivity;
import com.wanshiruyi.zhshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AbstractCategoryBinding;
import app.home.adapter.BannerAdapter;

/** The category tab: primary categories, their children and the category banner. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppTest {
    /** Taps the category tab of the main screen; returns its binding once the categories are shown. */
    AbstractCategoryBinding openCategoryTab() throws InterruptedException {
        CategoryFragment tab = openTab(R.id.navigation_category);
        AbstractCategoryBinding binding = DataBindingUtil.getBinding(tab.requireView());
        // Waits for more than one row in secondCategories because row 0 is the banner. A single
        // row means the sections have not been bound yet, and sections() would return an empty
        // string.
        AppHost.waitFor(() -> binding.primaryCategories.getChildCount() > 0 && binding.secondCategories.getChildCount() > 1);
        host.dropStarted();
        return binding;
    }

    /**
     * Reads the R.id.title text of the child at a position. Children are laid-out views only, so
     * getChildAt returns null for an off-screen position and this throws instead of returning a
     * title.
     */
    static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    /** the sections below the banner: the children of the picked category */
    static String sections(AbstractCategoryBinding binding) {
        StringBuilder names = new StringBuilder();
        // Starts at 1 to skip the banner row and joins titles with commas, with no leading or
        // trailing comma. For example, rows 1 and 2 titled 手机 and 耳机 give "手机,耳机".
        for (int i = 1; i < binding.secondCategories.getChildCount(); i++) {
            names.append(names.length() > 0 ? "," : "").append(title(binding.secondCategories, i));
        }
        return names.toString();
    }

    @Test
    public void categoryTabListsTheCategoriesAndPickingOneShowsItsChildren() throws Exception {
        AbstractCategoryBinding binding = openCategoryTab();
        // The first primary row is the category open by default, which is why the sections checked
        // next belong to 数码.
        assertEquals(4, binding.primaryCategories.getAdapter().getItemCount());
        assertEquals("数码", title(binding.primaryCategories, 0));
        assertEquals("服饰", title(binding.primaryCategories, 1));
        // the first category is open
        assertEquals("手机,耳机", sections(binding));

        // Clicking the second primary row picks another category. Its sections and banner are
        // fetched again asynchronously, hence the waits that follow instead of direct asserts.
        binding.primaryCategories.getChildAt(1).performClick();
        AppHost.waitFor(() -> "T恤,外套".equals(sections(binding)));
        // The banner is fetched again for the new pick, and the latest /ad/req call must carry cid
        // 2.
        AppHost.waitFor(() -> "2".equals(backend.lastCall("/ad/req").query.get("cid")));
        // Row 1 is the first section. Its nested list holds the tiles, read by position in the
        // same way as the outer list.
        RecyclerView tiles = binding.secondCategories.getChildAt(1).findViewById(R.id.container);
        assertEquals("T恤", title(tiles, 0));
        assertEquals("帆布包", title(tiles, 1));
    }

    @Test
    public void subCategoryTileSearchesItsName() throws Exception {
        AbstractCategoryBinding binding = openCategoryTab();
        // The first tile of the first section of the default category. Its tap must start
        // SearchResultActivity with the tile's name, 星辰, as the keyword extra.
        RecyclerView tiles = binding.secondCategories.getChildAt(1).findViewById(R.id.container);
        tiles.getChildAt(0).performClick();
        Intent intent = host.nextActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("星辰", intent.getStringExtra("keyword"));
    }

    @Test
    public void categoryBannerOpensTheCategorysBestSeller() throws Exception {
        AbstractCategoryBinding binding = openCategoryTab();
        // The banner adapter is bound before its ads arrive, so the test waits for exactly one
        // page item before touching the pager.
        AppHost.waitFor(() -> ((BannerAdapter) binding.secondCategories.getChildViewHolder(
                binding.secondCategories.getChildAt(0)).getBindingAdapter()).getItemCount() == 1);
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, whose children are
        // the bound banner pages. Clicking one of them is what opens the goods detail.
        RecyclerView pages = (RecyclerView) ((BannerAdapter.BannerViewHolder) binding.secondCategories
                .getChildViewHolder(binding.secondCategories.getChildAt(0))).banner.getViewPager2().getChildAt(0);
        AppHost.waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent intent = host.nextActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // 数码's best seller: 星辰手机 (its first SKU)
        assertEquals(1001L, intent.getLongExtra("sku_id", 0));
    }
}
