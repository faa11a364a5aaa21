package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBaseBinding extends ViewDataBinding
{
  public final TextView tvOne;

  public final TextView tvThree;

  public final TextView tvTwo;

  /** 使用方的字段名 */
  public final TextView textOne;

  public ThreeTextBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,TextView tvOne,TextView tvTwo,TextView tvThree)
  {
    super(_bindingComponent,_root,_localFieldCount);
    this.tvOne=tvOne;
    this.tvTwo=tvTwo;
    this.tvThree=tvThree;
    this.textOne=tvOne;
  }
}
