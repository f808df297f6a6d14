/*
 * Keeps one process-wide stack of open activities behind a lazily created singleton and finishes
 * them on request. Every finish method takes an activity off the stack as it finishes it, so the
 * stack holds only activities still open, and removing one that is absent does nothing.
 */
package com.cylero.zhyq.lib.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open activities; BaseActivity pushes itself on create and leaves on destroy.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Synchronized so that two threads can never each create an instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes the activity on top.
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // lastElement is the most recently added activity, which is the top of the stack.
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * Finishes every open activity of these classes.
     */
    public void finishActivity(Class<?>... classes) {
        // Iterates over a copy, because finishActivity removes from the stack inside the loop and
        // iterating the stack itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            for (Class<?> cls : classes) {
                // Matches the exact class, so subclasses of a listed class stay open.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }

    public void finishAllActivity() {
        // The stack is cleared before any finish call, so it is already empty when the loop starts
        // finishing activities.
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Leaves the app by finishing every activity.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
