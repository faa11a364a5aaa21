/*
 * Generic base for banner image adapters that passes the item list straight to BannerImageAdapter.
 */
package home.adapter;

import com.youth.banner.adapter.BannerImageAdapter;

import java.util.List;

public abstract class BaseBannerAdapter<T> extends BannerImageAdapter<T> {
    public BaseBannerAdapter(List<T> datas) {
        super(datas);
    }
}
