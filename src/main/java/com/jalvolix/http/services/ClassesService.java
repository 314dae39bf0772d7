/*
 * Declares the class-management endpoints as a Retrofit interface: each method becomes a
 * form-url-encoded POST whose @Field names are the keys sent, with the user token always first.
 * Responses are parsed into BaseEntity wrappers and returned as RxJava Observables, so a request
 * goes out when a caller subscribes. Primitive fields such as page numbers and the long timestamps
 * in saveClass are sent as their decimal text. joinClass posts its className argument under the
 * key name, alongside a separate code field. Paths are relative to the base URL except in
 * getqueryCoursePlan4Page, whose leading slash makes Retrofit resolve it from the host root.
 */
package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassScheduleListEntity;
import com.jalvolix.entity.newstyle.EditClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.entity.newstyle.StudentOfClassListEntity;
import com.jalvolix.entity.newstyle.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 班级服务类
 */

public interface ClassesService {

    /**
     * 获取老师，学生班级列表接口
     * @param token  用户凭证
     * @param type 要查询班级的类型
     * @param currentPage 当前页码
     * @param pageSize 每页展示条数
     */
    @FormUrlEncoded
    @POST("app/member07/queryClass4Page.go")
    Observable<BaseEntity<MyClassesListEntity>> getClassList(@Field("token") String token,
                                                             @Field("type") String type,
                                                             @Field("currentPage") int currentPage,
                                                             @Field("pageSize") int pageSize);


    /**
     * 获取老师班级班级列表接口
     * @param token  用户凭证
     * @param currentPage 当前页码
     * @param pageSize 每页展示条数
     */
    @FormUrlEncoded
    @POST("app/member06/queryTeacherClass4Page.go")
    Observable<BaseEntity<MyClassesListEntity>> getTecClassesList(@Field("token") String token,
                                                                  @Field("currentPage") int currentPage,
                                                                  @Field("pageSize") int pageSize);

    /**
     * 获取学生班级班级列表接口
     * @param token  用户凭证
     * @param currentPage 当前页码
     * @param pageSize 每页展示条数
     */
    @FormUrlEncoded
    @POST("app/member06/queryStudentClass4Page.go")
    Observable<BaseEntity<MyClassesListEntity>> getStuClassesList(@Field("token") String token,
                                                                  @Field("currentPage") int currentPage,
                                                                  @Field("pageSize") int pageSize);

    /**
     * 获取老师正在上课的班级列表
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member06/queryTeacherClass4List.go")
    Observable<BaseEntity<MyClassesListEntity>> getClassingClass(@Field("token") String token);

    /**
     * 结束班级课程接口
     * @param token
     * @param classId
     */
    @FormUrlEncoded
    @POST("app/member07/endClass.go")
    Observable<BaseEntity<Void>> turnOffClass(@Field("token") String token,
                                                  @Field("classId") String classId);


    /**
     * Count endpoint taking only the token; its payload is parsed as UserInfoEntity rather than a
     * class-list type, so the counts the server returns can be read only through fields
     * UserInfoEntity declares.
     */
    @FormUrlEncoded
    @POST("app/member06/countClassNum.go")
    Observable<BaseEntity<UserInfoEntity>> getClassCount(@Field("token") String token);

    /**
     * 编辑班级--获取班级详情
     * @param token
     * @param classId
     */
    @FormUrlEncoded
    @POST("app/member06/editClass.go")
    Observable<BaseEntity<EditClassEntity>> getClassEdit(@Field("token") String token,
                                                                     @Field("classId") String classId);

    /**
     * 保存班级
     * @param token
     * @param classId
     * @param className
     * @param subjectId
     * @param preStartTimeStamp
     * @param preEndTimeStamp
     * @param nextStartTimeStamp
     * @param nextEndTimeStamp
     */
    @FormUrlEncoded
    @POST("app/member06/saveClass.go")
    Observable<BaseEntity<MyClassesListEntity>> saveClass(@Field("token") String token,
                                                                    @Field("classId") String classId,
                                                                    @Field("className") String className,
                                                                    @Field("subjectId") String subjectId,
                                                                    @Field("preStartTimeStamp") long preStartTimeStamp,
                                                                    @Field("preEndTimeStamp") long preEndTimeStamp,
                                                                    @Field("nextStartTimeStamp") long nextStartTimeStamp,
                                                                    @Field("nextEndTimeStamp") long nextEndTimeStamp);
    /**
     * 加入班级接口
     *
     * @param token
     * @param classCode
     * @param className
     */
    @FormUrlEncoded
    @POST("app/member01/addClass.go")
    Observable<BaseEntity> joinClass(@Field("token") String token,
                                          @Field("classCode") String classCode,
                                          @Field("name") String className,
                                          @Field("code") String code);

    /**
     * 退出班级
     * @param token
     * @param classId
     */
    @FormUrlEncoded
    @POST("app/member01/quitClass.go")
    Observable<BaseEntity> exitClass(@Field("token") String token,
                                                @Field("classId") String classId);


    /**
     * 获取班级中的学生列
     * @param token
     * @param classId
     * @param termId
     * @param currentPage
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("app/member06/queryStudentByClassId4Page.go")
    Observable<BaseEntity<StudentOfClassListEntity>> getStudentList(@Field("token") String token,
                                                                    @Field("classId") String classId,
                                                                    @Field("termId") String termId,
                                                                    @Field("currentPage") int currentPage,
                                                                    @Field("pageSize") int pageSize);

    /**
     * 开班上课查询课表列表
     * @param token
     * @param currentPage 当前页码
     * @param pageSize 每页展示条数
     */

    @FormUrlEncoded
    @POST("/app/member06/queryCoursePlan4Page.go")
    Observable<BaseEntity<List<ClassScheduleListEntity>>> getqueryCoursePlan4Page(@Field("token") String token,
                                                                       @Field("currentPage") int currentPage,
                                                                       @Field("pageSize") int pageSize
                                                                      );

}
