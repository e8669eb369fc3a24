/*
 * Process-wide storage paths, empty until InitThread fills them with separator-terminated folders.
 */
package com.zentero.insdk;

/**
 * 本地存储目录设置
 */
public final class PathConfig {
    public static String baseFolder = "";

    public static String baseFolderDownload = "";

    public static String baseFolderLoad = "";
}
