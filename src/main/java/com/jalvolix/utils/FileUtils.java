/*
 * File-system helpers: named app folders that are created when asked for, delete and existence
 * checks by path, directory listings, reading a whole file as UTF-8 text, and PNG encoding of
 * bitmaps. The folder getters read the static ZKYJApplication.mApp, which must be set before they
 * are called. All delete methods except deleteFile go through one recursive walker that stops at
 * the first failure and reports false.
 */
package com.jalvolix.utils;

import android.graphics.Bitmap;

import com.jalvolix.ZKYJApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件与目录。应用的文件夹都在应用自己的外部文件目录下（不可用时为内部文件目录），取用时自动创建。
 */
public class FileUtils {

    /**
     * Folder names, relative to the storage root chosen in getFolder.
     */
    private static final String FOLDER_DOWNLOAD = "download";
    private static final String FOLDER_AUDIO = "audio";
    private static final String FOLDER_AUDIO_ZIP = "audioZip";
    private static final String FOLDER_TOPIC_ANSWER_CACHE = "topicAnswerCache";

    /**
     * 下载目录（安装包、课程资源包）
     */
    public static File getDownLoadFolder() {
        return getFolder(FOLDER_DOWNLOAD);
    }

    /**
     * 录音目录（pcm / wav）
     */
    public static File getAudioFolder() {
        return getFolder(FOLDER_AUDIO);
    }

    /**
     * 待上传的压缩包目录（路径字符串）
     */
    public static String getAudioZipFolder() {
        // Unlike the other getters, this one returns the absolute path string rather than a File.
        return getFolder(FOLDER_AUDIO_ZIP).getAbsolutePath();
    }

    /**
     * 作答缓存目录
     */
    public static File getTopicAnswerCacheFolder() {
        return getFolder(FOLDER_TOPIC_ANSWER_CACHE);
    }

    /**
     * Used by all four folder getters. The root is chosen again on every call, so the same name
     * can resolve to external or internal storage depending on what is available at that moment.
     */
    private static File getFolder(String name) {
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // fallback to internal files.
        File root = ZKYJApplication.mApp.getExternalFilesDir(null);
        if (root == null) {
            root = ZKYJApplication.mApp.getFilesDir();
        }
        File folder = new File(root, name);
        // A missing folder and any missing parents are created on lookup, and the File is returned
        // either way.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Null for an empty path.
     */
    public static File getFileByPath(String filePath) {
        return StringUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    /**
     * 删除文件；不存在也算成功，是目录时不删
     */
    public static boolean deleteFile(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null) {
            return false;
        }
        // For example, if the path is a directory, exists is true and isFile is false, so the
        // result is false and the directory stays. A file that fails to delete also gives false.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * 删除目录及其中所有内容；不存在也算成功
     */
    public static boolean deleteDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        // The directory is emptied first because File.delete fails on a non-empty directory. If
        // any entry fails, the directory itself is left. A plain file at dirPath makes the walker
        // return false, so it is not deleted either.
        return deleteFilesInDir(dir) && dir.delete();
    }

    /**
     * 删除目录中的所有内容，目录本身保留
     */
    public static boolean deleteFilesInDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        // An empty path gives false.
        return dir != null && deleteFilesInDir(dir);
    }

    private static boolean deleteFilesInDir(File dir) {
        // A missing directory counts as already empty.
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // listFiles returns null on an I/O error, and that case is treated as having nothing to
        // delete.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Each subdirectory is emptied depth-first and then deleted. The first entry that
                // fails ends the walk and leaves the later entries untouched.
                boolean ok = file.isDirectory() ? deleteFilesInDir(file) && file.delete() : file.delete();
                if (!ok) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 清除缓存：应用的内部与外部缓存目录中的内容
     */
    public static void deleteCache() {
        // Results are not returned. The external cache directory is null when shared storage is
        // unavailable, and in that case it is skipped.
        deleteFilesInDir(ZKYJApplication.mApp.getCacheDir());
        File externalCacheDir = ZKYJApplication.mApp.getExternalCacheDir();
        if (externalCacheDir != null) {
            deleteFilesInDir(externalCacheDir);
        }
    }

    /**
     * 目录中的文件与子目录，不按扩展名过滤；isRecursive 时也列出子目录中的内容。
     * Null when dirPath is not a directory.
     */
    public static List<File> listFilesInDirNoExtension(String dirPath, boolean isRecursive) {
        File dir = getFileByPath(dirPath);
        // An empty path, a missing path and a plain file all return null, not an empty list.
        if (dir == null || !dir.isDirectory()) {
            return null;
        }
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                list.add(file);
                // Each directory is added before its contents, so the list is in pre-order.
                if (isRecursive && file.isDirectory()) {
                    list.addAll(listFilesInDirNoExtension(file.getAbsolutePath(), true));
                }
            }
        }
        return list;
    }

    /**
     * 目录中名字以 suffix 结尾（不分大小写）的文件；isRecursive 时包括子目录。
     * Null when dir is not a directory (for example a zip file next to the folders).
     */
    public static List<File> listFilesInDirWithFilter(File dir, String suffix, boolean isRecursive) {
        if (dir == null || !dir.isDirectory()) {
            return null;
        }
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Both sides are lower-cased, so suffix ".WAV" matches "a.wav". Only regular files
                // are collected; a directory whose name matches is searched but not listed. suffix
                // must not be null.
                if (file.isFile() && file.getName().toLowerCase().endsWith(suffix.toLowerCase())) {
                    list.add(file);
                }
                if (isRecursive && file.isDirectory()) {
                    // Subdirectory results are added after the files found before them in this
                    // directory's listing.
                    list.addAll(listFilesInDirWithFilter(file, suffix, true));
                }
            }
        }
        return list;
    }

    /**
     * 读取文本文件（UTF-8）全部内容；读取失败返回 null
     */
    public static String readJson(String filePath) {
        // Declared outside the try block so that finally can close it even when opening or reading
        // fails.
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole file is buffered in memory in 4096-byte reads. A missing file raises
            // FileNotFoundException, a subclass of IOException, so that case also returns null.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * PNG 编码的字节（分享缩略图用）
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress has written the bytes out. When needRecycle is true,
        // the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
