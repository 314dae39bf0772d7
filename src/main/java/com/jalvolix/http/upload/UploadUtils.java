/*
 * Checks a local file against a size cap chosen by its directory, builds a signed string from dir,
 * extension, time and user id, and hands the file to UploadService.upload, returning its
 * Observable. The single-file and multi-file overloads all pass through the six-argument upload.
 * Multi-file calls share one time base. With a listener they also share one
 * MultiFileProgressUtils, whose total length grows as each file is prepared, so progress is
 * measured against the sum of all files.
 */
package com.jalvolix.http.upload;

import com.jalvolix.entity.newstyle.UploadResultEntity;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UploadService;
import com.jalvolix.utils.RSA.RSAEncryptor;

import io.reactivex.Observable;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadUtils {

    /**
     * Limits are in MiB; each *_MAX_SIZE is the byte form, e.g. 20 × 1024 × 1024 = 20,971,520, and
     * even 500 MiB (524,288,000) fits in an int.
     */
    public static final int IMAGE_MAX_M = 20;            // 图片允许上传的最大M数         1M   = 1024 × 1024
    public static final int IMAGE_MAX_SIZE = 1024 * 1024 * 20;      //20M
    public static final int VIDEO_MAX_M = 200;           // video允许上传的最大M数
    public static final int VIDEO_MAX_SIZE = 1024 * 1024 * 200;      //200M
    public static final int OTHER_MAX_M = 500;           // 其它文件允许上传的最大M数
    public static final int OTHER_MAX_SIZE = 1024 * 1024 * 500;      //500M


    public static Observable<UploadResultEntity> upload(
            UploadService uploadService,
            long userId,
            String filePath,
            @Directory String dir) throws Exception {

        return upload(uploadService, userId, filePath, dir, System.currentTimeMillis(), null);
    }


    public static Observable<UploadResultEntity> upload(
            UploadService uploadService,
            long userId,
            String filePath,
            @Directory String dir,
            ProgressListener listener) throws Exception {

        return upload(uploadService, userId, filePath, dir, System.currentTimeMillis(), new MultiFileProgressUtils(listener));
    }

    public static List<Observable<UploadResultEntity>> uploadMultiFile(
            UploadService uploadService,
            long userId,
            List<String> filePath,
            @Directory String dir) throws Exception {

        List<Observable<UploadResultEntity>> list = new ArrayList<>();
        // Each file gets base time + index, e.g. base 1000 gives 1000, 1001, 1002, so files in one
        // batch never share a time value or a signed string.
        long currentTime = System.currentTimeMillis();
        for (int i = 0; i < filePath.size(); i++) {
            list.add(upload(uploadService, userId, filePath.get(i), dir, currentTime + i, null));
        }
        return list;
    }

    public static List<Observable<UploadResultEntity>> uploadMultiFile(
            UploadService uploadService,
            long userId,
            List<String> filePath,
            @Directory String dir,
            ProgressListener listener) throws Exception {

        List<Observable<UploadResultEntity>> list = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        // One tracker serves every file, so all lengths are added into one total by the time the
        // list is returned.
        MultiFileProgressUtils progressUtils = new MultiFileProgressUtils(listener);
        for (int i = 0; i < filePath.size(); i++) {
            list.add(upload(uploadService, userId, filePath.get(i), dir, currentTime + i, progressUtils));
        }
        return list;
    }

    public static Observable<UploadResultEntity> upload(
            UploadService uploadService,
            long userId,
            String filePath,
            @Directory String dir,
            long time,
            final MultiFileProgressUtils listener) throws Exception {


        File file = new File(filePath);
        // Checks run in order: missing file, then the cap for dir. A file of exactly the cap
        // passes because the test is strictly greater, and any dir other than image or video gets
        // the 500 MiB cap.
        if (!file.exists()) throw new ApiException(10009, filePath + "文件不存在");
        if (dir.equals("image")) {
            if (file.length() > IMAGE_MAX_SIZE) {
                throw new ApiException(10009, "图片上传大小不得超过" + IMAGE_MAX_M + "M");
            }
        } else if (dir.equals("video")) {
            if (file.length() > VIDEO_MAX_SIZE) {
                throw new ApiException(10009, "视频上传大小不得超过" + VIDEO_MAX_M + "M");
            }
        } else {
            if (file.length() > OTHER_MAX_SIZE) {
                throw new ApiException(10009, "文件上传大小不得超过" + OTHER_MAX_M + "M");
            }
        }

        // The extension keeps its leading dot, e.g. /a/b.jpg gives .jpg; a path with no dot makes
        // substring throw.
        String extension = filePath.substring(filePath.lastIndexOf("."));

        StringBuilder chars = new StringBuilder();
        chars.append("dir=")
                .append(dir)
                .append("&ext=")
                .append(extension)
                .append("&time=")
                .append(time)
                .append("&uid=")
                .append(userId);

        RSAEncryptor rsaEncryptor = new RSAEncryptor();
        // The signed input looks like dir=image&ext=.jpg&time=1000&uid=42, and its fields match
        // the separate arguments sent to uploadService.upload.
        String sign = rsaEncryptor.encryptWithBase64(chars.toString());
        RequestBody fileRequestBody = null;
        if (listener == null) {
            fileRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        } else {
            // This file's length is added to the shared total before wrapping, so the tracker's
            // total includes it; the wrapper's callback forwards only the cumulative byte count.
            listener.setTotalLength(listener.getTotalLength() + file.length());
            fileRequestBody = new UploadFileRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), file),
                    new ProgressListener() {
                        @Override
                        public void onProgress(long cumulateWriteBytes, long writeBytes, long contentLength, boolean done) {
                            listener.onProgress(cumulateWriteBytes);
                        }
                    });
        }
        // The content length is taken from the body actually sent, wrapped or not.
        return uploadService.upload(
                fileRequestBody.contentLength(),
                userId,
                dir,
                time,
                extension,
                sign,
                fileRequestBody);
    }


    /**
     * Source-only marker for dir parameters; it carries no values, so dir is checked only by the
     * equals tests.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Directory {
    }
}
