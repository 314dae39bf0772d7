/*
 * Holds no behavior, only string keys and values, one int limit and sign-in settings that other
 * code reads by name. Several names share one value, for example ISCOURSE and IS_COURSING,
 * COURSE_RANGE and COURSE_RANGE_AFTERCLASS, and both home-refresh event names, so a lookup by
 * either name reaches the same entry. Fields declared static final with a literal are compile-time
 * constants and are inlined into the classes that use them, so changing one needs those classes
 * rebuilt. Fields without final can be reassigned at runtime and cannot serve as switch case
 * labels.
 */
package com.jalvolix.oldzkjs.constant;

/**
 * Every member is static, so all access goes through the class name.
 */
public class Constant {
    //是课程否继续
    public static final String ISCOURSE = "iscoursing";
    /**
     * Not final, so any code can change this key at runtime, and readers see the value current at
     * the moment they use it.
     */
    public static String ENTRY_TYPE = "entrytype";
    public static String ENTRY_NORMAL = "normal";
    public static String ENTRY_DOWNLOAD = "download";
    public static String UNZIP_PATH = "unzip_path";
    //翻转状态
    public static String ISBLOOEAN ="boolean";

    //课程任务范围: 课后练习
    public static String COURSE_RANGE_AFTERCLASS="AFTERCLASS";
    //课前练习
    public static String COURSE_RANGE="AFTERCLASS";
    //教师练习
    public static String COURSE_RANGE_TEACHERADD="TEACHERADD";
    //临堂练习
    public static String COURSE_RANGE_CLASSROOM="CLASSROOM";
    /**
     * 课程类型
     */
    //音频
    public static final String COURSE_TYPE_AUDIO="AUDIO";
    /**
     * Course type values are compared as exact, case-sensitive strings, so they must match
     * whatever they are checked against letter for letter.
     */
    public static final String COURSE_TYPE_VIDEO="VIDEO";
    public static final String COURSE_TYPE_TXT="TXT";
    public static final String COURSE_TYPE_AUDIOTXT="AUDIOTXT";

    //课堂考试学生userid
    public static final String CLASSING_ID="classing_id";
    //课堂考试classid
    public static final String CLASS_ONING_ID="class_oningid";
    /**
     * Test type id and title are separate keys so both can be stored side by side.
     */
    public static final String TEST_TYPE_ID="testtypeid";
    public static final String TEST_TYPE_TITLE="testtypetitle";
    //课堂数据绑定KEY
    public static final String COURSE_LIST="courselist";
    public static final String CLASS_ID="classid";
    /**
     * Same value as COURSE_LIST, so storing under one name overwrites what was stored under the
     * other.
     */
    public static final String DATALIST_COURSE = "courselist";
    public static final String TOPICTYPE_GROUPID = "topicgroupid";
    public static final String ACTIVERESULT_ID = "activeresult_id";
    /**
     * Not final, like the other resource entry keys here, so the key can be changed at runtime.
     */
    public static String RESOURSE_ENTRY_TYPE = "resourse_entry";
    public static String RESOURSE = "resourse";
    public static String RESOURSE_ENTRY_STARTCLASS = "resourse_entry_class";
    public static final String POSITION = "position";
    /*****************************登录注册*******************************************/

    public static final String REGISTER_REGISTER = "register";
    /**
     * Only a key name; it holds no password.
     */
    public static final String REGISTER_PASSWORD = "password";
    public static final String SUB_COURSEID = "sub_courseid";


    /*****************************课堂*********************************************/
    //临堂是否上课
    public static final String IS_COURSING="iscoursing";
    public static final String CREATE_VOTE="createvote";
    //课堂互动调查ID
    public static final String ISVOTE_ACTIVEID="isvote_activeid";
    /**
     * Its value matches CORURSE_ID's, so these two differently named constants address one entry.
     */
    public static final String CLASS_NAME = "courseid";
    //课堂互动

    public static final String CLASS_CODE = "classcode";
    /**
     * One key for both the class id and its password.
     */
    public static final String CLASSIDANDPSW = "classid_psw";
    public static final String CLASS_BERECORD_NAME = "ClassBeRecordname";

    //课程状态：开课结课状况
    public static final String COURSE_ID = "courseId";

    //正确率
    public  static  final String TIME_LONG="time_long";
    //课程状态：开课结课状况
    public static final String PUBLIC_STATUS = "status";

    public static final String S_HOEMWORK_NAME= "hoemwork_name";

    //题目总数
    public static final String TOPIC_TOTAL = "topic_total";
    /**
     * Differs from PRACTICEPLANID in both spelling and case, so the two address separate entries.
     */
    public static final String S_PRACTICE_PLANID = "practise_planid";

    /*****************************课前*********************************************/

    //点击进入的课堂(1.课堂见面 2.课程活动)
    public static final String STARTCLASS_TYPE = "startclass_type";

    //课堂课程任务 进入互动按钮
    public static final String CLASS_COURSE_OTHERID = "course_otherid";

    //课程新闻课程须知（试压）
    public static final String COURSE_DETAILS="couers";
    /**
     * The course detail keys differ only by suffix and must stay distinct so the id, title and
     * topic don't overwrite each other.
     */
    public static final String COURSE_DETAILS_ID="couersid";
    public static final String COURSE_DETAILS_TITLE="couerstitle";
    public static final String COURSE_DETAILS_TOPIC="couerstopic";
    public static final String ATTCOURSE_ENTITY="attcoursevo";
    public static final String COURSE_DETAILS_OTHERID="couersotherid";
    /*****************************课后作业********************************************/

    //当前作业ID
    public static final String EXAM_ID = "examId";
    public static final String EXAM_NAME = "examName";
    public static final String EXAM_STARTID="examstartId";
    public static final String EXAM_PAPERID="examPaperId";
    /**
     * Same value as EXAM_STARTID, so the order value and the start id share one entry.
     */
    public static final String EXAM_ORDERBY="examstartId";
    //练习的planId,用于判断提交作答时的试卷来源
    public static final String PRACTICEPLANID="practicePlanId";

    //最终提交练习的chapterId
    public static final String PRACTICECHAPTERID = "practiceChapterId";
    //点击作业的类型(提交作业：TOHOME)
    public static final String ADD_HOMEWORK_ID = "add_homework_id";

    /*****************************作业新增*******************************************/

    //作业类型
    public static final String ADD_HOMEWORK_TYPE = "add_homework_type";
    //答题存储记录时间
    public static final String SAVE_TIME = "save_time";
    //答题存储记录时间状态
    public static final String SAVE_TIME_STATUS = "save_time_status";
    //保存用户答题
    public static final String SAVE_PRECLASSEXERCISE_ANSWER = "save_answer";

    //课堂考试时间戳
    public static final String STARTTIMESTAMP="startTimeStamp";
    /*****************************资源列表*******************************************/

    //课前资源文件是否已经下载过
    public static String RESOURSE_ID = "resourse_ID";
    /**
     * Not final; the resource keys in this group can be reassigned at runtime.
     */
    public static String RESOURSE_NAME= "resourse_name";
    public static String RESOURSE_VO= "resourse_vo";
    public static String RESOURSE_FILEPATH= "resourse_file";
    public static String RESOURSE_MEMBERID= "resourse_memberid";
    public static String RESOURSE_SELECT_LIST = "resourse_select_list";

    /*****************************Push*******************************************/

    public static final String PUSH_MESSAGEID = "messageId";
    /**
     * Push keys mix final and non-final fields; only the final ones can be switch labels.
     */
    public static final String PUSH_COURSEATT_RELID = "courseAttRelId";
    public static String PUSH_CHAPTERVO = "chaptervo";
    public static String PUSHSTATUS = "pushtatus";
    public static final String PUSH_CONTENT="content";
    public static final String PUSH_CONTAINTOPIC="course_containTopic";
    public static final String PUSH_RESOURCEID="resourceId";
    //自动推送课堂练习
    public static String PRACTISE_ENTRYSTUAS="entrystuas";
    /**
     * Not final, like PRACTISE_ENTRYSTUAS above it.
     */
    public static String PRACTISE_ENTRYTYPE="practise_entrytype";
    /*****************************test*******************************************/
    public static final String TOPIC_ENTITY = "topicvo";
    /**
     * These entity keys name separate values for a video, a discussion and a course.
     */
    public static final String VIDEO_VO = "voideo_vo";
    public static final String DISSCUSS_VO = "discuss_vo";
    public static final String COURSE_ENTITY = "coursevo";

    /*****************************personer***************************************************/
    public static final String USER_MOBILE = "mobile";
    /**
     * A separate key from USER_MOBILE, so the whole user info entry and the phone number are
     * stored apart.
     */
    public static final String USER_USERINTO = "userinfo";
    public static final String USER_SETPASSWORD_TYPE = "setpwd";
    //保存本地的用户token
    public static final String S_USER_TOKEN = "usertoken";
    /**
     * 课堂投票
     */
    public static final String VOTE = "VOTE";

    /**
     * Its value differs from S_USER_TOKEN's, so this key and the saved user token address separate
     * entries.
     */
    public static final String TOKEN_KEY = "token";

    //保存用户角色信息
    public static final String USE_ROLE_KEY = "userole";
    //保存用户角色：学生
    public static final String USE_ROLE_STUDENT = "STUDENT";
    //保存用户角色：老师
    public static final String USE_ROLE_TEACHER = "TEACHER";
    //保存用户class信息
    public static final String CLASS_ENTITY = "classentity";
//保存class_type
    public static final String CLASS_TYPE = "class";
    //选中的科目
    public static final String CORURSE_NAME = "coursename";
    //选中的科目
    public static final String CORURSE_ID = "courseid";

    //成员信息
    public static final String MEMBER_ID="memberid";
    /**
     * Member name and file path keys sit alongside MEMBER_ID so one member's fields can be passed
     * together.
     */
    public static final String MEMBER_NAME="membername";
    public static final String MEMBER_FILEPATH="filepath";
    //选中的科目
    public static String CORURSE_TOPICID = "coursetopicID";
    //添加作业名称
    public static final String UNIT_SUB_NAME = "unitsubname";
    //课前备课propllicID（主键）
    public static String PUSH_PLANID = "push_planid";
    /**
     * The push plan keys are not final and can be changed at runtime.
     */
    public static String PUSH_PLANNAME = "push_planname";
    public static String PUSH_PLANCHAPTERID = "push_planchatpterId";
    public static String PUSH_PLANLIST = "push_planlist";
    //课堂详情课堂courseActiveId
    public static String COURSE_CLASSINGID = "course_classingId";

    //学生端
    public  static  final String VOTE_ACTIVEID = "vote_activeid";
    public  static  final String VOTE_NAME = "vote_name";
    /**
     * VOTE_CLASSINGACTIVEID below has this same value, so both names address one entry.
     */
    public  static  final String  VOTE_COURSEACTIVEID = "vote_courseActiveid";
    //课堂活动课堂courseActitiveID
    public  static  final String  VOTE_CLASSINGACTIVEID = "vote_courseActiveid";
    //voteid

    public static final String VOTE_ID= "voteid";
    public  static  final String  VOTE_TYPE = "vote_type";

    //活动完成状态
    public static final String VOTE_STATUS= "vote_status";
    /**
     * A separate key from VOTE_STATUS, so the entry type and the completion status don't collide.
     */
    public static final String VOTE_ENTRYTYPE= "vote_entrytype";
    //活动图片信息
    public static final String VOTE_FILEPATH= "vote_filepath";

    //活动类型随机:随机点赞
    public static final String RANDOM = "RANDOM";
    /**
     * Activity type values, matched as exact uppercase strings like RANDOM above.
     */
    public static final String RUSH = "RUSH";
    //该课程分为一级、二级

    public static final String SECTION = "SECTION";
    /**
     * Values for the course level split, compared as exact strings.
     */
    public static final String SPECIFY = "SPECIFY";
    //进入该课堂（学生进入课堂当前老师，抢答，点赞，班级码）
    public static final String ENTER_VOTE_TYPE = "votetype";
    /**
     * Values stored under ENTER_VOTE_TYPE; they must stay distinct from each other.
     */
    public static final String ENTER_VOTE_ALL = "voteall";
    public static final String ENTER_VOTE_ALONE = "votealone";


    //课堂详情返回数据ActiviResult_ID
    public static final String ACTIVE_ID = "active_id";
    /**
     * Active status and result ids are separate keys; COURSE_ACTIVE_TOPICRESULTID adds a prefix so
     * it does not clash with ACTIVE_TOPICRESULTID.
     */
    public static final String ACTIVE_STATU= "active_statu";
    public static final String ACTIVE_TOPICRESULTID= "active_resultid";
    public static final String COURSE_ACTIVE_TOPICRESULTID= "course_active_resultid";
    /**
     * A single key, read by name like the others.
     */
    public static final String SEND_HEARBEAT= "send_hearbeat";
    //用户角色
    public static final String ROLE_TYPE = "roletype";

    //课程来源
    public  static final  String COURCE_SOURCE = "course_source";

    //课堂问答
    public static final String TOPIC_ID="topic_id";
    /**
     * Topic name, type id and type name keys complete the set started by TOPIC_ID.
     */
    public static final String TOPIC_NAME="topic_name";
    public static final String TOPIC_TYPEID="topic_typeid";
    public static final String TOPIC_TYPENAME="topic_typeNaem";

    //想法考虑与跳转标志
    public static final String TITLE_SHOW_MAIN = "main";
    /**
     * Its value differs from TITLE_SHOW_MAIN's, which lets the two show modes be told apart.
     */
    public static final String TITLE_SHOW_FEEDBACK = "other";

    /********************************Eventbus事件***************************************/

    //开始上课
    public static final String EVENT_TEACHER_STARTCOURSE="event_teacher_startcourse";

    //上课结束
    public static final String EVENT_TEACHER_CLOSE="event_teacher_close";

    //取消抢答
    public static final String EVENT_TEACHER_CANCLEACTIVE="event_teacher_cancleactive";
    //接收抢答
    public static final String EVENT_STUDENT_ACTIVE="event_student_active";
    //接收抢答
    public static final String EVENT_STUDENT_COURSE="event_student_course";

    //退出登录
    public static final String EVENT_LOGIN_CLOSE="event_login_close";

    //接收抢答
    public static final String EVENT_STUDENT_ONFRESH="event_student_onfresh";

    //学生接收抢答
    public static final String EVENT_STUDENT_VOTENUMBER="event_student_votenumber";

    // 点击抢答按钮回复后台
    public static final String EVENT_ANSWER_RESPONSE="event_answer_response";
    //抢答活动抢答成功
    public static final String EVENT_ANSWER_ACTIVE="event_answer_active";
    //抢答活动抢答时间结束
    public static final String EVENT_ANSWER_FINISH="event_answer_finish";

    //学生端关闭课堂
    public static final String EVENT_STUDENT_CLOSE="event_student_close";
    //教室端关闭课堂
    public static final String EVENT_STUDENT_CLOSECLASS="event_close_class";


    /**
     * The only numeric constant; it is a compile-time constant, so a new value reaches callers
     * only after they are rebuilt.
     */
    public static final int FILE_DOWNLOAD_MAX_THREAD_COUNT = 3;
   /********************************RXBUS***************************************/

    //开课
    public static final String RXBUS_EVENT = "rxbusevent";
    //异常下线的通知
    public static final String RXBUS_OFFLINE = "offline";
    //开启通知
    public static final String RXBUS_OPEN_CLASSING = "open_classing";
    //关闭通知
    public static final String RXBUS_CLOSE_CLASSING = "close_classing";
    //推送资源
    public static final String RXBUS_PUSH_RESOURCES = "resource";
    //推送活动
    public static final String RXBUS_PUSH_COURSE = "course";
    //学生端推送活动
    public static final String RXBUS_PUSH_COURSESTU = "studentcourse";
    //学生端举手
    public static final String RXBUS_PUSH_HUANDUP = "student_upwork";
    //推送活动或者资源抢答信息
    public static final String RXBUS_PUSH_CECEPTION = "ceception";
    //角色回调
    public static final String RXBUS_SET_USERROLE = "role";
    //推出登录
    public static final String RXBUS_OUT_LOGING = "out_exit";
    //用户选择了科目与版本后通知调转list页面
    public static final String RXBUS_ONLINE_REFRESH = "online_refresh";


    /********************************Home_Eventbus***************************************/
    //登录成功刷新首页
    public static final String EVENTBUS_HOME_REFRESH_TEC = "home_refresh";
    //刷新学生端首页
    public static final String EVENTBUS_HOME_REFRESH_STU = "home_refresh";


	//微信AppID
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";

    /*****************************分享*******************************************/

    public static final String WB_MICROBLOG = "MICROBLOG";
    // QQ登录参数
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    //weibo
    public static final String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";
    /**
     * Used with WB_APP_KEY and WB_SCOPE as the Weibo sign-in settings; under OAuth the redirect
     * address is checked against the one registered for the key.
     */
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * The scope requested at Weibo sign-in.
     */
    public static final String WB_SCOPE = "all";

}
