/*
 * syncResources works in two stages. It first brings the download folder up to date from the
 * bundled assets. It then brings the load folder up to date from the download folder, copying
 * pro.jar and unzipping res.zip. In each stage a whole set is copied when insdk versions differ or
 * files are missing. Otherwise only the newer parts are copied, and only if neither part is older.
 * On return currentCfg holds the version info now in the load folder's cfg.ini; isOutdated applies
 * a similar comparison for callers.
 */
package com.zentero.insdk;

import android.content.Context;

import com.zentero.framework.LogUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps three copies in step: bundled assets, the download folder and the load folder. Versions
 * compare part by part as numbers, so "1.10" sorts above "1.9".
 */
public final class SourcesController {
    /**
     * Reset at the start of each syncResources call to the load folder's cfg.ini, pro.jar and res
     * directory. All three must be present for the second stage to compare versions instead of
     * copying everything.
     */
    private static File cfgFile;
    /**
     * Every path through the second stage of syncResources assigns it, overwriting whatever the
     * first stage chose.
     */
    public static VersionInfo currentCfg;
    private static File jarFile;
    private static File resDir;

    // Dot-separated parts that are both digits compare as numbers, any others as strings; a
    // missing part counts as "0".
    private static int compareVersions(String version, String version2) {
        String[] parts = version.split("\\.");
        String[] parts2 = version2.split("\\.");
        // Runs to the longer list. "1.0" against "1" pads the missing part with "0" and returns 0.
        // "1.2" against "1.a" falls back to string order, where '2' sorts before 'a', so the
        // result is negative.
        for (int i = 0; i < parts.length || i < parts2.length; i++) {
            String part = i < parts.length ? parts[i] : "0";
            String part2 = i < parts2.length ? parts2[i] : "0";
            int result = part.matches("\\d+") && part2.matches("\\d+")
                    ? Long.compare(Long.parseLong(part), Long.parseLong(part2)) : part.compareTo(part2);
            if (result != 0)
                return result;
        }
        return 0;
    }

    private static void copyJarToLoader() throws IOException {
        FileUtils.copyFile(PathConfig.baseFolderDownload + "pro.jar",
                PathConfig.baseFolderLoad + "pro.jar");
    }

    public static void syncResources(Context context) throws IOException {
        cfgFile = new File(PathConfig.baseFolderLoad + "cfg.ini");
        jarFile = new File(PathConfig.baseFolderLoad + "pro.jar");
        resDir = new File(PathConfig.baseFolderLoad + "res");
        // All four paths must exist before the download copy is compared; any gap replaces it
        // wholesale from assets.
        if (new File(PathConfig.baseFolderDownload).exists()
                && (new File(PathConfig.baseFolderDownload + "cfg.ini")).exists()
                && (new File(PathConfig.baseFolderDownload + "pro.jar")).exists()
                && (new File(PathConfig.baseFolderDownload + "res.zip")).exists()) {
            VersionInfo downloadCfg = readLocalCfg();
            VersionInfo assetCfg = readCfgFromJson(context);
            if (assetCfg == null) {
                throw new IllegalArgumentException("本地cfg信息为空");
            }

            // insdkVersion must match exactly as a string. When it differs, or download has no
            // cfg, the assets set wins outright.
            if (downloadCfg != null && assetCfg.insdkVersion.compareTo(downloadCfg.insdkVersion) == 0) {
                currentCfg = downloadCfg;
                int i = compareVersions(assetCfg.outsdkVersion, downloadCfg.outsdkVersion);
                int j = compareVersions(assetCfg.resVersion, downloadCfg.resVersion);
                // Copies happen only when assets are newer or equal in both parts. Example: assets
                // outsdk 2.1 and res 1.0 against download outsdk 2.0 and res 1.1 give i > 0 and j
                // < 0, so nothing is copied and download's set stays.
                if (j >= 0 && i >= 0) {
                    if (i > 0) {
                        currentCfg = assetCfg;
                        LogUtil.d("SourcesController", "assets中pro有更新");
                        FileUtils.copyAssetToFile(context, "pro.jar", PathConfig.baseFolderDownload, "pro.jar");
                    }
                    if (j > 0) {
                        currentCfg = assetCfg;
                        LogUtil.d("SourcesController", "assets中res有更新");
                        FileUtils.copyAssetToFile(context, "res.zip", PathConfig.baseFolderDownload, "res.zip");
                    }
                }
                // This identity test is true only if a part was copied. Copying the assets cfg.ini
                // then matches the files, because any part not copied had equal versions.
                if (currentCfg == assetCfg) {
                    FileUtils.copyAssetToFile(context, "cfg.ini", PathConfig.baseFolderDownload, "cfg.ini");
                }

            } else {
                // download里的cfg缺失或insdk版本与assets不同时,直接用assets里的文件替换download
                currentCfg = assetCfg;
                LogUtil.d("SourcesController", "assets里是最新");
                LogUtil.d("SourcesController", "拷贝assets中pro到download");
                FileUtils.copyAssetToFile(context, "pro.jar", PathConfig.baseFolderDownload, "pro.jar");
                LogUtil.d("SourcesController", "拷贝assets中res到download");
                FileUtils.copyAssetToFile(context, "res.zip", PathConfig.baseFolderDownload, "res.zip");
                FileUtils.copyAssetToFile(context, "cfg.ini", PathConfig.baseFolderDownload, "cfg.ini");
            }
        } else {
            // download不存在或文件不全的情况
            FileUtils.copyAssetToFile(context, "cfg.ini", PathConfig.baseFolderDownload, "cfg.ini");
            FileUtils.copyAssetToFile(context, "pro.jar", PathConfig.baseFolderDownload, "pro.jar");
            FileUtils.copyAssetToFile(context, "res.zip", PathConfig.baseFolderDownload, "res.zip");
        }
        // Read again after the first stage so it reflects whatever was just copied into download.
        VersionInfo downloadCfg = readLocalCfg();
        if (downloadCfg.insdkVersion.compareTo("1.4.0") != 0) {
            throw new IllegalArgumentException("assets里面放置的资源文件版本和本地jar包版本不一致，请检查");
        }

        boolean flag = false;
        // res only has to exist; its contents are not inspected.
        if (cfgFile.exists() && jarFile.exists() && resDir.exists()) {
            flag = true;
        }

        if (flag) {
            // loader folder里面有东西
            VersionInfo loaderCfg = FileUtils.readVersionInfo(PathConfig.baseFolderLoad + "cfg.ini");
            if (downloadCfg.insdkVersion.compareTo(loaderCfg.insdkVersion) != 0) {
                currentCfg = downloadCfg;
                LogUtil.d("SourcesController", "拷贝download中pro到loader");
                // cfg.ini is written last. If an earlier copy throws, the loader's cfg.ini still
                // shows the old versions and the next call compares against them again.
                copyJarToLoader();
                LogUtil.d("SourcesController", "拷贝download中res到loader");
                copyResToLoader();
                FileUtils.copyFile(PathConfig.baseFolderDownload + "cfg.ini",
                        PathConfig.baseFolderLoad + "cfg.ini");
            } else {
                currentCfg = loaderCfg;
                LogUtil.d("SourcesController", "download和loader比较");
                int k = compareVersions(downloadCfg.outsdkVersion, loaderCfg.outsdkVersion);
                int l = compareVersions(downloadCfg.resVersion, loaderCfg.resVersion);
                // The same rule as the first stage, here applied to download against the loader.
                if (k >= 0 && l >= 0) {
                    if (k > 0) {
                        currentCfg = downloadCfg;
                        LogUtil.d("SourcesController", "download中pro有更新");
                        copyJarToLoader();
                    }
                    if (l > 0) {
                        currentCfg = downloadCfg;
                        LogUtil.d("SourcesController", "download中res有更新");
                        copyResToLoader();
                    }
                }
                // Download's cfg.ini replaces the loader's only when a part was actually copied,
                // which is the only way currentCfg becomes downloadCfg in this branch.
                if (currentCfg == downloadCfg) {
                    FileUtils.copyFile(PathConfig.baseFolderDownload + "cfg.ini",
                            PathConfig.baseFolderLoad + "cfg.ini");
                }
            }
        } else {

            // The load folder lacks at least one of its three entries, so the jar, res and cfg.ini
            // are all taken from download.
            currentCfg = downloadCfg;
            LogUtil.d("SourcesController", "无folder并且download里面是最新");
            copyJarToLoader();
            copyResToLoader();
            FileUtils.copyFile(PathConfig.baseFolderDownload + "cfg.ini",
                    PathConfig.baseFolderLoad + "cfg.ini");

        }
    }

    /**
     * Deletes a file directly. For a directory, it deletes each entry, and each subfolder's, first,
     * then the directory.
     */
    public static void deleteRecursively(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File children[] = file.listFiles();
                for (int i = 0; i < children.length; i++)
                    deleteRecursively(children[i].getPath());

            }
            // Runs for plain files too. A directory is removed only once its children are gone,
            // and a failed delete goes unreported because the result is ignored.
            file.delete();
        }

    }

    /**
     * True only when insdk versions match and version is behind version2 in at least one of outsdk
     * and res without being ahead in the other. Example: outsdk 1.2 against 1.3 with equal res
     * gives i < 0 and j == 0, so true. Outsdk 1.3 against 1.2 with res 1 against 2 is mixed and
     * gives false.
     */
    public static boolean isOutdated(VersionInfo version, VersionInfo version2) {
        boolean flag = false;
        if (version == null)
            throw new IllegalArgumentException("localcfg不能为空");
        if (version2 == null)
            return false;
        if (version.insdkVersion.compareTo(version2.insdkVersion) == 0) {
            int i = compareVersions(version.outsdkVersion, version2.outsdkVersion);
            int j = compareVersions(version.resVersion, version2.resVersion);
            if (i < 0 && j <= 0 || i <= 0 && j < 0)
                flag = true;
        }
        return flag;
    }

    /**
     * Returns a VersionInfo even when a key is absent. getString throws at the first missing key,
     * and that field and any later ones keep their empty default.
     */
    private static VersionInfo readCfgFromJson(Context context) {
        VersionInfo versionInfo = new VersionInfo();
        JSONObject jsonObject = FileUtils.readAssetConfig(context);
        try {
            versionInfo.resVersion = jsonObject.getString("resversion");
            versionInfo.outsdkVersion = jsonObject.getString("outsdkversion");
            versionInfo.insdkVersion = jsonObject.getString("insdkversion");
        } catch (JSONException e) {
            LogUtil.e("SourcesController", "JSONException", e);
        }
        return versionInfo;
    }

    /**
     * Extracts into the load folder itself; resDir is only checked for existence.
     */
    private static void copyResToLoader() throws IOException {
        FileUtils.unzip(PathConfig.baseFolderDownload + "res.zip", PathConfig.baseFolderLoad);
    }

    /**
     * May return null, which the first stage of syncResources treats as a missing cfg.
     */
    private static VersionInfo readLocalCfg() {
        return FileUtils.readVersionInfo(PathConfig.baseFolderDownload + "cfg.ini");
    }

}
