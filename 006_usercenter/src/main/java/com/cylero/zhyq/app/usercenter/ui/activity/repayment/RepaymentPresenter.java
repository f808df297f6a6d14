/*
 * Drives the repayment screen: it fetches the user's payment cards, turns them into list rows for
 * the view, tracks which card is selected, checks the typed amount and requests a bind-pay number
 * before opening the verification-code screen. The card list response fills
 * mMyBankCardBeanArrayList and resets the selection to the first card, and the list click listener
 * then moves position and cardNo as rows are tapped. startVerificationCode reads cardNo, so the
 * card list must have loaded with at least one card before it runs. Both requests show a loading
 * dialog and register their subscription with mRxManager.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.repayment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.repayment.BanksItemAdapter;
import com.cylero.zhyq.app.usercenter.bean.BankItemBean;
import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.bean.RequestNoBean;
import com.cylero.zhyq.app.usercenter.data.mine.MineApi;
import com.cylero.zhyq.app.usercenter.data.repayment.RepaymentApi;
import com.cylero.zhyq.app.usercenter.data.verificationcode.VerificationCodeApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.ui.activity.bankcardadd.BankCardAddActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.verificationcode.VerificationCodeActivity;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepaymentPresenter extends BasePresenter<RepaymentContact.View> implements RepaymentContact.Presenter, View.OnClickListener {

    /**
     * Index of the selected card row; starts at 0 and is reset to 0 whenever the card list reloads
     * with cards.
     */
    public int position = 0;
    private MineApi mMineApi;
    private RepaymentApi mRepaymentApi;
    private VerificationCodeApi mVerificationCodeApi;

    public boolean isCheck = false;
    /**
     * Full number of the selected card, set from the first card on load and from each tapped row;
     * startVerificationCode sends parts of it and forwards it to the verification screen.
     */
    public String cardNo;

    /**
     * Raw card list from the last successful load; null until then, and used to pick the holder
     * name for the add-card screen.
     */
    public ArrayList<BankCardInfo> mMyBankCardBeanArrayList;


    public RepaymentPresenter(){
        mRepaymentApi = new RepaymentApi();
        mVerificationCodeApi = new VerificationCodeApi();
    }

    @Override
    public void getUserInfo() {

    }

    @Override
    public View getHeaderLayout() {
        return null;
    }

    @Override
    public void initInfoItemclickListener(RecyclerView rvBanks) {
        rvBanks.addOnItemTouchListener(new OnRecyclerItemClickListener(rvBanks) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
                // The adapter's data holds only card rows, so the footer sits at index
                // data.size().
                BanksItemAdapter adapter = (BanksItemAdapter) recyclerView.getAdapter();
                // the footer row (one past the last card) opens the add-card screen
                if (vh.getAdapterPosition() == adapter.getData().size()) {
                    if (mMyBankCardBeanArrayList == null || mMyBankCardBeanArrayList.isEmpty()) {
                        // With no cards there is no holder name to pass, so a fixed fallback value
                        // is sent instead.
                        start2Activity(BankCardAddActivity.class,0,"user_name,您");
                    }else{
                        // Otherwise the holder name comes from the first card.
                        start2Activity(BankCardAddActivity.class,0,"user_name,"+ mMyBankCardBeanArrayList.get(0).cust_name);
                    }

                } else {
                    // Toggles the previous row off and the tapped row on; tapping the row that is
                    // already selected toggles the same item twice, so it stays checked. Example:
                    // position 0 checked, tap row 2, then row 0 is unchecked, row 2 checked and
                    // position becomes 2.
                    adapter.getData().get(position).setChecked(!adapter.getData().get(
                            position).isChecked());
                    adapter.getData().get(vh.getAdapterPosition()).setChecked(!
                            adapter.getData().get(vh.getAdapterPosition()).isChecked
                                    ());

                    // Both rows are redrawn because both changed their checked state.
                    adapter.notifyItemChanged(vh.getAdapterPosition());
                    adapter.notifyItemChanged(position);
                    position = vh.getAdapterPosition();

                    // cardNo follows the selection so the next verification request uses this
                    // card.
                    cardNo = adapter.getData().get(position).getCardNo();
                }

            }
        });
    }

    @Override
    public void initMenuItem() {

        // The customer number defaults to an empty string, so the request is still sent when none
        // is stored.
        String cust_no = (String) CommonUtil.get4SP("cust_no","");

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("cust_no",cust_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();
        HttpSubscriber<ArrayList<BankCardInfo>> httpSubscriber = new HttpSubscriber<>(mView, mActivity,
                new HttpObserver<ArrayList<BankCardInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<ArrayList<BankCardInfo>> result) {
                        // Rows are built only for a 200 code; any other code leaves the view's
                        // list as it was.
                        if(result.getCode() == 200) {
                            mMyBankCardBeanArrayList = result.getData();
                            List<BankItemBean> bankItemBeans = new ArrayList<>();

                            if (mMyBankCardBeanArrayList != null && mMyBankCardBeanArrayList.size() > 0) {
                                // A non-empty list preselects the first card, the same row that
                                // gets the right icon below.
                                cardNo = mMyBankCardBeanArrayList.get(0).card_num;
                                position = 0;
                            }

                            // A null data list yields zero rows, so the view is given an empty
                            // list.
                            int count = mMyBankCardBeanArrayList == null ? 0 : mMyBankCardBeanArrayList.size();
                            boolean[] isHasRightIcon = new boolean[count];
                            boolean[] isDivision = new boolean[count];

                            for (int i = 0; i < count; i++) {
                                // Only the first row gets the right icon and no row gets a
                                // division; for three cards the icon flags are true, false, false.
                                isHasRightIcon[i] = true;
                                isDivision[i] = false;

                                if(i != 0){
                                    isHasRightIcon[i] = false;
                                }

                                BankItemBean bankItemBean = new BankItemBean(result.getData().get(i).bank_name,
                                        result.getData().get(i).card_num,
                                        isHasRightIcon[i], isDivision[i]);
                                bankItemBeans.add(bankItemBean);
                            }
                            mView.setAdapterData(bankItemBeans);
                        }
                    }
                });
        // The request body is the JSON text holding only cust_no.
        mRepaymentApi.GetMyPayCards(jsonObject.toString()).subscribe(httpSubscriber);
        // Kept in mRxManager with the presenter's other subscriptions.
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public boolean getIsChecked() {
        return false;
    }

    @Override
    public View getFooterLayout() {

        // Inflated with no parent; the caller attaches the returned root.
        View viewFootRoot= View.inflate(mActivity, R.layout.a__payment_bank_footer,null);

        TextView tv_moreBanksBtn_in_payment_footer = (TextView) viewFootRoot.findViewById(R.id.tv_moreBanksBtn_in_payment_footer);

        // The more-banks button is wired to this presenter's onClick.
        EventHelper.click(this,tv_moreBanksBtn_in_payment_footer);


        return viewFootRoot;
    }

    @Override
    public void startVerificationCode() {

        // The amount is the text the user typed in the repayment amount field.
        String amount = mView.getTextZ(R.id.tv_loanMoney_in_payment);

        // Final copy so the response callback can pass the same amount on.
        final String orderMoney = amount;

        final String repay_term = (String) CommonUtil.get4SP("repay_term","");
        // The minimum defaults to "0", so no lower bound applies when none was stored.
        final String repay_amt_min = (String) CommonUtil.get4SP("repay_amt_min","0");
        final String monthamt = (String) CommonUtil.get4SP("monthAmt","");

        // Checks run in order, and each failure shows a warning toast and returns without a
        // request: empty amount, amount starting with a dot, below repay_amt_min, above monthAmt.
        // Example: minimum 100 and monthAmt 500 accept 300 but reject 50 and 600.
        if (TextUtils.isEmpty(amount)) {
           ToastUtil.showToast("还款金额不能为空", ToastUtil.PromptType.warning);
            return;

        }else{

            if (TextUtils.equals(amount.substring(0,1),".")){
                ToastUtil.showToast("还款金额格式错误", ToastUtil.PromptType.warning);
                return;
            }else{

                if(Double.parseDouble(amount)<Double.parseDouble(repay_amt_min)){
                    ToastUtil.showToast("最低还款额为"+ repay_amt_min, ToastUtil.PromptType.warning);
                    return;
                }else{
                    if(Double.parseDouble(amount)>Double.parseDouble(monthamt)){
                        ToastUtil.showToast("最高还款额不能大于应还金额", ToastUtil.PromptType.warning);
                        return;
                    }
                }
            }
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            // Only the first six and last four characters of the card number go in the body; for
            // 6222021234567890 these are 622202 and 7890.
            jsonObject.put("cardtop",cardNo.substring(0,6));
            jsonObject.put("cardlast",cardNo.substring(cardNo.length()-4,cardNo.length()));
            // The other fields are copied from shared preferences, each defaulting to an empty
            // string.
            jsonObject.put("cust_no", CommonUtil.get4SP("cust_no",""));
            jsonObject.put("amount",amount);
            jsonObject.put("apply_loan_key", CommonUtil.get4SP("apply_loan_key",""));
            jsonObject.put("install_num",CommonUtil.get4SP("install_num",""));
            jsonObject.put("mthRepayDate",CommonUtil.get4SP("mthRepayDate",""));
            jsonObject.put("monthAmt", CommonUtil.get4SP("monthAmt",""));
            jsonObject.put("repay_term",repay_term);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();

        HttpSubscriber<RequestNoBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity,
                new HttpObserver<RequestNoBean>() {
                    @Override
                    public void onSuccess(HttpResult<RequestNoBean> result) {
                        // The server message is shown whatever the code.
                        mView.showMessage(result.getMessage());
                        if (result.getCode() == 200){

                            // On 200 the verification screen receives the card number, the entered
                            // amount and the requestno from the response, each as a
                            // comma-separated key and value.
                            String param = "cardNo," + cardNo;
                            String param1 = "amount," + orderMoney;
                            String param2 = "requestno," + result.getData().requestno;
                            start2Activity(VerificationCodeActivity.class, 0, param,param1,param2);

                        }
                    }
                });
        mVerificationCodeApi.BindPayRequest(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:


                break;
        }
    }
}
