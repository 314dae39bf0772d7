/*
 * Shared constants for the app: database file names, a page size, key names for phone, password,
 * token, user info and class ids, third-party login settings, file folder names, and download
 * thread limits. It also holds string codes for resource sources, question, attachment and
 * messaging activity, status and type values, numeric question and attachment type codes, and
 * event bus tags.
 */
package com.jalvolix.constant;

/**
 * Holds only static final fields and declares no methods, so every value is a compile-time
 * constant.
 */
public class Constant {

    /** 数据库文件名称 */
    public static final String DB_SCHOOL = "school.db";
    /**
     * There are two separate database files, one under each of these names.
     */
    public static final String DB_ZKJS = "zkjs.db";

    /**
     * The default page size is 10.
     */
    public static final int NORMAL_PAGE_SIZE = 10;

    /**
     * Key name for storing or passing the user's role.
     */
    public static final String USE_ROLE_KEY = "userole";

    /**
     * These three keys name the registration fields for phone, verification code and password.
     */
    public static final String REGISTER_PHONE = "phone";
    public static final String REGISTER_VERIFYCODE = "verifycode";
    public static final String REGISTER_PASSWORD = "password";
    /**登录或是注册*/
    public static final String REGISTER_REGISTER = "register";
    /**QQ登录id*/
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /**微信登录id*/
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";
    /**微博appid*/
    public static final String WB_APP_KEY      = "YOUR_WEIBO_APP_KEY";
    /**微博回调*/
    public static final String REDIRECT_URL    = "https://api.weibo.com/oauth2/default.html";
    /**微博登录权限*/
    public static final String WB_SCOPE        = "all";

    /**上课密码的key*/
    public static final String CLASSIDANDPSW = "classid_psw";
    /**
     * CLASSING_ID and CLASS_ONING_ID are distinct keys with different text, so values stored under
     * one cannot be read through the other.
     */
    public static final String CLASSING_ID = "classing_id";
    public static final String CLASS_ONING_ID = "class_oningid";

    public static final String FILE_PATH_NORMAL="";
    public static final String FILE_PATH_AUDIO="audio";
    public static final String FILE_PATH_VIDEO="video";
    public static final String FILE_PATH_IMAGE="image";
    /**
     * FILE_PATH_FILE and FILE_PART_NAME both hold "file" but are separate constants, so editing
     * one does not change the other.
     */
    public static final String FILE_PATH_FILE="file";
    /** 文件上传参数名 */
    public static final String FILE_PART_NAME = "file";

    /**
     * Caps a file download at three threads.
     */
    public static final int FILE_DOWNLOAD_MAX_THREAD_COUNT = 3;

    /**
     * Codes for where a resource comes from: the platform, the school, or the user.
     */
    public static final String RESOURCE_FROM_PLATFORM = "PLATFORM";
    public static final String RESOURCE_FROM_SCHOOL = "SCHOOL";
    public static final String RESOURCE_FROM_SELF = "SELF";

    /**
     * Codes that separate course resources from practice resources.
     */
    public static final String RESOURCE_TYPE_COURSE = "COURSE";
    public static final String RESOURCE_TYPE_PRACTICE = "PRACTICE";

    /**
     * QUESTION_TYPE_VOTE and EASE_MO_ACTIVE_VOTE hold the same text, so string comparisons across
     * the two groups will match.
     */
    public static final String QUESTION_TYPE_VOTE = "VOTE";
    public static final String QUESTION_TYPE_QUESTION = "QUESTION";

    /**
     * TXT and TEXT are two different attachment codes. Code that compares against one will not
     * match a value holding the other.
     */
    public static final String ATTACHMENT_TYPE_TXT = "TXT";
    public static final String ATTACHMENT_TYPE_VIDEO = "VIDEO";
    public static final String ATTACHMENT_TYPE_IMAGE = "IMAGE";
    public static final String ATTACHMENT_TYPE_AUDIO = "AUDIO";
    public static final String ATTACHMENT_TYPE_AUDIOTXT = "AUDIOTXT";
    public static final String ATTACHMENT_TYPE_TEXT = "TEXT";
    public static final String ATTACHMENT_TYPE_LINK = "LINK";

    /**
     * Messaging activity codes. VOTE and QUESTION repeat the text of the QUESTION_TYPE_ constants
     * above.
     */
    public static final String EASE_MO_ACTIVE_RANDOM = "RANDOM";
    public static final String EASE_MO_ACTIVE_RUSH = "RUSH";
    public static final String EASE_MO_ACTIVE_VOTE = "VOTE";
    public static final String EASE_MO_ACTIVE_QUESTION = "QUESTION";
    public static final String EASE_MO_ACTIVE_SPECIFY = "SPECIFY";

    /**
     * Messaging status codes, for an activity that has ended or is no longer valid.
     */
    public static final String EASE_MO_STATUS_END = "END";
    public static final String EASE_MO_STATUS_INVALID = "INVALID";

    /**
     * Messaging type codes. COURSE repeats the text of RESOURCE_TYPE_COURSE.
     */
    public static final String EASE_MO_TYPE_COURSE = "COURSE";
    public static final String EASE_MO_TYPE_ATTENDANCE = "ATTENDANCE";
    public static final String EASE_MO_TYPE_SECTION = "SECTION";
    public static final String EASE_MO_TYPE_BEGIN_CLASSING = "BEGINCLASSING";
    public static final String EASE_MO_TYPE_END_CLASSING = "ENDCLASSING";
    public static final String EASE_MO_TYPE_REMAIND = "REMAIND";
    public static final String EASE_MO_TYPE_RESOURCE = "RESOURCE";

    // ---------------------------------------------发题类型
    public static final int S_F_QUESTION_RADIO = 1;
    /**
     * Question kinds use codes 1 to 9 and attachment kinds use 11 to 15. No constant here uses 10.
     */
    public static final int S_F_QUESTION_CHECK = 2;
    public static final int S_F_QUESTION_BLANK = 3;
    public static final int S_F_QUESTION_BLANK2 = 4;
    public static final int S_F_QUESTION_JUDGE = 5;
    public static final int S_F_QUESTION_JUDGE2 = 6;
    public static final int S_F_QUESTION_READ = 7;
    public static final int S_F_QUESTION_WRITE = 8;
    public static final int S_F_QUESTION_TRANSLATE = 9;
    public static final int S_F_ATTACHMENT_TXT = 11;
    public static final int S_F_ATTACHMENT_VIDEO = 12;
    public static final int S_F_ATTACHMENT_AUDIO = 13;
    public static final int S_F_ATTACHMENT_AUDIOTXT = 14;
    public static final int S_F_ATTACHMENT_IMAGE = 15;

    /**
     * These string codes mirror the numeric S_F_QUESTION_ codes from RADIO to TRANSLATE. No
     * S_F_QUESTION_ constant corresponds to QUESTION_TYPE_AUDIO.
     */
    public static final String QUESTION_TYPE_RADIO = "RADIO";
    public static final String QUESTION_TYPE_CHECK = "CHECK";
    public static final String QUESTION_TYPE_BLANK = "BLANK";
    public static final String QUESTION_TYPE_BLANK2 = "BLANK2";
    public static final String QUESTION_TYPE_JUDGE = "JUDGE";
    public static final String QUESTION_TYPE_JUDGE2 = "JUDGE2";
    public static final String QUESTION_TYPE_READ = "READ";
    public static final String QUESTION_TYPE_WRITE = "WRITE";
    public static final String QUESTION_TYPE_TRANSLATE = "TRANSLATE";
    public static final String QUESTION_TYPE_AUDIO = "AUDIO";

    /**班级id*/
    public static final String CLASS_ID = "classid";

    /**
     * Key name under which the login token is kept.
     */
    public static final String TOKEN_KEY = "token";
    public static final String USER_USERINTO = "userinfo";

    //eventbus
    public static final  String EVENTBUS_HOME_REFRESH_STU="home_refresh_stu";
    /**
     * Event bus tags that request a home refresh, with separate tags for the student and teacher
     * screens.
     */
    public static final  String EVENTBUS_HOME_REFRESH_TEC="home_refresh_tec";
}
