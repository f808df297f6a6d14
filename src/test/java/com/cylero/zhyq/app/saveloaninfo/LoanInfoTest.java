/*
 * Robolectric tests of the loan information wizard, OrderInfoActivity, opened from home through
 * the saveloaninfo route. They cover which steps open for an application's states, filling and
 * saving base info, the address, contacts and unit info, the validation rules those saves apply,
 * and a Parcel round trip of the province beans. wizard resets the shared-preference keys that
 * home writes, launches home, waits for home's answer, then follows the route into the wizard. The
 * field home keeps that launch so a test can resume it. pick answers the option dialogs that open
 * after a server answer, and tapRow and centre work the wheel pickers by the position of their
 * child rows.
 */
package com.cylero.zhyq.app.saveloaninfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.saveloaninfo.bean.CensusBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBeanS;
import com.cylero.zhyq.app.saveloaninfo.itemtext.ItemTextActivity;
import com.cylero.zhyq.app.saveloaninfo.popwin.view.WheelView;
import com.cylero.zhyq.app.saveloaninfo.ui.addressinfo.AddressInfoActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.contactsInfo.ContactsInfoActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.google.gson.JsonObject;

import net.wequick.small.Small;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import server.Customer;
import server.LoanApplication;
import server.LoanInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanInfoTest extends AppTest {
    /**
     * Counts customers across the test class so each phone is unique; the first is 13700000001.
     */
    private static int phones;
    private ActivityController<Activity> home;

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    public void theWizardOpensOnlyTheStepsTheApplicationHasReached() throws Exception {
        // A customer with no application gets one step only, and the second tab's label does not
        // move off it.
        customer();
        OrderInfoActivity w = wizard(null);
        assertEquals(1, w.mVpContainer.getAdapter().getCount());
        w.findViewById(R.id.rb_text2).performClick();
        assertEquals(0, w.mVpContainer.getCurrentItem());

        // A second customer with base and company states at "1" gets all three steps, and the
        // header and both radio rows follow the page shown.
        LoanApplication a = application(customer());
        a.base_state = "1";
        a.company_state = "1";
        w = wizard(a);
        assertEquals(3, w.mVpContainer.getAdapter().getCount());
        w.findViewById(R.id.rb_text3).performClick();
        assertEquals(2, w.mVpContainer.getCurrentItem());
        assertTrue(texts(w.findViewById(R.id.hv_header)).contains("资格认证"));
        assertTrue(checked(w, R.id.rb_point3));
        w.mVpContainer.setCurrentItem(1);
        assertTrue(texts(w.findViewById(R.id.hv_header)).contains("单位信息"));
        assertTrue(checked(w, R.id.rb_point2) && checked(w, R.id.rb_text2));
        assertFalse(checked(w, R.id.rb_point3) || checked(w, R.id.rb_text3));
    }

    @Test
    public void baseInfoIsPickedFilledAndSavedThenTheUnitStepOpens() throws Exception {
        LoanApplication a = application(customer());
        // The saved province and the one contacts entry are what this application holds, unlike
        // the application-free save in baseInfoAndContactsWaitForTheAddress, which is refused.
        a.base_info.addProperty("reg_prov", "13,河北省");
        a.base_info.addProperty("qq", "20180101");
        a.contacts.add(new JsonObject());
        OrderInfoActivity w = wizard(a);
        final View page = w.mFragments.get(0).getView();
        // The page fills in from the server's answer after it opens, so the test waits for the
        // saved QQ number before clearing it.
        await(() -> "20180101".equals(text(page, R.id.ce_qq)));
        setText(page, R.id.ce_qq, "");
        // With nation unpicked and QQ empty, the nation error comes first: the save checks the
        // pickers before the text fields.
        page.findViewById(R.id.btn_auth).performClick();
        assertEquals("请选择民族", ShadowToast.getTextOfLatestToast());

        pick(page.findViewById(R.id.ll_nation), "回族");
        pick(page.findViewById(R.id.ll_education), "本科");
        pick(page.findViewById(R.id.ll_marriage), "已婚");
        page.findViewById(R.id.btn_auth).performClick();
        assertEquals("请输入QQ号", ShadowToast.getTextOfLatestToast());
        setText(page, R.id.ce_qq, "20180102");
        setText(page, R.id.ce_wx, "zhang_san");
        setText(page, R.id.ce_home_tel, "010-88886666");
        setText(page, R.id.et_email_basicInfo, "zhang@example.com");
        page.findViewById(R.id.btn_auth).performClick();
        await(() -> w.mVpContainer.getCurrentItem() == 1);
        assertEquals("1", a.base_state);
        assertEquals("回族", a.base_info.get("nation").getAsString());
        // Picked options are stored as "code,name", as the marriage entry shows, while the nation
        // is stored as its name alone.
        assertEquals("20,已婚", a.base_info.get("mar_status").getAsString());
        assertEquals("010-88886666", a.base_info.get("home_mobile").getAsString());
        assertTrue(w.mRbPoint2.isEnabled());
    }

    @Test
    public void addressIsPickedOnTheWheelsCopiedAndSavedIntoANewApplication() throws Exception {
        Customer c = customer();
        // The location permission is granted before the address screen opens, so its save is not
        // blocked; withoutTheLocationPermissionTheAddressIsNotSaved shows the denied case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OrderInfoActivity w = wizard(null);
        w.mFragments.get(0).getView().findViewById(R.id.ll_address).performClick();
        AddressInfoActivity address = (AddressInfoActivity) follow(w);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        address.findViewById(R.id.rl_address_city).performClick();
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(wheels, R.id.id_province, 2);                     // 北京市 -> 河北省
        // Changing the province resets the city wheel to its first city, and changing the city
        // resets the district wheel to its first district.
        assertEquals("石家庄市", centre(wheels, R.id.id_city));
        tapRow(wheels, R.id.id_city, 1);                         // -> 唐山市
        assertEquals("路南区", centre(wheels, R.id.id_district));
        wheels.findViewById(R.id.tv_confirm).performClick();
        // The chosen text keeps a trailing space after the district.
        assertEquals("河北省 唐山市 路南区 ", text(address, R.id.et_address_city));
        setText(address, R.id.et_address_details, "新华道1号");
        ((CheckBox) address.findViewById(R.id.cb_address)).performClick();
        assertEquals("河北省 唐山市 路南区 ", text(address, R.id.et_address_xianju));
        assertEquals("新华道1号", text(address, R.id.et_address_details1));
        pick(address.findViewById(R.id.rl_address_zhufang), "租房");
        setText(address, R.id.ce_address_time, "3");
        address.findViewById(R.id.btn_address).performClick();
        await(address::isFinishing);

        // The customer had no application, so saving the address made one; its key is read from
        // shared preferences and looked up on the backend. The checkbox is stored as isreglive
        // "1", and both cities are stored as "code,name".
        LoanApplication a = LoanInfo.application(backend, (String) CommonUtil.get4SP("apply_loan_key", ""));
        assertEquals(c.cust_no, a.cust_no);
        assertEquals("1302,唐山市", a.base_info.get("reg_city").getAsString());
        assertEquals("1302,唐山市", a.base_info.get("live_city").getAsString());
        assertEquals("3,租房", a.base_info.get("live_build_type").getAsString());
        assertEquals("1", a.base_info.get("isreglive").getAsString());
    }

    @Test
    public void fourContactsArePickedFilledAndSaved() throws Exception {
        LoanApplication a = application(customer());
        OrderInfoActivity w = wizard(a);
        w.mFragments.get(0).getView().findViewById(R.id.ll_contacts).performClick();
        ContactsInfoActivity contacts = (ContactsInfoActivity) follow(w);
        contacts.findViewById(R.id.btn_contacts).performClick();
        assertEquals("请选择第一联系人关系", ShadowToast.getTextOfLatestToast());

        // Each row holds the relation picker, the name field and the phone field of one contact.
        int[][] ids = {
                {R.id.ll_relation1_contacts_info, R.id.et_name1_contacts_info, R.id.et_phone1_contacts_info},
                {R.id.ll_relation2_contacts_info, R.id.et_name2_contacts_info, R.id.et_phone2_contacts_info},
                {R.id.ll_relation3_contacts_info, R.id.et_name3_contacts_info, R.id.et_phone3_contacts_info},
                {R.id.ll_relation4_contacts_info, R.id.et_name4_contacts_info, R.id.et_phone4_contacts_info}};
        String[] relations = {"父母", "配偶", "同事", "朋友"};
        for (int i = 0; i < 4; i++) {
            pick(contacts.findViewById(ids[i][0]), relations[i]);
            setText(contacts, ids[i][1], "联系人" + (i + 1));
            // Phones 13800138000 to 13800138003, one per contact.
            setText(contacts, ids[i][2], "1380013800" + i);
        }
        contacts.findViewById(R.id.btn_contacts).performClick();
        await(contacts::isFinishing);
        assertEquals(4, a.contacts.size());
        JsonObject first = a.contacts.get(0).getAsJsonObject();
        assertEquals("1,父母", first.get("contact_rel").getAsString());
        assertEquals("13800138000", first.get("contact_mobile").getAsString());
        assertEquals("2,朋友", a.contacts.get(3).getAsJsonObject().get("contact_rel").getAsString());
    }

    @Test
    public void unitInfoTakesTheIndustryFromItsListAndOpensTheQualificationStep() throws Exception {
        // With only base_state set, the wizard offers steps one and two. The prefilled company
        // fields come back from the server's answer.
        LoanApplication a = application(customer());
        a.base_state = "1";
        a.company_info.addProperty("comp_name", "唐山钢铁公司");
        a.company_info.addProperty("other_salary", "300");
        OrderInfoActivity w = wizard(a);
        w.findViewById(R.id.rb_text2).performClick();
        shadowOf(getMainLooper()).idle();
        final View page = w.mFragments.get(1).getView();
        await(() -> "唐山钢铁公司".equals(text(page, R.id.ce_unit_name)));
        assertEquals("300", text(page, R.id.ce_other_income));
        setText(page, R.id.ce_unit_tel, "12345");
        page.findViewById(R.id.btn_auth).performClick();
        // A phone number without an area-code form is refused before anything is saved.
        assertEquals("单位 电话格式错误", ShadowToast.getTextOfLatestToast());
        setText(page, R.id.ce_unit_tel, "0315-2701234");

        page.findViewById(R.id.ll_industry_work_info).performClick();
        await(() -> shadowOf(w).peekNextStartedActivity() != null);
        // The request is peeked before follow takes it from the queue, because Robolectric does
        // not return the picked result to the wizard by itself; receiveResult later delivers it
        // with this intent.
        Intent request = shadowOf(w).peekNextStartedActivity();
        ItemTextActivity industries = (ItemTextActivity) follow(w);
        ListView list = industries.findViewById(R.id.country_lvcountry);
        // The filter narrows the list to one entry both for Chinese text and for a pinyin
        // fragment.
        setText(industries, R.id.filter_edit, "建筑");
        assertEquals(1, list.getAdapter().getCount());
        setText(industries, R.id.filter_edit, "jin");
        assertEquals(1, list.getAdapter().getCount());
        // populateItems makes the list build its item views, which performItemClick needs.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        assertTrue(industries.isFinishing());
        shadowOf(w).receiveResult(request, shadowOf(industries).getResultCode(), shadowOf(industries).getResultIntent());
        assertEquals("金融业", text(page, R.id.et_industry_work_info));

        page.findViewById(R.id.tv_reg_city).performClick();
        // Confirming the region popup without turning a wheel takes its first entries; the saved
        // province then reads "11,北京市".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        setText(page, R.id.ce_address, "新华道2号");
        setText(page, R.id.tv_job, "工程师");
        setText(page, R.id.tv_time, "5");
        setText(page, R.id.ce_month_income, "8000");
        setText(page, R.id.ce_other_income, "0");
        page.findViewById(R.id.btn_auth).performClick();
        // Saving unit info opens the third step, and the industry is stored as "code,name", here
        // "J,金融业".
        await(() -> w.mVpContainer.getAdapter().getCount() == 3 && w.mVpContainer.getCurrentItem() == 2);
        assertEquals("1", a.company_state);
        assertEquals("J,金融业", a.company_info.get("industry").getAsString());
        assertEquals("11,北京市", a.company_info.get("comp_prov").getAsString());
        assertEquals("0315-2701234", a.company_info.get("comp_mobile").getAsString());
        assertEquals("0", a.company_info.get("other_salary").getAsString());

        // back home, the wizard opens again with all three steps
        w.finish();
        // Resuming home makes it ask for its index answer again. Once company_state reaches shared
        // preferences, the route opens the wizard with all three steps.
        home.pause().resume();
        await(() -> "1".equals(CommonUtil.get4SP("company_state", "")));
        Small.openUri("saveloaninfo", home.get());
        assertEquals(3, ((OrderInfoActivity) follow(home.get())).mVpContainer.getAdapter().getCount());
    }

    // ---- rules the jobs rest on ----------------------------------------------------------------

    @Test
    public void baseInfoAndContactsWaitForTheAddress() throws Exception {
        customer();
        OrderInfoActivity w = wizard(null);
        // Every base field is filled, yet the save is refused because no address has been saved,
        // and the wizard stays at one step.
        View page = w.mFragments.get(0).getView();
        pick(page.findViewById(R.id.ll_nation), "汉族");
        pick(page.findViewById(R.id.ll_education), "大专");
        pick(page.findViewById(R.id.ll_marriage), "未婚");
        setText(page, R.id.ce_qq, "1");
        setText(page, R.id.ce_wx, "w");
        setText(page, R.id.ce_home_tel, "13800138000");
        setText(page, R.id.et_email_basicInfo, "e@example.com");
        page.findViewById(R.id.btn_auth).performClick();
        assertEquals("请先填写地址信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, w.mVpContainer.getAdapter().getCount());
    }

    @Test
    public void withoutTheLocationPermissionTheAddressIsNotSaved() throws Exception {
        customer();
                OrderInfoActivity w = wizard(null);
        w.mFragments.get(0).getView().findViewById(R.id.ll_address).performClick();
        AddressInfoActivity address = (AddressInfoActivity) follow(w);
        // AndPermission's screen asks once for the rationale, then again for the permission itself
        follow(address);
        shadowOf(getMainLooper()).idle();
        Activity ask = follow(address);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Answering with a denial means the later save fails: it shows the location toast and a
        // dialog, keeps the address screen open, and leaves the application key at "", so no
        // application is made.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        address.findViewById(R.id.btn_address).performClick();
        assertEquals("请允许正好有钱\n获取您的GPS信息", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(address.isFinishing());
        assertEquals("", CommonUtil.get4SP("apply_loan_key", ""));
    }

    @Test
    public void aProvinceWithItsCitiesGoesThroughAParcel() {
        CitiesBean county = new CitiesBean();
        county.county_name = "路南区";
        CitiesBeanS city = new CitiesBeanS();
        city.countys = new ArrayList<>(Collections.singletonList(county));
        CensusBean province = new CensusBean();
        province.citys = new ArrayList<>(Collections.singletonList(city));
        // Rewinding to position 0 is needed before reading, or readParcelable would start past the
        // written data. The bean's own class loader is passed so the nested province, city and
        // county beans can be rebuilt.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(province, 0);
        parcel.setDataPosition(0);
        CensusBean back = parcel.readParcelable(CensusBean.class.getClassLoader());
        assertEquals("路南区", back.citys.get(0).countys.get(0).county_name);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Customer customer() {
        Customer c = backend.addCustomer(String.format("1370000%04d", ++phones), "abc123", "张三", "130203199001011234");
        logIn(c.cust_no);
        return c;
    }

    private static LoanApplication application(Customer c) {
        // Every application made here asks for 5000.
        return backend.apply(c.cust_no, "5000");
    }

    /** Home, once its index answer is in, then the route saveloaninfo. */
    private OrderInfoActivity wizard(LoanApplication a) throws Exception {
        // The two states are blanked and the key set to "pending", which is a value home does not
        // write. The await can then pass only after home's answer has stored the real key, or ""
        // when the customer has no application.
        CommonUtil.set2SP("base_state", "");
        CommonUtil.set2SP("company_state", "");
        CommonUtil.set2SP("apply_loan_key", "pending");
        home = launch();
        final String key = a == null ? "" : a.apply_loan_key;
        await(() -> key.equals(CommonUtil.get4SP("apply_loan_key", "")));
        Small.openUri("saveloaninfo", home.get());
        // Runs the work the wizard posted to the main looper before tests reach into its pages.
        OrderInfoActivity w = (OrderInfoActivity) follow(home.get());
        shadowOf(getMainLooper()).idle();
        return w;
    }

    /** Taps the row and picks the item from the option list that the server's answer shows. */
    private static void pick(View row, String item) throws Exception {
        // The option dialog opens after a server answer, so the method remembers the last dialog
        // and waits for a different one. Items are matched on String.valueOf, and a missing option
        // fails the test.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no option " + item);
    }

    /** Taps the row that many rows below the wheel's current one. */
    private static void tapRow(View wheels, int wheel, int rows) {
        // The middle child, at index childCount / 2, is the wheel's current row. With 5 children
        // the current row is child 2, and rows = 2 taps child 4.
        WheelView w = wheels.findViewById(wheel);
        w.getChildAt(w.getChildCount() / 2 + rows).performClick();
    }

    private static String centre(View wheels, int wheel) {
        WheelView w = wheels.findViewById(wheel);
        return ((TextView) w.getChildAt(w.getChildCount() / 2)).getText().toString();
    }

    private static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void setText(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void setText(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }
}
