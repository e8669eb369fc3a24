/*
 * Static file helpers for the loader: reading the bundled cfg.ini asset and a local version JSON
 * file, copying an asset into a folder, unpacking a zip into a folder, and copying or moving
 * single files. The readers log and swallow errors and return null or a partly filled object. The
 * copy, move and unzip helpers throw IOException to their caller. copyAssetToFile and unzip join
 * folder arguments to names by plain string concatenation, so callers pass folders that end in a
 * separator, as PathConfig's paths do.
 */
package com.zentero.insdk;

import android.content.Context;

import com.zentero.framework.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/**
 * 文件操作，读取config文件，复制，解压，移动文件
 */
public final class FileUtils {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 读取本地配置文件
     */
    public static VersionInfo readVersionInfo(String versionFile) {

        // Fields keep their defaults when reading fails. A missing or malformed file makes
        // readJsonFile return null, so getString throws and the catch returns info unfilled. A
        // missing key throws after the earlier fields are set, leaving info partly filled.
        VersionInfo info = new VersionInfo();
        try {
            JSONObject localVersion = readJsonFile(versionFile);
            info.resVersion = localVersion.getString("resversion");
            info.outsdkVersion = localVersion.getString("outsdkversion");
            info.insdkVersion = localVersion.getString("insdkversion");
        } catch (Exception e) {
            LogUtil.e("Utils", "Exception", e);

        }
        return info;
    }

    /**
     * 读取安装本地config文件
     */
    public static JSONObject readAssetConfig(Context context) {
        // Stays null when the asset is missing or is not valid JSON, and null is then returned to
        // the caller.
        JSONObject json = null;
        try (InputStream input = context.getAssets().open(
                    "cfg.ini")) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int i = -1;

            while ((i = input.read(buffer)) != -1) {
                output.write(buffer, 0, i);
            }

            output.close();
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            json = new JSONObject(output
                    .toString());

        } catch (Exception e) {

            LogUtil.e("Utils", "Exception", e);
        }

        return json;
    }

    /**
     * 复制asset目录下文件到指定目录
     */
    public static void copyAssetToFile(Context content, String assetName,
                                       String filePath, String dstName) throws IOException {

        // Creates the target folder first so that the file below can be created inside it.
        File fileDir = new File(filePath);
        if (!fileDir.exists()){
            fileDir.mkdirs();
        }

        // Plain concatenation: filePath "/x/load/" with dstName "cfg.ini" gives "/x/load/cfg.ini",
        // so filePath needs its trailing separator.
        File dstFile = new File(filePath + dstName);

        if (!dstFile.exists()) {
            dstFile.createNewFile();
        }

        InputStream input = content.getAssets().open(assetName);

        // FileOutputStream truncates an existing file, so a repeated copy overwrites it instead of
        // appending.
        FileOutputStream output = new FileOutputStream(
                dstFile);

        byte[] buffer = new byte[4096];
        int i = -1;
        while ((i = input.read(buffer)) != -1) {
            output.write(buffer, 0, i);

        }
        output.flush();
        output.close();
        input.close();

        return;
    }

    /**
     * 解压src文件到dst目录
     */
    public static void unzip(String src, String dst) throws IOException {

        // dst must end with a separator, because directory entries below are created at dst plus
        // the entry name.
        File dstPath = new  File(dst);
        if(!dstPath.exists()){
            dstPath.mkdirs();
        }

        File srcFile = new  File(src);
        // A missing source is only logged, and the method returns normally without extracting
        // anything.
        if(srcFile.exists()){
            ZipFile zipFile = new  ZipFile(srcFile);
			Enumeration<? extends ZipEntry> iter = zipFile.entries();
            byte[] buff = new byte[1024];

            while(iter.hasMoreElements()){
                ZipEntry entry = iter.nextElement();
                // Each entry is checked against the canonical destination before anything is
                // written. The first entry outside it closes the zip and aborts with IOException,
                // and entries extracted before it stay on disk.
                if(!isInsideFolder(dstPath, entry.getName())){
                    zipFile.close();
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if(entry.isDirectory()){
                    //如果是文件夹先创建
                    String path = dst +   entry.getName();
                    File subDir  = new  File(path);
                    // mkdir creates a single level only; file entries create their own parent
                    // folders through resolveEntryFile.
                    subDir.mkdir();
                }else{
                    //把该文件中的字节对读出来，并且写到一个新目标文件中去
                    OutputStream output = new  BufferedOutputStream( new  FileOutputStream(resolveEntryFile(dst, entry.getName())));
                    // Reuses the one 1024-byte buffer for every entry; each entry gets fresh
                    // buffered streams that are closed before the next entry.
                    InputStream input = new  BufferedInputStream(zipFile.getInputStream(entry));

                    int len  = 0;
                    while((len = input.read(buff, 0,buff.length)) != - 1){
                        output.write(buff,0,len);
                    }
                    input.close();
                    output.close();
                }
            }
            zipFile.close();
        } else {
            LogUtil.e("Utils", "文件不存在");
        }
        // Logged both after extraction and after the missing-source case.
        LogUtil.d("Utils", "解压缩:" + src);
    }

    /**
     * Uses the same read-all-then-parse loop as readAssetConfig, but from a file path, and returns
     * null on any read or parse error.
     */
    private static JSONObject readJsonFile(String src) {
        JSONObject json = null;
        try (InputStream input = new FileInputStream(src)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int i = -1;

            while ((i = input.read(buffer)) != -1) {
                output.write(buffer, 0, i);
            }

            output.close();
            json = new JSONObject(output
                    .toString());

        } catch (Exception e) {
            LogUtil.e("Utils", "Exception", e);
        }
        return json;
    }

    /**
     * Copies src to dst, overwriting dst, then deletes src; nothing happens when src does not
     * exist.
     */
    public static void moveFile(String src, String dst) throws IOException {

        File srcFile = new  File(src);
        File dstFile = new  File(dst);

        if(srcFile.exists()){
            File fileParent = dstFile.getParentFile();
            // getParentFile is null for a bare file name, so folders are created only when dst has
            // a parent path that is missing.
            if(fileParent !=  null && !fileParent.exists()){
                fileParent.mkdirs();
            }
            InputStream input = new  BufferedInputStream( new  FileInputStream(srcFile));
            OutputStream output = new  BufferedOutputStream( new  FileOutputStream(dstFile,  false ));
            byte[] buff = new  byte [ 1024 ];

            int len  = 0;
            while((len = input.read(buff, 0, buff.length)) != - 1){
                output.write(buff,0,len);
            }
            output.close();
            input.close();
            // A failed delete is only logged, leaving the data in both places.
            if(!srcFile.delete()){
                LogUtil.e("Utils", "delete file failed");
            }
        }
    }

    /**
     * Performs the same overwrite-copy as moveFile but leaves the source in place; nothing happens
     * when src is missing.
     */
    public static void copyFile(String src, String dst) throws IOException {
        File srcFile = new  File(src);
        File dstFile = new  File(dst);


        if (srcFile.exists()) {

            File fileParent = dstFile.getParentFile();
            if(fileParent !=  null && !fileParent.exists()){
                fileParent.mkdirs();
            }

            InputStream input = new  BufferedInputStream( new  FileInputStream(srcFile));
            OutputStream output = new  BufferedOutputStream( new  FileOutputStream(dstFile,  false ));
            byte[] buff = new  byte [ 1024 ];

            int len  = 0;
            while((len = input.read(buff, 0, buff.length)) != - 1){
                output.write(buff,0,len);
            }
            output.close();
            input.close();
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. The prefix gets a
     * trailing separator so that a sibling such as /data/load2 does not pass for base /data/load.
     * For example, entry "../x" under /data/load resolves to /data/x and fails. An entry that
     * resolves to the base itself passes.
     */
    private static boolean isInsideFolder(File folder, String entryName) throws IOException {
        File base = folder.getCanonicalFile();
        String basePath = base.getPath();
        String targetPath = new File(base, entryName).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Splits the entry name on '/' and walks every segment but the last as nested folders under
     * parentDir. It creates those folders if missing and returns the file for the last segment.
     * For example, parentDir "/d/" with "a/b/c.png" gives folder /d/a/b and file /d/a/b/c.png,
     * while "c.png" alone gives /d/c.png.
     */
    private static File resolveEntryFile(String parentDir, String entryFile) {
        String[] pathArray = entryFile.split("/");
        File parent = new  File(parentDir);
        File current = null  ;
        if(pathArray.length >  1 ){

            for  ( int  i =  0 ; i < pathArray.length -  1 ; i++) {
                String path =  pathArray[i];
                current =  new  File(parent, path);
                parent = current;
            }
            if ( ! parent.exists()) {

                parent.mkdirs();
            }
            current =  new  File(parent, pathArray[pathArray.length -  1 ]);
        }else{
            current = new  File(parent, entryFile);
        }
        return current;
    }
}
