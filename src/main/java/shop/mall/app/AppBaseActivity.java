/*
 * Base for screens that set themselves up in onInitialize, which the parent's onInit hook forwards
 * to; setLayout sets a plain layout through setContentView instead of a data-bound one.
 */
package shop.mall.app;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.dravoza.foundation.app.BaseActivity;

/**
 * 启动页的基类：以 onInitialize 为初始化入口，布局不做数据绑定
 */
public abstract class AppBaseActivity extends BaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        onInitialize(savedInstanceState);
    }

    public abstract void onInitialize(Bundle savedInstanceState);

    public void setLayout(@LayoutRes int layoutId) {
        setContentView(layoutId);
    }
}
