/*
 * Drives the main screen: it fetches index data over the network, caches selected fields in shared
 * preferences, and picks which dialogs to show and which pages to open from that data. Version
 * handling runs in two stages: checkNewVersion compares the server's client version with the
 * installed one and either offers a full APK download through a service, or falls through to
 * checkUpdate, which compares a remote bundle manifest with Small's loaded bundle versions and
 * offers plugin updates. checkNewVersion stores its result in mUpDataBean, and GetIndexInfo reads
 * it to decide whether to show the activity popup, so that popup appears only after
 * checkNewVersion has succeeded. Each request's disposable is added to mRxManager, and two
 * broadcast receivers track the APK download's progress and completion.
 */
package com.cylero.zhyq.app.main.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.cylero.zhyq.app.common.restarttool.RestartAPPTool;
import com.cylero.zhyq.app.common.services.UpDataVersionService;
import com.cylero.zhyq.app.main.MyApp;
import com.cylero.zhyq.app.main.R;
import com.cylero.zhyq.app.main.bean.LoanDetailBean;
import com.cylero.zhyq.app.main.bean.MainBean;
import com.cylero.zhyq.app.main.bean.UpDataBean;
import com.cylero.zhyq.app.main.data.login.MainApi;
import com.cylero.zhyq.app.main.popupwindow.OptionDialog;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.bean.UpdateInfo;
import com.cylero.zhyq.lib.base.bean.UpgradeInfo;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.interfaces.DialogInterface;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.ui.base.IView;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DialogUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.util.UpgradeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.wequick.small.Small;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:主页面逻辑处理
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Last index payload, null until GetIndexInfo succeeds, which is why getMainBean substitutes
     * an empty bean.
     */
    private MainBean mMainBean;
    /**
     * Set by checkNewVersion; while it is null, GetIndexInfo skips the activity popup.
     */
    private UpDataBean mUpDataBean;           //版本信息
    private LoanDetailBean mLoanDetailBean;    //贷款信息
    /**
     * Created lazily and shared by both update paths, so the APK prompt and the bundle prompt
     * reuse one dialog instance.
     */
    public OptionDialog optionDialog;

    /**
     * Created on the first message dialog and reused by both mainMessage overloads.
     */
    private DialogUtil mDialogUtil;

    /**
     * Completion receiver for the APK download, replaced on each press in the APK prompt; it
     * unregisters itself on its first broadcast.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Null means no progress receiver is registered; the completion receiver sets it back to null
     * after unregistering it, which lets a later press register a fresh one.
     */
    BroadcastReceiver progressReceiver;         //下载进度，下载结束或界面销毁时注销

    private MainApi mMainApi = new MainApi();  //网络请求

    @Override
    public void login() {
        // Only the server's message is surfaced; the request is sent with an empty argument.
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                mView.showMessage(httpResult.getMessage());
            }
        });
        mMainApi.login("").subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void checkUpdate() {
        // The singleton is reconfigured with the current activity and the manifest location on
        // every check, so settings from an earlier call are overwritten.
        final UpgradeManager manager = UpgradeManager.getInstance()
                .setContext(mActivity)
                .setBundlesUrl("https://203.0.113.10/web/update/bundle.json");

        manager.checkUpgrade(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any code other than 200 shows the raw response body as a toast instead of
                // parsing it.
                if (response.code() == 200) {
                    try {
                        JSONObject jo = new JSONObject(response.body());
                        // mf stays null when the response carries no manifest, and is still handed
                        // to UpgradeInfo later.
                        final JSONObject mf;
                        if (jo.has("manifest")) {
                            mf = jo.getJSONObject("manifest");
                        } else {
                            mf = null;
                        }
                        // A null or empty updates array ends the check silently, with no dialog.
                        if (jo.isNull("updates")) return;
                        if (jo.getJSONArray("updates").length() == 0) return;
                        JSONArray updates = jo.getJSONArray("updates");
                        int N = updates.length();
                        final List<UpdateInfo> infos = new ArrayList<UpdateInfo>(N);
                        for (int i = 0; i < N; i++) {
                            JSONObject o = updates.getJSONObject(i);
                            // The loaded bundle versions are read again for every entry of the
                            // loop.
                            Map<String, Integer> bundle = Small.getBundleVersions();
                            String packName = o.getString("pkg");
                            int code = o.getInt("code");
                            LogUtil.e("packName+code", bundle.containsKey(packName) + "," + (bundle.get(packName) == null || bundle.get(packName) != code));
                            // An entry is skipped only when that package is loaded and its version
                            // equals the server code; a missing package or any different code,
                            // higher or lower, is queued. Example: loaded {a: 3}; entries a/3, a/4
                            // and b/1 queue a/4 and b/1.
                            if (bundle.containsKey(packName) && bundle.get(packName) == code) {
                                continue;
                            } else {
                                UpdateInfo info = new UpdateInfo();
                                // Only the package name and download URL are kept; the code field
                                // serves only the comparison above.
                                info.packageName = o.getString("pkg");
                                info.downloadUrl = o.getString("url");
                                infos.add(info);
                            }
                        }
                        // Every listed bundle already matches, so no prompt is shown.
                        if (infos.size() == 0) {
                            return;
                        } else {
                            if (optionDialog == null) {
                                optionDialog = new OptionDialog(mActivity);
                            }
                            // The callback's flag selects the action: 0 starts the bundle
                            // download, 1 restarts the app after a 1500 ms delay, and any other
                            // value does nothing.
                            optionDialog.show("更新提示", "发现新内容，请更新并安装！",
                                    "立即更新", new OptionDialog.OptionDialogCallBack() {
                                        @Override
                                        public void popBtnClick(int flag) {
                                            switch (flag) {
                                                case 0:
                                                    optionDialog.beginUpdate();
                                                    final UpgradeInfo ui = new UpgradeInfo();
                                                    // mf and infos come from the parse above, so the
                                                    // download covers exactly the entries that triggered
                                                    // this prompt.
                                                    ui.manifest = mf;
                                                    ui.updates = infos;
                                                    manager.updateBundles(ui, new UpgradeManager.OnUpgradeListener() {
                                                        @Override
                                                        public void onAllComplete(Map<String, Boolean> updateInfo) {
                                                            // A null result map is treated as nothing to update:
                                                            // the user is told the app is current and the dialog
                                                            // closes without animation; any non-null map, even
                                                            // one recording failures, ends the update inside the
                                                            // dialog.
                                                            if (updateInfo == null) {
                                                                mView.showMessage("已是最新版本");
                                                                optionDialog.dismissWithOutAnima();
                                                            } else {
                                                                optionDialog.endUpdate();
                                                            }
                                                        }

                                                        @Override
                                                        public void onSingleComplete(String name, boolean state) {
                                                            // Each bundle's outcome replaces the dialog's status
                                                            // text, so only the latest result stays visible.
                                                            optionDialog.setupdateText(name + (state ? " 更新成功" : " 更新失败"));
                                                        }

                                                        @Override
                                                        public void onSingleProgress(Progress progress, int allProgress) {
                                                            // The percentage uses integer division: 300 of 1200
                                                            // bytes gives 300*100/1200 = 25%, while allProgress
                                                            // from the manager drives the bar.
                                                            optionDialog.setupdateText("正在更新：" + progress.fileName + "     下载进度：" + progress.currentSize * 100 / progress.totalSize + "%");
                                                            optionDialog.setProgressBarInfo(allProgress);
                                                        }
                                                    });
                                                    break;
                                                case 1:
                                                    RestartAPPTool.restartAPP(mActivity, 1500);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }, 0);
                        }


                    } catch (JSONException e) {
                        // Malformed JSON shows a failure toast; transport errors go to onError
                        // below instead.
                        LogUtil.e("更新异常", e);
                        ToastUtil.showToast("更新失败");
                    }
                } else {
                    ToastUtil.showToast(response.body());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtil.e("更新异常", response.getException());
                ToastUtil.showToast("网络异常");
            }
        });
    }


    @Override
    public void toWrite() {
        // No stored customer number opens login; a stored number with user_state other than S (F
        // when absent) opens user auth; state S does nothing.
        String cust_no = CommonUtil.get4SP("cust_no", "").toString();
        if (cust_no.isEmpty()) {
            Small.openUri("login/Login", mActivity);
        } else {
            String user_state = CommonUtil.get4SP("user_state", "F").toString();
            if (!"S".equals(user_state)) {
                Small.openUri("userauth", mActivity);
            }
        }
    }


    public MainBean getMainBean() {
        // The empty bean is not stored, so each call returns a new one until index data arrives,
        // and callers such as GetRefusedInfo can read fields without a null check.
        return mMainBean == null ? new MainBean() : mMainBean;
    }

    @Override
    public void GetIndexInfo() {
        // The request body is {"custno": stored customer number, or empty when none is stored}.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("custno", CommonUtil.get4SP("cust_no", ""));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The loading dialog is shown before subscribing.
        mView.showLoadDialog();
        HttpSubscriber<MainBean> httpSubscriber = new HttpSubscriber<MainBean>(mView, mActivity, new HttpObserver<MainBean>() {
            @Override
            public void onSuccess(HttpResult<MainBean> httpResult) {
                // The bean is stored before the preferences are written, so getMainBean returns
                // the new data for the rest of this callback.
                mMainBean = httpResult.getData();
                // apply_loan_key is the only field whose preference is cleared when the server
                // sends it empty; the other fields keep their earlier stored values in that case.
                // getLoanDetail reads this key.
                if (!TextUtils.isEmpty(httpResult.getData().apply_loan_key)) {
                    CommonUtil.set2SP("apply_loan_key", httpResult.getData().apply_loan_key);
                } else {
                    CommonUtil.spClearKey("apply_loan_key");
                }
                if (!TextUtils.isEmpty(httpResult.getData().checkstatus))
                    CommonUtil.set2SP("check_status", httpResult.getData().checkstatus);
                if (!TextUtils.isEmpty(httpResult.getData().idcardno))
                    CommonUtil.set2SP("identity_code", httpResult.getData().idcardno);
                if (!TextUtils.isEmpty(httpResult.getData().base_state))
                    CommonUtil.set2SP("base_state", httpResult.getData().base_state);
                if (!TextUtils.isEmpty(httpResult.getData().company_state))
                    CommonUtil.set2SP("company_state", httpResult.getData().company_state);
                if (!TextUtils.isEmpty(httpResult.getData().istd))
                    CommonUtil.set2SP("istd", httpResult.getData().istd);
                if (!TextUtils.isEmpty(httpResult.getData().audit_status))
                    CommonUtil.set2SP("audit_status", httpResult.getData().audit_status);
                if (!TextUtils.isEmpty(httpResult.getData().insert_date))
                    CommonUtil.set2SP("insert_date", httpResult.getData().insert_date);
                mView.setData(httpResult.getData());
                // A notice with non-empty content is shown as a system message through the
                // three-argument mainMessage overload.
                if (mMainBean != null && mMainBean.notice != null && !TextUtils.isEmpty(mMainBean.notice.content)) {
                    mainMessage(DialogUtil.MessageType.XITONG, mMainBean.notice.title, mMainBean.notice.content);
                }
                //仅在已是最新版本时弹出活动消息
                if (!(mUpDataBean != null && mUpDataBean.cliVersion <= CommonUtil.getVersion1(mActivity))) {
                    // Reached when checkNewVersion has stored no result yet or the server's client
                    // version exceeds the installed one. Example: server 12 and installed 11
                    // returns here; server 11 and installed 11 continues.
                    return;
                }
                if (mMainBean != null && mMainBean.activitylists != null && mMainBean.activitylists.size() > 0) {  //有需弹窗的 4001 活动时显示对话框
                    // The loop does not break, so several matching activities can each call
                    // mainMessage; message_tag is only set once the user presses a button, so
                    // repeats in one pass are not blocked.
                    for (int i = 0; i < mMainBean.activitylists.size(); i++) {
                        if (TextUtils.equals(mMainBean.activitylists.get(i).pop, "1") && TextUtils.equals(mMainBean.activitylists.get(i).activity_type, "4001")) {
                            // message_tag is set true by either button of the popup, so it stays
                            // hidden while that flag is stored, and it is shown only to users with
                            // a stored customer number.
                            boolean messageTag = (boolean) CommonUtil.get4SP("message_tag", false);
                            String cust_no = (String) CommonUtil.get4SP("cust_no", "");
                            if (!messageTag && !TextUtils.isEmpty(cust_no)) {
                                // Only the listed audit states open the popup; any other value
                                // does nothing.
                                switch (mMainBean.audit_status) {
                                    case "-1":
                                    case "0":
                                    case "7":
                                    case "8":
                                    case "9":
                                    case "10":
                                    case "12":
                                        mainMessage();
                                        break;

                                }
                            }
                        }
                    }
                }
            }
        });
        // The body built above is sent as a JSON string, and the disposable joins mRxManager.
        mMainApi.GetIndexInfo(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void checkNewVersion() {
        HttpSubscriber<UpDataBean> httpSubscriber = new HttpSubscriber<UpDataBean>(mView, mActivity, new HttpObserver<UpDataBean>() {
            @Override
            public void onSuccess(final HttpResult<UpDataBean> httpResult) {
                // Stored before the comparison so GetIndexInfo can use it whether or not an APK
                // update is offered.
                mUpDataBean = httpResult.getData();
                // Only a strictly higher server version offers the APK; an equal or lower one runs
                // the bundle check, so plugin updates are checked only when the APK is current.
                if (httpResult.getData().cliVersion > CommonUtil.getVersion1(mActivity)) {
                    if (optionDialog == null) {
                        optionDialog = new OptionDialog(mActivity);
                    }
                    // The prompt is shown 500 ms later through the app's shared handler.
                    MyApp.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            optionDialog.show("更新提示", "发现新内容，请更新并安装！", "立即更新", new OptionDialog.OptionDialogCallBack() {
                                @Override
                                public void popBtnClick(int flag) {
                                    // Every press registers a new completion receiver and starts
                                    // the download service with cliUrl, before the progress
                                    // receiver check below.
                                    broadcastReceiverListener();
                                    Intent intent = new Intent(mActivity, UpDataVersionService.class);
                                    intent.putExtra("downAPKUrl", httpResult.getData().cliUrl);
                                    mActivity.startService(intent);
                                    optionDialog.beginUpdate();
                                    if (progressReceiver != null) {
                                        return;   //上次点击注册的进度广播仍在
                                    }
                                    progressReceiver = new BroadcastReceiver() {
                                        @Override
                                        public void onReceive(Context context, Intent intent) {
                                            LogUtil.e("ds", intent.getExtras().getString("progress") + ":progress1");
                                            // The progress extra is read as a fraction and scaled
                                            // for the bar: 0.42 becomes 42.
                                            int progress = (int) (intent.getExtras().getDouble("progress") * 100);
                                            optionDialog.setProgressBarInfo(progress);
                                            LogUtil.e("ds", intent.getExtras().getFloat("progress") + ":progress");
                                        }
                                    };
                                    IntentFilter intentFilter = new IntentFilter();
                                    // Progress arrives on action updateServiceApk, and completion
                                    // on com.zhfq in broadcastReceiverListener.
                                    intentFilter.addAction("updateServiceApk");
                                    mActivity.registerReceiver(progressReceiver, intentFilter);
                                }
                            }, 3);
                        }
                    }, 500);
                } else {
                    checkUpdate();   //启动插件化更新
                }

            }
        });
        mMainApi.getUpdateInfo().subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }


    /**
     * Popup for qualifying activities: confirm closes it, queries the refusal reason and sets
     * message_tag; cancel closes it and sets the tag, so either answer stops it from returning.
     */
    private void mainMessage() {
        if (mDialogUtil == null) {
            mDialogUtil = new DialogUtil(mActivity);
        }
        mDialogUtil.messageDlg(new DialogInterface() {
            @Override
            public void sure(Object object) {
                mDialogUtil.messageDlgdismiss();
                GetRefusedInfo();    //查询拒绝理由
                CommonUtil.set2SP("message_tag", true);
            }

            @Override
            public void cancel(Object object) {
                mDialogUtil.messageDlgdismiss();
                CommonUtil.set2SP("message_tag", true);
            }
        });
    }


    /**
     * Notice dialog: both buttons only close it and store nothing, so the notice shows again on
     * every GetIndexInfo success that carries content.
     */
    private void mainMessage(DialogUtil.MessageType type, String title, String content) {
        if (mDialogUtil == null) {
            mDialogUtil = new DialogUtil(mActivity);
        }
        mDialogUtil.messageDlg(type, title, content, new DialogInterface() {
            @Override
            public void sure(Object object) {
                mDialogUtil.mainMessageDlgdismiss();

            }

            @Override
            public void cancel(Object object) {
                mDialogUtil.mainMessageDlgdismiss();

            }
        });
    }

    @Override
    public void GetRefusedInfo() {
        // The body uses the key cust_no with the stored customer number, or empty when none is
        // stored.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("cust_no", CommonUtil.get4SP("cust_no", ""));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // A code of 200 routes by the index state: auth_state F opens user auth, otherwise
                // face_state F opens face auth, otherwise the loan info page. With no index data,
                // a newly constructed bean's fields decide the route.
                if (httpResult.getCode() == 200) {
                    if (TextUtils.equals(getMainBean().auth_state, "F")) {
                        Small.openUri("userauth", mActivity);

                    } else if (TextUtils.equals(getMainBean().face_state, "F")) {
                        Small.openUri("userauth/face", mActivity);
                    } else {
                        Small.openUri("saveloaninfo", mActivity);
                    }
                } else {
                    // Any other code shows the server's message and opens nothing.
                    mView.showMessage(httpResult.getMessage());
                }
            }
        });
        mMainApi.GetRefusedInfo(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void getLoanDetail() {
        JSONObject param = null;
        try {
            param = new JSONObject();
            // Uses the apply_loan_key stored by GetIndexInfo, or empty when it was cleared or
            // never set.
            param.put("apply_loan_key", CommonUtil.get4SP("apply_loan_key", ""));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The loading dialog is shown through the activity before subscribing.
        mActivity.showDialog();
        HttpSubscriber<LoanDetailBean> httpSubscriber = new HttpSubscriber<LoanDetailBean>(mView, mActivity, new HttpObserver<LoanDetailBean>() {
            @Override
            public void onSuccess(HttpResult<LoanDetailBean> result) {
                // Null data leaves both the preferences and the layout unchanged.
                mLoanDetailBean = result.getData();
                if (mLoanDetailBean != null) {
                    // Repayment figures are cached in preferences under these keys before the
                    // layout is updated.
                    CommonUtil.set2SP("repay_term", mLoanDetailBean.getPeriod());
                    CommonUtil.set2SP("install_num", mLoanDetailBean.getInstallNum());
                    CommonUtil.set2SP("mthRepayDate", mLoanDetailBean.getMthRepayDate());
                    CommonUtil.set2SP("monthAmt", mLoanDetailBean.getMonthAmt());
                    CommonUtil.set2SP("repay_amt_min", mLoanDetailBean.getRepay_amt_min());
                    // A value of 1 shows the repay button and main background image; any other
                    // value hides the button row and switches the image.
                    if (TextUtils.equals(mLoanDetailBean.getGo_repay_btn(), "1")) {
                        //待还款 显示btn
                        mView.getView(R.id.ll_main_btn).setVisibility(View.VISIBLE);
                        mView.setText(R.id.btn_repay, "去还款");
                        mView.getView(R.id.btn_repay).setEnabled(true);
                        mView.getView(R.id.btn_repay).setVisibility(View.VISIBLE);
                        ((ImageView)mView.getView(R.id.imageView)).setImageResource(R.drawable.img_main_bg);

                    } else {
                        //其它状态 不显示
                        mView.getView(R.id.ll_main_btn).setVisibility(View.GONE);
                        ((ImageView)mView.getView(R.id.imageView)).setImageResource(R.drawable.img_main_background);
                    }
                }
            }
        });
        mMainApi.getLoanDetail(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void SaveDeviceToken(String deviceToken) {
        String cust_no = (String) CommonUtil.get4SP("cust_no", "");
        // The token is sent only when a customer number is stored and the token is non-empty;
        // otherwise no request is made. A successful reply is ignored.
        if (!TextUtils.isEmpty(cust_no) && !TextUtils.isEmpty(deviceToken)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("cust_no", cust_no);
                jsonObject.put("token", deviceToken);
                jsonObject.put("type", "A");//Android
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity, new HttpObserver<String>() {
                @Override
                public void onSuccess(HttpResult<String> httpResult) {
                }
            });
            mMainApi.SaveDeviceToken(jsonObject.toString()).subscribe(httpSubscriber);
            mRxManager.add(httpSubscriber.getDisposable());
        }
    }

    /**
     * Registers the completion receiver on action com.zhfq. States 0 and 1 both close the view's
     * dialog; other states leave it open. Any broadcast then unregisters this receiver and the
     * progress receiver, resetting progressReceiver so a later press can register a new one.
     */
    private void broadcastReceiverListener() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra("state", 0);
                switch (state) {
                    case 0:
                        mView.dismissDialog();
                        break;
                    case 1:
                        mView.dismissDialog();
                        break;
                }
                // Unregistered through the broadcast's context, so the receiver handles a single
                // completion broadcast.
                context.unregisterReceiver(this);
                if (progressReceiver != null) {
                    context.unregisterReceiver(progressReceiver);
                    progressReceiver = null;
                }
            }

        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zhfq");
        mActivity.registerReceiver(broadcastReceiver, filter);
    }
}
