/*
 * Holds one int constant, 100, named as the default permission request code.
 */
package com.cylero.zhyq.app.common.global;

public interface PermissionRequestCode {
    int DEFAULT = 100;
}
