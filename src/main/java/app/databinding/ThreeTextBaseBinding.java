/*
 * Holds three text views, a title, content and confirm label, as final fields set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBaseBinding extends ViewDataBinding
{
  public final TextView tvConfirm;

  public final TextView tvTitle;

  public final TextView tvContent;


  /**
   * Parameters come as confirm, content, title, unlike the field order above.
   */
  public ThreeTextBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,TextView tvConfirm,TextView tvContent,TextView tvTitle)
  {
    super(_bindingComponent,_root,_localFieldCount);
    this.tvConfirm=tvConfirm;
    this.tvContent=tvContent;
    this.tvTitle=tvTitle;
  }
}
