/*
 * Keeps a single process-wide map from SKU id to cart entry and merges newly added SKUs into it.
 * The map is a TreeMap, so entries are kept in ascending SKU-id order.
 */
package shop.cart;

import com.dravoza.foundation.network.NetCenter;

import java.util.Map;
import java.util.TreeMap;

public class SkuCartCache {

    public Map<Long, CartSkuItem> skuMap = new TreeMap<>();

    public static SkuCartCache instance;

    public static SkuCartCache getInstance() {
        if (instance == null) {
            // The lock is taken on NetCenter.class, and the null check is repeated inside it.
            synchronized (NetCenter.class) {
                if (instance == null) {
                    instance = new SkuCartCache();
                }
            }
        }
        return instance;
    }

    public void mergeSku(CartSkuItem cartSkuItem) {
        // The stock cap uses the SKU data of the entry already stored. Example: stored 3, adding
        // 4, stock 5 gives 5. A new id stores the passed object itself.
        CartSkuItem item = skuMap.get(cartSkuItem.getSkuId());
        if (item != null) {
            // The merged count is capped at the SKU's stock.
            item.setCount(Math.min(item.getCount() + cartSkuItem.getCount(), item.getSkuData().getGoods_stock()));
        } else {
            skuMap.put(cartSkuItem.getSkuId(), cartSkuItem);
        }
    }

}
