/*
 * Pairs the view and presenter roles of the ID-card screen. The view only has to switch a card
 * slot between its placeholder and its image. The presenter handles camera results, starting the
 * camera, submitting authentication and receiving parsed card data.
 */
package com.cylero.zhyq.app.userauth.ui.auth;

import android.content.Intent;

import com.cylero.zhyq.app.userauth.viewmodel.IDCardViewData;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

interface AuthContract {


    interface View extends IView {
        void toggleShowCard(int cardIndex, boolean isShow) ;
    }


    interface Presenter extends IPresenter<AuthContract.View> {

        void onActivityCameraResult(int requestCode, int resultCode, Intent data);

        void startCamera(String imageFile);

        void toAuth();

        void resultIdCardData(IDCardViewData cardViewData);
    }


}
