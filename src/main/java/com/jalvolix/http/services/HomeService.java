/*
 * Retrofit declarations of the student and teacher home endpoints, both returning a HomeEntity
 * wrapped in BaseEntity.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.HomeEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {

    /**
     * The id argument is posted under the form key token.
     */
    @FormUrlEncoded
    @POST("app/member06/studentHomepage.go")
    Observable<BaseEntity<HomeEntity>> enterStuHome(@Field("token") String id);

    /**
     * Same payload type and argument handling as the student call; only the path differs.
     */
    @FormUrlEncoded
    @POST("app/member06/teacherHomepage.go")
    Observable<BaseEntity<HomeEntity>> enterTecHome(@Field("token") String id);
}
