package com.jalvolix.http.services;

import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.HomeEntity;
import com.jalvolix.entity.newstyle.MineEntity;
import com.jalvolix.entity.oldstyle.LoginEntity;
import com.jalvolix.entity.oldstyle.OldBaseEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.entity.oldstyle.OldMessageEntity;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.entity.oldstyle.SettingEntity;

import io.reactivex.Observable;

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
 * Description: 管理
 */

public interface UserSystemService {

    /**
     * 获取初始数据
     */
    @FormUrlEncoded
    @POST("app/member01/getMember.go")
    Observable<OldMemberEntity> getMainData(@Field("token") String token);

    /**
     * 更换头像
     */
    @Multipart
    @POST("app/member01/replaceIcon.go")
    Observable<OldBaseEntity> saveHeadImg(@PartMap Map<String, RequestBody> map, @Part("imgs") MultipartBody imgs);

    /**
     * 或取消息列表
     */
    @FormUrlEncoded
    @POST("app/member01/queryMessage4Page.go")
    Observable<OldMessageEntity> getmessage(@Field("token") String token, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    /**
     * 删除消息列表
     */
    @FormUrlEncoded
    @POST("app/member01/deleteMessage.go")
    Observable<OldMessageEntity> deletemessage(@Field("token") String token, @Field("messageId") String messageId);

    /**
     * 检查APP更新
     */
    @POST("app/public01/checkUpdate.go")
    Observable<SettingEntity> updateApp();


    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("app/member01/saveSuggest.go")
    Observable<OldBaseEntity> feelback(@Field("token") String token, @Field("content") String content, @Field("type") String type);


    /**
     * 验证手机是否注册
     */
    @FormUrlEncoded
    @POST("app/public01/verifyMobile.go")
    Observable<OldBaseEntity> getVerifyMobile(@Field("mobile") String phoneNumber);

    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("app/public01/getVerifyCode.go")
    Observable<RegisterEntity> getVerifyCode(@Field("mobile") String phoneNumbers, @Field("type") String type);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/public01/login.go")
    Observable<LoginEntity> getLogin(@Field("mobile") String phoneNumbers, @Field("password") String password);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app/public01/register.go")
    Observable<RegisterEntity> getRegister(@Field("mobile") String phone, @Field("verifyCode") String verifyCode, @Field("password") String password, @Field("nickName") String nickName);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("app/public01/forgetPassword.go")
    Observable<RegisterEntity> forgetPassword(@Field("mobile") String phone, @Field("verifyCode") String verifyCode, @Field("password") String password);

    /**
     * 注册环信
     */
    @FormUrlEncoded
    @POST("app/member01/registerEasemob.go")
    Observable<RegisterEntity> getRegisterEasemob(@Field("token") String token);

    /**
     * 提交错题日志
     */
    @Multipart
    @POST("app/public01/uploadLog.go")
    Observable<BaseEntity<Void>> submitLog(@PartMap Map<String, RequestBody> params, @Part("file") MultipartBody file);

    /**
     * 保存错题
     */
    @FormUrlEncoded
    @POST("app/public01/saveErrorLog.go")
    Observable<BaseEntity<Void>> saveErrorLog(@Field("token") String token,
                                              @Field("practiceId") String practiceId,
                                              @Field("practicePlanId") String practicePlanId,
                                              @Field("content") String content
    );

    /**
     * 保存角色信息
     */
    @FormUrlEncoded
    @POST("app/member06/saveRole.go")
    Observable<BaseEntity<HomeEntity>> saveRole(@Field("token") String token,
                                                @Field("role") String role,
                                                @Field("name") String name,
                                                @Field("subjectId") String subjectId,
                                                @Field("schoolId") String schoolId,
                                                @Field("code") String code
    );

    /**
     * 获取我的信息
     */
    @FormUrlEncoded
    @POST("app/member06/myData.go")
    Observable<BaseEntity<MineEntity>> mineData(@Field("token") String token);

    /**
     * 获取学校列表
     */
    @FormUrlEncoded
    @POST("app/member06/chooseRole.go")
    Observable<BaseEntity<ChooseTecSchoolEntity>> getSchoolList(@Field("token") String token);

    /**
     * 保存个人资料信息
     */
    @FormUrlEncoded
    @POST("app/member01/saveMember.go")
    Observable<BaseEntity> saveUserInfo(@Field("token") String token,
                                        @Field("name") String name,
                                        @Field("sex") String sex,
                                        @Field("code") String code,
                                        @Field("birthday") String birthday,
                                        @Field("address") String address,
                                        @Field("nation") String nation,
                                        @Field("interest") String interest,
                                        @Field("specialty") String specialty,
                                        @Field("motto") String motto,
                                        @Field("schoolId") String schoolId,
                                        @Field("schoolName") String schoolName,
                                        @Field("subjtctId") String subjtctId);


    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("app/member01/logout.go")
    Observable<RegisterEntity> logout(@Field("token") String token);

}
