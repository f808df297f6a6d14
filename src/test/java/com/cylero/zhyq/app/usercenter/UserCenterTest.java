/*
 * Robolectric tests of the user centre's loan flow, driven through the real views against a
 * backend seeded with a customer, loans, bills, cards and payments. The flow covers the profile
 * menu, loan records and detail, the repayment plan, repayment confirmed by SMS code, and payment
 * history. The static helpers chain together: home logs in and waits for the check status,
 * profileOf opens the profile from home, menuRow taps a profile menu row, detailOf reaches a
 * loan's detail through the records list, and repaymentOf opens repayment from home's repay
 * button. MessagesTest reuses home, profileOf and menuRow. The first tests cover whole jobs; the
 * later ones cover the rules those jobs rest on.
 */
package com.cylero.zhyq.app.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.main.ui.main.MainActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.applysuceed.ApplySuceedActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.loanrecord.LoanRecordActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mine.MineActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mybanks.MyBanksActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.paymenthistory.PaymentHistoryActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.repaymentplan.RepaymentPlanActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.setting.SettingActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.verificationcode.VerificationCodeActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import server.Cards;
import server.Customer;
import server.LoanApplication;
import server.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterTest extends AppTest {
    /**
     * Bumped by every customer() call; the 1380000 prefix keeps these phones apart from
     * MessagesTest's, e.g. the first call here gives 13800000001.
     */
    private static int phones;

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    public void theProfileShowsTheCustomerAndOpensItsScreens() throws Exception {
        Customer c = customer();
        c.checkstatus = "S";
        // With check status S the profile shows the certified badge, compared by the resource the
        // drawable was created from.
        Activity mine = profileOf(c);
        assertTrue(texts(mine.getWindow().getDecorView()).contains("张三丰"));
        ImageView badge = mine.findViewById(R.id.iv_state);
        assertEquals(R.drawable.yes_certified, shadowOf(badge.getDrawable()).getCreatedFromResId());
        RecyclerView menu = mine.findViewById(R.id.rv_content_zmine);
        // Row i starts screens[i - 1]; each getNextStartedActivity call takes that intent off the
        // queue, so the next check sees only the next tap's screen.
        Class<?>[] screens = {LoanRecordActivity.class, PaymentHistoryActivity.class, MyBanksActivity.class,
                MainWebViewActivity.class, SettingActivity.class};
        for (int row = 1; row <= screens.length; row++) {
            tap(menu, row);
            assertEquals(screens[row - 1].getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
        // Scrolls the menu to row 6 so the service phone view is laid out before the click.
        menu.scrollToPosition(6);
        idle();
        mine.findViewById(R.id.tv_service_phone).performClick();
        Intent dial = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void theLoanRecordsListTheApplicationsAndOpenTheirDetail() throws Exception {
        Customer c = customer();
        // Two loans in different audit states; the list must show both of their labels and the
        // 8000 amount.
        LoanApplication repaying = backend.apply(c.cust_no, "8000").setAuditStatus("5");
        LoanApplication newest = backend.apply(c.cust_no, "3000").setAuditStatus("0");
        Activity records = follow(menuRow(profileOf(c), 1));
        RecyclerView list = records.findViewById(R.id.rv_loanRecord);
        await(() -> list.getAdapter().getItemCount() == 2);
        idle();
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("未提交") && shown.contains("还款中") && shown.contains("8000"));
        // Row 1 opens the 8000 loan, applied for first, so the newer application sits at row 0.
        tap(list, 1);
        Activity detail = follow(records);
        assertEquals(repaying.apply_loan_key, ((TextView) detail.findViewById(R.id.tv_loanKey_in_loanDetail)).getText().toString());
        // the stored key moves on while the detail is open, as the index refresh of the withdrawal screen does
        CommonUtil.set2SP("apply_loan_key", newest.apply_loan_key);
        detail.findViewById(R.id.rl_viewContractBtn_in_loanDetail).performClick();
        // The contract URL must end with the key of the loan shown rather than the key now stored,
        // so the detail keeps the key it was opened with.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("web_url").endsWith("=" + repaying.apply_loan_key));

        // A new customer with no loans gets an empty list once loading ends.
        Activity none = follow(menuRow(profileOf(customer()), 1));
        RecyclerView empty = none.findViewById(R.id.rv_loanRecord);
        awaitLoaded();
        assertEquals(0, empty.getAdapter().getItemCount());
    }

    @Test
    public void theLoanDetailShowsTheFiguresAndLeadsOn() throws Exception {
        Customer c = customer();
        LoanApplication loan = repayingLoan(c);
        Activity detail = detailOf(c, loan);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // repayingLoan gives bills of 1200 on an 8000 loan; the detail must show each of these
        // texts, among them the due date and the loan key.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "1200", loan.mthrepaydate, "8000元", "1月", "去还款", loan.apply_loan_key)));
        // The first bill is due ten days ahead, so the overdue-days view stays gone.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_overdueDaysBtn_in_loanDetail).getVisibility());

        detail.findViewById(R.id.rl_loanRecordBtn_in_loanDetail).performClick();
        // next() takes the intent off the queue, so the contract check below reads only the intent
        // the next click starts.
        assertEquals(RepaymentPlanActivity.class.getName(), next(detail));
        detail.findViewById(R.id.rl_viewContractBtn_in_loanDetail).performClick();
        Intent contract = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), contract.getComponent().getClassName());
        // The loan key travels as the apply_loan_key query parameter at the end of the contract
        // URL.
        assertTrue(contract.getStringExtra("web_url").endsWith("?apply_loan_key=" + loan.apply_loan_key));
        detail.findViewById(R.id.btn_operationBtn_in_loanDetail).performClick();
        assertEquals(RepaymentActivity.class.getName(), next(detail));
        // The repay button leaves the monthly amount in preferences under monthAmt.
        assertEquals("1200", CommonUtil.get4SP("monthAmt", ""));
    }

    @Test
    public void theRepaymentPlanShowsEachBillInTheColourOfItsState() throws Exception {
        Customer c = customer();
        LoanApplication loan = backend.apply(c.cust_no, "3000").setAuditStatus("6");
        LocalDate today = LocalDate.now();
        // Three bills of 1000, dated from two months ago. Bill 0 is then marked paid and bill 2 is
        // moved twenty days ahead, leaving bill 1 with a past date, so the rows show the three
        // states in the order of the states array.
        UserCenter.lend(backend, loan, today.minusMonths(2).toString(), "1000", "1000", "1000");
        loan.bills.get(0).repayStatus = UserCenter.PAID;
        loan.bills.get(2).mthRepayDate = today.plusDays(20).toString();
        Activity detail = detailOf(c, loan);
        detail.findViewById(R.id.rl_loanRecordBtn_in_loanDetail).performClick();
        Activity plan = follow(detail);
        RecyclerView list = plan.findViewById(R.id.rv_loanRecord);
        await(() -> list.getAdapter().getItemCount() == 3);
        idle();
        String[] states = {"已还款", "已逾期", "待还款"};
        // Expected text colour for each state, in the same order as states.
        int[] colours = {0xFFC3C3C3, 0xFFFF1919, 0xFF282828};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView state = row.findViewById(R.id.planItem_state);
            assertEquals(states[i], state.getText().toString());
            assertEquals(colours[i], state.getCurrentTextColor());
            assertEquals("1000", ((TextView) row.findViewById(R.id.planItem_money)).getText().toString());
            // Each row shows the due date exactly as stored on its bill.
            assertEquals(loan.bills.get(i).mthRepayDate, ((TextView) row.findViewById(R.id.planItem_time)).getText().toString());
        }
    }

    @Test
    public void aRepaymentFromThePickedCardIsPaidWithTheSmsCode() throws Exception {
        Customer c = customer();
        LoanApplication loan = repayingLoan(c);
        Cards.addCard(backend, c, "6225880000001111");
        Cards.addCard(backend, c, "6222020000002222");
        Activity repayment = repaymentOf(c);
        RecyclerView cards = repayment.findViewById(R.id.rv_banks);
        // The first card row starts checked; tapping row 1 must move the single check there.
        tap(cards, 1);
        idle();
        assertFalse(checked(cards, 0));
        assertTrue(checked(cards, 1));
        // The amount field is filled in with the 1200 due.
        assertEquals("1200", ((EditText) repayment.findViewById(R.id.tv_loanMoney_in_payment)).getText().toString());
        repayment.findViewById(R.id.btn_repaymentBtn_in_payment).performClick();
        Activity sms = awaitNext(repayment);
        assertTrue(sms instanceof VerificationCodeActivity);
        // The card number reaches the code screen masked: first six and last four digits around
        // six stars, so 6222020000002222 becomes 622202******2222.
        assertEquals("622202******2222", sms.getIntent().getStringExtra("cardNo"));
        // The phone shows its first three and last four digits around four stars.
        assertEquals(c.phone.substring(0, 3) + "****" + c.phone.substring(7),
                ((TextView) sms.findViewById(R.id.tv_verification_phone)).getText().toString());
        // lastCode reads the code the backend sent to this phone, so typing it completes the
        // payment.
        type(sms, backend.lastCode(c.phone));
        Activity done = awaitNext(sms);
        assertTrue(done instanceof ApplySuceedActivity);
        assertTrue(texts(done.getWindow().getDecorView()).contains("支付成功"));
        // Paying the full 1200 marks bill 0 paid, leaves the monthly amount at 1200, moves the due
        // date to bill 1's and records one payment of 1200.
        assertEquals(UserCenter.PAID, loan.bills.get(0).repayStatus);
        assertEquals("1200", loan.monthamt);
        assertEquals(loan.bills.get(1).mthRepayDate, loan.mthrepaydate);
        assertEquals("1200", c.payments.get(0).transAmt);
        done.findViewById(R.id.btn_return).performClick();
        assertEquals(MainActivity.class.getName(), next(done));
    }

    @Test
    public void thePaymentHistoryListsThePaymentsNewestFirst() throws Exception {
        Customer c = customer();
        // Three payments: one with an empty amount, one successful 500 and a later 1200 with
        // another status code. The list must put the latest first, show that code as failed and
        // show the empty amount as 0.00 元.
        pay(c, "2026-01-01 09:00:00", "", UserCenter.SUCCESS);
        pay(c, "2026-01-10 09:00:00", "500", UserCenter.SUCCESS);
        pay(c, "2026-02-10 09:00:00", "1200", "502100");
        Activity history = follow(menuRow(profileOf(c), 2));
        RecyclerView list = history.findViewById(R.id.rv_paymentHistory);
        await(() -> list.getAdapter().getItemCount() == 3);
        idle();
        assertEquals(java.util.Arrays.asList("还款", "2026-02-10 09:00:00", "1200 元", "失败"),
                texts(list.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(java.util.Arrays.asList("还款", "2026-01-10 09:00:00", "500 元", "成功"),
                texts(list.findViewHolderForAdapterPosition(1).itemView));
        assertTrue(texts(list.findViewHolderForAdapterPosition(2).itemView).contains("0.00 元"));
        TextView failed = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.historyItem_state);
        // A failed row's state uses the same colour the plan uses for overdue bills.
        assertEquals(0xFFFF1919, failed.getCurrentTextColor());
    }

    // ---- rules the jobs rest on ----------------------------------------------------------------

    @Test
    public void theDetailButtonFollowsTheStateOfTheLoan() throws Exception {
        // Status 0 opens the order-info form; the form is then built from that intent to check
        // that its back view carries the save-loan back icon as its left drawable.
        Intent form = assertButton("0", "完善资料", "com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity");
        TextView back = Robolectric.buildActivity(com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity.class, form)
                .setup().get().findViewById(com.cylero.zhyq.lib.base.R.id.back1);
        assertEquals(com.cylero.zhyq.app.saveloaninfo.R.mipmap.app_save_loan_ic_back,
                shadowOf(back.getCompoundDrawables()[0]).getCreatedFromResId());
        // Each further status maps to a button text and target: status 11 dials the service line
        // and status 1 hides the button.
        assertButton("10", "修改资料", "com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity");
        assertButton("2", "去提现", BankCardBindingActivity.class.getName());
        assertButton("13", "更换银行卡", BankExchangeActivity.class.getName());
        assertButton("11", "咨询400-000-0000", null);
        assertButton("1", null, null);
    }

    @Test
    public void anOverdueBillShowsItsDaysAndABillNotYetOutNoButton() throws Exception {
        Customer c = customer();
        LoanApplication late = backend.apply(c.cust_no, "3000").setAuditStatus("6");
        // Bills starting three days ago and still unpaid make the detail read overdue by 3 days.
        UserCenter.lend(backend, late, LocalDate.now().minusDays(3).toString(), "1000", "1000");
        TextView overdue = detailOf(c, late).findViewById(R.id.tv_overdueDaysBtn_in_loanDetail);
        assertEquals(View.VISIBLE, overdue.getVisibility());
        assertEquals("逾期3天", overdue.getText().toString());

        Customer d = customer();
        // Status 5 with no bills: the due-date line shows the not-yet-generated message and the
        // operation button is gone.
        LoanApplication waiting = backend.apply(d.cust_no, "3000").setAuditStatus("5");
        Activity detail = detailOf(d, waiting);
        assertEquals("本月账单暂未生成！", ((TextView) detail.findViewById(R.id.tv_loanTime_in_loanDetail)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_operationBtn_in_loanDetail).getVisibility());
    }

    @Test
    public void theRepaymentAmountMustLieBetweenTheMinimumAndTheAmountDue() throws Exception {
        Customer c = customer();
        repayingLoan(c);
        Cards.addCard(backend, c, "6225880000001111");
        Activity repayment = repaymentOf(c);
        EditText amount = repayment.findViewById(R.id.tv_loanMoney_in_payment);
        // Each case pairs the amount typed with the toast expected: empty, a leading dot, 99.99
        // below the minimum of 100 set by repayingLoan, and 1200.01 above the 1200 due.
        String[][] cases = {{"", "还款金额不能为空"}, {".5", "还款金额格式错误"}, {"99.99", "最低还款额为100"},
                {"1200.01", "最高还款额不能大于应还金额"}};
        for (String[] one : cases) {
            amount.setText(one[0]);
            repayment.findViewById(R.id.btn_repaymentBtn_in_payment).performClick();
            assertEquals(one[1], toast());
            // No rejected amount may start the code screen.
            assertNull(shadowOf(repayment).getNextStartedActivity());
        }
    }

    @Test
    public void withoutACardTheRepaymentAsksForOne() throws Exception {
        Customer c = customer();
        repayingLoan(c);
        Activity home = home(c);
        TextView repay = home.findViewById(com.cylero.zhyq.app.main.R.id.btn_repay);
        await(() -> "去还款".equals(repay.getText().toString()));
        repay.performClick();
        Activity repayment = follow(home);
        awaitLoaded();
        repayment.findViewById(R.id.btn_repaymentBtn_in_payment).performClick();
        // No card was added, so pressing repay must report the missing card and start nothing.
        assertEquals("请添加还款银行卡", toast());
        assertNull(shadowOf(repayment).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndAResentCodePays() throws Exception {
        Customer c = customer();
        LoanApplication loan = repayingLoan(c);
        Cards.addCard(backend, c, "6225880000001111");
        Activity repayment = repaymentOf(c);
        ((EditText) repayment.findViewById(R.id.tv_loanMoney_in_payment)).setText("500");
        repayment.findViewById(R.id.btn_repaymentBtn_in_payment).performClick();
        Activity sms = awaitNext(repayment);
        String first = backend.lastCode(c.phone);
        // Picks a code that surely differs from the one sent: 111111 if the sent one is 000000,
        // otherwise 000000.
        type(sms, first.equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(sms).getNextStartedActivity());
        // The wrong code leaves the bill unpaid, its repayStatus still null.
        assertNull(loan.bills.get(0).repayStatus);

        TextView send = sms.findViewById(R.id.tv_verification_send);
        // The resend link is disabled after a code is sent and comes back once the main looper has
        // advanced 60 seconds.
        assertFalse(send.isEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        send.performClick();
        await(() -> "验证码已重新发送".equals(toast()));
        // Six delete presses clear the code boxes before the next code is typed.
        for (int i = 0; i < 6; i++) {
            sms.findViewById(R.id.et).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                    android.view.KeyEvent.KEYCODE_DEL));
        }
        // After a resend the first code is refused; only the latest code pays.
        type(sms, first);
        await(() -> "验证码错误".equals(toast()));
        for (int i = 0; i < 6; i++) {
            sms.findViewById(R.id.et).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                    android.view.KeyEvent.KEYCODE_DEL));
        }
        type(sms, backend.lastCode(c.phone));
        assertTrue(awaitNext(sms) instanceof ApplySuceedActivity);
        // Paying 500 of the 1200 due leaves 700 as the monthly amount.
        assertEquals("700", loan.monthamt);
    }

    @Test
    public void theLoanRecordsReloadWhenTheDetailCloses() throws Exception {
        Customer c = customer();
        LoanApplication loan = backend.apply(c.cust_no, "8000").setAuditStatus("1");
        Activity records = follow(menuRow(profileOf(c), 1));
        RecyclerView list = records.findViewById(R.id.rv_loanRecord);
        await(() -> list.getAdapter().getItemCount() == 1);
        idle();
        tap(list, 0);
        // The records screen starts the detail for a result; the detail is built from that intent
        // so its result can be handed back.
        ShadowActivity.IntentForResult opened = shadowOf(records).getNextStartedActivityForResult();
        Activity detail = Robolectric.buildActivity(LoanDetailActivity.class, opened.intent).setup().get();
        awaitLoaded();
        // The loan changes to status 9 in the backend while the detail is open; delivering the
        // detail's result must make the records screen reload and show that status's label.
        loan.setAuditStatus("9");
        detail.finish();
        shadowOf(records).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await(() -> texts(list).contains("已取消"));
    }

    @Test
    public void aCardPickedAfterTheCardsReloadIsTheOneRepaidFrom() throws Exception {
        Customer c = customer();
        repayingLoan(c);
        Cards.addCard(backend, c, "6225880000001111");
        Cards.addCard(backend, c, "6222020000002222");
        Activity repayment = repaymentOf(c);
        RecyclerView cards = repayment.findViewById(R.id.rv_banks);
        tap(cards, 1);
        // Pausing and resuming reloads the cards and sets the check back on row 0, dropping the
        // earlier pick.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(repayment);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(repayment);
        awaitLoaded();
        assertTrue(checked(cards, 0));
        tap(cards, 1);
        assertFalse(checked(cards, 0));
        assertTrue(checked(cards, 1));
        repayment.findViewById(R.id.btn_repaymentBtn_in_payment).performClick();
        // The code screen receives the card picked after the reload.
        assertEquals("622202******2222", awaitNext(repayment).getIntent().getStringExtra("cardNo"));
    }

    /**
     * Opens the detail of a new customer's loan in the given status and checks the operation
     * button. When text is null the button must be hidden and null is returned. Otherwise its text
     * must match and its click must start opens, or dial the service number when opens is null;
     * the started intent is returned.
     */
    private static Intent assertButton(String status, String text, String opens) throws Exception {
        Customer c = customer();
        LoanApplication loan = backend.apply(c.cust_no, "5000").setAuditStatus(status);
        Activity detail = detailOf(c, loan);
        Button button = detail.findViewById(R.id.btn_operationBtn_in_loanDetail);
        if (text == null) {
            assertEquals(status, View.GONE, button.getVisibility());
            return null;
        }
        assertEquals(status, View.VISIBLE, button.getVisibility());
        assertEquals(text, button.getText().toString());
        button.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        if (opens != null) {
            assertEquals(opens, next.getComponent().getClassName());
        } else {
            assertEquals("tel:4000000000", next.getDataString());
        }
        return next;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Customer customer() {
        return backend.addCustomer("1380000" + String.format("%04d", ++phones), "abc123", "张三丰", "110101199001011234");
    }

    /** A loan being repaid: 8000 in bills of 1200, the first due in ten days. */
    private static LoanApplication repayingLoan(Customer c) {
        // Audit status 4, three bills of 1200 with the first due ten days ahead, and a minimum
        // repayment of 100.
        LoanApplication loan = backend.apply(c.cust_no, "8000").setAuditStatus("4");
        UserCenter.lend(backend, loan, LocalDate.now().plusDays(10).toString(), "1200", "1200", "1200");
        loan.repay_amt_min = "100";
        return loan;
    }

    /** Logged in as the login screen leaves it, the home screen loaded. */
    static Activity home(Customer c) throws Exception {
        // Stores phone, name and ID as the login screen leaves them, then waits until home has
        // saved the customer's check status, a sign its data has loaded.
        logIn(c.cust_no);
        CommonUtil.set2SP("phone", c.phone);
        CommonUtil.set2SP("user_name", c.realname);
        CommonUtil.set2SP("identity_code", c.idcardno);
        Activity home = launch().get();
        await(() -> c.checkstatus.equals(CommonUtil.get4SP("check_status", "")));
        return home;
    }

    static Activity profileOf(Customer c) throws Exception {
        Activity home = home(c);
        home.findViewById(com.cylero.zhyq.app.main.R.id.iv_mine).performClick();
        Activity mine = follow(home);
        assertTrue(mine instanceof MineActivity);
        // Idles so the profile's menu is bound before callers tap its rows.
        idle();
        return mine;
    }

    /**
     * Returns the profile itself so callers can follow the screen the tap started.
     */
    static Activity menuRow(Activity mine, int row) throws Exception {
        tap((RecyclerView) mine.findViewById(R.id.rv_content_zmine), row);
        return mine;
    }

    private static Activity detailOf(Customer c, LoanApplication loan) throws Exception {
        Activity records = follow(menuRow(profileOf(c), 1));
        RecyclerView list = records.findViewById(R.id.rv_loanRecord);
        await(() -> list.getAdapter().getItemCount() > 0);
        idle();
        tap(list, 0);
        Activity detail = follow(records);
        // Waits for both the expected loan's key and the cycle, since the detail fills its fields
        // as it loads.
        await(() -> loan.apply_loan_key.equals(((TextView) detail.findViewById(R.id.tv_loanKey_in_loanDetail)).getText().toString())
                && ((TextView) detail.findViewById(R.id.tv_loanCycle_in_loanDetail)).getText().length() > 0);
        idle();
        return detail;
    }

    private static Activity repaymentOf(Customer c) throws Exception {
        Activity home = home(c);
        TextView repay = home.findViewById(com.cylero.zhyq.app.main.R.id.btn_repay);
        // Waits until home shows the repay label and has stored the 1200 monthly amount before
        // clicking.
        await(() -> "去还款".equals(repay.getText().toString()) && "1200".equals(CommonUtil.get4SP("monthAmt", "")));
        repay.performClick();
        Activity repayment = follow(home);
        RecyclerView cards = repayment.findViewById(R.id.rv_banks);
        await(() -> cards.getAdapter().getItemCount() > 1);
        idle();
        return repayment;
    }

    /**
     * Adds the payment straight to the customer's records in the backend; an empty amount is kept
     * as given.
     */
    private static void pay(Customer c, String date, String amount, String status) {
        UserCenter.Payment p = new UserCenter.Payment();
        p.transDate = date;
        p.transAmt = amount;
        p.repay_status = status;
        c.payments.add(p);
    }

    private static boolean checked(RecyclerView cards, int row) {
        return ((RadioButton) cards.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bankItem_selected)).isChecked();
    }

    /** Types the digits into the code boxes, as the keyboard does. */
    private static void type(Activity sms, String code) {
        ((EditText) sms.findViewById(R.id.et)).setText(code);
    }

    private static String next(Activity from) {
        // Takes the next started intent off the queue and returns its class name.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static Activity awaitNext(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        // peekNextStartedActivity leaves the intent queued, so follow still finds it after the
        // wait.
        await(() -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null);
        return follow(from);
    }

    /** The text of the latest toast, whether plain or with the app's prompt icon. */
    private static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        // A toast with its own view holds the text in tv_text_message; a plain toast has no view,
        // so ShadowToast's text is used instead.
        if (latest == null || latest.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) latest.getView().findViewById(com.cylero.zhyq.lib.base.R.id.tv_text_message)).getText().toString();
    }
}
