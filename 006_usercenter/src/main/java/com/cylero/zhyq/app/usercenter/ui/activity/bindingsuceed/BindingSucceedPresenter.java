/*
 * Presenter for the binding-success screen; only the inherited BasePresenter behaviour, such as
 * start2Activity, is used.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bindingsuceed;

import com.cylero.zhyq.lib.base.ui.base.BasePresenter;

public class BindingSucceedPresenter extends BasePresenter<BindingSucceedContract.View> implements BindingSucceedContract.Presenter {

}
