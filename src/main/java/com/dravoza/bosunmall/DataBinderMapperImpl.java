/*
 * Turns an inflated layout root view into its binding object. A static table translates each
 * Android layout resource id into a local number from 1 to 70. getDataBinder uses that number to
 * pick one of two switch methods, which compare the root view's tag with the one string expected
 * for that layout and construct the matching binding class. Layouts absent from the table yield
 * null, a missing tag raises RuntimeException, and a wrong tag raises IllegalArgumentException
 * naming the layout and the received tag. The table, the group arithmetic in getDataBinder and the
 * case labels in both switch methods share one numbering, so a layout added to one must be added
 * to the others under the same number.
 */
package com.dravoza.bosunmall;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBinding;
import app.databinding.ActionListBinding;
import app.databinding.ActionRecyclerBinding;
import app.databinding.AddressEditBindingImpl;
import app.databinding.AddressListBinding;
import app.databinding.AfterSaleItemBinding;
import app.databinding.AgreementBindingImpl;
import app.databinding.AvatarBinding;
import app.databinding.BindPhoneBinding;
import app.databinding.CartFragmentBindingImpl;
import app.databinding.CartItemBinding;
import app.databinding.CashierCouponItemBinding;
import app.databinding.CategoryBinding;
import app.databinding.CheckoutBinding;
import app.databinding.CloseAccountBinding;
import app.databinding.CommonGoodsItemBinding;
import app.databinding.CouponBinding;
import app.databinding.CouponDialogBinding;
import app.databinding.CouponItemBinding;
import app.databinding.CouponListBinding;
import app.databinding.CouponTabPageBinding;
import app.databinding.CustomerTicketsBinding;
import app.databinding.DailyDiscountItemBinding;
import app.databinding.DialogConfirmBinding;
import app.databinding.GameWebBinding;
import app.databinding.GoodsDetailBindingImpl;
import app.databinding.GoodsItemBinding;
import app.databinding.GoodsListBinding;
import app.databinding.GoodsSpecSheetBinding;
import app.databinding.GrouponBinding;
import app.databinding.GrouponGoodsItemBinding;
import app.databinding.GrouponTabBindingImpl;
import app.databinding.HomeFragmentBinding;
import app.databinding.IconItemBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.LoginBinding;
import app.databinding.MainNavBinding;
import app.databinding.MsgCenterBinding;
import app.databinding.OrderConfirmBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderGoodsItemBinding;
import app.databinding.OrderListItemBinding;
import app.databinding.OrderPayBinding;
import app.databinding.ProductItemBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.RedeemCodeBinding;
import app.databinding.RefundApplyBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchResultBinding;
import app.databinding.SeckillBinding;
import app.databinding.SettingItemBinding;
import app.databinding.SettlementSummaryBinding;
import app.databinding.SmsLoginBinding;
import app.databinding.SwipeEmptyBinding;
import app.databinding.SwipeListBindingImpl;
import app.databinding.TabBinding;
import app.databinding.TabItemBinding;
import app.databinding.TaskDialogBinding;
import app.databinding.TaskItemBinding;
import app.databinding.ThirdPartyLoginItemBinding;
import app.databinding.TicketAuditBinding;
import app.databinding.TicketBinding;
import app.databinding.TimelineItemBinding;
import app.databinding.TimelineListBindingImpl;
import app.databinding.TitleItemBinding;
import app.databinding.TrackItemBinding;
import app.databinding.UserCenterBinding;
import app.databinding.UserInfoBinding;
import app.databinding.UserProfileItemBinding;
import app.databinding.WebViewBinding;

import com.wanshiruyi.zhshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Every lookup goes through the static table below, so instances are
 * interchangeable, and the table is filled once when the class is first initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids from R.layout; values are the local numbers 1 to 70 that the
   * switch methods use as case labels. The initial capacity of 70 equals the number of entries put
   * in the static block. SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
   * 0 as an unknown layout, so 0 must never be used as a local number. The field is public and
   * mutable, so a put from elsewhere would change which binding getDataBinder builds.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(70);

  static {
    // Entries run in alphabetical order of layout name and number upward from 1. SparseIntArray
    // keeps its own key order, so the order of these calls does not affect lookups. Each value
    // must equal the case label that handles the same layout in createFirstGroupBinding or
    // createSecondGroupBinding. Putting the same resource id twice would keep only the later
    // value.
    layoutIds.put(R.layout.activity_account_and_safe, 1);
    layoutIds.put(R.layout.activity_account_login_by_password, 2);
    layoutIds.put(R.layout.activity_account_login_by_sms, 3);
    layoutIds.put(R.layout.activity_address, 4);
    layoutIds.put(R.layout.activity_address_edit, 5);
    layoutIds.put(R.layout.activity_authority, 6);
    layoutIds.put(R.layout.activity_bind_phone, 7);
    layoutIds.put(R.layout.activity_browser, 8);
    layoutIds.put(R.layout.activity_category_result, 9);
    layoutIds.put(R.layout.activity_check_stand, 10);
    layoutIds.put(R.layout.activity_coupon_redeem, 11);
    layoutIds.put(R.layout.activity_customer_tickets, 12);
    layoutIds.put(R.layout.activity_game, 13);
    layoutIds.put(R.layout.activity_goods_information, 14);
    layoutIds.put(R.layout.activity_groupon, 15);
    layoutIds.put(R.layout.activity_main, 16);
    layoutIds.put(R.layout.activity_mine_coupons, 17);
    layoutIds.put(R.layout.activity_mine_favourites, 18);
    layoutIds.put(R.layout.activity_mine_tracks, 19);
    layoutIds.put(R.layout.activity_msg_center, 20);
    layoutIds.put(R.layout.activity_order, 21);
    layoutIds.put(R.layout.activity_order_delivery_detail, 22);
    layoutIds.put(R.layout.activity_order_details, 23);
    layoutIds.put(R.layout.activity_order_service, 24);
    layoutIds.put(R.layout.activity_order_service_detail, 25);
    layoutIds.put(R.layout.activity_payment, 26);
    layoutIds.put(R.layout.activity_rank_list, 27);
    layoutIds.put(R.layout.activity_search, 28);
    layoutIds.put(R.layout.activity_search_result, 29);
    layoutIds.put(R.layout.activity_seckill, 30);
    layoutIds.put(R.layout.activity_setting, 31);
    layoutIds.put(R.layout.activity_setting_about_us, 32);
    layoutIds.put(R.layout.activity_setting_address, 33);
    layoutIds.put(R.layout.activity_setting_user_profile, 34);
    // Fragment layouts take numbers 35 to 38, still inside the first group of 50.
    layoutIds.put(R.layout.fragment_main_cart, 35);
    layoutIds.put(R.layout.fragment_main_category, 36);
    layoutIds.put(R.layout.fragment_main_home, 37);
    layoutIds.put(R.layout.fragment_main_mine, 38);
    // Item layouts start at 39. Number 50 (item_mine_tracks) is the last one handled by
    // createFirstGroupBinding, and 51 is the first handled by createSecondGroupBinding.
    layoutIds.put(R.layout.item_account_login_3rd, 39);
    layoutIds.put(R.layout.item_check_stand, 40);
    layoutIds.put(R.layout.item_check_stand_subitem, 41);
    layoutIds.put(R.layout.item_common_cart, 42);
    layoutIds.put(R.layout.item_common_goods, 43);
    layoutIds.put(R.layout.item_common_goods_of_groupon, 44);
    layoutIds.put(R.layout.item_common_goods_of_promotion, 45);
    layoutIds.put(R.layout.item_coupon_of_cashier, 46);
    layoutIds.put(R.layout.item_home_daily_discount, 47);
    layoutIds.put(R.layout.item_mine_coupons, 48);
    layoutIds.put(R.layout.item_mine_game, 49);
    layoutIds.put(R.layout.item_mine_tracks, 50);
    layoutIds.put(R.layout.item_mine_tracks_sticky, 51);
    layoutIds.put(R.layout.item_order, 52);
    layoutIds.put(R.layout.item_order_delivery_detail, 53);
    layoutIds.put(R.layout.item_order_detail, 54);
    layoutIds.put(R.layout.item_order_subitem, 55);
    layoutIds.put(R.layout.item_payment, 56);
    layoutIds.put(R.layout.item_setting, 57);
    layoutIds.put(R.layout.item_tab_groupon, 58);
    layoutIds.put(R.layout.item_tab_rank_list, 59);
    layoutIds.put(R.layout.item_tab_seckill, 60);
    layoutIds.put(R.layout.item_task, 61);
    layoutIds.put(R.layout.item_tickets, 62);
    layoutIds.put(R.layout.item_tickets_subitem, 63);
    layoutIds.put(R.layout.item_user_profile, 64);
    layoutIds.put(R.layout.layout_list_vertical, 65);
    layoutIds.put(R.layout.popup_coupon, 66);
    layoutIds.put(R.layout.popup_point_tips, 67);
    layoutIds.put(R.layout.popup_task, 68);
    layoutIds.put(R.layout.popup_welfare_coupon, 69);
    // 70 is the highest number in use. Anything up to 100 would still land in the second group,
    // but 101 and above would compute group 2, which getDataBinder does not dispatch.
    layoutIds.put(R.layout.widget_goods_specification, 70);
  }

  /**
   * Builds a new list on every call containing one new instance of the data binding library's base
   * adapters mapper, declared as this mapper's only dependency. Each caller receives its own
   * ArrayList and may modify it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance per call; no mapper is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding in three steps: translate layoutId through
   * layoutIds, require a tag on the view, then route by group to the switch method that checks the
   * tag and constructs the binding. For example, R.layout.item_order maps to 52, and (52 - 1) / 50
   * is 1. So createSecondGroupBinding receives 52 and, if the tag is "layout/item_order_0",
   * returns an OrderListItemBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId not in the table comes back as 0 from SparseIntArray.get, so the check below
    // sends it straight to the final return null without reading the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Local numbers start at 1, so greater than 0 is exactly the test for presence in the table.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A view with no tag is an error here, whereas an
      // unknown layout with no tag simply yields null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 ids each.
      int group = (localizedLayoutId - 1) / 50;
      // Integer division puts 1..50 in group 0 and 51..100 in group 1: 50 gives 49 / 50 = 0, 51
      // gives 50 / 50 = 1, and 70 gives 69 / 50 = 1. With the current numbers 1 to 70, only groups
      // 0 and 1 can occur.
      if(group == 0) {
        return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 1 covers 51 to 100. There is no branch for a higher group, so such a number would
      // fall through to return null.
      if(group == 1) {
        return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached only when layoutId is absent from the table. A known layout either returns a binding
    // or throws inside the group methods, because every number from 1 to 70 has a case that ends
    // in return or throw.
    return null;
  }

  /**
   * Variant taking several root views, of which only views[0] is consulted. A null or empty array
   * returns null before any lookup, and a known layout whose first view has no tag throws
   * RuntimeException. Every other input returns null, since none of the 70 layouts in the table is
   * dispatched to a binding from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null even for a known
    // layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; an unknown layout skips the tag check
    // entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The length check above guarantees only that index 0 exists, so views[0] itself must be
      // non-null here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, which getDataBinder routes here as group 0. Each case compares
   * the tag with the single string expected for its layout and, on a match, constructs that
   * layout's binding from bindingComponent and view. Otherwise it throws IllegalArgumentException
   * with the layout name and the received tag, so no case falls through to the next. Being public,
   * the method can be called directly; a number with no case here, such as 51, reaches return
   * null.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Switching on the small local number rather than the resource id keeps these case labels
    // independent of R.layout values, which are reached only through the layoutIds table.
    switch(localizedLayoutId) {
        case  1: {
          // The expected string is the layout name wrapped as "layout/<name>_0". equals is called
          // on the constant, so a tag of another type, or a different suffix such as _1 for the
          // same layout, fails the test and takes the throw.
          if ("layout/activity_account_and_safe_0".equals(tag)) {
            return new CloseAccountBinding(bindingComponent, view);
          }
          // The message names the layout resource, not the binding class. The two names often
          // differ, for example activity_account_and_safe builds CloseAccountBinding.
          throw new IllegalArgumentException("The tag for activity_account_and_safe is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_account_login_by_password_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_login_by_password is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_account_login_by_sms_0".equals(tag)) {
            return new SmsLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_login_by_sms is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_address_0".equals(tag)) {
            return new AddressListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_address_edit_0".equals(tag)) {
            return new AddressEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_authority_0".equals(tag)) {
            return new AgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authority is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new BindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_category_result_0".equals(tag)) {
            return new ActionListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_result is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_check_stand_0".equals(tag)) {
            return new CheckoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_stand is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_coupon_redeem_0".equals(tag)) {
            return new RedeemCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_redeem is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_customer_tickets_0".equals(tag)) {
            return new CustomerTicketsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_tickets is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_game_0".equals(tag)) {
            return new GameWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_goods_information_0".equals(tag)) {
            return new GoodsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_information is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_groupon_0".equals(tag)) {
            return new GrouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_groupon is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainNavBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_mine_coupons_0".equals(tag)) {
            return new CouponListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_coupons is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_mine_favourites_0".equals(tag)) {
            return new SwipeEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_favourites is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_mine_tracks_0".equals(tag)) {
            return new SwipeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_tracks is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_msg_center_0".equals(tag)) {
            return new MsgCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_center is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_order_0".equals(tag)) {
            return new GoodsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_order_delivery_detail_0".equals(tag)) {
            return new ActionRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_delivery_detail is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new OrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_order_service_0".equals(tag)) {
            return new RefundApplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_service is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_order_service_detail_0".equals(tag)) {
            return new TicketAuditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_service_detail is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new OrderPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_rank_list_0".equals(tag)) {
            return new TimelineListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank_list is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new SearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_seckill_0".equals(tag)) {
            return new SeckillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seckill is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new UserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_setting_about_us_0".equals(tag)) {
            return new AboutUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_about_us is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_setting_address_0".equals(tag)) {
            return new RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_address is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_setting_user_profile_0".equals(tag)) {
            return new AvatarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_user_profile is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_main_cart_0".equals(tag)) {
            return new CartFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_cart is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_main_category_0".equals(tag)) {
            return new CategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_category is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_main_home_0".equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
        }
        // Cases 35 to 38 cover the fragment layouts. Their tags follow the same layout/<name>_0
        // form as the activities, so a fragment root is checked exactly like an activity root.
        case  38: {
          if ("layout/fragment_main_mine_0".equals(tag)) {
            return new UserCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
        }
        // From 39 onward, the cases construct item bindings with the same tag check, so each
        // inflated item root must carry its own layout tag or this method throws.
        case  39: {
          if ("layout/item_account_login_3rd_0".equals(tag)) {
            return new ThirdPartyLoginItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_account_login_3rd is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_check_stand_0".equals(tag)) {
            return new OrderConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_check_stand is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_check_stand_subitem_0".equals(tag)) {
            return new GoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_check_stand_subitem is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_common_cart_0".equals(tag)) {
            return new CartItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_cart is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_common_goods_0".equals(tag)) {
            return new CommonGoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_goods is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_common_goods_of_groupon_0".equals(tag)) {
            return new GrouponGoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_goods_of_groupon is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_common_goods_of_promotion_0".equals(tag)) {
            return new ProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_goods_of_promotion is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_coupon_of_cashier_0".equals(tag)) {
            return new CashierCouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_of_cashier is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_home_daily_discount_0".equals(tag)) {
            return new DailyDiscountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_daily_discount is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_mine_coupons_0".equals(tag)) {
            return new CouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_coupons is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_mine_game_0".equals(tag)) {
            return new ItemTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_game is invalid. Received: " + tag);
        }
        // Last case of the first group. Keeping 50 here and 51 in createSecondGroupBinding matches
        // the (n - 1) / 50 split in getDataBinder; moving a case across that boundary would leave
        // it unreachable through getDataBinder.
        case  50: {
          if ("layout/item_mine_tracks_0".equals(tag)) {
            return new TrackItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_tracks is invalid. Received: " + tag);
        }
    }
    // Reached only for a number with no case, which getDataBinder never passes, since it sends
    // only 1 to 50 here.
    return null;
  }

  /**
   * Handles local numbers 51 to 70 with the same tag-check, construct-or-throw pattern as
   * createFirstGroupBinding. getDataBinder sends it every number whose (n - 1) / 50 equals 1, so
   * new layouts numbered 71 to 100 belong here as further cases.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        case  51: {
          if ("layout/item_mine_tracks_sticky_0".equals(tag)) {
            return new TitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_tracks_sticky is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_order_0".equals(tag)) {
            return new OrderListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_order_delivery_detail_0".equals(tag)) {
            return new TimelineItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_delivery_detail is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new SettlementSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_order_subitem_0".equals(tag)) {
            return new OrderGoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_subitem is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/item_payment_0".equals(tag)) {
            return new IconItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/item_setting_0".equals(tag)) {
            return new SettingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/item_tab_groupon_0".equals(tag)) {
            return new GrouponTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_groupon is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/item_tab_rank_list_0".equals(tag)) {
            return new TabItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_rank_list is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/item_tab_seckill_0".equals(tag)) {
            return new TabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_seckill is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/item_task_0".equals(tag)) {
            return new TaskItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/item_tickets_0".equals(tag)) {
            return new TicketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tickets is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/item_tickets_subitem_0".equals(tag)) {
            return new AfterSaleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tickets_subitem is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/item_user_profile_0".equals(tag)) {
            return new UserProfileItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_profile is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/layout_list_vertical_0".equals(tag)) {
            return new CouponTabPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_vertical is invalid. Received: " + tag);
        }
        // Popup and widget layouts occupy 66 to 70 and go through the same tag check as screen
        // layouts.
        case  66: {
          if ("layout/popup_coupon_0".equals(tag)) {
            return new CouponDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_coupon is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/popup_point_tips_0".equals(tag)) {
            return new DialogConfirmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_point_tips is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/popup_task_0".equals(tag)) {
            return new TaskDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_task is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/popup_welfare_coupon_0".equals(tag)) {
            return new CouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_welfare_coupon is invalid. Received: " + tag);
        }
        // Highest number in the table. A layout added after it takes 71, both in layoutIds and as
        // a case label here.
        case  70: {
          if ("layout/widget_goods_specification_0".equals(tag)) {
            return new GoodsSpecSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_goods_specification is invalid. Received: " + tag);
        }
    }
    // Reached for numbers outside 51 to 70, which getDataBinder never sends here. A direct caller
    // passing such a number gets null rather than an exception.
    return null;
  }

  /**
   * Answers 0 for every tag, including the "layout/<name>_0" strings checked above, so this mapper
   * provides no reverse lookup from tag to layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Answers null for every localId, so this class supplies no names for binding resource ids.
    return null;
  }
}
