/*
 * Declares the Retrofit form-POST endpoints for attendance on the member06 path: publishing a
 * sign-in for classes, listing who has and has not signed in, changing a member's attendance,
 * signing in, and paged attendance overviews. Every call sends the token first and returns a
 * BaseEntity wrapper through an Observable, so nothing is sent until subscription.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.CheckSignInEntity;
import com.jalvolix.entity.newstyle.SignInHistoryEntity;
import com.jalvolix.entity.newstyle.SignInStuListEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 签到相关operation
 */

public interface SignInService {

    /**
     * classIds is one string and time is an int posted as digits, so 10 goes out as time=10.
     */
    @POST("app/member06/saveAttend.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> publishSignIn(@Field("token") String token, @Field("classIds") String classIds, @Field("time") int time);

    /**
     * Despite the method name, this posts to queryNotAttendStudent4Page. signInStuList posts the
     * same five fields to queryAttendStudent, so the two differ only in path and payload type.
     */
    @POST("app/member06/queryNotAttendStudent4Page.go")
    @FormUrlEncoded
    Observable<BaseEntity<SignInHistoryEntity>> attendStudentSignIn(@Field("token") String token,
                                                                    @Field("attendId") String attendId,
                                                                    @Field("classId") String classId,
                                                                    @Field("currentPage") int currentPage,
                                                                    @Field("pageSize") int pageSize);

    /**
     * isAttend is a String rather than a boolean, so the caller supplies the exact text. Both
     * attendId and classAttendId are sent along with memberId.
     */
    @POST("app/member06/updateAttend.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> updateSignIn(@Field("token") String token,
                                              @Field("attendId") String attendId,
                                              @Field("classAttendId") String classAttendId,
                                              @Field("memberId") String memberId,
                                              @Field("isAttend") String isAttend);

    @POST("app/member06/queryAttendStudent.go")
    @FormUrlEncoded
    Observable<BaseEntity<SignInStuListEntity>> signInStuList(@Field("token") String token,
                                                              @Field("attendId") String attendId,
                                                              @Field("classId") String classId,
                                                              @Field("currentPage") int currentPage,
                                                              @Field("pageSize") int pageSize);

    @POST("app/member06/saveMemberAttend.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> signIn(@Field("token") String token, @Field("attendId") String attendId, @Field("classId") String classId);

    /**
     * stuCheckSignIn and tecCheckSignIn send identical fields and share a return type; they differ
     * only in the attendStudent versus attendTeacher path.
     */
    @POST("app/member06/attendStudent.go")
    @FormUrlEncoded
    Observable<BaseEntity<CheckSignInEntity>> stuCheckSignIn(@Field("token") String token,
                                                             @Field("currentPage") int currentPage,
                                                             @Field("pageSize") int pageSize);

    @POST("app/member06/attendTeacher.go")
    @FormUrlEncoded
    Observable<BaseEntity<CheckSignInEntity>> tecCheckSignIn(@Field("token") String token,
                                                             @Field("currentPage") int currentPage,
                                                             @Field("pageSize") int pageSize);
}
