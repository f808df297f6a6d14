/*
 * MVP contract for the third-party authorization screen. It pairs a view with a presenter whose
 * operations the view triggers. The view loads a page by URL, shows errors and can close itself.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.authentication;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

/**
 * 第三方授权
 */
public interface AuthenticationContact {
    interface View extends IView {
        /**
         * 打开授权页面
         */
        void initWebView(String url);

        void finishActivity();

        void onError();

        void showErrorMessage(String msg);
    }

    interface Presenter extends IPresenter<View> {
        void GetZhiMaScore();

        void GenerateReports();

        void CallbackTask();

        void initData();

        void register();

        void GetSdkToken();

        void GetFushuH5(int type);
    }
}
