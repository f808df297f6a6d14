/*
 * Callback that a province/city pop-up built without JSON is given; it declares no member.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.iListener;

public interface DataCallBack {
}
