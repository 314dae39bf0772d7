/*
 * Declares one Retrofit upload that posts a raw RequestBody, with its metadata carried in
 * bfs-prefixed headers rather than form fields.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.UploadResultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 上传
 */

public interface UploadService {

    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8","bfs-type:put"})
    @POST("/")
    Observable<UploadResultEntity> upload(@Header("Content-Length") long contentLength,
                                          @Header("bfs-uid") long uid,
                                          @Header("bfs-dir") String dir,
                                          @Header("bfs-time") long time,
                                          @Header("bfs-ext") String ext,
                                          @Header("bfs-hash") String hash,
                                          @Body RequestBody part);
}
