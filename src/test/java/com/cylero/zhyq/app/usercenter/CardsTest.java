/*
 * Robolectric tests of the user-centre bank-card flows. They cover listing and unbinding saved
 * cards, adding a card with an SMS code, picking a bank when a number's bank is not recognised,
 * binding a card to the escrow account through a web page, changing the escrow card, and
 * withdrawal from the choice of term through to the e-signature code. Each test registers its own
 * customer and sets up server state through the server helpers: cards, a loan with an audit
 * status, an open escrow account. It then reaches the screen from the home card or from the
 * profile menu through UserCenterTest helpers. Since network work is asynchronous, most steps
 * after a tap wait with await before asserting, and the bank picker's result is handed back by
 * hand with receiveResult.
 */
package com.cylero.zhyq.app.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.usercenter.ui.activity.applysuceed.ApplySuceedActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.authorizedsignature.AuthorizedSignatureActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.backingbanks.BackingBanksActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.bankcardadd.BankCardAddActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.bindingsuceed.BindingSucceedActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mybanks.MyBanksActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Cards;
import server.Customer;
import server.LoanApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardsTest extends AppTest {
    /**
     * The tests show ICBC looked up as 工商银行. CCB is entered with 建设银行 picked by hand. UNKNOWN gets
     * no bank from the lookup, so the screen shows its lock icon and asks for a pick.
     */
    private static final String ICBC = "6222020200112233445", CCB = "6217000010001234567", UNKNOWN = "6999990000111122223";
    /**
     * Counts per run, so each customer() call registers a different phone, as in UserauthTest.
     */
    private static int phones;

    @Test
    public void myCardsUnbindToTheEmptyPageAndAdd() throws Exception {
        Customer c = customer();
        Cards.addCard(backend, c, ICBC);
        // Row 3 of the profile menu opens the saved-card list.
        Activity banks = follow(UserCenterTest.menuRow(UserCenterTest.profileOf(c), 3));
        assertTrue(banks instanceof MyBanksActivity);
        RecyclerView list = banks.findViewById(R.id.rv_banks);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns null
        // for a position that has not been bound yet.
        idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("工商银行", text(row, R.id.bankItem_name));
        // Only the first four digits are shown before the mask.
        assertTrue(text(row, R.id.bankItem_no).startsWith("6222 ****"));

        row.findViewById(R.id.btn_unbundlingBtn).performClick();
        // Unbinding empties both the screen, which shows its empty message, and the backend's card
        // list.
        await(() -> texts(banks.getWindow().getDecorView()).contains("没有银行卡！"));
        assertTrue(c.cards.isEmpty());

        banks.findViewById(R.id.btn_addBtn_in_mBanks).performClick();
        Activity add = awaitNext(banks);
        assertTrue(add instanceof BankCardAddActivity);
        assertEquals(c.realname, add.getIntent().getStringExtra("user_name"));
        // The realname "李四光" from customer() is shown with its last character masked: "李四*".
        assertEquals("请输入 李四* 本人名下的储蓄银行卡！", text(add, R.id.tv_titlePrompt));
    }

    @Test
    public void aCardWithAKnownBankIsAddedWithTheSmsCode() throws Exception {
        Customer c = customer();
        Activity add = addScreen(c);
        enterCard(add, ICBC, R.id.tv_bank_card_bank_add, R.id.ll_open_bank_bank_add);
        // The bank is filled in from the number only after the focus leaves the card field, which
        // enterCard causes.
        await(() -> "工商银行".equals(text(add, R.id.tv_open_bank_bank_add)));
        type(add, R.id.tet_bank_phone_bank_add, c.phone);
        add.findViewById(R.id.identify_send).performClick();
        // The send button is disabled once the code request has gone out, so its state serves as
        // the signal that a code now exists on the backend.
        await(() -> !add.findViewById(R.id.identify_send).isEnabled());
        type(add, R.id.et_register_verificationcode, backend.lastCode(c.phone));
        add.findViewById(R.id.btn_addBtn_in_bank_add).performClick();
        await(add::isFinishing);
        // 1303 is the result code the add screen finishes with after a card is added.
        assertEquals(1303, shadowOf(add).getResultCode());
        assertEquals(1, c.cards.size());
        assertEquals(ICBC, c.cards.get(0).card_num);
        assertEquals("工商银行", c.cards.get(0).bank_name);
    }

    @Test
    public void aBadNumberOrNoCodeRequestedIsToldOnTheAddScreen() throws Exception {
        Customer c = customer();
        Activity add = addScreen(c);
        // A six-digit number is rejected with a toast when the focus leaves the field.
        enterCard(add, "622202", R.id.tv_bank_card_bank_add, R.id.ll_open_bank_bank_add);
        assertEquals("请完善银行卡号", toast());

        enterCard(add, ICBC, R.id.tv_bank_card_bank_add, R.id.ll_open_bank_bank_add);
        await(() -> "工商银行".equals(text(add, R.id.tv_open_bank_bank_add)));
        type(add, R.id.tet_bank_phone_bank_add, c.phone);
        // A code is typed without pressing send, so the screen refuses the add and asks for a new
        // SMS code; nothing reaches the card list.
        type(add, R.id.et_register_verificationcode, "123456");
        add.findViewById(R.id.btn_addBtn_in_bank_add).performClick();
        assertEquals("请重新发送短信验证码！！", toast());
        assertTrue(c.cards.isEmpty());
    }

    @Test
    public void anUnknownBankIsPickedAndTheCardAddedWithIt() throws Exception {
        Customer c = customer();
        Activity add = addScreen(c);
        enterCard(add, UNKNOWN, R.id.tv_bank_card_bank_add, R.id.ll_open_bank_bank_add);
        // The lookup found no bank, so the lock icon is shown with an image and the bank row opens
        // the picker.
        await(() -> add.findViewById(R.id.iv_open_bank_lock_bank_add).getVisibility() == View.VISIBLE);
        assertNotNull(((android.widget.ImageView) add.findViewById(R.id.iv_open_bank_lock_bank_add)).getDrawable());
        add.findViewById(R.id.ll_open_bank_bank_add).performClick();
        // Row 3 of the picker is 建设银行; the card is stored with that name and the code CCB.
        Activity picker = pickBank(add, 3);
        assertEquals("建设银行", text(add, R.id.tv_open_bank_bank_add));
        assertTrue(picker.isFinishing());

        type(add, R.id.tet_bank_phone_bank_add, c.phone);
        add.findViewById(R.id.identify_send).performClick();
        await(() -> !add.findViewById(R.id.identify_send).isEnabled());
        type(add, R.id.et_register_verificationcode, backend.lastCode(c.phone));
        add.findViewById(R.id.btn_addBtn_in_bank_add).performClick();
        await(() -> !c.cards.isEmpty());
        assertEquals("建设银行", c.cards.get(0).bank_name);
        assertEquals("CCB", c.cards.get(0).bank_code);
    }

    @Test
    public void theAvailableBanksListOnlyLists() throws Exception {
        Activity add = addScreen(customer());
        add.findViewById(R.id.tv_availableBank_bank_add).performClick();
        Activity list = awaitNext(add);
        // In this mode, marked by the operationType extra add1, the list only shows the six banks.
        assertEquals("add1", list.getIntent().getStringExtra("operationType"));
        RecyclerView banks = list.findViewById(R.id.rv_banks);
        await(() -> banks.getAdapter().getItemCount() == 6);
        // A tap on a row leaves the list open; in the picker used by pickBank, the same tap
        // finishes the screen.
        tap(banks, 0);
        assertFalse(list.isFinishing());
    }

    @Test
    public void escrowBindingOpensTheEscrowPageAndItsSuccessLeadsToWithdrawal() throws Exception {
        Customer c = customer();
        // Audit status 2 with no escrow account makes the home button read 立即提现 and lead to the
        // binding screen; with an escrow account open it leads to the withdrawal screen instead.
        LoanApplication loan = backend.apply(c.cust_no, "8000").setAuditStatus("2");
        Activity binding = routeFromHome(c, loan, "立即提现");
        assertTrue(binding instanceof BankCardBindingActivity);
        enterCard(binding, ICBC, R.id.tv_bank_card_bank_binding, R.id.ll_open_bank_bank_binding);
        await(() -> "工商银行".equals(text(binding, R.id.tv_open_bank_bank_binding)));
        type(binding, R.id.tet_bank_phone_bank_binding, c.phone);
        binding.findViewById(R.id.btn_bindingBtn_in_bank_binding).performClick();
        Activity web = awaitNext(binding);
        assertTrue(web instanceof MainWebViewActivity);
        // The WebView is added at run time as the first child of the container.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.wb_container_main)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.url() + "/escrow/"));

        // Robolectric's WebView does not load or run pages, so the test posts the escrow form
        // itself and gets the success URL back.
        String success = confirmEscrowPage(url);
        // Posting the form marks the loan with istd 1 and stores the bound card on the customer's
        // escrow record.
        assertEquals("1", loan.istd);
        assertEquals(ICBC, c.escrow.bankcardno);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Calls the page client by hand, as the WebView would on reaching the success page; the
        // screen then stores istd and opens the success screen.
        client.onPageStarted(page, success, null);
        assertEquals("1", CommonUtil.get4SP("istd", ""));
        Activity succeeded = follow(web);
        assertTrue(succeeded instanceof BindingSucceedActivity);
        succeeded.findViewById(R.id.btn_return).performClick();
        // The success screen's return button leads on to withdrawal.
        assertTrue(follow(succeeded) instanceof ExtractMoneyActivity);
    }

    @Test
    public void aBankPickedOnTheBindingScreenReachesTheEscrow() throws Exception {
        Customer c = customer();
        LoanApplication loan = backend.apply(c.cust_no, "8000").setAuditStatus("2");
        Activity binding = routeFromHome(c, loan, "立即提现");
        enterCard(binding, UNKNOWN, R.id.tv_bank_card_bank_binding, R.id.ll_open_bank_bank_binding);
        await(() -> binding.findViewById(R.id.iv_open_bank_lock_bank_binding).getVisibility() == View.VISIBLE);
        binding.findViewById(R.id.ll_open_bank_bank_binding).performClick();
        // Row 0 of the picker is enough here; the test only checks that a picked bank lets the
        // binding go on to the escrow page.
        pickBank(binding, 0);
        type(binding, R.id.tet_bank_phone_bank_binding, c.phone);
        binding.findViewById(R.id.btn_bindingBtn_in_bank_binding).performClick();
        assertTrue(awaitNext(binding) instanceof MainWebViewActivity);
    }

    @Test
    public void theCardChangeShowsTheBoundCardAndHandsInTheNewOne() throws Exception {
        Customer c = customer();
        // Status 13 with an escrow account already open makes the home button open the card-change
        // screen. Its label is not awaited, so null is passed.
        LoanApplication loan = backend.apply(c.cust_no, "8000").setAuditStatus("13");
        Cards.openEscrow(backend, loan, ICBC);
        Activity exchange = routeFromHome(c, loan, null);
        assertTrue(exchange instanceof BankExchangeActivity);
        // The bound number is shown grouped with spaces, which are removed before the comparison.
        await(() -> ICBC.equals(text(exchange, R.id.tv_bank_card_bank_binding).replace(" ", "")));
        assertEquals("工商银行", text(exchange, R.id.tv_open_bank_bank_binding));
        // Here the realname keeps only its first character: "李四光" becomes "李**".
        assertEquals("温馨提示:请输入李**本人名下银行卡，不得与原银行卡一致", text(exchange, R.id.tv_bank_exchange_message));

        type(exchange, R.id.tv_bank_card_bank_binding1, CCB);
        exchange.findViewById(R.id.ll_open_bank_bank_binding1).performClick();
        pickBank(exchange, 3);
        type(exchange, R.id.tet_bank_phone_bank_binding1, "13912345678");
        exchange.findViewById(R.id.btn_bindingBtn_in_bank_binding).performClick();
        Activity done = awaitNext(exchange);
        assertTrue(done instanceof ApplySuceedActivity);
        assertTrue(texts(done.getWindow().getDecorView()).contains("换卡申请提交成功"));
        assertEquals(CCB, c.escrow.bankcardno);
        // The picked bank is stored as a code and a name joined by a comma.
        assertEquals("105,建设银行", c.escrow.custopenorg);
        assertEquals("13912345678", c.escrow.mobile);
    }

    @Test
    public void aChangeToTheSameCardShowsTheServersMessage() throws Exception {
        Customer c = customer();
        LoanApplication loan = backend.apply(c.cust_no, "8000").setAuditStatus("13");
        Cards.openEscrow(backend, loan, ICBC);
        Activity exchange = routeFromHome(c, loan, null);
        await(() -> text(exchange, R.id.tv_bank_card_bank_binding).length() > 0);
        type(exchange, R.id.tv_bank_card_bank_binding1, ICBC);
        exchange.findViewById(R.id.ll_open_bank_bank_binding1).performClick();
        pickBank(exchange, 0);
        type(exchange, R.id.tet_bank_phone_bank_binding1, c.phone);
        exchange.findViewById(R.id.btn_bindingBtn_in_bank_binding).performClick();
        // The server refuses a new card equal to the bound one; its message shows as a toast and
        // no screen opens.
        await(() -> "新卡不得与原银行卡一致".equals(toast()));
        assertNull(shadowOf(exchange).getNextStartedActivity());
    }

    @Test
    public void aWithdrawalPicksATermSeesTheTrialAndGoesOnToSign() throws Exception {
        Customer c = customer();
        LoanApplication loan = backend.apply(c.cust_no, "6000").setAuditStatus("2");
        Cards.openEscrow(backend, loan, ICBC);
        Activity extract = routeFromHome(c, loan, "立即提现");
        assertTrue(extract instanceof ExtractMoneyActivity);
        await(() -> "6000".equals(text(extract, R.id.tv_loanMoney_in_extractMoney)));
        // The last four digits of ICBC, 3445.
        assertEquals("尾号 3445", text(extract, R.id.tv_lastCard_in_extractMoney));

        extract.findViewById(R.id.rl_loanCycleBtn_in_extractMoney).performClick();
        Dialog picker = termPicker();
        ListView terms = find(picker.getWindow().getDecorView(), ListView.class);
        // Three terms are offered; item 1 is 6个月.
        assertEquals(3, terms.getAdapter().getCount());
        assertEquals("6个月", terms.getAdapter().getItem(1));
        terms.setItemChecked(1, true);
        picker.findViewById(R.id.tv_complete).performClick();
        // 6000 over 6 months at 1.3% a month: 1000 + 78
        await(() -> "1078.00元".equals(text(extract, R.id.tv_loanAmt_in_extractMoney)));
        assertEquals("6个月", text(extract, R.id.tv_loanCycle_in_extractMoney));
        // Choosing 6个月 also sets the loan's product on the backend to P06.
        assertEquals("P06", loan.prod_no);

        ((CheckBox) extract.findViewById(R.id.cb_protocol_in_extractMoney)).setChecked(true);
        extract.findViewById(R.id.btn_extractBtn_in_extractMoney).performClick();
        // The withdraw button shows a confirm dialog first; its sure button, from the base
        // library, opens the signature screen.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(com.cylero.zhyq.lib.base.R.id.tv_toast_sure).performClick();
        assertTrue(follow(extract) instanceof AuthorizedSignatureActivity);
    }

    @Test
    public void noAmountNoTerms() throws Exception {
        Customer c = customer();
        LoanApplication loan = backend.apply(c.cust_no, "0").setAuditStatus("2");
        Cards.openEscrow(backend, loan, ICBC);
        Activity extract = routeFromHome(c, loan, "立即提现");
        await(() -> "0".equals(text(extract, R.id.tv_loanMoney_in_extractMoney)));
        extract.findViewById(R.id.rl_loanCycleBtn_in_extractMoney).performClick();
        // With a loan amount of 0, tapping the term row shows a toast and opens no picker.
        assertEquals("可提现额度为0", toast());
    }

    @Test
    public void theESignatureCodeRegistersTheContract() throws Exception {
        Customer c = customer();
        LoanApplication loan = withdrawing(c);
        Activity sign = signatureScreen(c, loan);
        // Opening the signature screen sends the code by itself, without any tap.
        await(() -> backend.lastCode(c.phone) != null);
        // The phone shown is the prefix 137, a mask, then the last four digits: for "13700000001",
        // substring(7) is "0001", giving "137****0001".
        assertEquals("校验码已发送至：137****" + c.phone.substring(7), text(sign, R.id.tv_authorized_message));
        assertFalse(sign.findViewById(R.id.identify_send).isEnabled());
        // After 60 seconds on the main looper the countdown ends, and the button reads 重新获取 and is
        // enabled again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals("重新获取", text(sign, R.id.identify_send));
        assertTrue(sign.findViewById(R.id.identify_send).isEnabled());

        type(sign, R.id.forgetpassword_verificationcode, backend.lastCode(c.phone));
        sign.findViewById(R.id.btn_shouquan).performClick();
        Activity result = awaitNext(sign);
        assertTrue(result instanceof ApplySuceedActivity);
        assertTrue(texts(result.getWindow().getDecorView()).contains("提现申请提交成功"));
        // A correct code moves the loan to audit status 3.
        assertEquals("3", loan.audit_status);
    }

    @Test
    public void aWrongSignatureCodeShowsTheMessageAndFreesTheButton() throws Exception {
        Customer c = customer();
        LoanApplication loan = withdrawing(c);
        Activity sign = signatureScreen(c, loan);
        await(() -> backend.lastCode(c.phone) != null);
        // Picks a code that cannot match the one sent, whatever it is.
        String wrong = backend.lastCode(c.phone).equals("000000") ? "111111" : "000000";
        type(sign, R.id.forgetpassword_verificationcode, wrong);
        View button = sign.findViewById(R.id.btn_shouquan);
        button.performClick();
        // The button is disabled while the request runs and enabled again once the failure comes
        // back; the loan stays at status 2.
        assertFalse(button.isEnabled());
        await(button::isEnabled);
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(sign).getNextStartedActivity());
        assertEquals("2", loan.audit_status);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Customer customer() {
        // Unlike UserauthTest, the customer is registered with a realname and an ID number; the
        // masked prompts in these tests are built from that realname.
        return backend.addCustomer("1370000" + String.format("%04d", ++phones), "abc123", "李四光", "110101199001011234");
    }

    /** The screen that the home card's button opens for the customer's latest loan. */
    private static Activity routeFromHome(Customer c, LoanApplication loan, String button) throws Exception {
        Activity home = UserCenterTest.home(c);
        // Waits until the home screen has loaded the loan, which it shows by storing the loan's
        // audit status in shared preferences.
        await(() -> loan.audit_status.equals(CommonUtil.get4SP("audit_status", "")));
        TextView repay = home.findViewById(com.cylero.zhyq.app.main.R.id.btn_repay);
        if (button != null) await(() -> button.equals(repay.getText().toString()));
        // Runs any posted work so the button's click handler matches the loaded loan before the
        // tap.
        idle();
        repay.performClick();
        return awaitNext(home);
    }

    private static Activity addScreen(Customer c) throws Exception {
        Activity banks = follow(UserCenterTest.menuRow(UserCenterTest.profileOf(c), 3));
        banks.findViewById(R.id.btn_addBtn_in_mBanks).performClick();
        return awaitNext(banks);
    }

    /** Types the card number, then taps the bank row, which takes the focus off the card field. */
    private static void enterCard(Activity screen, String number, int card, int bankRow) {
        EditText field = screen.findViewById(card);
        // Focused first so that the later tap on the bank row takes the focus away and starts the
        // bank lookup.
        field.requestFocus();
        field.setText(number);
        screen.findViewById(bankRow).performClick();
        // Runs the work posted by the focus change, such as the lookup request.
        idle();
    }

    /** Picks the bank in that row of the picker the screen opened, and hands the result back. */
    private static Activity pickBank(Activity from, int row) throws Exception {
        Activity picker = awaitNext(from);
        assertTrue(picker instanceof BackingBanksActivity);
        RecyclerView banks = picker.findViewById(R.id.rv_banks);
        // Waits until the rows have loaded up to the wanted index before tapping.
        await(() -> banks.getAdapter().getItemCount() > row);
        tap(banks, row);
        assertTrue(picker.isFinishing());
        // getNextStartedActivityForResult takes the request the screen made for the picker, and
        // the picker's result is returned against it.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** A loan granted, the escrow account open, a term picked: ready to sign. */
    private static LoanApplication withdrawing(Customer c) {
        LoanApplication loan = backend.apply(c.cust_no, "6000").setAuditStatus("2");
        Cards.openEscrow(backend, loan, ICBC);
        // Sets directly the product and period that choosing 6个月 sets in the withdrawal test.
        loan.prod_no = "P06";
        loan.period = "6";
        return loan;
    }

    private static Activity signatureScreen(Customer c, LoanApplication loan) throws Exception {
        Activity extract = routeFromHome(c, loan, "立即提现");
        await(() -> text(extract, R.id.tv_lastCard_in_extractMoney).length() > 0);
        extract.findViewById(R.id.rl_loanCycleBtn_in_extractMoney).performClick();
        // Confirms the picker with whatever term it has selected, since this path only needs some
        // term chosen.
        termPicker().findViewById(R.id.tv_complete).performClick();
        // Waits for the repayment amount, which shows once the term has been applied.
        await(() -> text(extract, R.id.tv_loanAmt_in_extractMoney).length() > 0);
        ((CheckBox) extract.findViewById(R.id.cb_protocol_in_extractMoney)).setChecked(true);
        extract.findViewById(R.id.btn_extractBtn_in_extractMoney).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cylero.zhyq.lib.base.R.id.tv_toast_sure).performClick();
        return follow(extract);
    }

    /** The term picker, once it shows. */
    private static Dialog termPicker() throws Exception {
        // A one-element array serves as a holder that the lambda can write to, because it can only
        // capture effectively final locals.
        final Dialog[] picker = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The picker is told apart from other dialogs by its tv_complete view; if several
                // showing dialogs have one, the last in the list is kept.
                if (d.isShowing() && d.findViewById(R.id.tv_complete) != null) picker[0] = d;
            }
            return picker[0] != null;
        });
        return picker[0];
    }

    /** Does what a tap on the escrow page's confirm does; returns the page it leads to. */
    private static String confirmEscrowPage(String url) throws Exception {
        String page = read(new URL(url).openStream());
        // Captures the form's action and then the hidden token, in that page order. DOTALL lets
        // the pattern span line breaks between them.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"token\" value=\"([^\"]+)\"", Pattern.DOTALL).matcher(page);
        assertTrue(page, form.find() && page.contains("确认开户"));
        // The action is resolved against the page URL, so both relative and absolute actions work.
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(url), form.group(1)).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("token=" + form.group(2)).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        String success = post.getHeaderField("Location");
        assertTrue(read(new URL(success).openStream()).contains("成功"));
        return success;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // For a non-empty buffer, read blocks until at least one byte arrives, so the loop ends
        // only at -1, the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the latest toast, a plain one or one with the app's own view. */
    private static String toast() {
        // A plain toast has its text recorded; a toast with the app's own view has none, so the
        // first TextView in that view is read instead.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : find(t.getView(), TextView.class).getText().toString();
    }

    /**
     * Searches depth first, checking each view before its children, and returns the first match or
     * null if there is none.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity awaitNext(Activity from) throws Exception {
        // Peeks rather than takes the next intent, so that follow can still start it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }
}
