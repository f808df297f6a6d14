/*
 * Home screen that reloads the index data through MainPresenter on every resume and lays out the
 * loan card according to the server's audit_status code. initEventAndData() wires the click
 * handling, starts the statistics and push SDKs and requests storage and phone permissions. The
 * update check runs only once storage write access is held, either at once or from the permission
 * callbacks. setData() keeps the latest MainBean and status, which processClick() later uses to
 * choose the route opened through Small.openUri. The cust_no read from preferences decides whether
 * the message, profile and main button send the user to login first.
 */
package com.cylero.zhyq.app.main.ui.main;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.cylero.zhyq.app.main.R;
import com.cylero.zhyq.app.main.bean.MainBean;
import com.cylero.zhyq.app.userauth.view.AuthTipView;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DateUtil;
import com.cylero.zhyq.lib.base.util.DialogUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import net.wequick.small.Small;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.fl_header)
    FrameLayout mFlHeader;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;



    @BindView(R.id.btn_repay)
    Button mBtnRepay;
    @BindView(R.id.ll_text)
    LinearLayout mLlText;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private AuthTipView mAuthTipView;
    /**
     * Last MainBean passed to setData(); it is null until the first index response arrives, which
     * is why onResume() checks it before reading haveactivity.
     */
    private MainBean mMainBean;
    @BindView(R.id.tv_main_tixian)
    TextView tv_main_tixian;

    @BindView(R.id.tv_main_num)
    TextView mTvMainNum;

    @BindView(R.id.tv_main_daihuan)
    TextView mTvMainDaihuan;
    @BindView(R.id.tv_main_date)
    TextView mTvMainDate;
    @BindView(R.id.tips_in_main)
    TextView tipsInMain;
    @BindView(R.id.iv_find_friend)
    ImageView mIvFindFriend;
    @BindView(R.id.ll_main_btn)
    LinearLayout ll_main_btn;
    @BindView(R.id.imageView)
    ImageView imageView;
    private DialogUtil mDialogUtil;
    @BindView(R.id.ll_find_friend)
    LinearLayout mll_find_friend;
    @BindView(R.id.tv_main_bottom_text)
    TextView tv_main_bottom_text;

    @BindView(R.id.ll_text1)
    LinearLayout mLlText1;
    @BindView(R.id.ll_huankuan)
    LinearLayout mLlHuankuan;

    @BindView(R.id.ll_text2)
    LinearLayout mLlText2;
    @BindView(R.id.tv_states_text)
    TextView tv_states_text;


    /**
     * Customer number read from preferences in onResume(); an empty value means logged out, and
     * the protected destinations then redirect to login.
     */
    private String mCustNo;
    @BindView(R.id.fl_text)
    FrameLayout mFlText;
    @BindView(R.id.tv_main_edu)
    TextView tv_main_edu;
    @BindView(R.id.tv_main_message)
    TextView tv_main_message;
    /**
     * Copy of the status from the last setData(); the starting "-1" matches no case in
     * processClick() and so falls to the default branch, which calls GetRefusedInfo().
     */
    private String mAudit_status="-1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initPresent() {
        return new MainPresenter();
    }

    @Override
    protected void initEventAndData() {
    initBaiduMtj();//百度移动统计
    initTalkingdata();//talkingdata
        //设置点击初始化
        EventHelper.click(this, mBtnRepay, mIvMessage, mIvMine, mIvFindFriend, mll_find_friend);
        ///设置提示弹窗
        mAuthTipView = new AuthTipView(this);
        ///设置提示弹窗集合
        mDialogUtil = new DialogUtil(this);
        //权限申请
        AndPermission.with(this).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(this).start();
        // Both requests use code 100, so the @PermissionYes(100) and @PermissionNo(100) handlers
        // below serve either one; a grant of the phone permissions alone also triggers
        // checkNewVersion().
        AndPermission.with(this).requestCode(100).permission(Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_CALL_LOG,Manifest.permission.READ_SMS).callback(this).start();
        // If storage write access is already held, the update check starts now instead of waiting
        // for a permission callback.
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mPresenter.checkNewVersion();
        }
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registers for push; on success the device token goes to the presenter to be saved, and a
        // failure is ignored.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //sdk开启，启动成功后的一些操作
                LogUtil.e("deviceToken------------->" + deviceToken);

                mPresenter.SaveDeviceToken(deviceToken);

            }
            @Override
            public void onFailure(String s, String s1) {

            }
        });
        mPushAgent.getRegistrationId();
        LogUtil.e("deviceToken------------->" + mPushAgent.getRegistrationId());
    }


    /**
     * Called on a grant under request code 100; it runs the update check whichever permissions
     * were granted.
     */
    @PermissionYes(100)
    private void onPermissionsGranted(List<String> grantedPermissions) {

        mPresenter.checkNewVersion();
    }

    /**
     * On a denial the update check still runs if storage write access is held; otherwise the
     * storage settings dialog appears. A missing READ_PHONE_STATE also shows the phone dialog, so
     * both dialogs can appear one after the other.
     */
    @PermissionNo(100)
    private void onPermissionsDenied(List<String> deniedPermissions) {
      if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mPresenter.checkNewVersion();
        }else{
          showPerDialog();
        }
        if(!AndPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)){
            showPerDialog1();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 is the request code given to both settings dialogs, so returning from the
        // system settings screen requests storage write access again, and the result flows back
        // through the same permission handlers.
        switch (requestCode) {
            case 100: {

                AndPermission.with(this).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(this).start();
                break;
            }
        }
    }
    /**
     * Opens the library's settings-redirect dialog with request code 100, so the return lands in
     * onActivityResult(); the message ties storage access to getting new versions.
     */
    public void showPerDialog(){
        AndPermission.defaultSettingDialog(this, 100)
                .setTitle("友情提示")
                .setMessage("请允许我们访问您的手机存储，否则APP将无法获取新版本")
                .setPositiveButton("好，去设置")
                .show();

  }

    /**
     * Same redirect as showPerDialog(), but for phone information, which the message ties to push
     * notifications.
     */
    public void showPerDialog1(){
        AndPermission.defaultSettingDialog(this, 100)
                .setTitle("友情提示")
                .setMessage("请允许我们访问您的手机信息，否则APP将无法为您推送消息")
                .setPositiveButton("好，去设置")
                .show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The index request finishes later through setData(), so the mMainBean checked below comes
        // from the previous load and is still null on the first resume.
        mPresenter.GetIndexInfo();//获取首页数据
        // Read again on every resume, so a login or logout made on another screen takes effect on
        // return; the empty default means logged out.
        mCustNo = (String) CommonUtil.get4SP("cust_no", "");
        if(mMainBean!=null&&mMainBean.haveactivity!=null&&TextUtils.equals(mMainBean.haveactivity,"1")) {
            // Reads the whole raw resource into memory in 8000-byte chunks and hands the bytes to
            // Glide as an animated GIF for the find-friend icon; a read error only prints the
            // stack trace and leaves the icon unchanged.
            try (InputStream inputStream = getResources().openRawResource(R.raw.dsafda)) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[8000];
                int len = 0;
                while ((len = inputStream.read(buffer, 0, 8000)) != -1) {
                    baos.write(buffer, 0, len);
                }
                baos.flush();
                byte[] data = baos.toByteArray();
                Glide.with(this).load(data).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvFindFriend);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }



    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            // The icon and the row around it open the same event page.
            case R.id.iv_find_friend:
            case R.id.ll_find_friend:
                Small.openUri("usercenter/event", this);
                break;

            case R.id.btn_repay:
              // A user who is not logged in goes to login, whatever the audit status.
              if (TextUtils.isEmpty(mCustNo)) {
                  Small.openUri("login", this);
              } else {
                  // Routes by the cached status. "11" opens the loan detail, "13" opens the bank
                  // exchange, and "4", "5" and "6" open repayment. "1" and "3" do nothing, and
                  // setData() also disables the button in those states. Refused codes and any
                  // unknown code, including the initial "-1", fetch refusal info.
                  switch (mAudit_status) {
                      case "0":
                      case "7":
                      case "8":
                      case "9":
                      case "10":
                      case "12":
                          mPresenter.GetRefusedInfo();
                          break;

                      case "11":
                      Small.openUri("usercenter/loanDetail",this);
                      break;

                      case "2":
                          // istd is read from the presenter's copy of the bean, not from
                          // mMainBean; "1" goes to withdrawal and any other value goes to card
                          // binding.
                          if (TextUtils.equals(mPresenter.getMainBean().istd, "1")) {
                          //已经提交提现
                          Small.openUri("usercenter/extractMoney",this);
                      } else {
                          //需绑定银行卡
                          Small.openUri("usercenter/bankCardBinding",this);
                      }
                      break;

                      case "13":
                          Small.openUri("usercenter/bankExchange",this);
                          break;

                      case "5":
                      case "6":
                      case "4":
                      Small.openUri("usercenter/repayment",this);
                      break;
                      case "1":
                      case "3":
                          break;
                      default:
                          mPresenter.GetRefusedInfo();
                  }
              }
                break;
            case R.id.iv_message:
                if (TextUtils.isEmpty(mCustNo)) {
                    Small.openUri("login", this);
                } else {
                    Small.openUri("usercenter/message", this);
                }
                break;
            case R.id.iv_mine:
                if (TextUtils.isEmpty(mCustNo)) {
                    Small.openUri("login", this);
                } else {
                    Small.openUri("usercenter", this);
                }
                break;
            default:
        }
    }

    /**
     * Applies the index response. It hides the badge when msgnum is "0", stores audit_status for
     * click routing and parses audit_date once. Each status branch then sets which text blocks,
     * tips and button row are visible and what the button says.
     */
    @SuppressWarnings("ResourceAsColor")
    @Override
    public void setData(MainBean data) {
        mMainBean=data;
        if (TextUtils.equals(data.msgnum, "0")) {
            mTvMainNum.setVisibility(View.GONE);
        } else {
            mTvMainNum.setVisibility(View.VISIBLE);
            mTvMainNum.setText(data.msgnum);
        }
        mAudit_status=data.audit_status;
        // date stays null when audit_date is empty; the expiry tips below sit under the same
        // non-empty check, so addDay never receives null.
        Date date=null;
        if(!TextUtils.isEmpty(data.audit_date)){
            date=DateUtil.parse(data.audit_date);
        }
        switch (data.audit_status) {
            case "1"://审核中
                mBtnRepay.setEnabled(false);
                mLlText.setVisibility(View.GONE);
                mLlText1.setVisibility(View.GONE);
                mLlText2.setVisibility(View.VISIBLE);
                mLlHuankuan.setVisibility(View.GONE);
                tipsInMain.setVisibility(View.GONE);
                ll_main_btn.setVisibility(View.VISIBLE);
                tv_main_bottom_text.setVisibility(View.VISIBLE);
                mBtnRepay.setText("申请中");
                tv_states_text.setText("审核中");
                imageView.setImageResource(R.drawable.img_main_background);
                break;
            case "2"://待提现
                mLlText.setVisibility(View.GONE);
                mLlText1.setVisibility(View.VISIBLE);
                mLlText2.setVisibility(View.GONE);
                mLlHuankuan.setVisibility(View.GONE);
                tipsInMain.setVisibility(View.VISIBLE);
                ll_main_btn.setVisibility(View.VISIBLE);
                tv_main_bottom_text.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.audit_date)){
                    // The expiry date is audit_date plus outday days, formatted with
                    // FORMAT_YMD_CN; for example, an audit date on the 1st with outday "7" shows
                    // the 8th. outday must parse as an integer.
                    tipsInMain.setText("额度在"+DateUtil.date2Str(DateUtil.addDay(date,Integer.parseInt(data.outday)), DateUtil.FORMAT_YMD_CN)+"后失效");
                }
                if(!TextUtils.isEmpty(data.loan_amount)){
                    tv_main_tixian.setText(data.loan_amount);
                }
                mBtnRepay.setText("立即提现");
                mBtnRepay.setEnabled(true);
                imageView.setImageResource(R.drawable.img_main_background);
                break;

            case "0":
            case "10":
            mLlText.setVisibility(View.VISIBLE);
                mLlText1.setVisibility(View.GONE);
                mLlText2.setVisibility(View.GONE);
                mLlHuankuan.setVisibility(View.GONE);
                tipsInMain.setVisibility(View.VISIBLE);
                ll_main_btn.setVisibility(View.VISIBLE);
                tv_main_bottom_text.setVisibility(View.VISIBLE);
                mBtnRepay.setText("立即申请");
                mBtnRepay.setEnabled(true);
                // Removes the cached contact_stats and address_stats entries each time the status
                // returns to an apply state.
                CommonUtil.spClearKey("contact_stats");
                CommonUtil.spClearKey("address_stats");
                imageView.setImageResource(R.drawable.img_main_background);

                break;
            case "7":
            case "8":
            case "9":
            case "12":
            mLlText.setVisibility(View.VISIBLE);
                mLlText1.setVisibility(View.GONE);
                mLlText2.setVisibility(View.GONE);
                mLlHuankuan.setVisibility(View.GONE);
                tipsInMain.setVisibility(View.VISIBLE);
                ll_main_btn.setVisibility(View.VISIBLE);
                tv_main_bottom_text.setVisibility(View.VISIBLE);
                // Statuses 7, 8, 9 and 12 also clear apply_loan_key, unlike 0 and 10.
                CommonUtil.spClearKey("apply_loan_key");
                mBtnRepay.setText("立即申请");
                mBtnRepay.setEnabled(true);
                CommonUtil.spClearKey("contact_stats");
                CommonUtil.spClearKey("address_stats");
                imageView.setImageResource(R.drawable.img_main_background);
                break;

            case "5":
            case "6":
            case "4":
            mLlText.setVisibility(View.GONE);
                mLlText1.setVisibility(View.VISIBLE);
                mLlText2.setVisibility(View.GONE);
                mLlHuankuan.setVisibility(View.VISIBLE);
                // billstate 200 shows the due date and amount and asks the presenter for loan
                // details. 300 shows a zero amount and hides the main button row. Any other value
                // leaves those views as they were.
                switch (data.billstate){
                    case 200:

                        mTvMainDate.setText("请在"+data.mthrepaydate+"下午17点前还款");
                        if(!TextUtils.isEmpty(data.monthamt)) {
                            mTvMainDaihuan.setText(data.monthamt);
                        }else{
                            // A missing monthamt is shown as "0".
                            mTvMainDaihuan.setText("0");
                        }

                        mPresenter.getLoanDetail();
                        break;
                    case 300:
                        mTvMainDate.setText("本月账单暂未生成！");
                        mTvMainDaihuan.setText("0");
                        ll_main_btn.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.img_main_background);
                        tv_main_bottom_text.setVisibility(View.VISIBLE);
                        mBtnRepay.setText("立即还款");
                        mBtnRepay.setEnabled(true);
                        mBtnRepay.setVisibility(View.VISIBLE);
                        break;
                }

                // Set for every repay status, whatever the billstate.
                tipsInMain.setVisibility(View.VISIBLE);
                tipsInMain.setText("tips:请按时还款，可极高提升您的信用额度");
                if(!TextUtils.isEmpty(data.loan_amount)) {
                    tv_main_tixian.setText(data.loan_amount);
                }

                break;
            case "3"://放款中
                mBtnRepay.setEnabled(false);
                mLlText.setVisibility(View.GONE);
                mLlText1.setVisibility(View.GONE);
                mLlText2.setVisibility(View.VISIBLE);
                mLlHuankuan.setVisibility(View.GONE);
                tipsInMain.setVisibility(View.GONE);
                ll_main_btn.setVisibility(View.VISIBLE);
                tv_main_bottom_text.setVisibility(View.VISIBLE);
                mBtnRepay.setText("放款中");
                tv_states_text.setText("放款中");
                imageView.setImageResource(R.drawable.img_main_background);
                break;

            case "13":
            case "11":
                mLlText.setVisibility(View.GONE);
                mLlText1.setVisibility(View.VISIBLE);
                mLlText2.setVisibility(View.GONE);
                mLlHuankuan.setVisibility(View.GONE);
                tipsInMain.setVisibility(View.VISIBLE);
                ll_main_btn.setVisibility(View.VISIBLE);
                tv_main_bottom_text.setVisibility(View.VISIBLE);
                // Unlike status "2", loan_amount is written here without an empty check.
                tv_main_tixian.setText(data.loan_amount);
                if(!TextUtils.isEmpty(data.audit_date)){
                    tipsInMain.setText("额度在"+DateUtil.date2Str(DateUtil.addDay(date,Integer.parseInt(data.outday)), DateUtil.FORMAT_YMD_CN)+"后失效");
                }
                mBtnRepay.setText("立即提现");
                mBtnRepay.setEnabled(true);
                imageView.setImageResource(R.drawable.img_main_background);
                break;

            // Unknown codes fall back to the same apply layout as "0" and "10", including clearing
            // the cached contact and address entries.
            default:
                mLlText.setVisibility(View.VISIBLE);
                mLlText1.setVisibility(View.GONE);
                mLlText2.setVisibility(View.GONE);
                mLlHuankuan.setVisibility(View.GONE);
                tipsInMain.setVisibility(View.VISIBLE);
                ll_main_btn.setVisibility(View.VISIBLE);
                tv_main_bottom_text.setVisibility(View.VISIBLE);
                mBtnRepay.setText("立即申请");
                mBtnRepay.setEnabled(true);
                CommonUtil.spClearKey("contact_stats");
                CommonUtil.spClearKey("address_stats");
                imageView.setImageResource(R.drawable.img_main_background);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a fresh back press (repeat count 0) is consumed here; repeats from a held key and
        // all other keys go to the superclass.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Two presses within 2000 ms exit the app. For example, a press at time T shows the
            // toast and records T. A second press at T+1500 is not over 2000, so AppExit runs. A
            // press at T+2500 instead shows the toast again and resets the timer.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, R.string.exit_tip, Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 百度统计
     */
    private void initBaiduMtj() {
        StatService.setDebugOn(false);
        StatService.start(this);
    }

    /**
     * talkingdata
     */
    private void initTalkingdata(){

        TCAgent.LOG_ON=true;                            // true表示输出TalkingData的sdk产生的日志
        // sdk初始化
        TCAgent.init(this);
        // 允许TalkingData捕捉错误
        TCAgent.setReportUncaughtExceptions(true);
    }

@Override
protected void onDestroy() {
    super.onDestroy();
    // The dialog is held by the presenter, so it is dismissed and its reference cleared here, so
    // that it does not stay attached after the activity is gone.
    if(mPresenter.optionDialog!=null){
        mPresenter.optionDialog.dismiss();
        mPresenter.optionDialog=null;
    }
    if(mPresenter.progressReceiver!=null){
        unregisterReceiver(mPresenter.progressReceiver);
        mPresenter.progressReceiver=null;
    }
}
}
