/*
 * Stores two TextViews, tips and title, in final fields set once by the constructor, which passes
 * the remaining arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionHeaderBindingBase extends ViewDataBinding {
    /** 菜单名称 */
    public final TextView tips;
    /** 菜单右侧的说明 */
    public final TextView title;

    public SectionHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tips, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tips = tips;
        this.title = title;
    }
}
