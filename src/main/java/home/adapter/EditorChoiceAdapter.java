/*
 * Shows rank entries as rounded, center-cropped icon images, and tapping one opens the rank list
 * screen for that entry. onBindViewHolder stores the position in the item view's tag, and the
 * click handler attached at creation reads it back to find the entry.
 */
package home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.dravoza.bosunmall.module.rank.RankListActivity;
import com.dravoza.bosunmall.service.bean.entity.RankData;
import com.wanshiruyi.zhshop.R;

/**
 * 编辑精选
 */
public class EditorChoiceAdapter extends BaseRecyclerAdapter<RankData, EditorChoiceAdapter.EditorChoiceViewHolder> {

    public EditorChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(EditorChoiceViewHolder holder, int position) {
        // The position is refreshed on every bind because a recycled view keeps the listener it
        // got at creation.
        holder.itemView.setTag(position);
        RankData rankData = getData(position);
        Glide.with(contextRef.get())
                .load(rankData.getIcon())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                .into(holder.imageView);
    }

    @Override
    public EditorChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_home_editor_choice, parent, false);
        view.setOnClickListener(v -> openRankList(v));
        return new EditorChoiceViewHolder(view);
    }

    /**
     * Casts the tag to int, looks up the entry and passes its rank quality id as the
     * "rank_quality_id" extra.
     */
    private void openRankList(View v) {
        int position = (int) v.getTag();
        RankData rankData = getData(position);
        Intent intent = new Intent(contextRef.get(), RankListActivity.class);
        intent.putExtra("rank_quality_id", rankData.getRankQualityId());
        contextRef.get().startActivity(intent);
    }

    /**
     * Holds the image view, which is looked up once by id when the holder is created.
     */
    public static class EditorChoiceViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public EditorChoiceViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
