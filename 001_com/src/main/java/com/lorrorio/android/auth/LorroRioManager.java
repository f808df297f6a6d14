/*
 * Entry point for host apps: it launches the platform activity with a token, platform type and
 * optional colours, and passes results broadcast back to a subscriber. init must run before any
 * result can be delivered, because it registers the receiver on the application context, and
 * onDestory unregisters it. The shared instance keeps the subscriber, colours and receiver between
 * calls.
 */
package com.lorrorio.android.auth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import com.lorrorio.android.auth.config.ServerConfig;

public class LorroRioManager {

    private Color color;
    private IResultSubscriber resultSubscriber;
    private ResultReceiver receiver;
    private Context receiverContext;
    private static LorroRioManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static LorroRioManager newInstance() {
        if (instance == null) {
            instance = new LorroRioManager();
        }
        return instance;
    }

    /**
     * A null context returns before the subscriber is stored, so any earlier subscriber stays in
     * place.
     */
    public void init(Context context, IResultSubscriber resultSubscriber) {
        if (context == null) return;
        this.resultSubscriber = resultSubscriber;
        // One receiver per application: a later init only replaces the subscriber.
        if (receiver != null && receiverContext == context.getApplicationContext()) return;

        receiver = new ResultReceiver();
        receiverContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorrorio.android.auth.ACTION_SEND_MESSAGE");
        // From Android 13 on, the flag form keeps the receiver private to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            receiverContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Only senders holding this app's own signature permission reach the receiver.
            receiverContext.registerReceiver(receiver, filter,
                    receiverContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Must be given a context from the same application that was passed to init, because the
     * receiver was registered on that application context.
     */
    public void onDestory(Context context) {
        context.getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
    }

    public void setColor(Color color) {
        if (color == null) {
            throw new ExceptionInInitializerError("Color must be not null");
        }
        this.color = color;
    }

    /**
     * Writes a global flag in ServerConfig, so it affects all code that reads that flag, not just
     * this instance.
     */
    public void setDevelopmentMode(boolean isDevelopment) {
        ServerConfig.testEnvironment = isDevelopment;
    }

    public void setPrintLog(boolean printLog) {
        ServerConfig.debugEnabled = printLog;
    }

    public void startPlatformActivity(Activity activity, FDPlatformType type, FDConfig fdConfig) {
        Intent intent = new Intent();
        intent.putExtra("extra_access_type", type.getType());
        intent.putExtra("extra_access_token", fdConfig.getToken());
        intent.putExtra("extra_target_organization_id", fdConfig.getTargetOrganizationId());
        // Colours are attached only when setColor has been called; otherwise the platform screen
        // gets no colour extra.
        if (color != null) {
            intent.putExtra("extra_color_config", color);
        }
        // The class name is resolved inside the calling activity's own package, so the platform
        // activity has to be part of the host application.
        intent.setComponent(new ComponentName(activity, 
        		"com.lorrorio.android.auth.ui.activity.PlatformActivity"));
        activity.startActivity(intent);
    }

    private class ResultReceiver extends BroadcastReceiver {

        /**
         * Reads the subscriber when each broadcast arrives, so a later init that swaps the
         * subscriber takes effect without registering again. Broadcasts with no DataResult extra,
         * or that arrive while no subscriber is set, are dropped.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            DataResult result = (DataResult) intent.getParcelableExtra("extra_message_key");
            if (resultSubscriber == null || result == null) {
                return;
            }
            if (result.isSuccess()) {
                resultSubscriber.onSuccess(result);
            } else {
                resultSubscriber.onError(result);
            }
        }
    }


}
