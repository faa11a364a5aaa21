/*
 * Holds the views of a tabbed pager layout, an image, a TabLayout, four text views and a
 * ViewPager2, each stored under its layout-style name. Five of them also get descriptive aliases
 * assigned from the same constructor arguments, so iconImage and imageView35, for example, are one
 * ImageView; textView33 and textView34 have no alias.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ImageView imageView35;

    public final TabLayout tl;

    public final TextView textView31;

    public final TextView textView32;

    public final TextView textView33;

    public final TextView textView34;

    public final ViewPager2 vp;

    public final ImageView iconImage;
    public final TabLayout tabLayout;
    public final TextView tabTitle1;
    public final TextView tabTitle2;
    public final ViewPager2 viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView35, TabLayout tl, TextView textView31, TextView textView32,
            TextView textView33, TextView textView34, ViewPager2 vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView35 = imageView35;
        this.tl = tl;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.vp = vp;
        this.iconImage = imageView35;
        this.tabLayout = tl;
        this.tabTitle1 = textView31;
        this.tabTitle2 = textView32;
        this.viewPager = vp;
    }
}
