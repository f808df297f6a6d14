/*
 * A package-private callback with one no-argument method, onAnimationEnd.
 */
package com.cylero.zhyq.lib.base.view.cirprobtn;

interface OnAnimationEndListener {
    public void onAnimationEnd();
}
