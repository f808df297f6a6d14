/*
 * Defines both sides of the signature screen. The View supplies the drawn signature, the button
 * and result callbacks, and the network state. The Presenter uploads the Base64 signature and
 * reports back through the View. Results pass from the presenter's isOnSuccess and isOnError,
 * which take an int request type and an HttpResult, to the view's onSuccess, onError and message
 * methods.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.sign;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

/**
 * @description 电子签名
 */

public interface SignatureContact {
    interface View extends IView {
        /**
         * 获取用户输入的 签名 图片
         */
        String getImageResult();

        /**
         * 清空 签名
         */
        void ClearSignature();

        /**
         * 提交 签名
         */
        void autograph();

        /**
         * 跳转到某个Activity
         */
        void start2Activity(Class cls);

        /**
         * 显示网络请求结果错误的提示信息
         */
        void showErrorMessage(String msg);

        /**
         * 当网络请求结果错误时
         */
        void onError();

        /**
         * 当网络请求结果成功时
         */
        void onSuccess();

        /**
         * 显示网络请求结果正确的提示信息
         */
        void showSuccessMessage(String msg);

        /**
         * 设置导航栏的标题
         */
        void setTitleSign(String titleSign);

        /**
         * 检查 网络是否连接
         */
        boolean getNetworkState();
    }

    /**
     * In SignaturePresenter, type 1 is the signature upload. isOnError reaches the view only when
     * it is given a non-null HttpResult.
     */
    interface Presenter extends IPresenter<SignatureContact.View> {

        /**
         * 初始化 View 和 相关数据
         */
        void initViewAndData();

        /**
         * 将签名图片传到服务器
         */
        void autograph(String base64);

        /**
         * 根据 LoanApplyKey 组装用户信息的请求参数
         */
        void getUserInfo(String LoanApplyKey);

        /**
         * 网络请求 error
         */
        void isOnError(int type, HttpResult t);

        /**
         * 网络请求 success
         */
        void isOnSuccess(int type, HttpResult t);
    }
}
