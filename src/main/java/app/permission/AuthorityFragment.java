/*
 * Shows a list of permission cards with an agreement checkbox, and reports which permissions were
 * picked. newInstance stores a PermissionBean in the arguments, onCreate reads it back, and
 * onCreateView builds one card per entry; only non-required cards can toggle their selected flag.
 * On confirm, once the agreement box is checked, the selected entries' permission strings are
 * split into the shared static list, which is posted on the default EventBus as a
 * PermissionSelectedEvent before the fragment removes itself. Links inside the agreement text
 * fetch a policy URL over the network and open it in a browser screen.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.core.widget.CompoundButtonCompat;

import app.base.AppGlobals;
import app.base.BaseFragment;
import app.databinding.AgreementBinding;

import com.dravoza.foundation.util.DensityUtils;

import com.dravoza.bosunmall.module.permission.PermissionBean;
import com.dravoza.bosunmall.service.bean.s2c.GetUrlDataResponse;
import com.dravoza.foundation.ui.BrowserActivity;
import com.wanshiruyi.zhshop.R;
import com.trello.rxlifecycle3.android.FragmentEvent;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.melsatia.NetResponseObserver;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthorityFragment extends BaseFragment {

    /**
     * Stays null when no arguments or no bean were passed, and in that case no cards are built.
     */
    public PermissionBean permissionBean = null;
    /**
     * Set in onAttach; used to inflate cards and to get drawables and toasts.
     */
    public WeakReference<Context> contextRef = null;
    public AgreementBinding binding;

    /**
     * Flips the entry's own selected flag, which onConfirm reads later, and swaps the card
     * background to match.
     */
    private void toggleSelection(PermissionBean.Data data, View v) {
        data.setSelected(!data.isSelected());
        v.findViewById(R.id.rl_root_layout).setBackground(DensityUtils.getDrawable(contextRef.get(), data.isSelected() ? R.drawable.image_authority_selected : R.drawable.image_authority_unselected));
    }

    /**
     * Static, so it is shared across instances and refilled on each confirm; each event carries
     * this same list instance.
     */
    public static final List<String> selectedPermissions = new ArrayList<>();
    private void onConfirm(View v) {
        // 协议检查
        if (!binding.agreementCheckBox.isChecked()) {
            // The toast shows the agreement text itself as the prompt, and nothing is collected
            // until the box is checked.
            Toast.makeText(contextRef.get(), binding.agreementTextView.getText().toString(), Toast.LENGTH_LONG).show();
            return;
        }

        selectedPermissions.clear();
        // Required entries have no click handler, so they count only if the bean already marked
        // them selected.
        for (PermissionBean.Data data : permissionBean.getData()) {
            if (!data.isSelected())
                continue;
            // A permission string holds names separated by "|". For example, " a|b " trims to
            // "a|b" and adds "a" and "b". Duplicates across entries are kept.
            String[] permissions = data.getPermission().trim().split("\\|");
            selectedPermissions.addAll(Arrays.asList(permissions));
        }

        EventBus.getDefault().post(new PermissionSelectedEvent(selectedPermissions));
        removeSelf();
    }

    public static AuthorityFragment newInstance(PermissionBean bean) {
        AuthorityFragment authorityFragment = new AuthorityFragment();
        Bundle bundle = new Bundle();
        // The bean travels in the argument Bundle under "PermissionBean", so it is restored with
        // the fragment's arguments and read back in onCreate.
        bundle.putSerializable("PermissionBean", bean);
        authorityFragment.setArguments(bundle);
        return authorityFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null)
            return;

        Serializable serializable = bundle.getSerializable("PermissionBean");
        if (serializable != null) {
            permissionBean = (PermissionBean) serializable;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_authority, viewGroup, false);

        int basicColor = getResources().getColor(R.color.base_design_color);
        // The first three states take the base design color and the fourth takes gray; the result
        // tints the checkbox.
        ColorStateList colorStateList = DensityUtils.createColorStateList(basicColor, basicColor, basicColor, Color.GRAY);
        CompoundButtonCompat.setButtonTintList(binding.agreementCheckBox, colorStateList);

        if (permissionBean != null && permissionBean.getData() != null) {
            // Clears any existing children, so the first card added gets the 12 dp top margin.
            binding.itemContainer.removeAllViews();
            for (PermissionBean.Data data : permissionBean.getData()) {
                if (data == null) continue;
                // 添加条目
                View authorityItem = View.inflate(contextRef.get(), R.layout.item_authority, null);
                int w = LinearLayout.LayoutParams.MATCH_PARENT;
                int h = DensityUtils.dpToPx(contextRef.get(), 120);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
                // The first card gets a 12 dp top margin and later cards 8 dp. Every card is 120
                // dp tall, with 10 dp below it and 20 dp on each side, all converted to pixels for
                // the current density.
                if (binding.itemContainer.getChildCount() == 0) lp.topMargin = DensityUtils.dpToPx(contextRef.get(), 12);
                else lp.topMargin = DensityUtils.dpToPx(contextRef.get(), 8);
                lp.bottomMargin = DensityUtils.dpToPx(contextRef.get(), 10);
                lp.leftMargin = DensityUtils.dpToPx(contextRef.get(), 20);
                lp.rightMargin = DensityUtils.dpToPx(contextRef.get(), 20);
                authorityItem.setLayoutParams(lp);
                TextView titleTV = authorityItem.findViewById(R.id.tv_title);
                titleTV.setText(data.getTitle());
                TextView briefTV = authorityItem.findViewById(R.id.tv_brief);
                briefTV.setText(data.getBrief());
                authorityItem.findViewById(R.id.rl_root_layout).setBackground(
                        DensityUtils.getDrawable(contextRef.get(), data.isSelected() ? R.drawable.image_authority_selected : R.drawable.image_authority_unselected)
                );
                // Required entries get no listener, so their selected state stays as delivered in
                // the bean.
                if (!data.isRequired()) {
                    authorityItem.setOnClickListener((v) -> toggleSelection(data, v));
                }
                binding.itemContainer.addView(authorityItem);
            }
        }

        binding.confirmButton.setOnClickListener((v) -> onConfirm(v));

        // The agreement text must contain two 《…》 pairs. The first pair becomes the
        // service-agreement link, and the second, searched from the end of the first, becomes the
        // privacy-policy link.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String agreementText = binding.agreementTextView.getText().toString();
        builder.append(agreementText);
        ClickableSpan clickServiceSpan = new ClickableSpan() {
            @Override
                public void onClick(@NonNull View widget) {
                    showServiceAgreement();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(DensityUtils.getColor(requireContext(), R.color.base_design_color));

                }
            };
        ClickableSpan clickPolicySpan = new ClickableSpan() {
            @Override
                public void onClick(@NonNull View widget) {
                    showPrivacyPolicy();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(DensityUtils.getColor(requireContext(), R.color.base_design_color));

                }
        };
        int start, end;
        //设置超链接
        start = agreementText.indexOf("《"); end = agreementText.indexOf("》", start) + 1;
        // Each span runs from 《 through its closing 》 inclusive. In "A《X》B《Y》" the first span
        // covers indexes 1 to 4, and the second search starts at 4 and covers 5 to 8. With no 《
        // the start is -1 and setSpan throws.
        builder.setSpan(clickServiceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = agreementText.indexOf("《", end); end = agreementText.indexOf("》", start) + 1;
        builder.setSpan(clickPolicySpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpans, and the transparent highlight
        // color removes the tap highlight.
        binding.agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementTextView.setText(builder);
        binding.agreementTextView.setHighlightColor(Color.TRANSPARENT);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Removes the clickable spans, which are anonymous classes holding a reference to this
        // fragment, from the displayed text before the fragment is destroyed.
        if (binding.agreementTextView.getText() instanceof SpannableString) {
            SpannableString spannableString = (SpannableString) binding.agreementTextView.getText();
            ClickableSpan[] spans = spannableString.getSpans(0, spannableString.length(), ClickableSpan.class);
            for (ClickableSpan span : spans) {
                spannableString.removeSpan(span);
            }
            binding.agreementTextView.setText(spannableString);
        }
        super.onDestroy();
    }

    public final void showPrivacyPolicy() {
        // The request runs on an IO thread and is delivered on the main thread. Binding it to
        // DESTROY ends the stream, so neither callback runs after the fragment is destroyed.
        AppGlobals.getInstance().getNetCenter().getPolicyOfPrivacy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUrlDataResponse>() {
                    @Override
                    public void onFailure(int statusCode, @NonNull String errorInfo) {
                        AuthorityFragment.this.showMessage(errorInfo);
                    }

                    @Override
                    public void onSuccess(@NonNull GetUrlDataResponse data) {
                        Intent intent = new Intent(requireContext(), BrowserActivity.class);
                        // The browser screen receives the page title, the fetched URL under
                        // "address", and show_exit_dialog set to false.
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("address", data.getUrlData().getUrl());
                        intent.putExtra("show_exit_dialog", false);
                        startActivity(intent);
                    }
                });
    }

    public final void showServiceAgreement() {
        // Follows the same flow as showPrivacyPolicy, using the service-agreement endpoint and
        // title.
        AppGlobals.getInstance().getNetCenter().getPolicyOfService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUrlDataResponse>() {
                    @Override
                    public void onFailure(int statusCode, @NonNull String errorInfo) {
                        AuthorityFragment.this.showMessage(errorInfo);
                    }

                    @Override
                    public void onSuccess(@NonNull GetUrlDataResponse data) {
                        Intent intent = new Intent(requireContext(), BrowserActivity.class);
                        intent.putExtra("title", "服务协议");
                        intent.putExtra("address", data.getUrlData().getUrl());
                        intent.putExtra("show_exit_dialog", false);
                        startActivity(intent);
                    }
                });
    }

    public final void removeSelf() {
        // commit() schedules the removal rather than running it immediately.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * A plain holder that onConfirm posts on the default EventBus; permissions is the shared
     * static list itself, not a copy.
     */
    public static class PermissionSelectedEvent {
        public final List<String> permissions;

        public PermissionSelectedEvent(List<String> permissions) {
            this.permissions = permissions;
        }

        public List<String> getPermissions() {
            return permissions;
        }
    }
}
