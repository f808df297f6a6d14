/*
 * Builds the parts of the "me" screen for MineActivity and handles their taps. The header shows
 * the stored user name, or the phone number if the name is empty, plus a certification badge
 * chosen from the stored state. The avatar is made clickable only for state "S". The menu rows
 * from initMenuItem must stay in the same order as the position switch in
 * initMenuItemclickListener. Taps on the avatar and the footer's service phone view arrive at this
 * presenter's onClick.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.bean.MenuItemBean;
import com.cylero.zhyq.app.usercenter.data.mine.MineApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.ui.activity.identityinformation.IdentityInformationActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.loanrecord.LoanRecordActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mybanks.MyBanksActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.paymenthistory.PaymentHistoryActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.setting.SettingActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<MineContact.View> implements MineContact.Presenter, View.OnClickListener {

    private MineApi mMineApi;

    /**
     * Kept as fields so the header views can still be reached after getHeaderLayout returns.
     */
    private ImageView userIcon;
    private TextView loginName;

    @Override
    public View getHeaderLayout() {
        View headerView = View.inflate(mActivity, R.layout.a__zmine_header, null);
        userIcon = headerView.findViewById(R.id.iv_userIcon);
        loginName = headerView.findViewById(R.id.tv_loginName);
        ImageView userState = headerView.findViewById(R.id.iv_state);
        String userName = SPInfoUtil.getUserName();
        // TextUtils.isEmpty treats null like "", so both cases show the stored phone number
        // instead.
        loginName.setText(TextUtils.isEmpty(SPInfoUtil.getUserName()) ?  SPInfoUtil.getPhone():SPInfoUtil.getUserName());
        // "S" shows the certified badge and makes the avatar open identity information. "U" shows
        // the in-audit badge. "F" and any other value show the not-certified badge.
        switch (SPInfoUtil.getState()) {
            case "S":

                userState.setImageResource(R.drawable.yes_certified);
                EventHelper.click(this, userIcon);
                break;
            case "U":
                userState.setImageResource(R.drawable.in_audit);
                break;
            case "F":
            default:
                userState.setImageResource(R.drawable.not_certified);
                break;

        }
        return headerView;
    }

    @Override
    public void initMenuItemclickListener(RecyclerView recyclerview) {
        recyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerview) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView parent) {
                // Menu index i sits at adapter position i + 1. For example, help center is index 3
                // in initMenuItem and case 4 here. Position 0 matches no case, so tapping it does
                // nothing.
                switch (vh.getAdapterPosition()) {

                    case 1:
                        //我的借款
                        start2Activity(LoanRecordActivity.class, 1300);
                        break;
                    case 2:
                        //还款记录
                        start2Activity(PaymentHistoryActivity.class, 1300);
                        break;
                    case 3:
                        //我的银行卡
                        start2Activity(MyBanksActivity.class, 1300);
                        break;
                    case 4:
                        //帮助中心
                        String url = "https://203.0.113.10/ZHYQWeb/H5Pages/help_center/index.html";
                        // The extras are passed as comma-joined "key,value" strings for the web
                        // URL, the operation type and the title text.
                        start2Activity(MainWebViewActivity.class, 1300, "web_url" + "," + url, "operationType" + "," + "BZZX",
                                "title_text" + "," + "帮助中心");
                        break;
                    case 5:
                        //设置
                        start2Activity(SettingActivity.class, 1300);
                        break;
                }
            }

        });
    }

    @Override
    public List<MenuItemBean> initMenuItem() {
        // These five arrays run in parallel and must keep the same length and order. The loop runs
        // to menu_name's length, so a shorter array would throw ArrayIndexOutOfBoundsException.
        String[] menu_name = {"我的借款", "还款记录", "我的银行卡", "帮助中心", "设置"};
        int[] menu_icon_id = {R.drawable.icon_my_loan, R.drawable.icon_payment_history, R.drawable.icou_banks, R.drawable.icon_help, R.drawable.icon_setting};
        // No row gets a note, a right icon or a divider.
        String[] note = {"","","","",""};
        boolean[] isHasRightIcon  = {false,false,false,false,false};
        boolean[] isDivision  = {false,false,false,false,false};
        List<MenuItemBean> menuItemBeens = new ArrayList<>();
        for(int i = 0; i < menu_name.length; i++){
            MenuItemBean menuItemBean = new MenuItemBean(menu_icon_id[i],menu_name[i],note[i],isHasRightIcon[i],isDivision[i]);
            menuItemBeens.add(menuItemBean);
        }
        return menuItemBeens;
    }

    @Override
    public View getFooterLayout() {
        View footerView = View.inflate(mActivity, R.layout.a__zmine_footer, null);
        TextView servicePhone = footerView.findViewById(R.id.tv_service_phone);
        // This presenter becomes the phone view's click listener, and onClick dials the number
        // read from the view's tag.
        EventHelper.click(this,servicePhone);
        return footerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_service_phone:
                // String.valueOf turns a missing tag into the text "null" instead of throwing.
                PhoneUtil.skipPhone(mActivity,String.valueOf(v.getTag()));
                break;
            case R.id.iv_userIcon:
                // This case is reached only when the avatar was wired in getHeaderLayout, which
                // happens for state "S".
                start2Activity(IdentityInformationActivity.class, 1300);
                break;
        }
    }
}
