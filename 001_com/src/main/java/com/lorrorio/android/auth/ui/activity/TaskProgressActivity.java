/*
 * Data-collection progress page: it polls the crawl status of the task handed in by the intent,
 * animates a progress bar toward the server's value, enables step labels, and asks the user for
 * SMS or picture codes when the server requires them. initData sends the first poll through the
 * handler after pollDelayMs. Every response, whether from a status poll or a submitted code,
 * passes through pollCallback into handleResult, which updates the bar and text and schedules the
 * next poll when TaskStatusHandler.dispatchStatus returns true. When the bar's animation reaches
 * 100 the completion page opens; errors, stopped tasks and cancelled dialogs end by finishing the
 * activity.
 */
package com.lorrorio.android.auth.ui.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.bean.TaskInfo;
import com.lorrorio.android.auth.common.AccessApi;
import com.lorrorio.android.auth.common.ActivityNavigator;
import com.lorrorio.android.auth.common.BroadcastSender;
import com.lorrorio.android.auth.common.Logger;
import com.lorrorio.android.auth.common.ResponseHandler;
import com.lorrorio.android.auth.common.TaskStatusHandler;
import com.lorrorio.android.auth.common.ViewStyler;
import com.lorrorio.android.auth.ui.dialog.BaseDialog;
import com.lorrorio.android.auth.ui.dialog.ImageCaptchaDialog;
import com.lorrorio.android.auth.ui.dialog.SmsCodeDialog;
import com.lorrorio.android.auth.ui.dialog.SmsImageCaptchaDialog;
import com.lorrorio.android.auth.ui.widget.DataProgressView;
import com.lorrorio.android.auth.ui.widget.TitleLayout;

import org.json.JSONObject;

/**
 * 数据采集页
 */
public class TaskProgressActivity extends BasicActivity implements View.OnClickListener {
    private static final String TAG = TaskProgressActivity.class.getName();

    private TitleLayout titleLayout;
    private TextView titleText;
    private TextView stepOneText;
    private TextView stepTwoText;
    private TextView stepThreeText;
    private TextView stepFourText;
    private DataProgressView progressView;
    private TextView buttonText;

    private TaskInfo taskInfo;
    /**
     * The last value the animator wrote, from 0 to 100; updateProgress compares the server's value
     * against it to choose a range.
     */
    private int progressValue;
    private ValueAnimator progressAnimator; // 进度值动画

    // 查询相关
    private int pollDelayMs = 2000;
    
    /**
     * Message code 1 is the only one handled, and each one triggers a single status request. The
     * no-argument Handler binds to the looper of the creating main thread, so pollTask and the UI
     * work that follows run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 执行查询
                pollTask();
            }
        }
    };

    /**
     * At most one of these three dialogs is open at a time, because dismissDialogs runs before
     * each new one is created.
     */
    private SmsImageCaptchaDialog smsImageCaptchaDialog;
    private ImageCaptchaDialog imageCaptchaDialog;
    private SmsCodeDialog smsCodeDialog;

    /**
     * 拉取任务状态接口，接口失败结果处理
     */
    private ResponseHandler pollCallback = new ResponseHandler() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(String message) {
            // A failed request freezes the bar and does not schedule another poll, since only
            // handleResult does that; confirming the dialog finishes the activity.
            cancelAnimation();
            showMessage(message);

            showErrorDialog(message, dismissListener);
        }

        @Override
        public void onData(JSONObject result) {
            // Responses that arrive after the activity has finished are dropped, so no view or
            // dialog is touched.
            if (isActivityFinished()) {
                return;
            }
            Logger.debugLog(TAG, "onFinish :: " + result.toString());
            handleResult(result);
        }
    };

    private TaskStatusHandler.Listener pollListener = new TaskStatusHandler.Listener() {
        @Override
        public void onTaskStopped(TaskInfo task) {
            // 查询结果失败，停止轮询，任务采集失败
            BroadcastSender.sendTaskResult(TaskProgressActivity.this, task, getOrganizationId(), getOrganizationType(), false, task.getErrorMessage());
            // The failure broadcast (false = not successful) has already gone out; the bar stops
            // where it is, and confirming the dialog closes the page.
            cancelAnimation();
            showMessage(task.getErrorMessage());
            showErrorDialog(task.getErrorMessage(), dismissListener);
        }

        @Override
        public void onProgress(TaskInfo task, int step) {
            // step counts the steps reached: each threshold enables one more label, so step = 3 enables
            // steps one to three. At 4 the bar is animated to 100 using the taskInfo field, which
            // handleResult set to this same response just before dispatching.
            if (step >= 1) {
                stepOneText.setEnabled(true);
            }

            if (step >= 2) {
                stepTwoText.setEnabled(true);
            }

            if (step >= 3) {
                stepThreeText.setEnabled(true);
            }

            if (step >= 4) {
                stepFourText.setEnabled(true);
                updateProgress(taskInfo, true);

            }
        }

        @Override
        public void onMobileCaptchaRequired(String prompt, String mobile) {
            // Each captcha callback stops the bar, closes any open dialog and shows a new one;
            // confirming sends the entered codes through actionListener, and cancelling finishes
            // the activity.
            cancelAnimation();
            // 需要手机验证码
            dismissDialogs();
           
                smsCodeDialog = new SmsCodeDialog(TaskProgressActivity.this, prompt, mobile);
                smsCodeDialog.setInputListener(actionListener);
                smsCodeDialog.setCancelListener(finishListener);
                smsCodeDialog.show();
                
        }

        @Override
        public void onMobilePictureCaptchaRequired(String prompt, String mobile, String imageSource) {
            cancelAnimation();
            // 需要手机图片验证码
            dismissDialogs();
            smsImageCaptchaDialog = new SmsImageCaptchaDialog(TaskProgressActivity.this, prompt, mobile, imageSource);
            smsImageCaptchaDialog.setInputListener(actionListener);
            smsImageCaptchaDialog.setCancelListener(finishListener);
            smsImageCaptchaDialog.show();
        }

        @Override
        public void onPictureCaptchaRequired(String prompt, String imageSource) {
            cancelAnimation();
            // 需要图片验证码
            dismissDialogs();
            imageCaptchaDialog = new ImageCaptchaDialog(TaskProgressActivity.this, prompt, imageSource);
            imageCaptchaDialog.setInputListener(actionListener);
            imageCaptchaDialog.setCancelListener(finishListener);
            imageCaptchaDialog.show();
        }
    };

    private BaseDialog.OnConfirmListener dismissListener = (new BaseDialog.OnConfirmListener() {
        @Override
        public void onConfirm(BaseDialog dialog) {
            dialog.dismiss();
            finish();
        }
    });

    private BaseDialog.OnCancelListener finishListener = new BaseDialog.OnCancelListener() {
        @Override
        public void onCancel(BaseDialog dialog) {
            dialog.dismiss();
            finish();
        }
    };

    private BaseDialog.OnInputListener actionListener = new BaseDialog.OnInputListener() {
        @Override
        public void onInput(String type, String mobileCode, String imageCode) {
            // The type reported by the dialog decides which codes are sent; a code that was not
            // asked for is sent as an empty string, and an unknown type sends nothing.
            if ("MOBILE".equals(type)) {
                submitVerification(mobileCode, "");
            } else if ("PICTURE".equals(type)) {
                submitVerification("", imageCode);
            } else if ("MOBILE_PICTURE".equals(type)) {
                submitVerification(mobileCode, imageCode);
            }
        }
    };

    private ValueAnimator.AnimatorUpdateListener animatorListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame stores the value and draws it; when the value reaches 100, the completion
            // page opens with the current task and page parameter.
            progressValue = (Integer) animation.getAnimatedValue();
            progressView.setProgress(progressValue);
            if (progressValue == 100) {
                ActivityNavigator.openTaskComplete(TaskProgressActivity.this, getPageParameter(), taskInfo);
            }
        }
    };

    /**
     * 更新进度
     */
    private void updateProgress(TaskInfo taskInfo, boolean done) {
        int from;
        int to;
        // Default duration of 99 seconds, about one second per percent for the slow crawl toward
        // 99.
        int duration = 1000 * 99;

        // Server progress is a fraction string, rounded to a whole percent, so "0.35" becomes
        // 35.0; a null or non-numeric string makes parseDouble throw.
        double currentProgress = Math.round(Double.parseDouble(taskInfo.getProgress()) * 100);
        if (!done) {
            // 进度值不足100, 更新为99 或服务器进度值
            if (currentProgress == 0 && progressValue == 0) {
                // First update with nothing shown yet: the bar creeps from 0 to 99 over 99 s, so
                // it moves while the task runs.
                to = 99;
                from = (int)currentProgress;
            } else if (currentProgress > progressValue) {
                // 后台进度更新
                from = progressValue;
                // When the server is ahead of the bar, the bar catches up quickly: bar at 20 and
                // server at 35 animates 20→35 in 500 ms.
                to = (int)currentProgress;
                duration = 500;
            } else if (currentProgress == progressValue && progressValue != 100) {
                // 无进度更新
                from = progressValue;
                // With no change from the server, the bar resumes creeping from its current value
                // to 99 over the full 99 s (e.g. 35→99). A server value below the bar returns
                // without touching the running animation, so the bar never moves back.
                to = 99;
            } else {
                // 防止进度值更新倒退
                return;
            }

        } else {
            // 进度值为100
            duration = 500;
            // Done: the bar finishes from wherever it is to 100 in 500 ms, which triggers the
            // completion page in animatorListener.
            from = progressValue;
            to = 100;
        }

        // The old animator is cancelled first, so only one animator writes progressValue at a
        // time.
        cancelAnimation();

        progressAnimator = ValueAnimator.ofInt(from, to);
        progressAnimator.addUpdateListener(animatorListener);

        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(duration);
        progressAnimator.setRepeatCount(0);
        progressAnimator.start();
    }

    /**
     * 更新信息
     */
    private void showMessage(String message) {
        titleText.setText(message);
    }

    /**
     * 提交验证码
     */
    private void submitVerification(String mobileCode, String imageCode) {
        // Codes are sent through the same pollCallback as status polls, so the reply is handled by
        // handleResult and may restart polling.
        AccessApi.requestCrawlerProgress(this, pollCallback, getToken(), taskInfo.getTaskId(), mobileCode, imageCode);
    }

    /**
     * 处理查询结果，根据任务状态，进行UI更新和下步操作
     */
    private void handleResult(JSONObject result) {
        // Replaces the stored task with the parsed response; null means the JSON could not be
        // read, and a fixed message is shown instead.
        this.taskInfo = TaskInfo.parseJson(result);
        if (taskInfo == null) {
            String message = "\u6570\u636e\u83b7\u53d6\u5931\u8d25";
            showMessage(message);
            showErrorDialog(message, dismissListener);
        } else {
            // Any return code other than "0" shows the server's error and schedules no further
            // poll; confirming the dialog closes the page.
            if (!"0".equals(taskInfo.getReturnCode())) {
                showMessage(taskInfo.getErrorMessage());
                showErrorDialog(taskInfo.getErrorMessage(), dismissListener);
            } else {
                updateProgress(taskInfo, false);
                showMessage(taskInfo.getProgressMessage());

                // dispatchStatus calls pollListener for the task's state and returns whether to
                // keep polling; the next poll is delayed by pollDelayMs, 2000 ms.
                if (TaskStatusHandler.dispatchStatus(taskInfo, pollListener)) {
                    // 需要继续查询
                    handler.sendEmptyMessageDelayed(1, pollDelayMs);
                }
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleLayout = findViewById(R.id.TitleLayout);
        progressView = findViewById(R.id.DataProgressView);
        titleText = findViewById(R.id.TextView_Progress_Title);
        stepOneText = findViewById(R.id.TextView_Progress_One);
        stepTwoText = findViewById(R.id.TextView_Progress_Two);
        stepThreeText = findViewById(R.id.TextView_Progress_Three);
        stepFourText = findViewById(R.id.TextView_Progress_Four);
        buttonText = findViewById(R.id.TextView_Button);
    }

    private void initData() {
        // Requires a non-null taskInfo from the intent or saved state. The first poll fires only
        // after the delay, so the initial bar and text come from the task handed in.
        titleLayout.setTitle(taskInfo.getName());
        titleLayout.setLeftClickListener(this);

        buttonText.setOnClickListener(this);
        progressView.setProgressMax(100.0F);
        updateProgress(taskInfo, false);
        showMessage(taskInfo.getProgressMessage());
        handler.sendEmptyMessageDelayed(1, pollDelayMs);
    }

    /**
     * 轮询查询任务状态
     */
    private void pollTask() {
        // Status request for the current task id; the reply arrives in pollCallback.
        AccessApi.requestCrawlStatus(this, pollCallback, getToken(), taskInfo.getTaskId());
    }

    /**
     * 取消动画
     */
    private void cancelAnimation() {
        if (null != progressAnimator && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // The reference is cleared even when the animator had already ended, so a null
        // progressAnimator means no animation is owned.
        progressAnimator = null;
    }

    /**
     * 关闭所有可能弹出的对话框，并回收引用
     */
    private void dismissDialogs() {
        if (null != smsCodeDialog && smsCodeDialog.isShowing()) {
            smsCodeDialog.dismiss();
        }
        if (null != imageCaptchaDialog && imageCaptchaDialog.isShowing()) {
            imageCaptchaDialog.dismiss();
        }
        if (null != smsImageCaptchaDialog && smsImageCaptchaDialog.isShowing()) {
            smsImageCaptchaDialog.dismiss();
        }
        smsCodeDialog = null;
        imageCaptchaDialog = null;
        smsImageCaptchaDialog = null;
    }

    @Override
    public void applyTheme(Color color) {
        ViewStyler.applyTitleStyle(color, titleLayout);
        ViewStyler.applyButtonStyle(this, color, buttonText);
        ViewStyler.applyProgressStyle(color, progressView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == titleLayout.getLeftImage().getId()) {
            // 左上角返回
            finish();
        }
        // Both the title's back image and the bottom button close the page without sending any
        // further request.
        if (id == R.id.TextView_Button) {
            // 底部按钮
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrorio_activity_data_progress);

        taskInfo = getIntent().getParcelableExtra("extra_task_info");
        if (taskInfo == null && null != savedInstanceState) {
            taskInfo = savedInstanceState.getParcelable("extra_task_info");
        }

        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed so they do not outlive the window, and pending poll messages are
        // removed so no status request fires after destruction.
        dismissDialogs();
        cancelAnimation();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so onCreate can restore the task from saved state when the intent no longer
        // carries it.
        outState.putParcelable("extra_task_info", taskInfo);
    }
}
