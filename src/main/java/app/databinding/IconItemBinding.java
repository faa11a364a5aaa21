package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class IconItemBinding extends IconItemBaseBinding  {

    public static final ViewDataBinding.j_2 sIncludes =null;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ctv_selected, 3);
    }

    public IconItemBinding(a.l.e_2 $bindingComponent, View $root) {
        this($bindingComponent, $root, ViewDataBinding.X($bindingComponent, $root, 4, sIncludes, sViewsWithIds));
    }

    public IconItemBinding(a.l.e_2 $bindingComponent, View $root, Object[] $bindings) {
        super($bindingComponent, $root, 0, (ConstraintLayout) $bindings[0], (CheckedTextView) $bindings[3], (ImageView) $bindings[1], (TextView) $bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        f0($root);
        invalidateAll();
    }

    @Override
    public void N() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        c0();
    }

    @Override
    public boolean U() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean Y(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean g0(int variableId, Object variable) {
        return true;
    }
}
