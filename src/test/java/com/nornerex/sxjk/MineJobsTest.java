/*
 * Robolectric tests of MainActivity's mine tab and the screens it opens: appointment records,
 * messages, health cards with their details, and the identity form. Where a test needs a signed-in
 * user, it first seeds one with Screens.storeLogin. Each test then builds the activity, clicks
 * views, and checks the shown texts or the intent the click started. The mineTab, mine and opened
 * helpers reach the tab through its "tab2" fragment and read each click's started intent. Results
 * that arrive later are awaited with Screens.waitFor, which idles the main looper between checks.
 */
package com.nornerex.sxjk;

import static com.nornerex.sxjk.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.nornerex.sxjk.activity.AppointRecordActivity;
import com.nornerex.sxjk.activity.ElectronicCardActivity;
import com.nornerex.sxjk.activity.ElectronicCardInfoActivity;
import com.nornerex.sxjk.activity.ElectronicCardScanActivity;
import com.nornerex.sxjk.activity.IdentifyInfoActivity;
import com.nornerex.sxjk.activity.LoginActivity;
import com.nornerex.sxjk.activity.MainActivity;
import com.nornerex.sxjk.activity.MyMessageActivity;
import com.nornerex.sxjk.activity.OpenedHospitalActivity;
import com.nornerex.sxjk.activity.UseCardRecordActivity;
import com.nornerex.sxjk.activity.UseHelpActivity;
import com.nornerex.sxjk.activity.WebViewActivity;
import com.nornerex.sxjk.fragment.UseCardRecordFragment;
import com.nornerex.sxjk.widget.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** J13-J19: the mine tab and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Builds a fresh MainActivity, set up and visible, and switches it to the mine tab.
     */
    private static MainActivity mineTab() {
        return mineTab(Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get());
    }

    private static MainActivity mineTab(MainActivity main) {
        // The bar's second child holds the tab buttons; index 2 is the mine tab, matching the
        // "tab2" fragment tag that mine looks up.
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        click(((ViewGroup) bar.getChildAt(1)).getChildAt(2));
        return main;
    }

    private static View mine(MainActivity main, int id) {
        // Searches inside the tab's fragment rather than the whole activity, so ids repeated in
        // other tabs resolve to this tab's views; the call throws if the fragment was never added.
        return main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(id);
    }

    private static String opened(MainActivity main, int id) {
        click(mine(main, id));
        // Takes the intent off the shadow's queue, so each call sees only what its own click
        // started; the short name is package-relative, as in ".activity.LoginActivity".
        return shadowOf(main).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** J13 */
    @Test
    public void mineTabShowsTheUserOrALoginPromptAndLeadsToItsScreens() {
        // The controller is kept so the same activity can be cycled through its lifecycle after
        // the login is stored.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible();
        MainActivity main = mineTab(controller.get());
        // With no stored login, the name field shows the login hint, and a guarded entry such as
        // appointment records opens LoginActivity instead.
        assertEquals(string(R.string.app_login_hint), ((TextView) mine(main, R.id.tv_user_name)).getText().toString());
        assertEquals(".activity.LoginActivity", opened(main, R.id.tv_appoint_record));

        // The login is written after the tab is built, so the tab only shows it once the activity
        // passes through stop and resume again.
        storeLogin("13800000001", "1001", "张三", "610102199001011231");
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals("张三", ((TextView) mine(main, R.id.tv_user_name)).getText().toString());
        // The phone number is masked by keeping the first three and last four digits: 13800000001
        // becomes 138****0001.
        assertEquals("138****0001", ((TextView) mine(main, R.id.tv_user_phone)).getText().toString());
        assertEquals(".activity.PerfectInfoActivity", opened(main, R.id.tv_perfect_info));
        assertEquals(".activity.ModifyPhoneActivity", opened(main, R.id.tv_modify_phone));
        assertEquals(".activity.AppointRecordActivity", opened(main, R.id.tv_appoint_record));
        assertEquals(".activity.MyMessageActivity", opened(main, R.id.tv_my_msg));
        assertEquals(".activity.ElectronicCardActivity", opened(main, R.id.tv_electronic_card));
        assertEquals(".activity.IdentifyInfoActivity", opened(main, R.id.tv_identify_info));
    }

    /** J14 */
    @Test
    public void pickedAvatarIsUploadedStoredAndShown() {
        storeLogin("13800000001", "1001", "张三", "610102199001011231");
        MainActivity main = mineTab();
        click(mine(main, R.id.iv_user_img));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The avatar click starts a picker for a result with request code 188; the result below
        // must carry the same intent to reach that handler.
        assertEquals(188, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri image = Uri.parse("content://media/external/images/1");
        // Registers four bytes as the content of the picked URI, so the app's read of the image
        // has data to upload.
        shadowOf(main.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // Passes only once the upload reply has been stored: the userImg preference must begin
        // with "/upload/" within the ten seconds waitFor allows.
        waitFor(() -> prefs().getString("userImg", "").startsWith("/upload/"));
    }

    /** J15 */
    @Test
    public void appointmentRecordsPageTwentyAtATime() {
        storeLogin("13800000001", "1001", "张三", "610102199001011231");
        AppointRecordActivity records = Robolectric.buildActivity(AppointRecordActivity.class).setup().visible().get();
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first load fills exactly one page of 20 rows before any row is checked.
        waitFor(() -> adapter.getData().size() == 20);
        // Child 1 is the second row, so it carries the second record's order number.
        View row = list.getChildAt(1);
        assertEquals("西安交通大学第一附属医院", ((TextView) row.findViewById(R.id.tv_hospital_name_content)).getText().toString());
        assertEquals("李医生", ((TextView) row.findViewById(R.id.tv_doctor_name_content)).getText().toString());
        assertEquals("GH2026000002", ((TextView) row.findViewById(R.id.tv_order_no_content)).getText().toString());
        assertEquals("挂号成功", ((TextView) row.findViewById(R.id.tv_order_status_content)).getText().toString());
        // Scrolling to the last row triggers loading more; the count reaching 23 means the next
        // page brought three rows.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 23);
        // A further scroll after that short page must not add rows, so the count stays at 23.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        assertEquals(23, adapter.getItemCount());
    }

    @Test
    public void aUserWithoutOrdersSeesTheNoDataView() {
        // This user has an empty name and, per the assertions, no orders; the empty reply swaps
        // the list for the no-data view.
        storeLogin("13800000002", "1002", "", "610113198512124566");
        AppointRecordActivity records = Robolectric.buildActivity(AppointRecordActivity.class).setup().get();
        waitFor(() -> records.findViewById(R.id.ly_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.mRecyclerView).getVisibility());
    }

    /** J16 */
    @Test
    public void messagesListNineteenRowsThatOpenPages() {
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().visible().get();
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        // The message rows are checked straight after setup, with no login and no wait, so the 19
        // rows must be present at creation.
        assertEquals(19, list.getAdapter().getItemCount());
        click(list.getChildAt(0).findViewById(R.id.ll_info));
        // Tapping a row's info area opens WebViewActivity, compared by its full class name.
        assertEquals(WebViewActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    /** J17 */
    @Test
    public void healthCardsOpenTheirInfoTheQrCodeAndTheHospitals() {
        ElectronicCardActivity cards = Robolectric.buildActivity(ElectronicCardActivity.class).setup().visible().get();
        RecyclerView list = cards.findViewById(R.id.rv_health_card);
        assertEquals(5, list.getAdapter().getItemCount());
        // With five cards listed, the hint still reads that five more can be added.
        assertEquals("您还可以添加5张健康卡", ((TextView) cards.findViewById(R.id.tv_select_health_card)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.cl_parent));
        Intent info = shadowOf(cards).getNextStartedActivity();
        assertEquals(ElectronicCardInfoActivity.class.getName(), info.getComponent().getClassName());
        // The QR icon opens the scan screen, and a click anywhere on its container closes it
        // again.
        click(list.getChildAt(0).findViewById(R.id.iv_qr_img));
        ElectronicCardScanActivity scan = next(cards, ElectronicCardScanActivity.class);
        click(scan, R.id.cl_parent_container);
        assertTrue(scan.isFinishing());
        click(cards, R.id.iv_opened_hospital);
        OpenedHospitalActivity hospitals = next(cards, OpenedHospitalActivity.class);
        RecyclerView names = hospitals.findViewById(R.id.rv_opened_hospital);
        // The hospital list has one row per entry of the opend_hospital_array resource.
        assertEquals(hospitals.getResources().getStringArray(R.array.opend_hospital_array).length, names.getAdapter().getItemCount());
    }

    /** J18 */
    @Test
    public void cardDetailsLeadToRecordsHelpAndUnbind() {
        storeLogin("13800000001", "1001", "张三", "610102199001011231");
        ElectronicCardInfoActivity info = start(ElectronicCardInfoActivity.class, new Intent());
        click(info, R.id.tv_user_card_record);
        UseCardRecordActivity record = next(info, UseCardRecordActivity.class);
        ViewPager pages = record.findViewById(R.id.vp_use_card_record);
        // The usage record screen has three tabs, and the pager's third page is a
        // UseCardRecordFragment.
        assertEquals(3, ((SegmentTabLayout) record.findViewById(R.id.st_use_card_record)).getTabCount());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(2) instanceof UseCardRecordFragment);
        click(info, R.id.tv_user_help);
        UseHelpActivity help = next(info, UseHelpActivity.class);
        // The help screen reuses the rv_opened_hospital id for its own list, which has five rows.
        assertEquals(5, ((RecyclerView) help.findViewById(R.id.rv_opened_hospital)).getAdapter().getItemCount());

        click(info, R.id.tv_user_unbound);
        // The unbind click opens a CustomDialog whose message names the stored user. Confirming it
        // shows the success toast and finishes the card screen.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定解绑张三的健康卡吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(string(R.string.unbound_success), ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
    }

    /** J19 */
    @Test
    public void identityHandInputAsksForTheFirstEmptyFieldThenCloses() {
        IdentifyInfoActivity identify = Robolectric.buildActivity(IdentifyInfoActivity.class).setup().visible().get();
        // The identity screen has two tabs; page 1 is the hand-input form that the rest of the
        // test fills.
        assertEquals(2, ((SegmentTabLayout) identify.findViewById(R.id.st_identify_info)).getTabCount());
        ((ViewPager) identify.findViewById(R.id.vp_identify_info)).setCurrentItem(1);
        idle();
        type(identify, R.id.et_username, "王五");
        type(identify, R.id.et_id, "610113198512124566");
        // With only name and ID filled, Next reports the first empty field, the phone, by toast
        // instead of moving on.
        assertEquals(string(R.string.app_input_tel_hint), clickForToast(identify, R.id.btn_next));
        type(identify, R.id.tv_tel, "13800000009");
        type(identify, R.id.tv_sex, "男");
        type(identify, R.id.tv_nation, "汉族");
        // Once phone, sex and nation are filled, the next missing field is the address, shown as
        // the city prompt.
        assertEquals(string(R.string.app_select_city), clickForToast(identify, R.id.btn_next));
        type(identify, R.id.tv_address, "西安市雁塔区");
        click(identify, R.id.btn_next);
        // finish only marks the activity; nothing here drives it to destroy, so it is finishing
        // but not yet destroyed.
        assertTrue(identify.isFinishing());
        assertFalse(identify.isDestroyed());
    }
}
