/*
 * Provides a translucent loading dialog whose handling of the back key is controlled by
 * backCancelable.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.wanshiruyi.zhshop.R;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.LoadingDialog);
		initView();
	}

	
	public final void initView() {
		setContentView(R.layout.widget_loading_dialog);
		
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		p.alpha = 0.9f;
		getWindow().setAttributes(p); 

		setCancelable(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every key event. Back closes the dialog only when backCancelable is true and
		// the dialog is showing.
		if(keyCode == KeyEvent.KEYCODE_BACK && backCancelable && isShowing()) {
			dismiss();
		}
		return true;
	}

	/**
	 * Set cancelable the dialog or not by back button.
	 * @param cancelable Cancelable the dialog.
	 */
	public void setBackCancelable(boolean cancelable) {
		backCancelable = cancelable;
	}

	/**
	 * Defaults to true, so back dismisses the dialog unless setBackCancelable(false) is called.
	 */
	public boolean backCancelable = true;
}
