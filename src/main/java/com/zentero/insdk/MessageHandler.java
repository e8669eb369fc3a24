/*
 * Turns numeric messages from the loading threads and dialog listeners into UI actions on the
 * container activity. Codes 0 to 7 update the displayed state. Code 100 ends loading by either
 * dispatching to the out-SDK object in extra or showing a load-failure dialog. Code 200 offers an
 * update with confirm and cancel buttons. The activity is held weakly, and messages are dropped
 * once it is gone.
 */
package com.zentero.insdk;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentero.common.ActivityControlInterface;
import com.zentero.framework.LogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;

final class MessageHandler extends Handler {

    /**
     * A weak reference, so queued messages do not keep a finished activity from being collected.
     */
    WeakReference activityRef;

    MessageHandler(ContainerActivity containerActivity) {
        this.activityRef = new WeakReference(containerActivity);
    }

    public final void handleMessage(Message msg) {
        ContainerActivity activity = (ContainerActivity) this.activityRef
                .get();
        if (activity == null) {
            LogUtil.d("ContainerActivity", "the class is done");

        } else {

            switch (msg.what) {
                // Codes not listed below are ignored.
                default:
                    break;
                case 0:
                    activity.showState(msg.what);
                    break;
                case 1:
                    activity.showState(msg.what);
                    // States 1 and 4 also call resetRetry; the other state codes only update the
                    // display.
                    activity.resetRetry();
                    break;
                case 2:
                    activity.showState(msg.what);
                    break;
                case 3:
                    activity.showState(msg.what);
                    break;
                case 4:
                    activity.showState(msg.what);
                    activity.resetRetry();
                    break;
                case 5:
                    activity.showState(msg.what);
                    break;
                case 6:
                    activity.showState(msg.what);
                    break;
                case 7:
                    activity.showState(msg.what);
                    break;
                case 100:
                    activity.dismissProgressDialog();
                    if (activity.extra != null) {
                        try {
                            Intent intent = activity
                                    .getIntent();
                            // Falls back to 0 when the caller passed no function code.
                            int i = intent.getIntExtra("function_code", 0);

                            // Adds the loader version, the loaded config's out-SDK version and the
                            // three PathConfig folders to the same intent that is handed to the
                            // out-SDK.
                            intent.putExtra("insdk_version", "1.4.0");
                            intent.putExtra("outsdk_version",
                                    SourcesController.currentCfg.outsdkVersion);

                            intent.putExtra("basefolder",
                                    PathConfig.baseFolder);
                            intent.putExtra("basefolder_download",
                                    PathConfig.baseFolderDownload);
                            intent.putExtra("basefolder_load",
                                    PathConfig.baseFolderLoad);
                            // Looks up startOutSDK(ActivityControlInterface, int, Intent) on the
                            // object's own class. getDeclaredMethod ignores inherited methods, so
                            // that class must declare it itself. The activity is passed as the
                            // control argument.
                            activity.extra
                                    .getClass()
                                    .getDeclaredMethod(
                                            "startOutSDK",
                                            new Class[]{
                                                    ActivityControlInterface.class,
                                                    Integer.TYPE, Intent.class})
                                    .invoke(activity.extra,
                                            new Object[]{activity,
                                                    Integer.valueOf(i),
                                                    intent});

                        } catch (SecurityException e) {
                            // Each reflection failure is only logged: no dialog is shown and
                            // nothing here finishes the activity.
                            LogUtil.e("ContainerActivity",
                                    e.getMessage(),
                                    e);

                        } catch (NoSuchMethodException e) {
                            LogUtil.e("ContainerActivity",
                                    e.getMessage(),
                                    e);

                        } catch (IllegalArgumentException e) {
                            LogUtil.e("ContainerActivity",
                                    e.getMessage(),
                                    e);

                        } catch (IllegalAccessException e) {
                            LogUtil.e("ContainerActivity",
                                    e.getMessage(),
                                    e);

                        } catch (InvocationTargetException e) {
                            LogUtil.e("ContainerActivity",
                                    e.getMessage(),
                                    e);

                        }
                    } else {

                        // Load failure: a single-button dialog that neither back nor an outside
                        // touch can close, so the button is the only way out.
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                activity);
                        builder.setPositiveButton("确定",
                                new CancelClickListener(this,
                                        activity));
                        AlertDialog dialog = builder.create();
                        dialog.setTitle("示例支付中心");
                        dialog.setMessage("加载失败，请重试");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                    }
                    // Runs in both branches after the dispatch attempt and forwards the saved
                    // bundle kept on the activity.
                    activity.control
                            .onCreateControl(activity.savedState);
                    break;
                case 200:
                    activity.dismissProgressDialog();

                    // Update prompt: confirm goes to UpdateConfirmListener and cancel to
                    // RetryClickListener; neither back nor an outside touch closes it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setPositiveButton("确定",
                            new UpdateConfirmListener(this,
                                    activity));
                    builder.setNegativeButton("取消", new RetryClickListener(
                            this, activity));

                    AlertDialog dialog = builder.create();
                    dialog.setTitle("示例支付中心");
                    dialog.setMessage("检测到新版本，是否更新？");
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
            }
        }
    }
}
