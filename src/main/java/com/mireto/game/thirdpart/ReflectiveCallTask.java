/*
 * Runnable that loads a plugin class and a callback interface by name. It then calls a static
 * method taking (interface, Activity, int, int) with four arguments: a dynamic proxy backed by
 * PayCallbackHandler, the activity, mode and index. PluginInvoker posts it to the UI thread. If
 * the lookup or the call fails, the error and the arguments are logged, and the PayCallback is not
 * called from here.
 */
package com.mireto.game.thirdpart;

import android.app.Activity;
import android.util.Log;

import com.mireto.game.thirdpart.callback.PayCallback;

import java.lang.reflect.Proxy;

final class ReflectiveCallTask implements Runnable {
    ReflectiveCallTask(String className, String interfaceName, String methodName, Activity activity, int index, String orderInfo, PayCallback callback) {
        this.className = className;
        this.interfaceName = interfaceName;
        this.methodName = methodName;
        this.activity = activity;
        // mode is set to 1 for every task. The same value goes to the plugin method and to
        // PayCallbackHandler.
        this.mode = 1;
        this.index = index;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    public final void run() {
        try {
            Class<?> targetClass = Class.forName(className);
            Class<?> interfaceClass = Class.forName(interfaceName);
            // getMethod matches only public methods with exactly these parameter types, so the
            // plugin must declare primitive int, not Integer. The proxy is defined in the
            // interface's own class loader.
            targetClass.getMethod(methodName, interfaceClass, Activity.class, Integer.TYPE, Integer.TYPE)
                    .invoke(null, new Object[]{Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass},
                    new PayCallbackHandler(this, callback, orderInfo, mode)), activity, mode, index});
        } catch (Exception e) {
            Log.w(PluginInvoker.TAG, e.toString());
            Log.w(PluginInvoker.TAG,
                    className + ":" + methodName + "(" + index + "," + mode + "," + orderInfo + ")");
        }
    }

    private final String className;
    private final String interfaceName;
    private final String methodName;
    private final Activity activity;
    private final int mode;
    private final int index;
    private final String orderInfo;
    private final PayCallback callback;
}
