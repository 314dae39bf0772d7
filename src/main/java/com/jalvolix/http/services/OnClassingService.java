/*
 * Declares the Retrofit endpoints used around a live class session: choosing classes and courses,
 * starting and ending a course, pushing resources and course sections, running question, vote,
 * answer and discussion activities, sign-in, and after-class statistics. Every method posts a
 * form-encoded body whose first field is token and returns an RxJava Observable, so no request
 * goes out until a caller subscribes. Most session calls share an onClassingId string. Every
 * member06 and member08 endpoint wraps its payload in BaseEntity. The member01 to member03
 * endpoints return old-style entities, except getPushCourseSection.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.ActiveNormalTopicListEntity;
import com.jalvolix.entity.newstyle.ActiveReadSentenceListEntity;
import com.jalvolix.entity.newstyle.ActiveReadWordListEntity;
import com.jalvolix.entity.newstyle.ActiveSubmitResultEntity;
import com.jalvolix.entity.newstyle.AfterClassDataEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassSignInDataEntity;
import com.jalvolix.entity.newstyle.ClassSignInEntity;
import com.jalvolix.entity.newstyle.DialogGroupListEntity;
import com.jalvolix.entity.newstyle.OnClassingActiveListEntity;
import com.jalvolix.entity.newstyle.P2PTalkGradeDetailEntity;
import com.jalvolix.entity.newstyle.P2PTalkGradeEntity;
import com.jalvolix.entity.newstyle.QuestionInClassListEntity;
import com.jalvolix.entity.newstyle.TalkDataListEntity;
import com.jalvolix.entity.newstyle.resource.ClassingResourceEntity;
import com.jalvolix.entity.newstyle.resource.OnClassingResourceListEntity;
import com.jalvolix.entity.oldstyle.AfterCourseEntity;
import com.jalvolix.entity.oldstyle.AttendClassEntity;
import com.jalvolix.entity.oldstyle.ClassEntity;
import com.jalvolix.entity.oldstyle.CourseAttEntity;
import com.jalvolix.entity.oldstyle.CourseEntity;
import com.jalvolix.entity.oldstyle.CourseManageEntity;
import com.jalvolix.entity.oldstyle.CoursePushEntity;
import com.jalvolix.entity.oldstyle.CourseSectionEntity;
import com.jalvolix.entity.oldstyle.GrabAnswerEntity;
import com.jalvolix.entity.oldstyle.MemberEntity;
import com.jalvolix.entity.oldstyle.OldBaseEntity;
import com.jalvolix.entity.oldstyle.QuesetionEntity;
import com.jalvolix.entity.oldstyle.TeaResourseEntity;
import com.jalvolix.entity.oldstyle.TopicEntity;
import com.jalvolix.entity.oldstyle.VoteResultEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation of this interface at runtime. Each relative path below is
 * resolved against the base URL of the Retrofit instance that creates it. The Observable return
 * type only works if that instance has an RxJava 2 call adapter registered.
 */
public interface OnClassingService {
    /**
     * Interface fields are implicitly public static final, so this is read as
     * OnClassingService.submitTalkAnswerUrl. It holds a complete URL rather than a relative path,
     * so it stays fixed when the Retrofit base URL changes.
     */
    String submitTalkAnswerUrl = "http://edu-api.example/app/app/member08/saveDiscussAnswer.go" ; // 单人会话提交答案
    /**
     * A full-URL constant of the same kind as the one above, on the same host but for the
     * follow-read endpoint. Changing the base URL does not move it.
     */
    String submitFollowReadUrl = "http://edu-api.example/app/app/member08/saveFollowAnswer.go"; // 提交跟读题答案

    /**
     * The token is the only field, so no filter or paging is sent with this request.
     */
    @POST("app/member01/selectClass4List.go")
    @FormUrlEncoded
    Observable<ClassEntity> getSelectClass(@Field("token") String token);

    /**
     * The plural form key classIds carries the single String parameter classid. Any list of class
     * ids therefore has to be packed into that one string by the caller.
     */
    @POST("app/member01/startCourse.go")
    @FormUrlEncoded
    Observable<CourseManageEntity> getStartCourse(@Field("token") String token,
                                                  @Field("classIds") String classid,
                                                  @Field("courseId") String courseId);

    /**
     * Ends the session given by onClassingId. getActiveResult posts the same two fields to a
     * different path and returns the same AfterCourseEntity type.
     */
    @POST("app/member01/endCourse.go")
    @FormUrlEncoded
    Observable<AfterCourseEntity> getEndCourse(@Field("token") String token,
                                               @Field("onClassingId") String onClassingId);

    @POST("app/member01/selectCourse4List.go")
    @FormUrlEncoded
    Observable<CourseEntity> getSelectCourse(@Field("token") String token);

    /**
     * Returns the same CourseManageEntity type that getStartCourse yields, but looks the session
     * up by onClassingId instead of class and course ids.
     */
    @POST("app/member01/viewClassroom.go")
    @FormUrlEncoded
    Observable<CourseManageEntity> getViewClassRoom(@Field("token") String token,
                                                    @Field("onClassingId") String onClassingId);

    /**
     * Sends onClassingId with courseId. getQuerySubCourse, on the member02 path, sends classId
     * instead and returns the same CourseEntity type.
     */
    @POST("app/member01/selectSubCourse4List.go")
    @FormUrlEncoded
    Observable<CourseEntity> getSelectSubCourse(@Field("token") String token,
                                                @Field("courseId") String courseId,
                                                @Field("onClassingId") String onClassingId);

    @POST("app/member01/queryCoursePush4List.go")
    @FormUrlEncoded
    Observable<CoursePushEntity> getPushCourseList(@Field("token") String token,
                                                   @Field("onClassingId") String onClassingId);

    @POST("app/member01/queryOnlineMember4List.go")
    @FormUrlEncoded
    Observable<MemberEntity> getQueryOnlineMember(@Field("token") String token,
                                                  @Field("onClassingId") String onClassingId);

    /**
     * Paged listing. currentPage and pageSize are ints that Retrofit writes as decimal text, so
     * page 1 of size 20 posts currentPage=1&pageSize=20. getClassingResourceList posts the same
     * fields to the member06 path and wraps its result in BaseEntity instead.
     */
    @POST("app/member03/queryResourcePush4Page.go")
    @FormUrlEncoded
    Observable<TeaResourseEntity> getPushPageResourse(@Field("token") String token,
                                                      @Field("onClassingId") String onClassingId,
                                                      @Field("currentPage") int currentPage,
                                                      @Field("pageSize") int pageSize);

    /**
     * The Java parameter resourceId goes out under the plural key resourceIds, next to memberIds.
     * Both are single strings, so the caller decides how several ids are packed into them.
     */
    @POST("app/member03/pushResource.go")
    @FormUrlEncoded
    Observable<TeaResourseEntity> getPushResourse(@Field("token") String token,
                                                  @Field("resourceIds") String resourceId,
                                                  @Field("memberIds") String memberIds);

    @POST("app/member03/selectResource.go")
    @FormUrlEncoded
    Observable<TeaResourseEntity> getSelectResourse(@Field("token") String token,
                                                    @Field("resourceIds") String resourceId);

    @POST("app/member01/queryCourseAttRel4List.go")
    @FormUrlEncoded
    Observable<CourseSectionEntity> getSelectCoursePush(@Field("token") String token,
                                                        @Field("courseId") String courseId);

    /**
     * Uses the key courseActiveTopicRelId. The next two calls use copyCourseActiveTopicRelId, a
     * different form key, so the two are not interchangeable on the wire.
     */
    @POST("app/member01/allowAnswer.go")
    @FormUrlEncoded
    Observable<GrabAnswerEntity> getAllowAnswer(@Field("token") String token,
                                                @Field("onClassingId") String onClassingId,
                                                @Field("courseActiveTopicRelId") String courseActiveTopicRelId,
                                                @Field("type") String type,
                                                @Field("memberId") String memberId);

    @POST("app/member01/queryAllowAnswerMember.go")
    @FormUrlEncoded
    Observable<GrabAnswerEntity> getAllowMember(@Field("token") String token,
                                                @Field("onClassingId") String onClassingId,
                                                @Field("copyCourseActiveTopicRelId") String copyCourseActiveTopicRelId);


    /**
     * The fourth argument, named copyCourseActiveTopicId in Java, is sent under the form key
     * memberId, and the server only sees the key. score is an int here, so a fractional grade
     * cannot be posted, unlike getAddQueston and gradeTeacher, which take a double.
     */
    @POST("app/member01/sureCourseActiveTopicResult.go")
    @FormUrlEncoded
    Observable<GrabAnswerEntity> getSureCourseScore(@Field("token") String token,
                                                    @Field("onClassingId") String onClassingId,
                                                    @Field("copyCourseActiveTopicRelId") String copyCourseActiveTopicRelId,
                                                    @Field("memberId") String copyCourseActiveTopicId,
                                                    @Field("score") int score);

    /**
     * score is a double and is posted in its string form, so 5 goes out as score=5.0, while
     * timeLong is an int posted as plain digits. Only answerA is sent as an answer field. Retrofit
     * drops a null String field from the form instead of sending it empty.
     */
    @POST("app/member01/addQuestion.go")
    @FormUrlEncoded
    Observable<QuesetionEntity> getAddQueston(@Field("token") String token,
                                              @Field("courseId") String courseId,
                                              @Field("topic") String topic,
                                              @Field("answerA") String answerA,
                                              @Field("score") double score,
                                              @Field("type") String type,
                                              @Field("timeLong") int timeLong,
                                              @Field("source") String source);

    /**
     * Closes a question by courseActiveId within the session. getQuestonView takes the same ids
     * plus courseId and onClassingActiveRelId.
     */
    @POST("app/member01/endQuestion.go")
    @FormUrlEncoded
    Observable<QuesetionEntity> getEndQueston(@Field("token") String token,
                                              @Field("onClassingId") String onClassingId,
                                              @Field("courseActiveId") String courseActiveId);

    @POST("app/member01/viewQuestionResult.go")
    @FormUrlEncoded
    Observable<VoteResultEntity> getQuestonView(@Field("token") String token,
                                                @Field("onClassingId") String onClassingId,
                                                @Field("courseId") String courseId,
                                                @Field("courseActiveId") String courseActiveId,
                                                @Field("onClassingActiveRelId") String onClassingActiveRelId);

    @POST("app/member02/queryStudentSubCourse4Page.go")
    @FormUrlEncoded
    Observable<CourseEntity> getQuerySubCourse(@Field("token") String token,
                                               @Field("classId") String classId,
                                               @Field("courseId") String courseId);

    @POST("app/member01/viewCourseAtt4List.go")
    @FormUrlEncoded
    Observable<CourseAttEntity> getAttViewCourseList(@Field("token") String token,
                                                     @Field("courseAttRelId") String courseAttRelId,
                                                     @Field("isContainTopic") String isContainTopic);

    /**
     * Declared with the raw BaseEntity type, so callers get no compile-time type for its payload.
     * isContainTopic is a String rather than a boolean, so the caller chooses its exact text.
     * section is an int posted as digits.
     */
    @POST("app/member01/pushCourseSection.go")
    @FormUrlEncoded
    Observable<BaseEntity> getPushCourseSection(@Field("token") String token,
                                                @Field("onClassingId") String onClassingId,
                                                @Field("courseAttRelId") String courseAttRelId,
                                                @Field("memberId") String memberId,
                                                @Field("isContainTopic") String isContainTopic,
                                                @Field("section") int section);

    /**
     * Paged form of getQueryCourseActiveList. It sends the same courseId and source fields plus
     * currentPage and pageSize, and both return CourseAttEntity.
     */
    @POST("app/member01/queryCourseActiveTopic4Page.go")
    @FormUrlEncoded
    Observable<CourseAttEntity> getQueryTopicCourseActive(@Field("token") String token,
                                                          @Field("courseId") String courseId,
                                                          @Field("source") String source,
                                                          @Field("currentPage") int currentPage,
                                                          @Field("pageSize") int pageSize);

    @POST("app/member01/queryCourseActiveTopic4List.go")
    @FormUrlEncoded
    Observable<CourseAttEntity> getQueryCourseActiveList(@Field("token") String token,
                                                         @Field("courseId") String courseId,
                                                         @Field("source") String source);

    /**
     * Cancels by courseActiveId alone, without the session id, and returns the old-style
     * OldBaseEntity envelope.
     */
    @POST("app/member01/cancelCourseActive.go")
    @FormUrlEncoded
    Observable<OldBaseEntity> getCancelCourseActive(@Field("token") String token,
                                                    @Field("courseActiveId") String courseActiveId);

    @POST("app/member01/verifyCode.go")
    @FormUrlEncoded
    Observable<CourseEntity> getCourseVerifyCode(@Field("token") String token,
                                                 @Field("classId") String classId,
                                                 @Field("code") String code);


    /**
     * Names the topic by three ids at once. Any one passed as null is left out of the form by
     * Retrofit rather than sent empty.
     */
    @POST("app/member01/viewCourseActiveTopic.go")
    @FormUrlEncoded
    Observable<TopicEntity> getActiveVoteTopic(@Field("token") String token,
                                               @Field("topicId") String topicId,
                                               @Field("courseActiveTopicRelId") String courseActiveTopicRelId,
                                               @Field("onClassingActiveRelId") String onClassingActiveRelId);

    /**
     * Submits a vote with the full item context (session, class, relation, topic and
     * onClassingActiveRelId). answer is a single String, so a multi-choice answer has to be
     * encoded into it by the caller.
     */
    @POST("app/member01/saveCourseActiveVote.go")
    @FormUrlEncoded
    Observable<QuesetionEntity> getActiveVote(@Field("token") String token,
                                              @Field("onClassingId") String onClassingId,
                                              @Field("classId") String classId,
                                              @Field("courseActiveTopicRelId") String courseActiveTopicRelId,
                                              @Field("topicId") String topicId,
                                              @Field("answer") String answer,
                                              @Field("onClassingActiveRelId") String onClassingActiveRelId);

    /**
     * Sends session, class, relation and topic ids but no answer. The answer text goes through
     * getActiveGrabAnswer, which does not carry onClassingId.
     */
    @POST("app/member01/saveCourseActiveTopicResult.go")
    @FormUrlEncoded
    Observable<TopicEntity> getActiveGrab(@Field("token") String token,
                                          @Field("onClassingId") String onClassingId,
                                          @Field("classId") String classId,
                                          @Field("courseActiveTopicRelId") String courseActiveTopicRelId,
                                          @Field("topicId") String topicId);

    @POST("app/member01/saveCourseActiveTopicAnswer.go")
    @FormUrlEncoded
    Observable<TopicEntity> getActiveGrabAnswer(@Field("token") String token,
                                                @Field("courseActiveTopicRelId") String courseActiveTopicRelId,
                                                @Field("courseActiveTopicResultId") String courseActiveTopicResultId,
                                                @Field("answer") String answer,
                                                @Field("type") String type);

    @POST("app/member01/studentCourseResult.go")
    @FormUrlEncoded
    Observable<AfterCourseEntity> getActiveResult(@Field("token") String token,
                                                  @Field("onClassingId") String onClassingId);

    @POST("app/member03/queryResourceFolder4List.go")
    @FormUrlEncoded
    Observable<TeaResourseEntity> getResourseFloderlist(@Field("token") String token,
                                                        @Field("currentPage") int currentPage,
                                                        @Field("pageSize") int pageSize);

    @POST("app/member03/queryResource4Page.go")
    @FormUrlEncoded
    Observable<TeaResourseEntity> getResourseQuery(@Field("token") String token,
                                                   @Field("resourceFolderId") String resourceFolderId,
                                                   @Field("currentPage") int currentPage,
                                                   @Field("pageSize") int pageSize);

    @POST("app/member03/viewResource.go")
    @FormUrlEncoded
    Observable<TeaResourseEntity> getResourseData(@Field("token") String token,
                                                  @Field("resourceId") String resourceId,
                                                  @Field("resourcePushId") String resourcePushId);

    /**
     * member06 variant. getClassActiveList posts identical fields to the member08 path with the
     * same return type, so the two differ only in path.
     */
    @POST("app/member06/queryCourseActive4Page.go")
    @FormUrlEncoded
    Observable<BaseEntity<OnClassingActiveListEntity>> getActiveList(@Field("token") String token,
                                                                     @Field("onClassingId") String onClassingId,
                                                                     @Field("currentPage") int currentPage,
                                                                     @Field("pageSize") int pageSize);
    @POST("app/member08/queryCourseActive4Page.go")
    @FormUrlEncoded
    Observable<BaseEntity<OnClassingActiveListEntity>> getClassActiveList(@Field("token") String token,
                                                                          @Field("onClassingId") String onClassingId,
                                                                          @Field("currentPage") int currentPage,
                                                                          @Field("pageSize") int pageSize);


    @POST("app/member01/queryStudentCourseActive4List.go")
    @FormUrlEncoded
    Observable<AttendClassEntity> getStuCourseActive(@Field("token") String token,
                                                     @Field("courseId") String courseId,
                                                     @Field("onClassingId") String onClassingId);

    /**
     * Both paging values are plain ints with no range check on this side, so a zero or negative
     * page or size is posted unchanged.
     */
    @POST("app/member06/queryResourcePush4Page.go")
    @FormUrlEncoded
    Observable<BaseEntity<OnClassingResourceListEntity>> getClassingResourceList(@Field("token") String token,
                                                                                 @Field("onClassingId") String onClassingId,
                                                                                 @Field("currentPage") int currentPage,
                                                                                 @Field("pageSize") int pageSize);

    /**
     * Returns the course tree for courseId inside the given session, wrapped in BaseEntity like
     * the other member06 calls.
     */
    @POST("app/member06/viewCourseTree.go")
    @FormUrlEncoded
    Observable<BaseEntity<ClassingResourceEntity>> getClassingResource(@Field("token") String token,
                                                                       @Field("onClassingId") String onClassingId,
                                                                       @Field("courseId") String courseId);

    /**
     * Paged question list for the session; currentPage and pageSize are sent as decimal text.
     */
    @POST("app/member08/queryQuestion4Page.go")
    @FormUrlEncoded
    Observable<BaseEntity<QuestionInClassListEntity>> getQuestionListInClass(@Field("token") String token,
                                                                             @Field("onClassingId") String onClassingId,
                                                                             @Field("currentPage") int currentPage,
                                                                             @Field("pageSize") int pageSize);

    /**
     * Posts free text as content. Form encoding percent-escapes it, so spaces, ampersands and
     * non-ASCII characters arrive intact. The Void payload means only the BaseEntity envelope
     * carries information.
     */
    @POST("app/member08/saveQuestion.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> publishQuestion(@Field("token") String token,
                                                 @Field("onClassingId") String onClassingId,
                                                 @Field("content") String content);

    /**
     * Same endpoint name, fields and return type as getEndClassData; the two differ only in the
     * member06 versus member08 path prefix.
     */
    @POST("app/member06/endCourseCount.go")
    @FormUrlEncoded
    Observable<BaseEntity<AfterClassDataEntity>> getAfterClassData(@Field("token") String token,
                                                                   @Field("onClassingId") String onClassingId);

    @POST("app/member08/endCourseCount.go")
    @FormUrlEncoded
    Observable<BaseEntity<AfterClassDataEntity>> getEndClassData(@Field("token") String token,
                                                                   @Field("onClassingId") String onClassingId);

    /**
     * Posts a uid to the scanQRCode path. startClassByQRCode sends the same two fields to
     * sureLogin, and both return only the BaseEntity envelope.
     */
    @POST("app/member06/scanQRCode.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> checkQRCode(@Field("token") String token, @Field("uid") String uid);

    @POST("app/member06/sureLogin.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> startClassByQRCode(@Field("token") String token, @Field("uid") String uid);

    /**
     * Reads attendance for the session. onClassingSignIn posts the same two fields to
     * saveAttendance and gets a different payload type back.
     */
    @POST("app/member08/viewAttendance.go")
    @FormUrlEncoded
    Observable<BaseEntity<ClassSignInDataEntity>> checkSignIn(@Field("token") String token, @Field("onClassingId") String onClassingId);

    @POST("app/member08/saveAttendance.go")
    @FormUrlEncoded
    Observable<BaseEntity<ClassSignInEntity>> onClassingSignIn(@Field("token") String token, @Field("onClassingId") String onClassingId);

    @POST("app/member08/viewCourseActiveTopic.go")
    @FormUrlEncoded
    Observable<BaseEntity<ActiveNormalTopicListEntity>> getNormalActiveTopic(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId);

    @POST("app/member08/viewCourseActiveTalk.go")
    @FormUrlEncoded
    Observable<BaseEntity<TalkDataListEntity>> loadTalkActiveContent(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId);

    @POST("app/member08/readWord.go")
    @FormUrlEncoded
    Observable<BaseEntity<ActiveReadWordListEntity>> loadReadWordTopic(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId);

    @POST("app/member08/readSentenceResult.go")
    @FormUrlEncoded
    Observable<BaseEntity<ActiveReadSentenceListEntity>> loadReadSentenceTopic(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId);

    /**
     * answers and type are both single Strings, so how several answers are combined into one value
     * is left to the caller.
     */
    @POST("app/member08/saveCourseActiveAnswer.go")
    @FormUrlEncoded
    Observable<BaseEntity<ActiveSubmitResultEntity>> submitNormalAnswer(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId, @Field("type") String type, @Field("answers") String answers);

    /**
     * score is a double posted in its string form, so 4.5 is sent as score=4.5 and 4 as score=4.0.
     */
    @POST("app/member08/saveOnClassingScore.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> gradeTeacher(@Field("token") String token, @Field("onClassingId") String onClassingId, @Field("score") double score);

    /**
     * Returns the same ActiveNormalTopicListEntity type as getNormalActiveTopic, but from the
     * viewCourseActiveResult path instead of viewCourseActiveTopic.
     */
    @POST("app/member08/viewCourseActiveResult.go")
    @FormUrlEncoded
    Observable<BaseEntity<ActiveNormalTopicListEntity>> refreshNormalActiveScore(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId);

    @POST("app/member08/viewCourseActiveScore.go")
    @FormUrlEncoded
    Observable<BaseEntity<P2PTalkGradeEntity>> loadP2PTalkGrade(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId);

    /**
     * Adds memberId to the onClassingActiveId that loadP2PTalkGrade sends, and returns a detail
     * entity instead of the summary one.
     */
    @POST("app/member08/viewCourseActiveDetail.go")
    @FormUrlEncoded
    Observable<BaseEntity<P2PTalkGradeDetailEntity>> loadP2PTalkGradeDetail(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId, @Field("memberId") String memberId);

    /**
     * Groups are paged by onClassingActiveId. joinDialogGroup takes only a discussGroupId and no
     * session field.
     */
    @POST("app/member08/queryGroup4Page.go")
    @FormUrlEncoded
    Observable<BaseEntity<DialogGroupListEntity>> getDialogGroup(@Field("token") String token, @Field("onClassingActiveId") String onClassingActiveId, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    @POST("app/member08/addGroup.go")
    @FormUrlEncoded
    Observable<BaseEntity<Void>> joinDialogGroup(@Field("token") String token, @Field("discussGroupId") String discussGroupId);
}
