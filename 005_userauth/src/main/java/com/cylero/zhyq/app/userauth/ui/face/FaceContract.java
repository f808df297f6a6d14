/*
 * Defines the presenter and view pair for face liveness authentication: the presenter receives the
 * detection result and uploads it, and the view shows messages and moves to the success or error
 * page.
 */
package com.cylero.zhyq.app.userauth.ui.face;

import android.content.Intent;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

/**
 * 类描述: 人脸识别接口类
 */
public interface FaceContract {

    interface Presenter extends IPresenter<FaceContract.View> {
        /*发送活体数据*/
        void sendData(Intent data);

        void onActivityResult(int requestCode,int resultCode,Intent data);

    }

    interface View extends IView {

        /**
         * FacePresenter passes 1 with success messages and 0 with error messages.
         */
        void showMessage(String message, int type);
    
        Intent activityGetIntent();
    
        /*进入认证成功页面*/
        void onSuccess();
    
        /*进入错误页面*/
        void onError();
    
     
        /**
         * Receives the whole server reply after an upload that returned code 200.
         */
        void onAuthFaceOk(HttpResult ret);
    

    }
}
