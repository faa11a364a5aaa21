/*
 * Holds the view references of the order-detail screen: the header app bar, two action bars,
 * constraint-layout groups for express, order and toolbar areas, two icons, the goods list, and
 * text views for order status, number, times, payment method, courier, receiver details and the
 * pay and confirm actions. The class holds no binding logic. A subclass maps the views from the
 * layout and passes them to the constructor, which forwards the component, root and field count to
 * ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractOrderDetailBindingBase extends ViewDataBinding {
    /**
     * Fields and constructor parameters follow the same alphabetical order, which makes it easy to
     * check a subclass call against this list.
     */
    public final AppBarLayout ablHeader;
    public final ActionBarCommon actionBarEx;
    public final ActionBarCommon actionBarEx2;
    public final ConstraintLayout clExpress;
    public final ConstraintLayout clExpress2;
    public final ConstraintLayout clOrder;
    public final ConstraintLayout clToolBar;
    public final ImageView ivExpressIcon;
    public final ImageView ivReceiverIcon;
    public final RecyclerView rvGoods;
    /**
     * Each title text sits beside its value text, for example tvOrderNumberTitle and
     * tvOrderNumber. The Copy texts form a third view next to the order and express numbers.
     */
    public final TextView tvCheckDeliveryStatus;
    public final TextView tvExpressNumber;
    public final TextView tvExpressNumberCopy;
    public final TextView tvExpressNumberTitle;
    public final TextView tvExpressProvider;
    public final TextView tvExpressProviderTitle;
    public final TextView tvOrderCreateTime;
    public final TextView tvOrderCreateTimeTitle;
    public final TextView tvOrderNumber;
    public final TextView tvOrderNumberCopy;
    public final TextView tvOrderNumberTitle;
    public final TextView tvOrderPaymentMethod;
    public final TextView tvOrderPaymentMethodTitle;
    public final TextView tvOrderPaymentTime;
    public final TextView tvOrderPaymentTimeTitle;
    public final TextView tvOrderStatus;
    public final TextView tvReceiverAddress;
    public final TextView tvReceiverMobile;
    public final TextView tvReceiverName;
    public final TextView tvToConfirm;
    public final TextView tvToPay;

    /**
     * A subclass must pass the views in exactly this order. Most of the parameters are TextViews,
     * so two of them swapped by mistake still compile and bind silently to the wrong fields.
     */
    public AbstractOrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout ablHeader
        , ActionBarCommon actionBarEx
        , ActionBarCommon actionBarEx2
        , ConstraintLayout clExpress
        , ConstraintLayout clExpress2
        , ConstraintLayout clOrder
        , ConstraintLayout clToolBar
        , ImageView ivExpressIcon
        , ImageView ivReceiverIcon
        , RecyclerView rvGoods
        , TextView tvCheckDeliveryStatus
        , TextView tvExpressNumber
        , TextView tvExpressNumberCopy
        , TextView tvExpressNumberTitle
        , TextView tvExpressProvider
        , TextView tvExpressProviderTitle
        , TextView tvOrderCreateTime
        , TextView tvOrderCreateTimeTitle
        , TextView tvOrderNumber
        , TextView tvOrderNumberCopy
        , TextView tvOrderNumberTitle
        , TextView tvOrderPaymentMethod
        , TextView tvOrderPaymentMethodTitle
        , TextView tvOrderPaymentTime
        , TextView tvOrderPaymentTimeTitle
        , TextView tvOrderStatus
        , TextView tvReceiverAddress
        , TextView tvReceiverMobile
        , TextView tvReceiverName
        , TextView tvToConfirm
        , TextView tvToPay
    ) {
        // The base constructor must run first, as Java requires, before the final view fields can
        // be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ablHeader = ablHeader;
        this.actionBarEx = actionBarEx;
        this.actionBarEx2 = actionBarEx2;
        this.clExpress = clExpress;
        this.clExpress2 = clExpress2;
        this.clOrder = clOrder;
        this.clToolBar = clToolBar;
        this.ivExpressIcon = ivExpressIcon;
        this.ivReceiverIcon = ivReceiverIcon;
        this.rvGoods = rvGoods;
        this.tvCheckDeliveryStatus = tvCheckDeliveryStatus;
        this.tvExpressNumber = tvExpressNumber;
        this.tvExpressNumberCopy = tvExpressNumberCopy;
        this.tvExpressNumberTitle = tvExpressNumberTitle;
        this.tvExpressProvider = tvExpressProvider;
        this.tvExpressProviderTitle = tvExpressProviderTitle;
        this.tvOrderCreateTime = tvOrderCreateTime;
        this.tvOrderCreateTimeTitle = tvOrderCreateTimeTitle;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderNumberCopy = tvOrderNumberCopy;
        this.tvOrderNumberTitle = tvOrderNumberTitle;
        this.tvOrderPaymentMethod = tvOrderPaymentMethod;
        this.tvOrderPaymentMethodTitle = tvOrderPaymentMethodTitle;
        this.tvOrderPaymentTime = tvOrderPaymentTime;
        this.tvOrderPaymentTimeTitle = tvOrderPaymentTimeTitle;
        this.tvOrderStatus = tvOrderStatus;
        this.tvReceiverAddress = tvReceiverAddress;
        this.tvReceiverMobile = tvReceiverMobile;
        this.tvReceiverName = tvReceiverName;
        this.tvToConfirm = tvToConfirm;
        this.tvToPay = tvToPay;
    }
}
