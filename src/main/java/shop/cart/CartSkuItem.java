/*
 * Holds one SKU chosen for the cart together with its count. The two-argument constructor copies
 * the id out of the SKU data. The no-argument one leaves both id and count at -1.
 */
package shop.cart;

import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;

public class CartSkuItem {

    public GoodsDetailResponse.GoodsDetail.SkuData skuData;
    public Long skuId;
    public int count = -1;

    public CartSkuItem() {
        skuId = -1L;
    }

    public int getCount() {
        return count;
    }

    public GoodsDetailResponse.GoodsDetail.SkuData getSkuData() {
        return skuData;
    }


    public Long getSkuId() {
        return skuId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The SKU data must not be null, because its id is read here.
     */
    public CartSkuItem(GoodsDetailResponse.GoodsDetail.SkuData skuData, int count) {
        this.skuData = skuData;
        this.skuId = skuData.getGoods_sku_id();
        this.count = count;
    }
}
