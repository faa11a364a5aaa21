/*
 * Holds the five views of a goods item, a thumbnail and four text views, as final fields set once
 * by the constructor for a subclass to fill from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoodsItemBaseBinding extends ViewDataBinding
{
  public final ImageView ivThumbnail;

  public final TextView tvBrief;

  public final TextView tvNumber;

  public final TextView tvPrice;

  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; GoodsItemBinding passes 0.
   */
  public GoodsItemBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,ImageView ivThumbnail,TextView tvBrief,TextView tvNumber,TextView tvPrice,TextView tvTitle)
  {
    super(_bindingComponent,_root,_localFieldCount);
    this.ivThumbnail=ivThumbnail;
    this.tvBrief=tvBrief;
    this.tvNumber=tvNumber;
    this.tvPrice=tvPrice;
    this.tvTitle=tvTitle;
  }
}
