package com.cylero.zhyq.lib.base.interfaces;

/**
 * Button callbacks of the DialogUtil dialogs.
 */
public interface DialogInterface {
    void sure(Object data);

    void cancel(Object data);
}
