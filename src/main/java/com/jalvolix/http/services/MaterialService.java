/*
 * Declares Retrofit endpoints for course and resource material. Each one is a form-URL-encoded
 * POST that returns an RxJava Observable, which issues the call when subscribed. Every method
 * sends token first, then course, class, topic or exam ids, and paged lists add currentPage and
 * pageSize. Methods whose payload types come from the newstyle packages decode into BaseEntity
 * wrappers. The rest decode straight into older entity types with no wrapper.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.CourseFileEntity;
import com.jalvolix.entity.newstyle.CourseListEntity;
import com.jalvolix.entity.newstyle.resource.ResourceListEntity;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.entity.oldstyle.CourseEntity;
import com.jalvolix.entity.oldstyle.OldCourseEntity;
import com.jalvolix.entity.oldstyle.OldEaxmEntity;
import com.jalvolix.entity.oldstyle.ResourceSectionDetailEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MaterialService {

    /**
     * Uses the same path and fields as getSectionDetail. The two differ only in the type the
     * response is decoded into.
     */
    @FormUrlEncoded
    @POST("app/member01/queryCourseAtt4List.go")
    Observable<CourseAttEntity> getQueryCourseAtt(
            @Field("token") String token,
            @Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("app/member06/querySubCourse4List.go")
    Observable<BaseEntity<CourseFileEntity>> querySubCourse(
            @Field("token") String token,
            @Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("app/member06/queryResource4Page.go")
    Observable<BaseEntity<ResourceListEntity>> getResource(
            @Field("token") String token,
            @Field("source") String source,
            @Field("type") String type,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/member01/queryCourseAtt4List.go")
    Observable<ResourceSectionDetailEntity> getSectionDetail(
            @Field("token") String token,
            @Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("app/member06/queryCourse4Page.go")
    Observable<BaseEntity<CourseListEntity>> queryCourse(
            @Field("token") String token,
            @Field("type") String type,
            @Field("currentPage") int currentPage,
            @Field("pageSize") int pageSize);

    /**
     * Returns a List of CourseListEntity inside the wrapper, whereas queryCourse returns a single
     * paged CourseListEntity.
     */
    @FormUrlEncoded
    @POST("app/member06/querySecondCourse4List.go")
    Observable<BaseEntity<List<CourseListEntity>>> querySecondCourse(
            @Field("token") String token,
            @Field("courseId") String courseId);

    /**
     * Paged student course list under member02. getQueryStudentSubCourse narrows it to one class
     * and course, without paging.
     */
    @FormUrlEncoded
    @POST("app/member02/queryStudentCourse4Page.go")
    Observable<OldCourseEntity> queryofflineCourse(
            @Field("token") String token,
            @Field("currentPage")int currentPage,
            @Field("pageSize")int pageSize);


    @FormUrlEncoded
    @POST("app/member02/queryStudentSubCourse4Page.go")
    Observable<OldCourseEntity> getQueryStudentSubCourse(
            @Field("token") String token,
            @Field("classId") String classId,
            @Field("courseId") String courseId);

    /**
     * Also sends onClassingId, and it decodes into CourseEntity rather than OldCourseEntity.
     */
    @FormUrlEncoded
    @POST("app/member01/selectSubCourse4List.go")
    Observable<CourseEntity> getSelectSubCourse(
            @Field("token") String token,
            @Field("courseId") String courseId,
            @Field("onClassingId") String onClassingId);

    @FormUrlEncoded
    @POST("app/member01/querySubCourse4Page.go")
    Observable<OldCourseEntity> getItemCourse(
            @Field("token") String token,
            @Field("courseId") String courseId);

    /**
     * Pages the topics of one topicTypeId. getItemCourse and getFatherCourse decode into the same
     * OldCourseEntity type.
     */
    @FormUrlEncoded
    @POST("app/member01/queryTopicType4Page.go")
    Observable<OldCourseEntity> getTopicList(
            @Field("token") String token,
            @Field("topicTypeId") String topicTypeId,
            @Field("currentPage")int currentPage,
            @Field("pageSize")int pageSize);

    @FormUrlEncoded
    @POST("app/member01/queryCourse4Page.go")
    Observable<OldCourseEntity> getFatherCourse(
            @Field("token") String token,
            @Field("currentPage")int currentPage,
            @Field("pageSize")int pageSize);

    @FormUrlEncoded
    @POST("app/member01/queryExamPaper4Page.go")
    Observable<OldEaxmEntity> getExamList(
            @Field("token") String token,
            @Field("examPaperId") String examPaperId,
            @Field("currentPage")int currentPage,
            @Field("pageSize")int pageSize);
}
