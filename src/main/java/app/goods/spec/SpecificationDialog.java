/*
 * Dialog for choosing a product's spec options and quantity, then adding to cart or checking out.
 * setData takes the current SKU, a SKU map keyed by id, the spec groups and the selected specs,
 * then builds and fills the layout. A show call must come after it, because those methods use
 * binding. The dialog writes selectedSpecs only in setData. After each option click,
 * refreshSelection reads that map and intersects the sku id sets of the chosen options to find a
 * single SKU. Cart and checkout both first check that every group has a chosen value, then send a
 * request tied to the host activity's lifetime.
 */
package app.goods.spec;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.databinding.GoodsSpecSheetBindingBase;
import app.base.AppGlobals;
import app.util.TextFormatUtil;
import app.util.WindowUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.previewlibrary.GPreviewBuilder;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import net.melsatia.NetResponseObserver;
import shop.cart.CartSkuItem;
import shop.cart.SkuCartCache;
import shop.goods.specification.SpecGroupAdapter;

import com.dravoza.bosunmall.module.checkstand.CashierDeskActivity;
import com.dravoza.bosunmall.service.bean.s2c.CartItemAddResponse;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;
import com.previewlibrary.enitity.DefaultThumbViewInfo;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.wanshiruyi.zhshop.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SpecificationDialog extends Dialog {
    /**
     * Held weakly, but every use calls get() with no null check, so the context has to stay
     * reachable while the dialog is in use.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Maps a group name to its chosen option value. setData swaps in the caller's map, so that
     * map's iteration order then decides the order of values in the selection label.
     */
    public Map<String, String> selectedSpecs = new TreeMap<>();
    public SelectionListener listener;
    // ui
    public GoodsSpecSheetBindingBase binding;
    public SpecGroupAdapter specAdapter;
    // data
    public List<SpecGroup> specGroups;
    /**
     * Turns the single id left by refreshSelection's intersection back into SKU data.
     */
    public Map<Long, GoodsDetailResponse.GoodsDetail.SkuData> skuMap;
    public GoodsDetailResponse.GoodsDetail.SkuData selectedSKU;

    /**
     * Starts at 1, resets to 1 when a different SKU is matched, and otherwise follows the amount
     * view.
     */
    public int quantity;

    public SpecificationDialog(@NonNull Context context) {
        this(context, R.style.DialogViewStyle);
    }

    /**
     * The spec adapter is built here, before any data exists, so setupViews can attach it.
     * setSpecData gives the adapter this dialog.
     */
    public SpecificationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        contextRef = new WeakReference<>(context);
        quantity = 1;
        specAdapter = new SpecGroupAdapter(contextRef.get());
        specAdapter.setSpecData(this);
    }

    /**
     * Must be called before any show call: setupViews creates binding, which showWithButtons and
     * every click handler dereference. currentSku must be non-null, since setupViews reads it at
     * once.
     */
    public void setData(GoodsDetailResponse.GoodsDetail.SkuData currentSku,
                        Map<Long, GoodsDetailResponse.GoodsDetail.SkuData> skuMap,
                        List<SpecGroup> groups,
                        Map<String, String> currentSKUSpec) {
        this.selectedSKU = currentSku;
        this.skuMap = skuMap;
        this.specGroups = groups;
        this.selectedSpecs = currentSKUSpec;

        setupViews();
    }

    public void bindData(GoodsDetailResponse.GoodsDetail.SkuData currentSku,
                         Map<Long, GoodsDetailResponse.GoodsDetail.SkuData> skuMap,
                         List<SpecGroup> groups,
                         Map<String, String> currentSKUSpec) {
        setData(currentSku, skuMap, groups, currentSKUSpec);
    }

    public void setupViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(contextRef.get()),
                R.layout.widget_goods_specification, null, false);
        // Each call inflates a fresh layout and replaces the content view, so calling setData
        // again rebuilds the whole sheet.
        setContentView(binding.getRoot());

        Glide.with(contextRef.get())
                .load(this.selectedSKU.getGoods_thumb())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                .into(binding.previewImage);
        binding.previewImage.setOnClickListener(this::showImagePreview);

        // Each value is followed by a space, in map order. For example {color=red, size=L} in the
        // TreeMap gives "已选择: red L ".
        StringBuilder sb = new StringBuilder("已选择: ");
        for (String specWord : selectedSpecs.values()) {
            sb.append(specWord).append(" ");
        }
        binding.selectedSpec.setText(sb.toString());
        binding.price.setText(TextFormatUtil.formatPriceSpan(selectedSKU.getRetail_price(), binding.price.getTextSize()));
        // Stock and unit are joined with no space. A stock of 12 with unit 件 shows as "库存: 12件".
        binding.stockCount.setText(String.format(Locale.SIMPLIFIED_CHINESE, "库存: %d%s", selectedSKU.getGoods_stock(), selectedSKU.getGoods_unit()));
        binding.skuId.setText(String.format(Locale.SIMPLIFIED_CHINESE, "商品编号: %d", selectedSKU.getGoods_sku_id()));

        binding.specList.setAdapter(specAdapter);
        // Every option click goes through refreshSelection, which recomputes the label and the
        // matching SKU from selectedSpecs.
        specAdapter.setClickListener(this::refreshSelection);
        specAdapter.setDataList(specGroups);

        // Arguments follow the order used throughout the dialog: 1, the current count, then the
        // SKU's stock.
        binding.amountView.setAmountNum(1, quantity, selectedSKU.getGoods_stock());
        binding.amountView.setOnAmountChangeListener(this::onQuantityChanged);

        binding.closeButton.setOnClickListener(this::onCancelClicked);
        binding.buyNowButton.setOnClickListener(this::onCheckoutClicked);
        binding.addCartButton.setOnClickListener(this::onAddToCartClicked);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked, so a drag or lift never hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            // getCurrentFocus may return null. isOutsideEditText returns false for null or any
            // non-EditText view, so the keyboard is then left alone.
            if (isOutsideEditText(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) contextRef.get()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the event's x/y with the view's rectangle from getLocationInWindow. All four bounds
     * are strict, so a touch exactly on an edge counts as outside. On an outside touch it also
     * changes the EditText's focus flags before returning true.
     */
    public boolean isOutsideEditText(View view, MotionEvent event) {
        if (view instanceof EditText) {

            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域
                return false;
            } else {
                view.setFocusable(false);
                view.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search, groups first and then their options. It returns the first option whose group
     * name and value both match, or null if either word is not found.
     */
    public SpecOption findOption(String specGroupWord, String optionWord) {
        // 根据规格项的名称、选项的名称检索选项对象
        for (SpecGroup group : specGroups) {
            if (group.getName().equals(specGroupWord)) {
                for (SpecOption option : group.getOptions()) {
                    if (option.getValue().equals(optionWord)) {
                        return option;
                    }
                }
            }
        }
        return null;
    }

    /**
     * For example, suppose red has skuIds {1,2} and L has {2,3}, and both are selected. The first
     * pass gives {1,2} and retainAll leaves {2}, so SKU 2 is matched. With only red selected the
     * set stays {1,2}, which has size 2, so nothing changes.
     */
    private void refreshSelection(View optionView) {
        // Redraws every option row first, so the option views reflect selectedSpecs before the SKU
        // is worked out.
        specAdapter.notifyDataSetChanged();
        String selectedText = String.format("已选择：%s", TextFormatUtil.join(selectedSpecs.values(), " "));
        binding.selectedSpec.setText(selectedText);

        // 遍历所有已选的规格值，取它们对应skuId集合的交集
        // 如果交集中还剩下唯一一个skuId，那么这个skuId就是当前选中的商品
        Set<Long> skuIdSet = new HashSet<>();
        for (String specGroupWord : selectedSpecs.keySet()) {
            String optionWord = selectedSpecs.get(specGroupWord);
            SpecOption option = findOption(specGroupWord, optionWord);
            Set<Long> idSet = option.getSkuIds();
            if (skuIdSet.isEmpty()) { // 刚开始收集skuId暂时没有交集
                skuIdSet.addAll(idSet);
            } else { // 从第二次收集开始才存在交集关系
                skuIdSet.retainAll(idSet);
            }
        }
        // Zero or several remaining ids leave selectedSKU, the price and the stock display
        // unchanged.
        if (skuIdSet.size() == 1) {
            Long skuId = skuIdSet.toArray(new Long[0])[0];
            // 如果找到的skuId与旧的skuId不同，才执行切换规格的操作
            if (!selectedSKU.getGoods_sku_id().equals(skuId)) {
                // skuMap must hold every id found in the options' sku sets. This assignment has to
                // come before updateSku, which reads selectedSKU for the price.
                selectedSKU = this.skuMap.get(skuIdSet.toArray(new Long[0])[0]);
                updateSku(selectedSKU);
                // Matches updateSku, which has just reset the amount view to 1.
                quantity = 1;
                if (listener != null) {
                    // The listener gets the new id, the quantity 1 and the label text built above.
                    // It is not called when the match is unchanged.
                    listener.onSkuSelected(selectedSKU.getGoods_sku_id(), quantity, binding.selectedSpec.getText().toString());
                }
            }
        }
    }


    /**
     * Only the new number is kept; the direction and button-source flags are ignored.
     */
    private void onQuantityChanged(boolean isIncrease, boolean fromButton, int number) {
        setQuantity(number);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Done here because the window exists by the time the dialog is attached.
        final Window window = getWindow();
        // Full width and height with gravity at the bottom and no decor padding, so the content
        // reaches the screen edges. ADJUST_PAN pans the window, rather than resizing it, when the
        // keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowUtil.applyStyle(window);
    }

    public final void onAddToCartClicked(View v) {
        // The first group whose selectedSpecs value matches none of its options is named in a
        // toast, and the method returns without touching the cart.
        for (SpecGroup group : specGroups) {
            boolean isExist = false;
            for (SpecOption option : group.getOptions()) {
                // selectedSpecs.get returns null for a group with no choice, so equals is false
                // and the group counts as unselected.
                if (option.getValue().equals(selectedSpecs.get(group.getName()))){
                    isExist=true;
                    break;
                }
            }
            if (!isExist) {
                Toast.makeText(contextRef.get(), "请选择" + group.getName(), Toast.LENGTH_LONG).show();
                return;
            }
        }

        CartSkuItem skuItem = new CartSkuItem(selectedSKU, quantity);
        // The local cart cache is merged before the request is sent, so it is updated whatever the
        // server then answers.
        SkuCartCache.getInstance().mergeSku(skuItem);

        AppGlobals.getApplication().getNetCenter().addCartItem(selectedSKU.getGoods_sku_id(), quantity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) contextRef.get()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<CartItemAddResponse>() {
                    @Override
                    public void onFailure(int status, String reason) {
                        Toast.makeText(contextRef.get(), reason, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(CartItemAddResponse data) {
                        binding.amountView.setAmountNum(1, 1, selectedSKU.getGoods_stock());
                        Toast.makeText(contextRef.get(), "已成功添加到购物车", Toast.LENGTH_LONG).show();
                    }
                });
        // Runs right after subscribing, without waiting. The callbacks still fire later while the
        // activity is alive.
        dismiss();
    }

    // 检查是否填完了所有的规格，如果填好就进checkout
    public final void onCheckoutClicked(View v) {
        // Same per-group check as in onAddToCartClicked, with the same early return and toast.
        for (SpecGroup group : specGroups) {
            boolean isExist = false;
            for (SpecOption option : group.getOptions()) {
                if (option.getValue().equals(selectedSpecs.get(group.getName()))){
                    isExist=true;
                    break;
                }
            }
            if (!isExist) {
                Toast.makeText(contextRef.get(), "请选择" + group.getName(), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // 预生成订单信息，跳转收银台，传递数据
        AppGlobals.getApplication().getNetCenter().checkout(selectedSKU.getGoods_sku_id(), quantity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) contextRef.get()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<CheckOutResponse>() {
                    @Override
                    public void onFailure(int status, String reason) {
                        Toast.makeText(contextRef.get(), reason, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(CheckOutResponse data) {
                        Intent intent = new Intent(contextRef.get(), CashierDeskActivity.class);
                        // The whole response goes to the cashier activity under the key
                        // "response". This putExtra overload needs it to be Parcelable or
                        // Serializable.
                        intent.putExtra("response", data);
                        contextRef.get().startActivity(intent);
                    }
                });
        // Runs right after subscribing, so a failure toast appears after the dialog has closed.
        dismiss();
    }

    // 更改展示的已选sku到ui-用于规格选择
    public final void updateSku(GoodsDetailResponse.GoodsDetail.SkuData sku) {
        Glide.with(contextRef.get())
                .load(sku.getGoods_thumb())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                .into(binding.previewImage);
        // The price comes from selectedSKU, not from sku. refreshSelection assigns selectedSKU to
        // the same object first.
        binding.price.setText(TextFormatUtil.formatPriceSpan(selectedSKU.getRetail_price(), binding.price.getTextSize()));
        binding.stockCount.setText(String.format(Locale.SIMPLIFIED_CHINESE, "库存: %d%s", sku.getGoods_stock(), sku.getGoods_unit()));
        binding.skuId.setText(String.format(Locale.SIMPLIFIED_CHINESE, "商品编号: %d", sku.getGoods_sku_id()));
        // Resets the amount to 1, with the new SKU's stock as the bound.
        binding.amountView.setAmountNum(1, 1, sku.getGoods_stock());
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener. refreshSelection calls it only when a different SKU is matched.
     */
    public void setOnSelectListener(SelectionListener listener) {
        setListener(listener);
    }

    public void showDialog(int action) {
        showWithButtons(action);
    }

    /**
     * action 0 shows only add-to-cart, 1 only buy-now and 2 both. Any other value keeps whatever
     * visibility the layout currently has. It must follow setData, because binding is read after
     * super.show().
     */
    public void showWithButtons(int action) {
        super.show();
        switch (action) {
            case 0:
                binding.addCartButton.setVisibility(View.VISIBLE);
                binding.buyNowButton.setVisibility(View.GONE);
                break;
            case 1:
                binding.addCartButton.setVisibility(View.GONE);
                binding.buyNowButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.addCartButton.setVisibility(View.VISIBLE);
                binding.buyNowButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the current SKU's thumbnail URL and the tapped view's on-screen rectangle to the
     * preview library as a single image at index 0. The context must be an Activity for the cast.
     */
    private void showImagePreview(View v) {
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        GPreviewBuilder.from((Activity)contextRef.get())
                .setData(DefaultThumbViewInfo.fromUrl(selectedSKU.getGoods_thumb(), rect))
                .setCurrentIndex(0)
                .setDrag(true)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Called from refreshSelection only when the intersection matches a SKU different from the
     * current one.
     */
    public abstract static class SelectionListener {
        public abstract void onSkuSelected(Long id, int quantity, String selectedSkuStr);
    }

    /**
     * refreshSelection, findOption and the pre-order checks match getName against the keys of
     * selectedSpecs.
     */
    public static class SpecGroup {
        public String name;
        public List<SpecOption> options = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<SpecOption> getOptions() {
            return options;
        }

        public void setOptions(List<SpecOption> options) {
            this.options = options;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class SpecOption {
        public String value;
        public String thumbUrl;
        public boolean selected;
        public boolean enabled;
        public String label;
        /**
         * The ids of SKUs that have this option. refreshSelection intersects these sets across the
         * chosen options.
         */
        public Set<Long> skuIds = new HashSet<>();

        public String getLabel() {
            return label;
        }

        public Set<Long> getSkuIds() {
            return skuIds;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /** 选项所属的规格名 */
        public String getName() {
            return label;
        }

        /**
         * getName/setName use the same label field as getLabel/setLabel, and setThumb writes the
         * same thumbUrl as setThumbUrl.
         */
        public void setName(String name) {
            this.label = name;
        }

        public void setThumb(String thumb) {
            this.thumbUrl = thumb;
        }
    }
}
