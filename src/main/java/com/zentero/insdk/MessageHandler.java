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
     * A weak reference keeps pending messages from holding a finished activity alive.
     */
    WeakReference activityRef;

    MessageHandler(ContainerActivity containerActivity) {
        this.activityRef = new WeakReference(containerActivity);
    }

    public final void handleMessage(Message paramMessage) {
        ContainerActivity localContainerActivity = (ContainerActivity) this.activityRef
                .get();
        if (localContainerActivity == null) {
            // The activity is gone, so the message is dropped.
            LogUtil.d("ContainerActivity", "the class is done");

        } else {

            switch (paramMessage.what) {
                // Unknown codes are ignored. Codes 0 to 7 only change the shown state.
                default:
                    break;
                case 0:
                    localContainerActivity.showState(paramMessage.what);
                    break;
                case 1:
                    localContainerActivity.showState(paramMessage.what);
                    // Codes 1 and 4 also reset the retry state.
                    localContainerActivity.resetRetry();
                    break;
                case 2:
                    localContainerActivity.showState(paramMessage.what);
                    break;
                case 3:
                    localContainerActivity.showState(paramMessage.what);
                    break;
                case 4:
                    localContainerActivity.showState(paramMessage.what);
                    localContainerActivity.resetRetry();
                    break;
                case 5:
                    localContainerActivity.showState(paramMessage.what);
                    break;
                case 6:
                    localContainerActivity.showState(paramMessage.what);
                    break;
                case 7:
                    localContainerActivity.showState(paramMessage.what);
                    break;
                // Sent by LoadResourcesThread when loading ends, whether it succeeded or not.
                case 100:
                    localContainerActivity.dismissProgressDialog();
                    if (localContainerActivity.extra != null) {
                        try {
                            Intent localIntent = localContainerActivity
                                    .getIntent();
                            // A missing function code defaults to 0.
                            int i = localIntent.getIntExtra("function_code", 0);

                            // These values must match ProtocolKeys.INSDK_VERSION and
                            // OUTSDK_VERSION.
                            localIntent.putExtra("insdk_version", "1.4.0");
                            localIntent.putExtra("outsdk_version",
                                    SourcesController.currentCfg.outsdkVersion);

                            // The three folders are passed on so the out SDK uses the same paths.
                            localIntent.putExtra("basefolder",
                                    PathConfig.baseFolder);
                            localIntent.putExtra("basefolder_download",
                                    PathConfig.baseFolderDownload);
                            localIntent.putExtra("basefolder_load",
                                    PathConfig.baseFolderLoad);
                            // getDeclaredMethod finds only methods declared on the dispatcher's
                            // own class, not inherited ones. The signature must be exactly
                            // (ActivityControlInterface, int, Intent).
                            localContainerActivity.extra
                                    .getClass()
                                    .getDeclaredMethod(
                                            "startOutSDK",
                                            new Class[]{
                                                    ActivityControlInterface.class,
                                                    Integer.TYPE, Intent.class})
                                    .invoke(localContainerActivity.extra,
                                            new Object[]{localContainerActivity,
                                                    Integer.valueOf(i),
                                                    localIntent});

                        } catch (SecurityException localSecurityException) {
                            // Reflection failures are only logged. The progress dialog is already
                            // gone and no alert is shown.
                            LogUtil.e("ContainerActivity",
                                    localSecurityException.getMessage(),
                                    localSecurityException);

                        } catch (NoSuchMethodException localNoSuchMethodException) {
                            LogUtil.e("ContainerActivity",
                                    localNoSuchMethodException.getMessage(),
                                    localNoSuchMethodException);

                        } catch (IllegalArgumentException localIllegalArgumentException) {
                            LogUtil.e("ContainerActivity",
                                    localIllegalArgumentException.getMessage(),
                                    localIllegalArgumentException);

                        } catch (IllegalAccessException localIllegalAccessException) {
                            LogUtil.e("ContainerActivity",
                                    localIllegalAccessException.getMessage(),
                                    localIllegalAccessException);

                        } catch (InvocationTargetException localInvocationTargetException) {
                            LogUtil.e("ContainerActivity",
                                    localInvocationTargetException.getMessage(),
                                    localInvocationTargetException);

                        }
                    } else {

                        AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                                localContainerActivity);
                        localBuilder.setPositiveButton("确定",
                                new CancelClickListener(this,
                                        localContainerActivity));
                        AlertDialog dialog = localBuilder.create();
                        dialog.setTitle("示例支付中心");
                        dialog.setMessage("加载失败，请重试");
                        // The dialog cannot be dismissed without pressing its button.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                    }
                    // Runs in both branches, after the dispatch or the alert.
                    localContainerActivity.control
                            .onCreateControl(localContainerActivity.savedState);
                    break;
                // Code 200 offers an update. Confirm runs the check again, and cancel goes to the
                // retry listener.
                case 200:
                    localContainerActivity.dismissProgressDialog();

                    AlertDialog.Builder localBuilder = new AlertDialog.Builder(localContainerActivity);

                    localBuilder.setPositiveButton("确定",
                            new UpdateConfirmListener(this,
                                    localContainerActivity));
                    localBuilder.setNegativeButton("取消", new RetryClickListener(
                            this, localContainerActivity));

                    AlertDialog dialog = localBuilder.create();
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
