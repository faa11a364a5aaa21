/*
 * Shows GameItem entries as rows with a circle-cropped icon and a label, and routes a tap to the
 * item's link. Binding stores the row position as the root view's tag. The one click listener
 * attached when the holder is created reads that tag back, so a recycled row always opens the item
 * it currently shows.
 */
package app.mine.gamelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.base.SimpleListAdapter;
import app.databinding.AbstractItemTitleBinding;
import app.common.Router;
import app.ui.click.DebouncedViewClickListener;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravoza.bosunmall.service.bean.entity.GameItem;
import com.wanshiruyi.zhshop.R;

public class MineGameAdapter extends SimpleListAdapter<GameItem, SimpleListAdapter.BindingHolder<AbstractItemTitleBinding>> {

    public MineGameAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<AbstractItemTitleBinding> holder, int i) {
        View view = holder.getBinding().getRoot();
        // The tag is the only link between the per-holder click listener and the current position;
        // it must be set on every bind, because recycled views keep the previous row's tag.
        view.setTag(i);
        // Glide loads the icon source into the icon view with a CircleCrop transform, so square
        // images appear round.
        Glide.with(view.getContext())
                .load(getData(i).getIcon())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(holder.getBinding().icon);
        holder.getBinding().titleText.setText(getData(i).getLabel());
    }

    @NonNull
    @Override
    public BindingHolder<AbstractItemTitleBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AbstractItemTitleBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_mine_game, viewGroup, false);
        // Created once per holder rather than per bind; the position comes from the view tag at
        // click time.
        binding.getRoot().setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(@NonNull View v) {
                GameItem gameItem = getData((Integer) v.getTag());
                // A null item for the tagged position is skipped and nothing is routed.
                if (gameItem != null) {
                    // Router receives the item's link type and link; the last two arguments are
                    // passed as null.
                    Router.route(v.getContext(), gameItem.getLinkType(), gameItem.getLink(), null, null);
                }
            }
        });
        return new BindingHolder<>(binding);
    }
}
