/*
 * Holds the views of the address edit form for a mapping subclass: an action bar, layout groups, a
 * default-address check, three input fields, two linear sections, titles, the region text, a label
 * and delete text. It also holds an AddressEditViewModel slot. Subclasses implement setViewModel
 * to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravoza.bosunmall.module.address.model.AddressEditViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AddressEditBindingBase extends ViewDataBinding {
    public final ActionBarCommon actionBar;
    /** “设为默认”一栏 */
    public final ConstraintLayout nameLayout;
    /** 删除地址一栏（编辑时显示） */
    public final ConstraintLayout phoneLayout;
    /**
     * nameGroup, section1 and section2 only group other views and carry no data.
     */
    public final ConstraintLayout nameGroup;
    public final CheckedTextView defaultCheck;
    /** 详细地址 */
    public final EditText nameInput;
    /** 手机号码 */
    public final EditText phoneInput;
    /** 收货人 */
    public final EditText addressInput;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final TextView addressTitle;
    public final TextView areaTitle;
    /** 所在地区 */
    public final TextView regionText;
    /** 保存 */
    public final TextView addressLabel;
    public final TextView deleteText;
    public final TextView mobileTitle;
    public final TextView nameTitle;
    /**
     * Unlike the other bindings, this slot has no m prefix. A subclass's setViewModel has to
     * assign it, because the base class never does.
     */
    public AddressEditViewModel viewModel;

    /**
     * The three EditTexts, and the seven TextViews that follow them, each share a type. A subclass
     * must pass them in this exact order, or text lands in the wrong field without a compile
     * error.
     */
    public AddressEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ActionBarCommon actionBar,
                                  ConstraintLayout nameLayout, ConstraintLayout phoneLayout, ConstraintLayout nameGroup,
                                  CheckedTextView defaultCheck, EditText nameInput, EditText phoneInput, EditText addressInput,
                                  LinearLayout section1, LinearLayout section2, TextView addressTitle, TextView areaTitle,
                                  TextView regionText, TextView addressLabel, TextView deleteText, TextView mobileTitle,
                                  TextView nameTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.nameGroup = nameGroup;
        this.defaultCheck = defaultCheck;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.section1 = section1;
        this.section2 = section2;
        this.addressTitle = addressTitle;
        this.areaTitle = areaTitle;
        this.regionText = regionText;
        this.addressLabel = addressLabel;
        this.deleteText = deleteText;
        this.mobileTitle = mobileTitle;
        this.nameTitle = nameTitle;
    }

    /**
     * An implementation is expected to store viewModel in the field above and request a rebind, so
     * the new model reaches the views.
     */
    public abstract void setViewModel(AddressEditViewModel viewModel);
}
