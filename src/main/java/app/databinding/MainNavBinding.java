package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import a.l.e_2;
import com.wanshiruyi.zhshop.R;

public class MainNavBinding extends MainNavBaseBinding {

    public static final j_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bulletin_board, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
    }
    public long mDirtyFlags = -1L;

    public MainNavBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, X(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MainNavBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
        );
        this.mContainer.setTag(null);
        f0(root);
        markDirtyAndRebind();
    }
    @Override
    public boolean g0(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean Y(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void N() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean U() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        c0();
    }

}
