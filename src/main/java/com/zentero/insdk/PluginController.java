package com.zentero.insdk;

import android.content.Context;

import com.zentero.framework.LogUtil;

import dalvik.system.DexClassLoader;

import java.lang.reflect.InvocationTargetException;

/**
 * Process-wide singleton that loads the dispatcher class from pro.jar in the load folder and keeps
 * one instance of it.
 */
public final class PluginController {
    public static PluginController instance;
    private Context context;
    private Object dispatcher;

    private PluginController(Context context1) {
        context = context1;
    }

    /**
     * Not synchronized. The Context from the first call is kept, and later arguments are ignored.
     */
    public static PluginController getInstance(Context context1) {
        if (instance == null) {
            instance = new PluginController(context1);
        }
        return instance;
    }

    /**
     * Refuses any class that Class.forName can already see. The DexClassLoader asks its parent
     * first, so it would return that copy instead of the jar's.
     */
    private Class loadOutClass(String s) {
        Class class1 = null;
        Class class2;
        try {
            class2 = Class.forName(s);
        } catch (Exception exception1) {
            LogUtil.w("InController", "Exception", exception1);
            class2 = null;
        }
        if (class2 != null) {
            throw new IllegalArgumentException((new StringBuilder()).append(s).append("已经存在于当前上下文中！只能加在不存在于当前上下文中的类！").toString());
        }
        String classPath = (new StringBuilder()).append(PathConfig.baseFolderLoad).append("pro.jar").toString();
        class1 = loadClassFromJar(classPath, s);
        LogUtil.d("InController", (new StringBuilder()).append("jarPath = ").append(classPath).toString());
        return class1;
    }

    private Class loadClassFromJar(String filePath, String className) {
        Class class1 = null;
        LogUtil.i("+++++加载jar+++++", (new StringBuilder()).append(filePath).toString());
        // The load folder doubles as the optimized-dex output directory.
        DexClassLoader dexClassLoader = new DexClassLoader(filePath, PathConfig.baseFolderLoad, null, context.getClassLoader());
        try {
            class1 = dexClassLoader.loadClass(className);
        } catch (Exception ex) {
            LogUtil.e("InController", "Exception", ex);
            class1 = null;
        }

        return class1;
    }

    private void initDispatcher() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class class1 = loadOutClass("com.zentero.outsdk.OutDispather");
        LogUtil.d("InController", (new StringBuilder()).append("dispatcher = ").append(class1).toString());
        // When loading failed, class1 is null and this throws. Callers catch and log it, and
        // dispatcher keeps its previous value.
        dispatcher = class1.getConstructor().newInstance();
    }

    public final Object getDispatcher() {
        // Loads lazily. After a failure it returns null and tries again on the next call.
        if (dispatcher == null)
            try {
                initDispatcher();
            } catch (Exception exception) {
                LogUtil.e("InController", "Exception", exception);
            }
        return dispatcher;
    }

    /**
     * Always builds a new instance through a new class loader. On failure the previous dispatcher
     * is returned unchanged.
     */
    public final Object reloadDispatcher() {
        try {
            initDispatcher();
        } catch (Exception exception) {
            LogUtil.e("InController", "Exception", exception);
        }
        return dispatcher;
    }
}
