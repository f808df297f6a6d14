/*
 * Empty presenter. All of its behavior comes from BasePresenter, typed to the result screen's
 * view.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.applysuceed;

import com.cylero.zhyq.lib.base.ui.base.BasePresenter;

public class ApplySuceedPresenter extends BasePresenter<ApplySuceedContract.View> implements ApplySuceedContract.Presenter {
}
