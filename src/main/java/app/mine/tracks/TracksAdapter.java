/*
 * Shows browsing records in a list grouped by the minute of each visit. setDataList copies the
 * records and inserts a StickyHeader before each run of consecutive records that share a visit
 * minute. getItemViewType returns a layout id that onCreateViewHolder inflates directly. Header
 * holders get the view tag "sticky" when created, and onBindViewHolder reads that tag to choose
 * how to bind. Tapping a record's second text requests the goods detail and opens the detail
 * screen only if that request succeeds.
 */
package app.mine.tracks;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.base.AppGlobals;
import app.base.SimpleListAdapter;
import app.base.SimpleListAdapter.BindingHolder;
import app.databinding.AbstractTrackItemBinding;
import app.databinding.TextBaseBinding;
import app.mine.tracks.db.BrowsingRecord;
import app.util.TextFormatUtil;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.wanshiruyi.zhshop.R;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;

import net.melsatia.NetResponseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TracksAdapter extends SimpleListAdapter<BrowsingRecord, BindingHolder<ViewDataBinding>> {
    public TracksAdapter(Context context) {
        super(context);
    }

    @Override
    public void setDataList(List<BrowsingRecord> dataList) {
        // The list is cleared first, so a null argument leaves it empty before the notify.
        getDataList().clear();
        // 插入分组首部信息
        StickyHeader lastSticky = null;
        if (dataList != null) {
            getDataList().addAll(dataList);
            // 为每一组访问记录创建一个头记录
            int size = getDataList().size();
            // Each record is compared only with the last header, so only consecutive records
            // merge. For example, visits at 10:01, 10:01 and 10:02 become header 10:01, record,
            // record, header 10:02, record.
            for (int position = 0; position < size; position++) {
                BrowsingRecord record = getData(position);
                // 当最近两条记录的访问时间的对比结果不是同一分钟内时，插入一个首部记录
                if (lastSticky == null || !isSameMinute(lastSticky.getVisitTime(), record.getVisitTime())) {
                    lastSticky = new StickyHeader();
                    lastSticky.setVisitTime(record.getVisitTime());
                    // Inserting at position moves the current record to position+1, where the next
                    // pass compares it with this new header and skips it. size++ keeps the loop
                    // running to the end of the grown list.
                    getDataList().add(position, lastSticky);
                    size++;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
        // without a lookup.
        return getData(position) instanceof StickyHeader ? R.layout.item_mine_tracks_sticky : R.layout.item_mine_tracks;
    }

    /**
     * Compares minute, hour, day of year and year using the default calendar and time zone. Times
     * one second apart can still differ: 10:01:59 and 10:02:00 land in separate groups.
     */
    public final boolean isSameMinute(Date lastDate, Date newDate) {
        Calendar lastCal = Calendar.getInstance(), newCal = Calendar.getInstance();
        lastCal.setTime(lastDate);
        newCal.setTime(newDate);
        return lastCal.get(Calendar.MINUTE) == newCal.get(Calendar.MINUTE) &&
                lastCal.get(Calendar.HOUR_OF_DAY) == newCal.get(Calendar.HOUR_OF_DAY) &&
                lastCal.get(Calendar.DAY_OF_YEAR) == newCal.get(Calendar.DAY_OF_YEAR) &&
                lastCal.get(Calendar.YEAR) == newCal.get(Calendar.YEAR);
    }

    @Override
    public void onBindViewHolder(BindingHolder<ViewDataBinding> holder, int position) {
        // Header holders carry the "sticky" tag set in onCreateViewHolder; any other holder is
        // bound as a record row.
        if (!"sticky".equals(holder.getBinding().getRoot().getTag())) {
            AbstractTrackItemBinding binding = (AbstractTrackItemBinding) holder.getBinding();
            // 在视图上同时绑定位置信息
            holder.itemView.setTag(position);
            // The sku id is stored on the clickable view as a boxed long, and openGoodsDetail
            // unboxes it on click.
            binding.secondText.setTag(getData(position).getSkuId());
            BrowsingRecord browsingRecord = dataList.get(position);
            binding.fourthText.setText(browsingRecord.getSkuTitle());
            Glide.with(contextRef.get()).load(browsingRecord.getSkuThumbnail()).into(binding.icon);
            // The price span is sized from the text view's current text size.
            binding.thirdText.setText(TextFormatUtil.formatPriceSpan(browsingRecord.getSkuRetailPrice(), binding.thirdText.getTextSize()));
        } else {
            TextBaseBinding stickyBinding = (TextBaseBinding) holder.getBinding();
            // Headers show their visit time to the minute, the same precision used for grouping.
            stickyBinding.tvContent.setText(DateFormat.format("yyyy-MM-dd HH:mm", getData(position).getVisitTime()));
        }
    }

    @Override
    public BindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<ViewDataBinding> holder = new BindingHolder<>(
                DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false)
        );
        // Only record rows get the click listener; every other view type is treated as a header
        // and tagged.
        if (viewType == R.layout.item_mine_tracks) {
            AbstractTrackItemBinding binding = (AbstractTrackItemBinding) holder.getBinding();
            binding.secondText.setOnClickListener((v) -> openGoodsDetail(v));
        } else {
            holder.itemView.setTag("sticky");
        }
        return holder;
    }

    /**
     * 该方法只会在点击事件触发时调用，因此可以安全地获取绑定数据，数据类型转换异常也就不会发生了
     */
    private void openGoodsDetail(View v) {
        long skuId = (long) v.getTag();
        // 发起网络请求检查商品是否过期
        AppGlobals.getApp().getNetCenter().getGoodsDetailData(skuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) contextRef.get()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GoodsDetailResponse>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Error code 200 shows a fixed notice instead of the server text; any
                        // other code shows the server message.
                        ToastUtils.showShortToast(contextRef.get(), errorCode == 200 ? "当前商品已失效~" : msg);
                    }

                    @Override
                    public void onSuccess(GoodsDetailResponse result) {
                        Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
                        // Passes the clicked sku id on as the "sku_id" extra.
                        intent.putExtra("sku_id", skuId);
                        contextRef.get().startActivity(intent);
                    }
                }
        );
    }

    /**
     * A marker type that has only its visit time set; instanceof checks on it separate headers
     * from records.
     */
    public static class StickyHeader extends BrowsingRecord {
    }
}
