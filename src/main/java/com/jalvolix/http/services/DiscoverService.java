/*
 * Retrofit declaration of the discover endpoint, returning its vote list as an Observable.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.VoteListEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DiscoverService {

    /**
     * The parameter is named id but is posted under the form key token.
     */
    @FormUrlEncoded
    @POST("app/member06/find.go")
    Observable<BaseEntity<VoteListEntity>> getVoteList(@Field("token") String id);
}
