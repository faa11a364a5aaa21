/*
 * Holds the six views of an information panel, one image and five text views, and stores each view
 * under two field names so callers can use either set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView mIvInfo;
    public final android.widget.TextView mTvTips;
    public final android.widget.TextView mTvInfo;
    public final android.widget.TextView mTvDetail;
    public final android.widget.TextView mTvNote;
    public final android.widget.TextView mTvHint;
    public final ImageView mImage;
    public final TextView mStatusText;
    public final TextView mSubtitleText;
    public final TextView mDescriptionText;
    public final TextView mPriceText;
    public final TextView mTitleText;

    public InfoPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivInfo
        , TextView tvTips
        , TextView tvInfo
        , TextView tvDetail
        , TextView tvNote
        , TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvInfo = ivInfo;
        this.mTvTips = tvTips;
        this.mTvInfo = tvInfo;
        this.mTvDetail = tvDetail;
        this.mTvNote = tvNote;
        this.mTvHint = tvHint;
        // The second set aliases the first by reference, and the paired names do not match: mImage
        // is ivInfo, mTitleText is tvTips, mSubtitleText is tvInfo, mDescriptionText is tvDetail,
        // mPriceText is tvNote and mStatusText is tvHint. Either name of a pair reaches one and
        // the same view.
        this.mImage = ivInfo;
        this.mStatusText = tvHint;
        this.mSubtitleText = tvInfo;
        this.mDescriptionText = tvDetail;
        this.mPriceText = tvNote;
        this.mTitleText = tvTips;
    }
}
