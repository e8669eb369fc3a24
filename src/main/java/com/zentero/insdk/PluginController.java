/*
 * Loads a dispatcher object from pro.jar in the load folder, the jar SourcesController copies
 * there, through a DexClassLoader whose parent is the app's class loader. One shared instance
 * keeps the first Context it was given. getDispatcher builds the dispatcher once and then reuses
 * it. reloadDispatcher builds a new one through a fresh class loader, so a replaced jar is read
 * again. Callers receive a plain Object.
 */
package com.zentero.insdk;

import android.content.Context;

import com.zentero.framework.LogUtil;

import dalvik.system.DexClassLoader;

import java.lang.reflect.InvocationTargetException;

public final class PluginController {
    public static PluginController instance;
    private Context context;
    private Object dispatcher;

    private PluginController(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static PluginController getInstance(Context context) {
        if (instance == null) {
            instance = new PluginController(context);
        }
        return instance;
    }

    private Class loadOutClass(String className) {
        Class loaded = null;
        Class existing;
        try {
            existing = Class.forName(className);
        } catch (Exception e) {
            LogUtil.w("InController", "Exception", e);
            existing = null;
        }
        // The class must not already resolve here, so that the dispatcher comes from the jar and
        // not from classes loaded already.
        if (existing != null) {
            throw new IllegalArgumentException(className + "已经存在于当前上下文中！只能加在不存在于当前上下文中的类！");
        }
        String classPath = PathConfig.baseFolderLoad + "pro.jar";
        loaded = loadClassFromJar(classPath, className);
        LogUtil.d("InController", "jarPath = " + classPath);
        return loaded;
    }

    private Class loadClassFromJar(String filePath, String className) {
        Class loaded = null;
        LogUtil.i("+++++加载jar+++++", filePath);
        // The load folder also serves as the optimized-dex output directory, and no native library
        // path is given.
        DexClassLoader dexClassLoader = new DexClassLoader(filePath, PathConfig.baseFolderLoad, null, context.getClassLoader());
        try {
            // A missing jar or class gives null instead of an exception, and initDispatcher then
            // fails on that null.
            loaded = dexClassLoader.loadClass(className);
        } catch (Exception ex) {
            LogUtil.e("InController", "Exception", ex);
            loaded = null;
        }

        return loaded;
    }

    private void initDispatcher() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class loaded = loadOutClass("com.zentero.outsdk.OutDispather");
        LogUtil.d("InController", "dispatcher = " + loaded);
        // When loading failed, loaded is null and this throws. Callers catch and log it, and
        // dispatcher keeps its previous value.
        dispatcher = loaded.getConstructor().newInstance();
    }

    /**
     * Builds the dispatcher lazily. If building fails it returns null, and the next call tries
     * again.
     */
    public final Object getDispatcher() {
        if (dispatcher == null)
            try {
                initDispatcher();
            } catch (Exception exception) {
                LogUtil.e("InController", "Exception", exception);
            }
        return dispatcher;
    }

    /**
     * Rebuilds even when a dispatcher already exists, and returns whatever dispatcher holds
     * afterwards.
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
