/*
 * Holds typed references to the views of a customer service ticket detail screen: an action bar, a
 * scrolling container, section layouts, an express code input, a thumbnail and many label and
 * value text views. Every field is final and is assigned only in the constructor, right after the
 * base binding is initialised. A subclass must therefore supply each view at construction time,
 * and the set cannot change afterwards. There is no dirty-flag or binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class CustomerServiceTicketDetailBinding extends ViewDataBinding {
    public final ActionBarCommon actionBarEx;
    /**
     * Three numbered section containers, each a ConstraintLayout, with a separate audit result
     * container alongside them.
     */
    public final ConstraintLayout clSection1;
    public final ConstraintLayout clSection2;
    public final ConstraintLayout clSection3;
    public final ConstraintLayout clSectionAuditResult;
    /**
     * Despite its cl prefix, this field is a TextView, not a ConstraintLayout.
     */
    public final TextView clSectionAuditResultTitle;
    public final ConstraintLayout clToolBar;
    /**
     * This is the only EditText among the fields; every other text-bearing view is a TextView.
     */
    public final EditText etExpressCode;
    public final ImageView ivThumbnail;
    /**
     * This NestedScrollView is the only scrolling container in the binding.
     */
    public final NestedScrollView nvContainer;
    public final TextView tvAuditResult;
    public final TextView tvAuditResultTips;
    public final TextView tvAuditResultTitle;
    /**
     * Of the consignee views, only the address has a separate title view; the mobile and name
     * views have none.
     */
    public final TextView tvConsigneeAddress;
    public final TextView tvConsigneeAddressTitle;
    public final TextView tvConsigneeMobile;
    public final TextView tvConsigneeName;
    /**
     * tvEdit, tvRedo, tvRevoke and tvSubmit are plain TextViews, and this class attaches no
     * listeners to them.
     */
    public final TextView tvEdit;
    public final TextView tvExpressNumberTitle;
    public final TextView tvGoodsInfo;
    public final TextView tvGoodsTitle;
    public final TextView tvRedo;
    public final TextView tvRevoke;
    public final TextView tvSection2Tips;
    public final TextView tvSection2Title;
    public final TextView tvSection3Title;
    public final TextView tvSubmit;
    /**
     * The tvTicket fields come in value and title pairs (amount, channel, date, id, reason);
     * tvTicketStatus has no title partner.
     */
    public final TextView tvTicketAmount;
    public final TextView tvTicketAmountTitle;
    public final TextView tvTicketChannel;
    public final TextView tvTicketChannelTitle;
    public final TextView tvTicketDate;
    public final TextView tvTicketDateTitle;
    public final TextView tvTicketId;
    public final TextView tvTicketIdTitle;
    public final TextView tvTicketReason;
    public final TextView tvTicketReasonTitle;
    public final TextView tvTicketStatus;

    /**
     * The 38 view parameters follow the field names in alphabetical order, and each one is
     * assigned to the field of the same name. Because most share the TextView type, a subclass
     * that swaps two arguments still compiles and binds the wrong view.
     */
    public CustomerServiceTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon actionBarEx
        , ConstraintLayout clSection1
        , ConstraintLayout clSection2
        , ConstraintLayout clSection3
        , ConstraintLayout clSectionAuditResult
        , TextView clSectionAuditResultTitle
        , ConstraintLayout clToolBar
        , EditText etExpressCode
        , ImageView ivThumbnail
        , NestedScrollView nvContainer
        , TextView tvAuditResult
        , TextView tvAuditResultTips
        , TextView tvAuditResultTitle
        , TextView tvConsigneeAddress
        , TextView tvConsigneeAddressTitle
        , TextView tvConsigneeMobile
        , TextView tvConsigneeName
        , TextView tvEdit
        , TextView tvExpressNumberTitle
        , TextView tvGoodsInfo
        , TextView tvGoodsTitle
        , TextView tvRedo
        , TextView tvRevoke
        , TextView tvSection2Tips
        , TextView tvSection2Title
        , TextView tvSection3Title
        , TextView tvSubmit
        , TextView tvTicketAmount
        , TextView tvTicketAmountTitle
        , TextView tvTicketChannel
        , TextView tvTicketChannelTitle
        , TextView tvTicketDate
        , TextView tvTicketDateTitle
        , TextView tvTicketId
        , TextView tvTicketIdTitle
        , TextView tvTicketReason
        , TextView tvTicketReasonTitle
        , TextView tvTicketStatus
    ) {
        // The base constructor runs before any field is assigned, so anything it triggers sees
        // these fields still null.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarEx = actionBarEx;
        this.clSection1 = clSection1;
        this.clSection2 = clSection2;
        this.clSection3 = clSection3;
        this.clSectionAuditResult = clSectionAuditResult;
        this.clSectionAuditResultTitle = clSectionAuditResultTitle;
        this.clToolBar = clToolBar;
        this.etExpressCode = etExpressCode;
        this.ivThumbnail = ivThumbnail;
        this.nvContainer = nvContainer;
        this.tvAuditResult = tvAuditResult;
        this.tvAuditResultTips = tvAuditResultTips;
        this.tvAuditResultTitle = tvAuditResultTitle;
        this.tvConsigneeAddress = tvConsigneeAddress;
        this.tvConsigneeAddressTitle = tvConsigneeAddressTitle;
        this.tvConsigneeMobile = tvConsigneeMobile;
        this.tvConsigneeName = tvConsigneeName;
        this.tvEdit = tvEdit;
        this.tvExpressNumberTitle = tvExpressNumberTitle;
        this.tvGoodsInfo = tvGoodsInfo;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvRedo = tvRedo;
        this.tvRevoke = tvRevoke;
        this.tvSection2Tips = tvSection2Tips;
        this.tvSection2Title = tvSection2Title;
        this.tvSection3Title = tvSection3Title;
        this.tvSubmit = tvSubmit;
        this.tvTicketAmount = tvTicketAmount;
        this.tvTicketAmountTitle = tvTicketAmountTitle;
        this.tvTicketChannel = tvTicketChannel;
        this.tvTicketChannelTitle = tvTicketChannelTitle;
        this.tvTicketDate = tvTicketDate;
        this.tvTicketDateTitle = tvTicketDateTitle;
        this.tvTicketId = tvTicketId;
        this.tvTicketIdTitle = tvTicketIdTitle;
        this.tvTicketReason = tvTicketReason;
        this.tvTicketReasonTitle = tvTicketReasonTitle;
        this.tvTicketStatus = tvTicketStatus;
    }
}
