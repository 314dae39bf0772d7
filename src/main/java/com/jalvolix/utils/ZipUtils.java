/*
 * Packs files and directories into one zip archive, recursing into directories so their contents
 * keep their relative paths under the directory's name. zipFiles opens the output, passes each
 * top-level file to the recursive zipFile helper with an empty prefix, and closes the stream
 * whatever the outcome. zipFilesInIO wraps this for audio recordings: it builds Files from the
 * entries' paths on an io-scheduler thread and delivers a BaseEntity result flag to the observer
 * on the main thread.
 */
package com.jalvolix.utils;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.http.ApiCode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件（上传录音、日志前打包）
 */
public class ZipUtils {

    /**
     * 把文件压缩成 zipFilePath。每个文件以自己的名字放在压缩包根目录，目录则带上其中的内容。
     * An existing zip file is replaced. False when any file cannot be read or written.
     */
    public static boolean zipFiles(Collection<File> files, String zipFilePath) {
        File zipFile = new File(zipFilePath);
        File parent = zipFile.getParentFile();
        // If the directory still cannot be created, opening the output stream below throws
        // FileNotFoundException, which is an IOException, so the method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        ZipOutputStream zos = null;
        try {
            // FileOutputStream truncates an existing file, and that is how an old zip gets
            // replaced.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            for (File file : files) {
                zipFile(file, "", zos);
            }
            zos.finish();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing in finally releases the file handle after an error too; on success, finish()
            // has already written the zip's central directory.
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void zipFile(File file, String rootPath, ZipOutputStream zos) throws IOException {
        // rootPath is the enclosing folder prefix ending in '/', so c.txt inside directory b
        // becomes the entry "b/c.txt".
        String entryName = rootPath + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // A directory that is empty, or that cannot be listed (null), still gets its own
            // entry; in the zip format a trailing slash marks the entry as a directory.
            if (children == null || children.length == 0) {
                zos.putNextEntry(new ZipEntry(entryName + "/"));
                zos.closeEntry();
            } else {
                for (File child : children) {
                    zipFile(child, entryName + "/", zos);
                }
            }
            return;
        }
        // The input is opened before the entry is added, so a missing file throws before any
        // partial entry is written.
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            zos.putNextEntry(new ZipEntry(entryName));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
            zos.closeEntry();
        } finally {
            // The input is closed even when writing the entry fails.
            in.close();
        }
    }

    /**
     * 在 io 线程把录音文件压缩成 zipPath，结果在主线程以 BaseEntity 交给 observer：成功 flag 0，
     * 失败 flag 10000。
     */
    public static void zipFilesInIO(final List<AudioEntity> audioList, final String zipPath,
                                    DisposableErrObserver<BaseEntity<Void>> observer) {
        Observable.create(new ObservableOnSubscribe<BaseEntity<Void>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseEntity<Void>> emitter) throws Exception {
                try {
                    List<File> files = new ArrayList<>();
                    // A null list or a null path throws here, and the catch below passes that to
                    // the observer as onError.
                    for (AudioEntity audioEntity : audioList) {
                        files.add(new File(audioEntity.getFilePath()));
                    }
                    BaseEntity<Void> entity = new BaseEntity<>();
                    if (zipFiles(files, zipPath)) {
                        entity.setFlag(ApiCode.APPFlag.SUCCESS);
                        entity.setMsg("压缩成功");
                    } else {
                        // When zipFiles returns false, the result arrives as a normal onNext
                        // carrying the failure flag, not as onError.
                        entity.setFlag(ApiCode.Request.UNKNOWN);
                        entity.setMsg("未知错误");
                    }
                    emitter.onNext(entity);
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
