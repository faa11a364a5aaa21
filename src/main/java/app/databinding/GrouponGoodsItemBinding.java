/*
 * Adds no behaviour: its one constructor passes the component and root straight to
 * ProductItemBindingImpl, so every binding step comes from that class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * item_common_goods_of_groupon 的绑定：视图与 item_common_goods_of_promotion（ProductItemBindingImpl）相同
 */
public class GrouponGoodsItemBinding extends ProductItemBindingImpl {

  public GrouponGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
