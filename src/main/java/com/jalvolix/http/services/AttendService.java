/*
 * Retrofit declaration of the course and classroom endpoints. Each method is a form-encoded POST
 * to a relative path resolved against the Retrofit base URL. Its @Field parameters become body
 * fields, written with their string forms, and a null argument drops that field. Each method
 * returns an RxJava Observable that yields the reply parsed into the named entity type. Every call
 * sends a token, and many share ids such as onClassingId, courseActiveTopicRelId and topicId,
 * which tie several requests to the same record.
 */
package com.jalvolix.http.services;

import com.jalvolix.oldzkjs.entity.AfterCourseEntity;
import com.jalvolix.oldzkjs.entity.AttendClassEntity;
import com.jalvolix.oldzkjs.entity.BaseEntity;
import com.jalvolix.oldzkjs.entity.ClassEntity;
import com.jalvolix.oldzkjs.entity.CourseAttEntity;
import com.jalvolix.oldzkjs.entity.CourseEntity;
import com.jalvolix.oldzkjs.entity.CourseManageEntity;
import com.jalvolix.oldzkjs.entity.CoursePushEntity;
import com.jalvolix.oldzkjs.entity.CourseSectionEntity;
import com.jalvolix.oldzkjs.entity.GrabAnswerEntity;
import com.jalvolix.oldzkjs.entity.MemberEntity;
import com.jalvolix.oldzkjs.entity.QuesetionEntity;
import com.jalvolix.oldzkjs.entity.TeaResourseEntity;
import com.jalvolix.oldzkjs.entity.TopicEntity;
import com.jalvolix.oldzkjs.entity.VoteResultEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 描    述：课程相关的接口集合
 */

public interface AttendService {


    /**
     * Posts the entered code together with its classId; the reply is read as a CourseEntity rather
     * than as a dedicated verification type.
     */
    @FormUrlEncoded
    @POST("app/member01/verifyCode.go")
    Observable<CourseEntity>getCourseVerifyCode(@Field("token")String  token, @Field("classId")String  classId, @Field("code")String  code);

    /**
     * Ends a question by both onClassingId and courseActiveId; the reply parses into
     * QuesetionEntity, the same type that getAddQueston and getActiveVote use.
     */
    @FormUrlEncoded
    @POST("app/member01/endQuestion.go")
    Observable<QuesetionEntity>getEndQueston(@Field("token")String  token, @Field("onClassingId")String  onClassingId, @Field("courseActiveId")String  courseActiveId);

    /**
     * Sends topicId together with two link ids, each as its own field; the reply is a TopicEntity.
     */
    @FormUrlEncoded
    @POST("app/member01/viewCourseActiveTopic.go")
    Observable<TopicEntity>getActiveVoteTopic(@Field("token")String  token, @Field("topicId")String  topicId, @Field("courseActiveTopicRelId")String  courseActiveTopicRelId,@Field("onClassingActiveRelId")String  onClassingActiveRelId);

    /**
     * Lists members for one onClassingId; no paging fields are sent, unlike the 4Page endpoints
     * under member03.
     */
    @FormUrlEncoded
    @POST("app/member01/queryOnlineMember4List.go")
    Observable<MemberEntity>getQueryOnlineMember(@Field("token")String  token, @Field("onClassingId")String  onClassingId);

    /**
     * Submits a vote with seven fields in all; the answer string is sent exactly as the caller
     * builds it.
     */
    @FormUrlEncoded
    @POST("app/member01/saveCourseActiveVote.go")
    Observable<QuesetionEntity>getActiveVote(@Field("token")String  token, @Field("onClassingId")String  onClassingId, @Field("classId")String  classId,
                                             @Field("courseActiveTopicRelId")String  courseActiveTopicRelId, @Field("topicId")String  topicId, @Field("answer")String  answer,
                                             @Field("onClassingActiveRelId")String  onClassingActiveRelId);
    /**
     * Creates a question; score is a double and timeLong an int, both written in string form, so a
     * score of 5 goes out as "5.0" and a timeLong of 30 as "30".
     */
    @FormUrlEncoded
    @POST("app/member01/addQuestion.go")
    Observable<QuesetionEntity>getAddQueston(@Field("token")String  token, @Field("courseId")String  courseId, @Field("topic")String  topic,
                                             @Field("answerA")String  answerA, @Field("score")double score,@Field("type")String  type,@Field("timeLong")int timeLong,
                                             @Field("source")String  source);
    /**
     * Unpaged topic list for a course and source; getQueryTopicCourseActive below is the paged
     * form, under member03, with the same first three fields.
     */
    @FormUrlEncoded
    @POST("app/member01/queryCourseActiveTopic4List.go")
    Observable<CourseAttEntity>getQueryCourseActiveList(@Field("token")String  token, @Field("courseId")String  courseId
            , @Field("source")String  source);
    /**
     * Page fields go out as decimal strings, so page 2 of size 10 sends currentPage=2 and
     * pageSize=10.
     */
    @FormUrlEncoded
    @POST("app/member03/queryCourseActiveTopic4Page.go")
    Observable<CourseAttEntity>getQueryTopicCourseActive(@Field("token")String  token, @Field("courseId")String  courseId
                                            , @Field("source")String  source,@Field("currentPage")int currentPage,@Field("pageSize")int pageSize);
    /**
     * 抢答
     * @param token
     * @param onClassingId
     * @param classId
     * @param courseActiveTopicRelId
     * @param topicId
     * @return
     */
    @FormUrlEncoded
    @POST("app/member01/saveCourseActiveTopicResult.go")
    Observable<TopicEntity>getActiveGrab(@Field("token")String  token, @Field("onClassingId")String  onClassingId, @Field("classId")String  classId,
                                         @Field("courseActiveTopicRelId")String  courseActiveTopicRelId, @Field("topicId")String  topicId);

    /**
     * Sends the answer and a type string, keyed by both courseActiveTopicRelId and
     * courseActiveTopicResultId; the reply shares TopicEntity with getActiveGrab.
     */
    @FormUrlEncoded
    @POST("app/member01/saveCourseActiveTopicAnswer.go")
    Observable<TopicEntity>getActiveGrabAnswer(@Field("token")String  token, @Field("courseActiveTopicRelId")String  courseActiveTopicRelId,
                                               @Field("courseActiveTopicResultId")String  courseActiveTopicResultId,@Field("answer")String  answer,@Field("type")String type);
    /**
     * 抢答结果
     * @param token
     * @param onClassingId
     * @return
     */
    @FormUrlEncoded
    @POST("app/member01/studentCourseResult.go")
    Observable<AfterCourseEntity>getActiveResult(@Field("token")String  token, @Field("onClassingId")String  onClassingId);

    /**
     * Ends the course for one onClassingId and, like getActiveResult, returns an
     * AfterCourseEntity.
     */
    @FormUrlEncoded
    @POST("app/member01/endCourse.go")
    Observable<AfterCourseEntity>getEndCourse(@Field("token")String  token, @Field("onClassingId")String  onClassingId);


    /**
     * 抢答的管理
     * @param token
     * @param onClassingId
     * @return
     */
    @FormUrlEncoded
    @POST("app/member01/viewClassroom.go")
    Observable<CourseManageEntity> getViewClassRoom(@Field("token")String  token, @Field("onClassingId")String  onClassingId);
    /**
     * The Java parameter classId is sent under the field name classIds, as a single string passed
     * exactly as given.
     */
    @FormUrlEncoded
    @POST("app/member01/startCourse.go")
    Observable<CourseManageEntity> getStartCourse(@Field("token")String  token, @Field("classIds")String  classId, @Field("courseId")String  courseId);

    /**
     * Sends type and memberId alongside the session and topic link ids; a null memberId leaves
     * that field out of the body.
     */
    @FormUrlEncoded
    @POST("app/member01/allowAnswer.go")
    Observable<GrabAnswerEntity> getAllowAnswer(@Field("token")String  token, @Field("onClassingId")String  onClassingId, @Field("courseActiveTopicRelId")String  courseActiveTopicRelId,
                                               @Field("type")String  type, @Field("memberId")String  memberId);
    /**
     * The courseActiveTopicRelId argument is sent under the field name copyCourseActiveTopicRelId,
     * the same name getSureCourseScore uses below.
     */
    @FormUrlEncoded
    @POST("app/member01/queryAllowAnswerMember.go")
    Observable<GrabAnswerEntity> getAllowMember(@Field("token")String  token, @Field("onClassingId")String  onClassingId, @Field("copyCourseActiveTopicRelId")String  courseActiveTopicRelId);
    /**
     * Confirms a member's score for a topic; score is an int here, whereas getAddQueston sends a
     * double.
     */
    @FormUrlEncoded
    @POST("app/member01/sureCourseActiveTopicResult.go")
    Observable<GrabAnswerEntity> getSureCourseScore(@Field("token")String  token, @Field("onClassingId")String  onClassingId,
                                                    @Field("copyCourseActiveTopicRelId")String  courseActiveTopicRelId,@Field("memberId")String  memberId,
                                                    @Field("score")int score);

    /**
     * Reads question results keyed by five ids; it posts to viewQuestionResult but parses the
     * reply as VoteResultEntity.
     */
    @FormUrlEncoded
    @POST("app/member01/viewQuestionResult.go")
    Observable<VoteResultEntity> getQuestonView(@Field("token")String  token, @Field("onClassingId")String  onClassingId,
                                                @Field("courseId")String  courseId,@Field("courseActiveId")String  courseActiveId,
                                                @Field("onClassingActiveRelId")String  onClassingActiveRelId);

    /**
     * Takes only the token; the reply type CourseEntity is also shared by getQuerySubCourse and
     * getSelectSubCourse.
     */
    @FormUrlEncoded
    @POST("app/member01/selectCourse4List.go")
    Observable<CourseEntity>getSelectCourse(@Field("token")String  token);


    /**
     * The only endpoint here under the member02 prefix; it sends classId and courseId with the
     * token.
     */
    @FormUrlEncoded
    @POST("app/member02/queryStudentSubCourse4Page.go")
    Observable<CourseEntity>getQuerySubCourse(@Field("token")String  token, @Field("classId")String  classId,
                                              @Field("courseId")String  courseId);




    /**
     * 选择班级列表
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("app/member01/selectClass4List.go")
    Observable<ClassEntity> getSelectClass(@Field("token")String  token);

    /**
     * Lists sub-courses for a courseId within one onClassingId.
     */
    @FormUrlEncoded
    @POST("app/member01/selectSubCourse4List.go")
    Observable<CourseEntity> getSelectSubCourse(@Field("token")String  token, @Field("courseId")String  courseId,@Field("onClassingId")String  onClassingId);

    /**
     * Posts to queryCourseAttRel4List with courseId; the reply parses into CourseSectionEntity.
     */
    @FormUrlEncoded
    @POST("app/member01/queryCourseAttRel4List.go")
    Observable<CourseSectionEntity> getSelectCoursePush(@Field("token")String  token, @Field("courseId")String  courseId);


    /**
     * Returns the newstyle BaseEntity, a different class from the oldzkjs BaseEntity imported
     * above and used by getCancelCourseActive; isContainTopic is a string flag and section is an
     * int.
     */
    @FormUrlEncoded
    @POST("app/member01/pushCourseSection.go")
    Observable<com.jalvolix.entity.newstyle.BaseEntity> getPushCourseSection(@Field("token")String  token, @Field("onClassingId")String  onClassingId,
                                                            @Field("courseAttRelId")String  courseAttRelId, @Field("memberId")String  memberId,
                                                            @Field("isContainTopic")String  isContainTopic,@Field("section")int section);

    /**
     * Cancels by courseActiveId alone; the reply uses the imported oldzkjs BaseEntity.
     */
    @FormUrlEncoded
    @POST("app/member01/cancelCourseActive.go")
    Observable<BaseEntity> getCancelCourseActive(@Field("token")String  token, @Field("courseActiveId")String  courseActiveId);

    /**
     * 上课的情况接口
     * @param token
     * @param onClassingId
     * @param courseId
     * @return
     */
    @FormUrlEncoded
    @POST("app/member01/queryStudentCourseActive4List.go")
    Observable<AttendClassEntity> getStuCourseActive(@Field("token")String  token, @Field("courseId")String  onClassingId
            , @Field("onClassingId")String  courseId);

    /**
     * 查看课程推送详情，以及作业接口
     * @param token
     * @param courseAttRelId
     * @param isContainTopic
     * @return
     */
    @FormUrlEncoded
    @POST("app/member01/viewCourseAtt4List.go")
    Observable<CourseAttEntity> getAttViewCourseList(@Field("token")String  token, @Field("courseAttRelId")String  courseAttRelId
            , @Field("isContainTopic")String  isContainTopic);

    /**
     * 查询课程中的推送信息
     * @param token
     * @param onClassingId
     * @return
     */
    @FormUrlEncoded
    @POST("app/member01/queryCoursePush4List.go")
    Observable<CoursePushEntity> getPushCourseList(@Field("token")String  token, @Field("onClassingId")String  onClassingId);

    /**
     * 查看推送资源
     * @param token
     * @param resourceIds
     * @return
     */
    @FormUrlEncoded
    @POST("app/member03/selectResource.go")
    Observable<TeaResourseEntity> getSelectResourse(@Field("token")String  token, @Field("resourceIds")String  resourceIds);

    /**
     * 资源推送
     * @param token
     * @param resourceIds
     * @param memberIds
     * @return
     */
    @FormUrlEncoded
    @POST("app/member03/pushResource.go")
    Observable<TeaResourseEntity> getPushResourse(@Field("token")String  token, @Field("resourceIds")String  resourceIds,
                                          @Field("memberIds")String  memberIds);

    /**
     * 资源文件夹列表
     * @param token
     * @param currentPage
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("app/member03/queryResourceFolder4List.go")
    Observable<TeaResourseEntity> getResourseFloderlist(@Field("token")String  token, @Field("currentPage")int currentPage
            , @Field("pageSize")int pageSize);

    /**
     * 查询资源文件夹下的资源
     * @param token
     * @param resourceFolderId
     * @param currentPage
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("app/member03/queryResource4Page.go")
    Observable<TeaResourseEntity> getResourseQuery(@Field("token")String  token, @Field("resourceFolderId")String  resourceFolderId
            , @Field("currentPage")int currentPage,@Field("pageSize")int pageSize);

    /**
     * 获取推送的资源
     * @param token
     * @param onClassingId
     * @param currentPage
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("app/member03/queryResourcePush4Page.go")
    Observable<TeaResourseEntity> getPushPageResourse(@Field("token")String  token, @Field("onClassingId")String  onClassingId
            , @Field("currentPage")int currentPage,@Field("pageSize")int pageSize);

}
