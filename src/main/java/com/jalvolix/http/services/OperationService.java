/*
 * Declares three Retrofit form-POST endpoints under member06: praising or commenting on a practice
 * item and casting a vote. Each one returns only the BaseEntity envelope through an Observable.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OperationService {

    @POST("app/member06/savePracticePraise.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> operationLike(@Field("token") String token, @Field("practiceMemberRelId") String mPracticeMemberRelId);

    @POST("app/member06/addPracticeComment.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> operationComment(@Field("token") String token, @Field("practiceMemberRelId") String mPracticeMemberRelId, @Field("text") String commentMsg);

    /**
     * Sends only the token and a type string, with no target id.
     */
    @POST("app/member06/saveVote.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> doVote(@Field("token") String token, @Field("type") String type);

}
