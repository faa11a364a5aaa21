/*
 * Holds view references for a layout with a check box, two LinearLayouts and three TextViews; a
 * subclass constructor passes these in. Four further fields expose four of the same views under
 * second names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox confirmBox;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView explainView;
    @NonNull
    public final TextView confirmView;
    /**
     * These four alias annotated fields above: agreementCheckBox is confirmBox, agreementTextView
     * is explainView, itemContainer is containerLayout and confirmButton is confirmView. Each
     * refers to the same object as its annotated field.
     */
    public final AppCompatCheckBox agreementCheckBox;
    public final TextView agreementTextView;
    public final LinearLayout itemContainer;
    public final TextView confirmButton;

    public AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox confirmBox, LinearLayout containerLayout, LinearLayout contentLayout
        , TextView titleView, TextView explainView, TextView confirmView) {
        // The local field count is passed straight through; AgreementBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBox = confirmBox;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.explainView = explainView;
        this.confirmView = confirmView;
        this.agreementCheckBox = confirmBox;
        this.agreementTextView = explainView;
        this.itemContainer = containerLayout;
        this.confirmButton = confirmView;
    }

}
