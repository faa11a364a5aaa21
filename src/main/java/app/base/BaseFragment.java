/*
 * Gives fragments shared helpers for starting an activity, showing toasts, inflating data bindings
 * and showing a loading dialog whose lifetime follows the fragment. The dialog is created in
 * onAttach and released in onDestroy, so showLoading, dismissLoading and hideLoading work only
 * between those two callbacks.
 */
package app.base;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import com.trello.rxlifecycle3.components.support.RxFragment;

import app.ui.LoadingDialog;

public class BaseFragment extends RxFragment {
    public LoadingDialog loadingDialog;

    public void navigateTo(Class<?> clazz) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Intent intent = new Intent(this.requireContext(), clazz);
        startActivity(intent);
    }

    /**
     * 显示短吐司提示
     */
    public void showShortToast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void showLoading() {
        this.loadingDialog.show();
    }

    public void dismissLoading() {
        this.loadingDialog.dismiss();
    }

    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the dialog only once; after onDestroy has set it to null, a later attach builds
        // a new one.
        if (null == this.loadingDialog) {
            this.loadingDialog = new LoadingDialog(this.requireContext());
            this.loadingDialog.setBackCancelable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses before dropping the reference, so no dialog is left showing once the fragment
        // is gone.
        this.loadingDialog.dismiss();
        this.loadingDialog = null;
    }

    public <T extends ViewDataBinding> T inflateBinding(int layoutId, ViewGroup container) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Passes false for attachToParent, so the caller must add or return binding.getRoot()
        // itself; the cast to T is unchecked.
        T binding = (T) DataBindingUtil.inflate(inflater, layoutId, container, false);
        // Lets LiveData bound in the layout update according to this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding;
    }

    public void showMessage(String message) {
        showShortToast(message);
    }

    /**
     * 提示信息（短吐司）
     */
    public void showTip(String message) {
        showShortToast(message);
    }
}
