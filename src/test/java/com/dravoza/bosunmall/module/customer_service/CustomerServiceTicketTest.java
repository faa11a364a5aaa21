/*
 * Walks an after-sale request from the order details through the ticket editor, the ticket list
 * and the ticket detail. Each activity is built with Robolectric from the intent the previous one
 * started. prepare gives the member a shipped order of two lines, a phone and earphones, and the
 * tests apply on the first line. The tests then read user.tickets and the order's life field to
 * see what reached the backend. The fields hold the screens currently open and are set by the open
 * helpers, so goodsLine, backToDetail and the like must follow the matching open call.
 * backend.review records a merchant's decision between steps.
 */
package com.dravoza.bosunmall.module.customer_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.address.AddressActivity;
import com.dravoza.bosunmall.module.checkstand.CashierTest;
import com.dravoza.bosunmall.module.order.OrderDetailsActivity;
import com.dravoza.bosunmall.module.order.OrderTest;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;
import com.wanshiruyi.zhshop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import backend.ShopBackend;

/** After-sale tickets: applying for a return or exchange on an order line, with photos, the list, the ticket's detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTicketTest extends AppTest {
    /**
     * Both storage permissions are granted in addPhoto before the add button is tapped.
     */
    static final String STORAGE_READ = "android.permission.READ_EXTERNAL_STORAGE";
    static final String STORAGE_WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    ShopBackend.User user;
    JsonObject order;
    OrderDetailsActivity orderDetails;
    CustomerServiceTicketEditActivity editor;
    CustomerServiceTicketDetailActivity detail;
    /**
     * Kept alongside detail so backToDetail can drive that same activity through a pause-to-resume
     * cycle.
     */
    ActivityController<CustomerServiceTicketDetailActivity> detailScreen;

    @Before
    public void prepare() throws Exception {
        user = host.signInMember();
        CashierTest.readyToCheckOut(user);
        // The shipped order holds the two ticked cart lines from readyToCheckOut, which is why the
        // details later show two goods lines with an after-sale button each.
        order = OrderTest.shippedOrder(host, user);
    }

    /** the order's details, once they show its goods */
    OrderDetailsActivity openOrderDetails() throws InterruptedException {
        Intent intent = new Intent(host.app, OrderDetailsActivity.class).putExtra("order_sn", order.get("order_sn").getAsString());
        orderDetails = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // rvGoods has one row whose nested rv_container holds the goods lines. Both levels must be
        // laid out before goodsLine can return a view.
        AppHost.waitFor(() -> orderDetails.binding.rvGoods.getChildCount() == 1 && goodsLine(0) != null);
        return orderDetails;
    }

    View goodsLine(int i) {
        // Reads through row 0 of rvGoods and returns null for a goods line not yet laid out. The
        // open wait relies on that null.
        RecyclerView goods = orderDetails.binding.rvGoods.getChildAt(0).findViewById(R.id.rv_container);
        return goods.getChildAt(i);
    }

    TextView afterSaleButton(int line) {
        return goodsLine(line).findViewById(R.id.tv_apply_customer_service);
    }

    /** the order details' "申请售后" on the first line: the form, once it shows the line's defaults */
    CustomerServiceTicketEditActivity openEditor() throws InterruptedException {
        openOrderDetails();
        assertEquals("申请售后", afterSaleButton(0).getText().toString());
        afterSaleButton(0).performClick();
        // The editor is built from the intent the button started and is waited on until its
        // ticketDetail has loaded, since the form's defaults come from it.
        Intent intent = shadowOf(orderDetails).getNextStartedActivity();
        editor = Robolectric.buildActivity(CustomerServiceTicketEditActivity.class, intent).setup().get();
        AppHost.waitFor(() -> editor.ticketDetail != null);
        return editor;
    }

    /** fills the form with a reason and submits it: the ticket made */
    JsonObject apply(String reason) throws InterruptedException {
        openEditor();
        editor.binding.contentEditText.setText(reason);
        // eighthText submits the form, and a successful submit finishes the editor.
        editor.binding.eighthText.performClick();
        AppHost.waitFor(() -> editor.isFinishing());
        // The new ticket is the last one appended to user.tickets.
        return user.tickets.get(user.tickets.size() - 1);
    }

    /** a picture in the phone's storage, as the system picker offers it */
    Uri picture() throws Exception {
        // Writes a real 40 × 30 PNG under the test's external storage so the app has a readable
        // file to load and compress.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/scratch.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** taps the photo list's add button and picks a picture in the system picker */
    void addPhoto() throws Exception {
        // a phone's shared storage: mounted, its public folders (Pictures, where the compressed photo goes) in it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points external storage at the public folder root, so paths under DCIM and the public
        // Pictures folder resolve inside one tree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileProvider caches the storage roots it first saw (statically); each test has storage folders of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(host.app).grantPermissions(STORAGE_READ, STORAGE_WRITE);
        RecyclerView photos = editor.binding.imageUploadView;
        // The last child is the add button. Its index is also where the picked photo appears in
        // getImages.
        int added = photos.getChildCount() - 1;
        photos.getChildAt(added).findViewById(R.id.iv_selected_image).performClick();
        // the system picker, once the storage permissions are checked
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        AppHost.waitFor(() -> {
            // Drains the for-result starts until one has ACTION_GET_CONTENT. Any other start is
            // skipped, and the surrounding wait retries while none has arrived.
            for (ShadowActivity.IntentForResult next; picker[0] == null && (next = shadowOf(editor).getNextStartedActivityForResult()) != null; ) {
                picker[0] = Intent.ACTION_GET_CONTENT.equals(next.intent.getAction()) ? next : null;
            }
            return picker[0] != null;
        });
        // The request code is checked before the picked picture is handed back on the picker's own
        // intent.
        assertEquals(999, picker[0].requestCode);
        shadowOf(editor).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().setData(picture()));
        // The slot at the add button's old index is filled once the app has processed the picked
        // file.
        AppHost.waitFor(() -> editor.binding.imageUploadView.getImages().get(added) != null);
    }

    /** the ticket list, once it shows the one ticket */
    static CustomerServiceTicketsActivity openList() throws InterruptedException {
        CustomerServiceTicketsActivity list = Robolectric.buildActivity(CustomerServiceTicketsActivity.class).setup().get();
        // Waits for exactly one row, because each test makes at most one ticket.
        AppHost.waitFor(() -> list.binding.recyclerView.getChildCount() == 1);
        return list;
    }

    /** the ticket's detail opened from the ticket list, once it shows the ticket */
    CustomerServiceTicketDetailActivity openDetailFromList() throws InterruptedException {
        CustomerServiceTicketsActivity list = openList();
        list.binding.recyclerView.getChildAt(0).performClick();
        // The detail is built from the intent the list row started. Its controller is kept so
        // backToDetail can cycle it.
        detailScreen = Robolectric.buildActivity(CustomerServiceTicketDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        detail = detailScreen.get();
        AppHost.waitFor(() -> detail.ticketDetail != null);
        return detail;
    }

    /** the detail screen as the user comes back to it */
    void backToDetail() throws InterruptedException {
        // Cleared first so the wait below passes only on a fresh load; the old value would satisfy
        // the wait at once.
        detail.ticketDetail = null;
        // The pause, stop, restart, start and resume sequence mirrors returning from the editor,
        // and the screen loads the ticket again during it.
        detailScreen.pause().stop().restart().start().resume();
        AppHost.waitFor(() -> detail.ticketDetail != null);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aReturnRequestWithAReasonAndAPhotoIsListed() throws Exception {
        openEditor();
        assertEquals("星辰手机 黑色 64G", text(editor.binding.thirdText));
        assertEquals("¥1799.00", text(editor.binding.firstTitleText));
        // Return is the default tab: the address layout is hidden and the amount title shows the
        // line's ¥1799.
        assertEquals(View.GONE, editor.binding.firstLayout.getVisibility());
        editor.binding.contentEditText.setText("屏幕有划痕");
        addPhoto();
        editor.binding.eighthText.performClick();
        AppHost.waitFor(() -> editor.isFinishing());
        assertTrue(ShadowToast.showedToast("售后申请提交成功"));

        JsonObject ticket = user.tickets.get(0);
        // The return tab sends after_type 1; the exchange test expects 2.
        assertEquals(1, ticket.get("after_type").getAsInt());
        assertEquals("屏幕有划痕", ticket.get("reason").getAsString());
        // one photo, as a data URI
        String img = ticket.get("img_url").getAsString();
        // The prefix must be followed by encoded data, so an empty image fails here.
        assertTrue(img.startsWith("data:image/jpeg;base64,") && img.length() > "data:image/jpeg;base64,".length());
        // Counts the photos. Splitting on the prefix yields one piece more than its occurrences,
        // e.g. "data:image/jpeg;base64,…" splits into "" and the rest, giving 2 − 1 = 1 photo.
        assertEquals(1, img.split("data:image/").length - 1);
        // the order is in after-sale
        assertEquals(1, order.get("life").getAsInt());

        View row = openList().binding.recyclerView.getChildAt(0);
        assertEquals("等待审查", text(row.findViewById(R.id.tv_ticket_status)));
        assertEquals("退货", text(row.findViewById(R.id.tv_ticket_type)));
        // The order number row is prefixed with 订单号 followed by a colon and a space.
        assertEquals("订单号: " + order.get("order_sn").getAsString(), text(row.findViewById(R.id.tv_ticket_sn)));
        RecyclerView goods = row.findViewById(R.id.rv_container);
        assertEquals("星辰手机 黑色 64G", text(goods.getChildAt(0).findViewById(R.id.tv_title)));
    }

    @Test
    public void aPhotoIsPreviewedAndCanBeTakenOffBeforeSubmitting() throws Exception {
        openEditor();
        addPhoto();
        // Two photos are added so that, after one is removed, exactly one is still sent.
        addPhoto();
        ShadowLooper.idleMainLooper();
        View photo = editor.binding.imageUploadView.getChildAt(0);
        photo.findViewById(R.id.iv_selected_image).performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the path of the compressed .jpeg copy, not the picked PNG, and that
        // copy must exist on disk.
        File shown = new File(preview.getStringArrayListExtra(GPreviewActivity.EXTRA_URLS).get(0));
        assertTrue(shown.getName().endsWith(".jpeg") && shown.exists());
        // submitted without a reason: refused
        editor.binding.eighthText.performClick();
        AppHost.waitFor(() -> ShadowToast.showedToast("请填写申请原因"));

        // Removes the first photo. The image list drops to 2 entries, and the submitted ticket
        // carries one data URI.
        photo.findViewById(R.id.iv_delete).performClick();
        assertEquals(2, editor.binding.imageUploadView.getImages().size());
        editor.binding.contentEditText.setText("屏幕有划痕");
        editor.binding.eighthText.performClick();
        AppHost.waitFor(() -> editor.isFinishing());
        String img = user.tickets.get(0).get("img_url").getAsString();
        assertEquals(1, img.split("data:image/").length - 1);
    }

    @Test
    public void anEmptyReasonIsRefused() throws Exception {
        openEditor();
        editor.binding.eighthText.performClick();
        AppHost.waitFor(() -> ShadowToast.showedToast("请填写申请原因"));
        // A refused submit leaves the editor open and sends nothing to the backend.
        assertFalse(editor.isFinishing());
        assertTrue(user.tickets.isEmpty());
    }

    @Test
    public void theDetailShowsTheTicketAndRevokingClosesIt() throws Exception {
        apply("屏幕有划痕");
        openDetailFromList();
        assertEquals("等待审查", text(detail.binding.tvTicketStatus));
        assertEquals("退货", text(detail.binding.tvTicketChannel));
        assertEquals("¥1799.00", text(detail.binding.tvTicketAmount));
        assertEquals("屏幕有划痕", text(detail.binding.tvTicketReason));
        assertEquals("星辰手机 黑色 64G", text(detail.binding.tvGoodsTitle));
        // A ticket awaiting review offers edit and revoke but not redo.
        assertEquals(View.VISIBLE, detail.binding.tvEdit.getVisibility());
        assertEquals(View.GONE, detail.binding.tvRedo.getVisibility());

        detail.binding.tvRevoke.performClick();
        AppHost.waitFor(() -> "关闭售后".equals(text(detail.binding.tvTicketStatus)));
        assertEquals(View.GONE, detail.binding.tvRevoke.getVisibility());
        assertEquals(View.GONE, detail.binding.tvEdit.getVisibility());
        // Revoking takes the order out of after-sale: life goes from 1, set on applying, back to
        // 0.
        assertEquals(0, order.get("life").getAsInt());
    }

    @Test
    public void editingTheRequestResubmitsIt() throws Exception {
        JsonObject ticket = apply("屏幕有划痕");
        openDetailFromList();
        detail.binding.tvEdit.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // is_edit opens the editor on the existing ticket, so the form is filled from the ticket
        // instead of only from the order line.
        assertTrue(intent.getBooleanExtra("is_edit", false));
        editor = Robolectric.buildActivity(CustomerServiceTicketEditActivity.class, intent).setup().get();
        assertEquals("屏幕有划痕", text(editor.binding.contentEditText));
        assertEquals("星辰手机 黑色 64G", text(editor.binding.thirdText));

        editor.binding.contentEditText.setText("屏幕有划痕，无法开机");
        editor.binding.eighthText.performClick();
        AppHost.waitFor(() -> editor.isFinishing());
        assertEquals("屏幕有划痕，无法开机", ticket.get("reason").getAsString());
        // Still one ticket, since the edit changed the stored ticket in place.
        assertEquals(1, user.tickets.size());
        // The detail shows the new reason only after it reloads on coming back.
        backToDetail();
        assertEquals("屏幕有划痕，无法开机", text(detail.binding.tvTicketReason));
        assertEquals("等待审查", text(detail.binding.tvTicketStatus));
    }

    @Test
    public void anExchangeGoesToTheAddressPicked() throws Exception {
        CashierTest.address(user, 7, "李四", false);
        openEditor();
        // Tab 1 is exchange: the address layout shows and the amount title is hidden.
        editor.binding.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, editor.binding.firstLayout.getVisibility());
        assertEquals(View.GONE, editor.binding.firstTitleText.getVisibility());
        // The default address 张三 from readyToCheckOut is preset.
        assertEquals("张三", text(editor.binding.fifthText));

        editor.binding.firstLayout.performClick();
        ShadowActivity.IntentForResult book = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), book.intent.getComponent().getClassName());
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, book.intent).setup().get();
        // Two rows: 张三 from prepare first and 李四, added in this test, second.
        AppHost.waitFor(() -> picker.binding.swipeRecyclerView.getChildCount() == 2);
        picker.binding.swipeRecyclerView.getChildAt(1).findViewById(R.id.cl_root).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the editor by hand before its address text can change.
        shadowOf(editor).receiveResult(book.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("李四", text(editor.binding.fifthText));

        editor.binding.contentEditText.setText("尺码不合适");
        editor.binding.eighthText.performClick();
        AppHost.waitFor(() -> editor.isFinishing());
        JsonObject ticket = user.tickets.get(0);
        assertEquals(2, ticket.get("after_type").getAsInt());
        assertEquals("李四", ticket.get("consignee").getAsString());
        assertEquals("广东省 深圳市 南山区 科技园路7号", ticket.get("address").getAsString());
        // An exchange sends an empty refund value.
        assertEquals("", ticket.get("refund_value").getAsString());
    }

    @Test
    public void aRefusedRequestIsAppliedForAgainFromItsDetail() throws Exception {
        JsonObject ticket = apply("屏幕有划痕");
        // Refuses the ticket with a note, which the detail shows in its audit result section.
        backend.review(user, ticket.get("after_sales_id").getAsLong(), false, "请补充照片");
        openDetailFromList();
        assertEquals("拒绝-重新申请", text(detail.binding.tvTicketStatus));
        assertEquals("请补充照片", text(detail.binding.tvAuditResult));
        assertEquals(View.VISIBLE, detail.binding.clSectionAuditResult.getVisibility());
        // A refused ticket shows redo instead of edit. Redoing puts it back under review and swaps
        // the two buttons back.
        assertEquals(View.GONE, detail.binding.tvEdit.getVisibility());

        detail.binding.tvRedo.performClick();
        AppHost.waitFor(() -> "等待审查".equals(text(detail.binding.tvTicketStatus)));
        assertEquals(View.GONE, detail.binding.tvRedo.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.tvEdit.getVisibility());
    }

    @Test
    public void anAgreedReturnTakesTheExpressNumberOfTheGoodsSentBack() throws Exception {
        JsonObject ticket = apply("屏幕有划痕");
        backend.review(user, ticket.get("after_sales_id").getAsLong(), true, "同意退货");
        openDetailFromList();
        assertEquals(View.VISIBLE, detail.binding.clSection2.getVisibility());
        // Once the return is agreed, the detail shows the section for sending the goods back, with
        // its consignee.
        assertEquals("智慧商城售后部", text(detail.binding.tvConsigneeName));

        // Submitting without a tracking number is refused with a toast. The number typed next
        // moves the ticket to waiting for the merchant and hides the section.
        detail.binding.tvSubmit.performClick();
        AppHost.waitFor(() -> ShadowToast.showedToast("请填写物流单号"));
        detail.binding.etExpressCode.setText("YT1234567890");
        detail.binding.tvSubmit.performClick();
        AppHost.waitFor(() -> "等待商家收货".equals(text(detail.binding.tvTicketStatus)));
        // The tracking number is stored on the ticket as logistic_code.
        assertEquals("YT1234567890", ticket.get("logistic_code").getAsString());
        assertEquals(View.GONE, detail.binding.clSection2.getVisibility());
    }

    @Test
    public void anOrderLineInAfterSaleOpensItsTicket() throws Exception {
        JsonObject ticket = apply("屏幕有划痕");
        openOrderDetails();
        assertEquals("查看售后", afterSaleButton(0).getText().toString());
        assertEquals("申请售后", afterSaleButton(1).getText().toString());
        afterSaleButton(0).performClick();
        Intent intent = shadowOf(orderDetails).getNextStartedActivity();
        assertEquals(CustomerServiceTicketDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ticket.get("after_sales_id").getAsLong(), intent.getLongExtra("after_sales_id", 0));
    }
}
