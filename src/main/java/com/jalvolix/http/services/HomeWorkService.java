/*
 * Declares the Retrofit endpoints for homework, reading and practice work. Each method maps to one
 * POST path and returns an RxJava Observable, which Retrofit turns into an HTTP call when it is
 * subscribed. Most methods send form-URL-encoded fields with token first, then ids such as
 * practiceId, practicePlanId and classId that tie a request to one assignment and one class, and
 * sometimes one member; paged lists add currentPage and pageSize. Three methods upload multipart
 * bodies instead. Responses decode into BaseEntity wrappers around a typed payload, except the two
 * audio uploads, which decode straight into OldAudioEntity.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassHomeWorkListEntity;
import com.jalvolix.entity.newstyle.GradeDetailEntity;
import com.jalvolix.entity.newstyle.GradeTableAnswerListEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.ReadingCentreEntity;
import com.jalvolix.entity.newstyle.SelectMaterialTypeEntity;
import com.jalvolix.entity.newstyle.SortMemberListEntity;
import com.jalvolix.entity.newstyle.StuHomeWorkDetail;
import com.jalvolix.entity.newstyle.StuHomeWorkHistoryEntity;
import com.jalvolix.entity.newstyle.StudentListEntity;
import com.jalvolix.entity.newstyle.TopicListEntity;
import com.jalvolix.entity.newstyle.UnFinishHomeWorkEntity;
import com.jalvolix.entity.newstyle.UserAnswerDetailEntity;
import com.jalvolix.entity.newstyle.VoiceMeasurementEntity;
import com.jalvolix.entity.oldstyle.OldAudioEntity;
import com.jalvolix.http.upload.UploadFileRequestBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit builds the implementation from these annotations alone, so changing a path, a field
 * name or a parameter type here changes the request on the wire with no other code involved.
 */
public interface HomeWorkService {
    /**
     * Pages the reading list seen by a student. type and isSubmit are sent as the strings given,
     * so the server decides which values it accepts. The path has the same file name as
     * queryPracticeByStudent but sits under member07 rather than member06, and it decodes
     * ReadingCentreEntity instead of StuHomeWorkHistoryEntity.
     */
    @FormUrlEncoded
    @POST("app/member07/queryPracticeByStudent4Page.go")
    Observable<BaseEntity<ReadingCentreEntity>> queryReadByStudent(@Field("token") String token,
                                           @Field("type") String type,
                                           @Field("isSubmit") String isSubmit,
                                           @Field("currentPage") int currentPage,
                                           @Field("pageSize") int pageSize);

    /**
     * Teacher-side reading list filtered by isRelease. queryHistoryByTeacher uses the same file
     * name under member06, so the two member segments must not be swapped when editing paths.
     */
    @FormUrlEncoded
    @POST("app/member07/queryReadByTeacher4Page.go")
    Observable<BaseEntity<ReadingCentreEntity>> queryReadByTeacher(
                                                       @Field("token") String token,
                                                       @Field("type") String type,
                                                       @Field("isRelease") String isRelease,
                                                       @Field("currentPage") int currentPage,
                                                       @Field("pageSize") int pageSize);

    /**
     * Lists the students of one class for one planned reading, filtered by isSubmit. The int page
     * fields are written as decimal text: page 2 with size 20 sends currentPage=2 and pageSize=20.
     */
    @FormUrlEncoded
    @POST("app/member06/queryStudentByRead4Page.go")
    Observable<BaseEntity<StudentListEntity>> queryReadStuList(@Field("token") String token,
                                                                              @Field("practicePlanId") String practicePlanId,
                                                                              @Field("practiceId") String practiceId,
                                                                              @Field("classId") String classId,
                                                                              @Field("isSubmit") String isSubmit,
                                                                              @Field("currentPage") int currentPage,
                                                                              @Field("pageSize") int pageSize);

    /**
     * Returns SelectMaterialTypeEntity for the given source, typeId and practiceType. No paging
     * fields are sent, so the whole selection arrives in one response.
     */
    @FormUrlEncoded
    @POST("app/member06/choosePractice.go")
    Observable<BaseEntity<SelectMaterialTypeEntity>> selectPublishMaterial(
                                          @Field("token") String token,
                                          @Field("source") String source,
                                          @Field("typeId") String typeId,
                                          @Field("practiceType") String practiceType);

    /**
     * classIds and practiceIds are each a single string field, so several ids have to be packed
     * into that one string by the caller. Both time stamps go out as longs in decimal.
     */
    @FormUrlEncoded
    @POST("app/member06/saveRead.go")
    Observable<BaseEntity<ReadingCentreEntity>> publishMaterial(@Field("token") String token,
                                 @Field("type") String type,
                                 @Field("startTimeStamp") long startTimeStamp,
                                 @Field("endTimeStamp") long endTimeStamp,
                                 @Field("classIds") String classIds,
                                 @Field("practiceIds") String practiceIds,
                                 @Field("practicePlanId") String practicePlanId);

    /**
     * Pages the comments on one member's work within a practice plan. The result type is
     * StuHomeWorkDetail rather than a list entity, so any paging detail comes back inside that
     * payload.
     */
    @FormUrlEncoded
    @POST("app/member06/queryReadComment4Page.go")
    Observable<BaseEntity<StuHomeWorkDetail>> loadPracticeCommentList(
                                         @Field("token") String token,
                                         @Field("memberId") String memberId,
                                         @Field("practicePlanId") String practicePlanId,
                                         @Field("currentPage") int currentPage,
                                         @Field("pageSize") int pageSize);

    /**
     * getReadingGradeDetail sends the same seven fields to viewPracticeReadAnswer and decodes into
     * the same PracticeDetailEntity type, so the two calls can share handling code.
     */
    @FormUrlEncoded
    @POST("app/member07/viewReadScore.go")
    Observable<BaseEntity<PracticeDetailEntity>> getReadingGrade(
                                    @Field("token") String token,
                                    @Field("practiceId") String practiceId,
                                    @Field("practicePlanId") String practicePlanId,
                                    @Field("classId") String classId,
                                    @Field("memberId") String memberId,
                                    @Field("currentPage")  int currentPage,
                                    @Field("pageSize") int pageSize);

    /**
     * Sends only token and type, with no paging fields, unlike queryReadByTeacher and
     * queryHistoryPractice.
     */
    @FormUrlEncoded
    @POST("app/member06/queryReadByTeacher4Page.go")
    Observable<BaseEntity<ReadingCentreEntity>> queryHistoryByTeacher(
            @Field("token") String token,
            @Field("type") String type);

    /**
     * Saves a teacher's mark and comment. score is a double and is sent in its string form, so 85
     * goes out as 85.0. filePath is only a text field, and this call uploads no file. Retrofit
     * leaves a null comment or filePath out of the form.
     */
    @FormUrlEncoded
    @POST("app/member07/updateTeacherScore.go")
    Observable<BaseEntity<Void>> correctPractice(
            @Field("token") String token,
            @Field("type") String type,
            @Field("practiceId") String practiceId,
            @Field("practicePlanId") String practicePlanId,
            @Field("classId") String classId,
            @Field("score") double score,
            @Field("comment") String comment,
            @Field("filePath") String filePath,
            @Field("timeLong") long timeLong);

    /**
     * Lists the members of a class for one practice plan in the order that orderbyType selects,
     * with no paging.
     */
    @FormUrlEncoded
    @POST("app/member07/queryStudent4List.go")
    Observable<BaseEntity<SortMemberListEntity>> queryStudent4List(
            @Field("token") String token,
            @Field("practiceId") String practiceId,
            @Field("practicePlanId") String practicePlanId,
            @Field("classId") String classId,
            @Field("orderbyType") String orderbyType);

    /**
     * In this multipart upload each map entry becomes a part named by its key, and the file body
     * is sent as one more part named filePath. There is no separate token parameter, so any token
     * field has to travel in the map.
     */
    @Multipart
    @POST("app/member06/savePracticeAnswer.go")
    Observable<BaseEntity<Void>> submitAnswer(
                                      @PartMap Map<String, RequestBody> map,
                                      @Part("filePath") MultipartBody file);

    /**
     * Unpaged score table for one member. teacherViewWorkScoreList calls a different path with the
     * same ids plus paging, and it decodes into the same GradeTableAnswerListEntity.
     */
    @FormUrlEncoded
    @POST("app/member07/viewWorkScore.go")
    Observable<BaseEntity<GradeTableAnswerListEntity>> viewWorkScore(
            @Field("token") String token,
            @Field("practiceId") String practiceId,
            @Field("practicePlanId") String practicePlanId,
            @Field("classId") String classId,
            @Field("memberId") String memberId);

    /**
     * Takes the same ids as queryStudent4List but has no orderbyType, so no ordering is requested.
     * It returns the same SortMemberListEntity type.
     */
    @FormUrlEncoded
    @POST("app/member07/queryNoSubmitStudent4List.go")
    Observable<BaseEntity<SortMemberListEntity>> queryUnSubmitStudentList(
            @Field("token") String token,
            @Field("practiceId") String practiceId,
            @Field("practicePlanId") String practicePlanId,
            @Field("classId") String classId);

    /**
     * Saves several topics in one form post. practiceSectionTopicRelIds and answers are single
     * strings, so the caller packs every topic id and answer into them.
     */
    @FormUrlEncoded
    @POST("app/member04/savePracticeTopicAnswer.go")
    Observable<BaseEntity<Void>> uploadAnswer(
            @Field("token") String token,
            @Field("practicePlanId") String practicePlanId,
            @Field("practiceId") String practiceId,
            @Field("classId") String classId,
            @Field("practiceSectionTopicRelIds") String practiceSectionTopicRelIds,
            @Field("answers") String answers);

    /**
     * Sends the recording as a part named audio, next to the map parts. The response decodes
     * directly into OldAudioEntity, not into a BaseEntity wrapper.
     */
    @Multipart
    @POST("app/member05/addPracticeScore.go")
    Observable<OldAudioEntity> upLoadRecodeFile(
            @PartMap Map<String, RequestBody> map,
            @Part("audio") MultipartBody file);

    /**
     * Uses the same path and part name as upLoadRecodeFile. The only difference is the type of the
     * audio body: UploadFileRequestBody instead of MultipartBody.
     */
    @Multipart
    @POST("app/member05/addPracticeScore.go")
    Observable<OldAudioEntity> upLoadRecodeFile2(
            @PartMap Map<String, RequestBody> map,
            @Part("audio") UploadFileRequestBody file);

    /**
     * A null String argument is dropped from the form body, so a caller can pass null for any
     * folder, chapter, plan or member id that does not apply.
     */
    @FormUrlEncoded
    @POST("app/member06/viewPracticeDetail.go")
    Observable<BaseEntity<PracticeEntity>> getPracticeDetail(
            @Field("token") String token,
            @Field("source") String source,
            @Field("practiceFolderId") String practiceFolderId,
            @Field("practiceId") String practiceId,
            @Field("practiceChapterId") String practiceChapterId,
            @Field("practicePlanId") String practicePlanId,
            @Field("memberId") String memberId);

    /**
     * Student homework history, paged. Unlike queryReadByStudent, it sends no isSubmit filter.
     */
    @FormUrlEncoded
    @POST("app/member06/queryPracticeByStudent4Page.go")
    Observable<BaseEntity<StuHomeWorkHistoryEntity>> queryPracticeByStudent(@Field("token") String token,
                                                                              @Field("type") String type,
                                                                              @Field("currentPage") int currentPage,
                                                                              @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/member06/queryPracticeByClass4Page.go")
    Observable<BaseEntity<ClassHomeWorkListEntity>> queryPracticeByClass(@Field("token") String token,
                                                                       @Field("type") String type,
                                                                       @Field("classId") String classId,
                                                                       @Field("currentPage") int currentPage,
                                                                       @Field("pageSize") int pageSize);

    /**
     * Paged work detail for one plan, class and chapter. loadPracticeWorkAnswer adds memberId and
     * calls viewPracticeWorkAnswer to reach one student's answers.
     */
    @FormUrlEncoded
    @POST("app/member07/viewPracticeWorkDetail.go")
    Observable<BaseEntity<PracticeDetailEntity>> getHomeWorkDetail(
            @Field("token") String token,
            @Field("practicePlanId") String practicePlanId,
            @Field("practiceId") String practiceId,
            @Field("classId") String classId,
            @Field("practiceChapterId") String practiceChapterId,
            @Field("currentPage")int currentPage,
            @Field("pageSize") int pageSize);

    /**
     * Overwrites the four scores of one practiceScoreId. Each double is written as text, so 92.5
     * stays 92.5 and 90 becomes 90.0.
     */
    @FormUrlEncoded
    @POST("app/member06/updatePracticeScore.go")
    Observable<BaseEntity<Void>> updatePracticeScore(
            @Field("token") String token,
            @Field("practiceScoreId") String practiceScoreId,
            @Field("fluentScore") double fluentScore,
            @Field("fullScore") double fullScore,
            @Field("toneScore") double toneScore,
            @Field("score") double score);

    /**
     * This call sits under public01 rather than a member path. The field name revievw is sent
     * exactly as spelled, so renaming the key changes the request.
     */
    @FormUrlEncoded
    @POST("app/public01/speech.go")
    Observable<BaseEntity<VoiceMeasurementEntity>> voiceMeasurement(
            @Field("token") String token,
            @Field("time") int time,
            @Field("source") String source,
            @Field("revievw") String revievw);

    /**
     * BaseEntity<Void> means no payload is decoded; the caller can only inspect the wrapper.
     */
    @FormUrlEncoded
    @POST("app/member07/deletePracticePlan.go")
    Observable<BaseEntity<Void>> deleteUnStartPractice(@Field("token") String token,
                                                                   @Field("practicePlanId") String practicePlanId);

    /**
     * The paged, teacher-side counterpart of viewWorkScore, with the same ids including memberId.
     */
    @FormUrlEncoded
    @POST("app/member07/teacherViewWorkScoreList.go")
    Observable<BaseEntity<GradeTableAnswerListEntity>> teacherViewWorkScoreList(
            @Field("token") String token,
            @Field("practiceId") String practiceId,
            @Field("practicePlanId") String practicePlanId,
            @Field("classId") String classId,
            @Field("memberId") String memberId,
            @Field("currentPage")int currentPage,
            @Field("pageSize") int pageSize);

    /**
     * Loads a plan through editPracticePlan and returns the same PracticeEntity type as
     * getPracticeDetail.
     */
    @FormUrlEncoded
    @POST("app/member07/editPracticePlan.go")
    Observable<BaseEntity<PracticeEntity>> loadPlan(
            @Field("token") String token,
            @Field("practiceId") String practiceId,
            @Field("practicePlanId") String practicePlanId);

    @FormUrlEncoded
    @POST("app/member06/queryPracticeByTeacher4Page.go")
    Observable<BaseEntity<ReadingCentreEntity>> queryHistoryPractice(@Field("token") String token,
                                                                       @Field("isRelease") String isRelease,
                                                                       @Field("type") String type,
                                                                       @Field("currentPage") int currentPage,
                                                                       @Field("pageSize") int pageSize);

    /**
     * Pages UnFinishHomeWorkEntity results filtered by type. No class or plan id is sent.
     */
    @FormUrlEncoded
    @POST("app/member06/queryNotAttendTime4Page.go")
    Observable<BaseEntity<UnFinishHomeWorkEntity>> queryUnFilishHomeWork(@Field("token") String token,
                                                                 @Field("type") String type,
                                                                 @Field("currentPage") int currentPage,
                                                                 @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/member07/viewPracticeReadAnswer.go")
    Observable<BaseEntity<PracticeDetailEntity>> getReadingGradeDetail(@Field("token") String token,
                                                               @Field("practiceId") String practiceId,
                                                               @Field("practicePlanId") String practicePlanId,
                                                               @Field("classId") String classId,
                                                               @Field("memberId") String memberId,
                                                               @Field("currentPage") int currentPage,
                                                               @Field("pageSize") int pageSize);

    /**
     * Unlike getReadingGrade, this sends no memberId and no paging fields, and it decodes into
     * GradeDetailEntity.
     */
    @FormUrlEncoded
    @POST("app/member07/studentViewReadScore.go")
    Observable<BaseEntity<GradeDetailEntity>> getGradeDetail(@Field("token") String token,
                                                             @Field("practiceId") String practiceId,
                                                             @Field("practicePlanId") String practicePlanId,
                                                             @Field("classId") String classId);

    /**
     * Only practiceId and the paging fields are sent; there is no plan, class or member id.
     */
    @FormUrlEncoded
    @POST("app/member07/viewPracticeReadDetail.go")
    Observable<BaseEntity<PracticeDetailEntity>> getReadingDetail(@Field("token") String token,
                                                                        @Field("practiceId") String practiceId,
                                                                        @Field("currentPage") int currentPage,
                                                                        @Field("pageSize") int pageSize);

    /**
     * The payload is a bare List of TopicListEntity, and no paging fields are sent even though the
     * path name ends in 4Page.
     */
    @FormUrlEncoded
    @POST("app/member06/queryTopicAnswer4Page.go")
    Observable<BaseEntity<List<TopicListEntity>>> collectErrorTopic(@Field("token") String token,
                                                                  @Field("practicePlanId") String practicePlanId,
                                                                  @Field("practiceId") String practiceId,
                                                                  @Field("classId") String classId);

    @FormUrlEncoded
    @POST("app/member07/viewPracticeWorkAnswer.go")
    Observable<BaseEntity<PracticeDetailEntity>> loadPracticeWorkAnswer(@Field("token") String token,
                                                                        @Field("practiceId") String practiceId,
                                                                        @Field("practicePlanId") String practicePlanId,
                                                                        @Field("practiceChapterId") String practiceChapterId,
                                                                        @Field("classId") String classId,
                                                                        @Field("memberId") String memberId,
                                                                        @Field("currentPage") int currentPage,
                                                                        @Field("pageSize") int pageSize);

    /**
     * Takes the same practiceScoreId key that updatePracticeScore writes to.
     */
    @FormUrlEncoded
    @POST("app/member06/viewPracticeScore.go")
    Observable<BaseEntity<UserAnswerDetailEntity>> checkQuestionAnswerDetail(@Field("token") String token,
                                                                     @Field("practiceScoreId") String practiceScoreId);

}
