/*
 * Tests the address book as a signed-in member: adding, editing, deleting, making an address the
 * default, and picking one for an after-sale ticket. The list is opened from Settings and kept as
 * a controller, so it can be paused and stopped while the editor covers it and restarted when the
 * editor finishes, which makes it reload. Each step is checked both in the list rows and in the
 * user's addresses held by the backend. A row is found by its place among the list's laid-out
 * children.
 */
package com.dravoza.bosunmall.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.setting.SettingActivity;
import com.wanshiruyi.zhshop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** The address book: list, add, edit, delete, default, and picking an address for another screen. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {
    /**
     * Signed in before each test; its addresses list is the backend's copy of the book.
     */
    ShopBackend.User user;
    /**
     * Kept as a controller rather than an activity so the list's lifecycle can be driven around
     * the editor.
     */
    ActivityController<AddressActivity> list;

    @Before
    public void prepare() throws Exception {
        user = host.signInMember();
    }

    /** Settings → "地址管理" */
    void openFromSettings() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHost.rowTitled(settings.binding.recyclerView, R.id.tv_tips, "地址管理").findViewById(R.id.tv_tips).performClick();
        // The list is built from the intent Settings started, so it gets the extras Settings gives
        // it.
        list = Robolectric.buildActivity(AddressActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        // the book is empty at first: the list says so once it has loaded
        AppHost.waitFor(() -> list.get().binding.emptyTipsText.getVisibility() == View.VISIBLE);
    }

    /** the list's action → the editor; the list is stopped under it */
    AddressEditorActivity openEditor() {
        list.get().binding.actionBar.getRightTextView().performClick();
        return startOverList(shadowOf(list.get()).getNextStartedActivity());
    }

    AddressEditorActivity startOverList(Intent intent) {
        // The list is paused and stopped first, as when a screen covers it, so backToList can
        // restart it.
        list.pause().stop();
        return Robolectric.buildActivity(AddressEditorActivity.class, intent).setup().get();
    }

    /** fills the editor (its views: addressInput holds the consignee, nameInput the street address) and saves */
    void fillAndSave(AddressEditorActivity editor, String consignee, String mobile, String street) throws InterruptedException {
        // Waits for the city picker to load, since the region tap needs it.
        AppHost.waitFor(() -> editor.cityPicker != null);
        editor.binding.addressInput.setText(consignee);
        editor.binding.phoneInput.setText(mobile);
        editor.binding.nameInput.setText(street);
        editor.binding.regionText.performClick();
        for (int choice : new int[]{2, 1, 1}) { // 广东省 → 深圳市 → 南山区
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        }
        // Tapping the address label saves the form.
        editor.binding.addressLabel.performClick();
    }

    /** the editor has finished: the list comes back to the front and reloads */
    void backToList(Activity editor, int expectedRows) throws InterruptedException {
        AppHost.waitFor(editor::isFinishing);
        // Restarting and resuming the list makes it reload; the wait ends when the row count
        // matches.
        list.restart().resume();
        AppHost.waitFor(() -> list.get().adapter.getItemCount() == expectedRows);
    }

    void addAddress(String consignee, String street) throws InterruptedException {
        // Rows are counted before the editor opens, so the list must show one more after the save.
        int rows = list.get().adapter.getItemCount();
        AddressEditorActivity editor = openEditor();
        fillAndSave(editor, consignee, "13800138000", street);
        backToList(editor, rows + 1);
    }

    View row(int position) {
        return list.get().binding.swipeRecyclerView.getChildAt(position);
    }

    String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void addingTwoAddressesListsBoth() throws Exception {
        openFromSettings();
        addAddress("张三", "科技园路1号");
        addAddress("李四", "深南大道100号");

        assertEquals(View.GONE, list.get().binding.emptyTipsText.getVisibility());
        assertEquals("张三", rowText(0, R.id.tv_name));
        assertEquals("李四", rowText(1, R.id.tv_name));
        // The address line joins province, city, district and street with single spaces.
        assertEquals("广东省 深圳市 南山区 深南大道100号", rowText(1, R.id.tv_address));
        assertEquals(2, user.addresses.size());
        assertEquals("13800138000", user.addresses.get(1).get("mobile").getAsString());
    }

    @Test
    public void theSecondAddressBecomesTheDefault() throws Exception {
        openFromSettings();
        addAddress("张三", "科技园路1号");
        addAddress("李四", "深南大道100号");

        // Opens the row's swipe menu and taps the entry with that label.
        AppHost.swipeMenu(row(1), "设为默认");
        // A default address starts with two spaces and the default mark.
        AppHost.waitFor(() -> rowText(1, R.id.tv_address).startsWith("  默认"));

        // Only one address is the default: the first loses the flag when the second gains it.
        assertFalse(user.addresses.get(0).get("is_default").getAsBoolean());
        assertTrue(user.addresses.get(1).get("is_default").getAsBoolean());
        assertFalse(rowText(0, R.id.tv_address).contains("默认"));
    }

    @Test
    public void editingAnAddressSavesItAndTheListShowsIt() throws Exception {
        openFromSettings();
        addAddress("张三", "科技园路1号");

        row(0).findViewById(R.id.iv_edit_icon).performClick();
        AddressEditorActivity editor = startOverList(shadowOf(list.get()).getNextStartedActivity());
        assertEquals("编辑地址", editor.binding.actionBar.getTitleView().getText().toString());
        assertEquals("张三", editor.binding.addressInput.getText().toString());
        editor.binding.addressInput.setText("张三丰");
        editor.binding.nameInput.setText("科技园路2号");
        // Saved without picking the region again, so the region stays as before.
        editor.binding.addressLabel.performClick();
        backToList(editor, 1);

        AppHost.waitFor(() -> "张三丰".equals(rowText(0, R.id.tv_name)));
        assertEquals("广东省 深圳市 南山区 科技园路2号", rowText(0, R.id.tv_address));
        assertEquals(1, user.addresses.size());
        assertEquals("张三丰", user.addresses.get(0).get("consignee").getAsString());
    }

    @Test
    public void deletingAnAddressFromTheListOrTheEditorRemovesIt() throws Exception {
        openFromSettings();
        addAddress("张三", "科技园路1号");
        addAddress("李四", "深南大道100号");
        addAddress("王五", "滨海大道8号");

        // Deleting the first of three leaves two, and the second moves up to the top.
        AppHost.swipeMenu(row(0), "删除");
        AppHost.waitFor(() -> list.get().adapter.getItemCount() == 2);
        assertEquals("李四", rowText(0, R.id.tv_name));

        // the editor's delete row asks first
        row(1).findViewById(R.id.iv_edit_icon).performClick();
        AddressEditorActivity editor = startOverList(shadowOf(list.get()).getNextStartedActivity());
        // The editor's delete row asks first; the positive button confirms.
        editor.binding.phoneLayout.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backToList(editor, 1);

        assertEquals("李四", rowText(0, R.id.tv_name));
        assertEquals(1, user.addresses.size());
        assertEquals("李四", user.addresses.get(0).get("consignee").getAsString());
    }

    @Test
    public void aBadMobileNumberIsRefusedAndNothingIsSaved() throws Exception {
        openFromSettings();
        AddressEditorActivity editor = openEditor();
        // Ten digits are refused in the app, so no update call is made and the book stays empty.
        fillAndSave(editor, "张三", "1380013800", "科技园路1号");

        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(backend.lastCall("/address/update"));
        assertTrue(user.addresses.isEmpty());
    }

    @Test
    public void pickingAnAddressForAnAfterSaleTicketReturnsIt() throws Exception {
        openFromSettings();
        addAddress("张三", "科技园路1号");
        addAddress("李四", "深南大道100号");
        // The id the backend gave the second address, to compare with the one handed back.
        int secondId = user.addresses.get(1).get("user_address_id").getAsInt();

        // the after-sale ticket opens the list in pick mode
        Intent pick = new Intent(host.app, AddressActivity.class).putExtra("from_where", "ticket");
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        AppHost.waitFor(() -> picker.adapter.getItemCount() == 2);
        // Tapping the second row's root picks it: the list finishes and returns the address id,
        // consignee, mobile and street.
        picker.binding.swipeRecyclerView.getChildAt(1).findViewById(R.id.cl_root).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(secondId, result.getIntExtra("address_id", -1));
        assertEquals("李四", result.getStringExtra("consignee"));
        assertEquals("13800138000", result.getStringExtra("mobile"));
        assertEquals("深南大道100号", result.getStringExtra("address"));
    }

    @Test
    public void tappingAnAddressOutsidePickModeDoesNothing() throws Exception {
        openFromSettings();
        addAddress("张三", "科技园路1号");

        row(0).findViewById(R.id.cl_root).performClick();
        assertFalse(list.get().isFinishing());
        // Outside pick mode the tap neither finishes the list nor calls the cashier update.
        assertNull(backend.lastCall("/cashier/update"));
    }
}
