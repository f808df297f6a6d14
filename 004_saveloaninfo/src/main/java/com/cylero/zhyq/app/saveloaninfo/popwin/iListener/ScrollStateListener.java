/*
 * Callbacks of one scroll of a wheel: when it starts, each step of it, and when it settles.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.iListener;

public interface ScrollStateListener {
    void onStarted();

    void onScroll(int distance);

    void onFinished();
}
