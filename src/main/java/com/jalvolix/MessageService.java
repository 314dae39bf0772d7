/*
 * Android Service that listens for chat messages through the Hyphenate EMClient chat manager and
 * runs a periodic heartbeat. Each start request calls emcconnect, which registers at most one
 * EMMessageListener per service instance, and setHearbeatDelay, which starts the heartbeat loop in
 * startOrcloseHearbeat after a short delay. The text of each received message body is parsed by
 * formatStr into an EaseMoEntity of key/value fields. That entity goes to easeMoEvent, which uses
 * the push's role and type, the local user's role and whether a class is in progress to open an
 * activity, post EventBus events, or only log. onDestroy unregisters the listener.
 */
package com.jalvolix;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent;
import com.jalvolix.entity.newstyle.evenbus.MessageEvent2;
import com.jalvolix.http.HttpAPI;
import com.jalvolix.oldzkjs.entity.EaseMoEntity;
import com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer.GrabAnswerActivity;
import com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote.SurveyVoteActivity;
import com.jalvolix.oldzkjs.oldmodulestu.afterclass.StuAfterClassActivity;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseActivity;
import com.jalvolix.oldzkjs.oldmodulestu.recepsource.ReceptionSourceActivity;
import com.jalvolix.utils.HeartBeatManager;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.brivolio.mosby.utils.logger.ILogger;

import org.greenrobot.eventbus.EventBus;

public class MessageService extends Service {

    public static final String TAG = "MessageService";

    /**
     * Listener registered with the chat manager. Non-null means it is currently registered, which
     * keeps emcconnect from adding a second one and tells onDestroy there is something to remove.
     */
    private EMMessageListener mMessageListener;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // This runs on every start request. The message listener is registered only once, but
        // each repeated start schedules another heartbeat loop.
        emcconnect();
        setHearbeatDelay();
        // Returns whatever Service's default onStartCommand returns, so restart behaviour after
        // the process is killed is left to the platform default.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Waits through RxJavaUtils.delay(500) and then starts the heartbeat loop in the subscriber
     * callback; the emitted Integer is ignored.
     */
    public void setHearbeatDelay() {
        RxJavaUtils.delay(500).subscribe(new Consumer<Integer>() {
            @Override public void accept(Integer integer) throws Exception {
                startOrcloseHearbeat();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the chat SDK from calling back into a destroyed service, and
        // clearing the field keeps the non-null-means-registered rule true.
        if (mMessageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
            mMessageListener = null;
        }
        Log.d(TAG, "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it only runs as a started
        // service.
        return null;
    }

    class SimpleBinder extends Binder {
        public void doTask() {
            Log.d(TAG, "doTask");
        }
    }

    /**
     * Creates and registers the message listener at most once per service instance; repeated start
     * requests return early at the null check.
     */
    private void emcconnect() {
        if (mMessageListener != null) {
            return;
        }
        // Only onMessageReceived does any work. The other callbacks only log, so command messages,
        // read and delivery receipts, recalls and status changes have no effect here.
        mMessageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> list) {
                ILogger.d("收到消息");
                // Every message of each delivered batch is parsed in order.
                for (EMMessage message : list) {
                    // getBody().toString() gives the text that formatStr parses. A body whose text
                    // has no key=value pair after its first colon is dropped there without
                    // dispatch.
                    String s = message.getBody().toString();
                    formatStr(s);
                }

            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                ILogger.d("收到透传消息");
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {
                ILogger.d("收到已读回执");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
                ILogger.d("收到已送达回执");
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
                ILogger.d("消息被撤回");

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
                ILogger.d("消息状态变动");
            }
        };
        // Registration happens only after the listener is built and stored in the field, so
        // onDestroy later removes this same object.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    /**
     * Schedules a repeating task through RxJavaUtils.interval with a period of 60*1000 = 60000. On
     * each tick the send_hearbeat preference (default false) decides: true sends one heartbeat
     * through HttpAPI with StringUtils.getUdpValue, HeartBeatManager.SEND_PORT and the online
     * status, and false calls RxJavaUtils.cancel. The flag is reread on every tick, so changing it
     * takes effect at the next tick rather than immediately.
     */
    public void startOrcloseHearbeat() {
        RxJavaUtils.interval(60*1000, new RxJavaUtils.IRxNext() {
            @Override public void doNext(long number) {
                boolean flag = SPUtils.getInstance().getBoolean("send_hearbeat",false);
                if (flag){
                    HttpAPI.getsendHearbeat(StringUtils.getUdpValue(), HeartBeatManager.SEND_PORT, HeartBeatManager.STATUS_ON_LINE);
                }else{
                    //取消心跳任务
                    RxJavaUtils.cancel();
                }
            }
        });
    }

    // 解析 "xxx:key1=value1&key2=value2..." 格式的推送消息
    public void  formatStr(String custr){
        // Fills a new EaseMoEntity from the pairs and dispatches it to easeMoEvent unless some
        // pair lacks an equals sign. Example: for txt:type=VOTE&role=STUDENT&id=7 the quotes are
        // stripped and everything up to and including the first colon is dropped. That leaves
        // type=VOTE&role=STUDENT&id=7, which splits into three pairs setting type VOTE, role
        // STUDENT and id 7.
        ILogger.d("收到推送消息："+custr);
        // Double quotes are removed everywhere, so a quote inside a value is lost too.
        String mMoSPackStr = custr.replace("\"","");
        EaseMoEntity easeMoEntity  = new EaseMoEntity();
        String moPackStr = mMoSPackStr.replace("\"", "");
        // Only the first colon counts. With no colon, i is -1 and substring(0) keeps the whole
        // string, so bare key=value text still parses.
        int i = moPackStr.indexOf(":");
        String morealStr = moPackStr.substring(i + 1, moPackStr.length());
        // Pairs are separated by &, so a value cannot contain & without being split. String.split
        // drops trailing empty pieces, so a final & is harmless.
        String[] split = morealStr.split("&");
        List<String> keyList = new ArrayList<>();
        for (int j = 0; j < split.length; j++) {
            keyList.add(split[j]);
        }
        for (int k = 0; k < keyList.size(); k++) {
            String indexKey = keyList.get(k);
            // Only the first = separates key from value, so a=b=c yields key a and value b=c.
            int indexNo = indexKey.indexOf("=");
            // A single pair without = stops the whole parse and nothing is dispatched, even if
            // earlier pairs were valid. An empty pair produced by && also has no = and does the
            // same.
            if (indexNo == -1) {
                return;
            }
            String key = indexKey.substring(0, indexNo);
            String valule = indexKey.substring(indexNo + 1, indexKey.length());
            // Keys match case-insensitively because they are lower-cased first. Unknown keys are
            // ignored, and a repeated key overwrites the earlier value.
            switch (key.toLowerCase()) {
                case "type":
                    easeMoEntity.setType(valule);
                    break;
                case "id":
                    easeMoEntity.setId(valule);
                    break;
                case "role":
                    easeMoEntity.setRole(valule);
                    break;
                case "status":
                    easeMoEntity.setStatus(valule);
                    break;
                case "code":
                    easeMoEntity.setCode(valule);
                    break;
                case "answer":
                    easeMoEntity.setAnswer(valule);
                    break;
                case "name":
                    easeMoEntity.setName(valule);
                    break;
                case "filepath":
                    easeMoEntity.setFilePath(valule);
                    break;
                case "topicid":
                    easeMoEntity.setTopicId(valule);
                    break;
                // This key and courseactivetopicresultid write the same field, so when both appear
                // the later one in the text wins.
                case "courseactivetopicrelid":
                    easeMoEntity.setCourseActiveTopicResultId(valule);
                    break;
                case "courseactivetopicresultid":
                    easeMoEntity.setCourseActiveTopicResultId(valule);
                    break;
                case "onclassingactiverelid":
                    easeMoEntity.setOnClassingActiveRelId(valule);
                    break;
                case "memberid":
                    easeMoEntity.setMemberId(valule);
                    break;
                case "courseattrelid":
                    easeMoEntity.setCourseAttRelId(valule);
                    break;
                case "iscontaintopic":
                    easeMoEntity.setContainTopic(valule);
                    break;
                case "messageid":
                    easeMoEntity.setMessageId(valule);
                    break;
                case "content":
                    easeMoEntity.setContent(valule);
                    break;
                case "memberids":
                    easeMoEntity.setMemberIds(valule);
                    break;
                case "resourceids":
                    easeMoEntity.setResourceIds(valule);
                    break;
                default:
                    break;
            }
        }

        easeMoEvent(easeMoEntity);
    }

    /**
     * Routes a parsed push first by its role field: STUDENT or ALL, case-insensitive, with any
     * other role ignored. It then routes by type and, for most types, by the signed-in user's role
     * from UserInfoUtils and whether UserInfoUtils.getOnClassingId is non-empty. Any exception
     * thrown during routing is caught and printed, for example from equalsIgnoreCase on a field
     * the push did not set if its getter returns null.
     */
    public void easeMoEvent(EaseMoEntity easeMoEntity){
        try {
            String type = easeMoEntity.getType();   //推送类型
            String id = easeMoEntity.getId();   //招呼id
            String role = easeMoEntity.getRole();   //词条角色
            String topicId = easeMoEntity.getTopicId();   //词条topicId
            easeMoEntity.getCode();
            String status = easeMoEntity.getStatus();   //抢答的状态
            easeMoEntity.getAnswer();
            easeMoEntity.getName();
            easeMoEntity.getFilePath();
            String memberId = easeMoEntity.getMemberId();
            String courseAttrelid = easeMoEntity.getCourseAttRelId();
            String isContainTopic = easeMoEntity.getContainTopic();
            String courseactivetopicrelid = easeMoEntity.getCourseActiveTopicResultId();
            String onClassingActiveRelId = easeMoEntity.getOnClassingActiveRelId();
            easeMoEntity.getMessageId();
            easeMoEntity.getContent();
            String resourceIds = easeMoEntity.getResourceIds();
            String memberids = easeMoEntity.getMemberIds();
            String OnClassingId = UserInfoUtils.getOnClassingId(); //当前课堂
            String mRoleStr = UserInfoUtils.getInstance().getRole();
            // The push's role and the local role are separate checks. A student push reaching a
            // non-student user therefore only triggers the class start/end refresh or a log line.
            if (role.equalsIgnoreCase("STUDENT")) { //学生招呼
                if (type.equalsIgnoreCase("BEGINCLASSING") || type.equalsIgnoreCase("ENDCLASSING")) { //开始结束 签到
                    // Class start and end post home_refresh for every local role, with no in-class
                    // check.
                    EventBus.getDefault().post(new MessageEvent("home_refresh"));
                } else if (type.equalsIgnoreCase("SECTION")) { //推送课程
                    // Opens the course screen with no in-class check. It then posts a course event
                    // and a MessageEvent2 carrying the whole entity, so subscribers can read any
                    // field.
                    if (mRoleStr.equalsIgnoreCase("STUDENT")) {
                        Intent intent = new Intent(this, PushCourseActivity.class);
                        intent.putExtra("memberid", memberId);
                        intent.putExtra("courseAttRelId", courseAttrelid);
                        intent.putExtra("course_containTopic", isContainTopic);
                        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                        // Service context, which has no activity task of its own; each
                        // startActivity below sets it for the same reason.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        EventBus.getDefault().post(new MessageEvent("course"));
                        EventBus.getDefault().post(new MessageEvent2(easeMoEntity));
                    }

                } else if (type.equalsIgnoreCase("REMAIND")) { //提醒作答
                    // A reminder opens nothing; it only forwards the entity to subscribers.
                    if (mRoleStr.equalsIgnoreCase("STUDENT")) {
                        EventBus.getDefault().post(new MessageEvent2(easeMoEntity));
                    }
                } else if (type.equalsIgnoreCase("RESOURCE")) { //资源
                    if (mRoleStr.equalsIgnoreCase("STUDENT")) {
                        Intent shintent = new Intent(this, ReceptionSourceActivity.class);
                        // The plural fields are passed on as the single raw strings taken from the
                        // push.
                        shintent.putExtra("resourceId", resourceIds);
                        shintent.putExtra("memberid", memberids);
                        shintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(shintent);
                        EventBus.getDefault().post(new MessageEvent("resource"));
                        EventBus.getDefault().post(new MessageEvent2(easeMoEntity));
                    }
                } else if (type.equalsIgnoreCase("VOTE") || type.equalsIgnoreCase("QUESTION")) { //投票
                    // Voting and question pushes need a non-empty OnClassingId; otherwise the push
                    // is only logged.
                    if (mRoleStr.equalsIgnoreCase("student")) {
                        if (!StringUtils.isEmpty(OnClassingId)) {
                            // For status INVALID no screen is opened. Any other status, including
                            // an empty one, opens the vote screen.
                            if (status.equalsIgnoreCase("INVALID")) {
                                //取消前端当前的投票窗口
                                EventBus.getDefault().post(new MessageEvent("event_teacher_cancleactive"));
                            } else {
                                Intent intentpu = new Intent(this, SurveyVoteActivity.class);
                                intentpu.putExtra("topic_id", topicId);
                                intentpu.putExtra("topic_name", "");
                                intentpu.putExtra("vote_status", status);
                                intentpu.putExtra("vote_type", type);
                                // The push id is sent both as vote_activeid and as
                                // course_active_resultid, and the current class id goes along as
                                // classing_id.
                                intentpu.putExtra("vote_activeid", id);//招呼单id
                                intentpu.putExtra("active_statu", "push");
                                intentpu.putExtra("course_active_resultid", id);
                                intentpu.putExtra("vote_courseActiveid", onClassingActiveRelId);
                                intentpu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentpu.putExtra("classing_id", OnClassingId);
                                startActivity(intentpu);
                                EventBus.getDefault().post(new MessageEvent("event_student_active"));
                            }
                        } else {
                            //当前不在课堂
                            ILogger.d("签到后才可以投票哦");
                        }

                    }
                } else if (type.equalsIgnoreCase("RUSH")) { //抢答
                    if (mRoleStr.equalsIgnoreCase("student")) {
                        if (!StringUtils.isEmpty(OnClassingId)) {

                            if (status.equalsIgnoreCase("INVALID")) {
                                //取消前端当前的抢答窗口
                                EventBus.getDefault().post(new MessageEvent("event_answer_finish"));
                            } else {
                                // Plain rush pushes pass an empty active_resultid and no memberid.
                                // SPECIFY and RANDOM below pass the push's memberid and its
                                // courseactivetopicrelid value instead.
                                Intent moIntent = new Intent(this, GrabAnswerActivity.class);
                                moIntent.putExtra("topic_id", topicId);
                                moIntent.putExtra("topic_name", "");
                                moIntent.putExtra("vote_status", status);
                                moIntent.putExtra("vote_activeid", id);//招呼单id
                                moIntent.putExtra("vote_type", type);
                                moIntent.putExtra("vote_entrytype", "service");
                                moIntent.putExtra("active_resultid", "");
                                moIntent.putExtra("vote_courseActiveid", onClassingActiveRelId);
                                moIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(moIntent);
                                EventBus.getDefault().post(new MessageEvent("event_student_active"));
                            }
                        } else {
                            //当前不在课堂
                            ILogger.d("签到后才可以抢答哦");
                        }

                    }
                } else if (type.equalsIgnoreCase("SPECIFY")) { //指定抢答
                    if (mRoleStr.equalsIgnoreCase("student")) {
                        if (!StringUtils.isEmpty(OnClassingId)) {

                            if (status.equalsIgnoreCase("INVALID")) {
                                //取消前端当前的抢答窗口
                                EventBus.getDefault().post(new MessageEvent("event_answer_finish"));
                            } else {
                                // Same screen and extras as RUSH, plus memberid, with
                                // active_resultid taken from courseactivetopicrelid instead of an
                                // empty string.
                                Intent moIntent = new Intent(this, GrabAnswerActivity.class);
                                moIntent.putExtra("topic_id", topicId);
                                moIntent.putExtra("topic_name", "");
                                moIntent.putExtra("vote_status", status);
                                moIntent.putExtra("vote_activeid", id);//招呼单id
                                moIntent.putExtra("vote_type", type);
                                moIntent.putExtra("vote_entrytype", "service");
                                moIntent.putExtra("memberid", memberId);
                                moIntent.putExtra("active_resultid", courseactivetopicrelid);
                                moIntent.putExtra("vote_courseActiveid", onClassingActiveRelId);
                                moIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(moIntent);
                                EventBus.getDefault().post(new MessageEvent("event_student_active"));
                            }
                        } else {
                            //当前不在课堂
                            ILogger.d("签到后才可以抢答哦");
                        }

                    }
                } else if (type.equalsIgnoreCase("RANDOM")) { //随机抢答
                    if (mRoleStr.equalsIgnoreCase("student")) {
                        if (!StringUtils.isEmpty(OnClassingId)) {

                            if (status.equalsIgnoreCase("INVALID")) {
                                //取消前端当前的抢答窗口
                                EventBus.getDefault().post(new MessageEvent("event_answer_finish"));

                            } else {
                                // Same extras as SPECIFY; only the vote_type value, RANDOM,
                                // differs.
                                Intent moIntent = new Intent(this, GrabAnswerActivity.class);
                                moIntent.putExtra("topic_id", topicId);
                                moIntent.putExtra("topic_name", "");
                                moIntent.putExtra("vote_status", status);
                                moIntent.putExtra("vote_activeid", id);//招呼单id
                                moIntent.putExtra("vote_type", type);
                                moIntent.putExtra("vote_entrytype", "service");
                                moIntent.putExtra("memberid", memberId);
                                moIntent.putExtra("active_resultid", courseactivetopicrelid);
                                moIntent.putExtra("vote_courseActiveid", onClassingActiveRelId);
                                moIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(moIntent);
                                EventBus.getDefault().post(new MessageEvent("event_student_active"));
                            }
                        } else {
                            //当前不在课堂
                            ILogger.d("签到后才可以抢答哦");
                        }

                    }
                } else if (type.equalsIgnoreCase("SECTION")) {
                    if (mRoleStr.equalsIgnoreCase("student")) {
                        if (!StringUtils.isEmpty(OnClassingId)) {
                            Intent moIntent = new Intent(this, GrabAnswerActivity.class);
                            moIntent.putExtra("topic_id", topicId);
                            moIntent.putExtra("topic_name", "");
                            moIntent.putExtra("vote_status", status);
                            moIntent.putExtra("vote_activeid", id);//招呼单id
                            moIntent.putExtra("vote_type", type);
                            moIntent.putExtra("vote_entrytype", "service");
                            moIntent.putExtra("memberid", memberId);
                            moIntent.putExtra("active_resultid", courseactivetopicrelid);
                            moIntent.putExtra("vote_courseActiveid", onClassingActiveRelId);
                            moIntent.putExtra("courseAttRelId", onClassingActiveRelId);
                            moIntent.putExtra("course_containTopic", isContainTopic);
                            moIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(moIntent);
                            EventBus.getDefault().post(new MessageEvent("event_student_active"));
                        } else {
                            //当前不在课堂
                            ILogger.d("签到后才可以抢答哦");
                        }

                    }
                } else if (StringUtils.isEmpty(OnClassingId)) { //当前不在课堂
                    ILogger.d("签到后才可以抢答哦");
                }
            } else if (role.equalsIgnoreCase("ALL")) { //全服务招呼
                if (mRoleStr.equalsIgnoreCase("STUDENT")) { //学生
                    if (type.equalsIgnoreCase("QUESTION")) { //问答
                        // Unlike the student-addressed QUESTION push, this one opens nothing and
                        // needs no active class; it only posts event_answer_active.
                        EventBus.getDefault().post(new MessageEvent("event_answer_active"));
                    } else if (type.equalsIgnoreCase("RUSH")) { //抢答
                        // Only the END status is acted on; other rush statuses in a broadcast are
                        // ignored for students.
                        if (status.equalsIgnoreCase("END")) {
                            EventBus.getDefault().post(new MessageEvent("event_answer_finish"));
                        }
                    } else if (type.equalsIgnoreCase("ENDCLASSING")) { //课堂结束
                        // The after-class screen opens only if a class id is still stored, while
                        // home_refresh is posted either way.
                        if (!StringUtils.isEmpty(OnClassingId)) {
                            Intent intent = new Intent(this, StuAfterClassActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        EventBus.getDefault().post(new MessageEvent("home_refresh"));

                    }
                } else { //老师
                    // Every local role other than student reaches this branch. Ending a class
                    // refreshes home, and a rush with status END forwards the whole entity as a
                    // MessageEvent2.
                    if (type.equalsIgnoreCase("ENDCLASSING")) { //课堂结束
                        EventBus.getDefault().post(new MessageEvent("home_refresh"));
                    } else if (type.equalsIgnoreCase("RUSH")) { //抢答结束
                        if (status.equalsIgnoreCase("END")) {
                            EventBus.getDefault().post(new MessageEvent2(easeMoEntity));
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Errors are printed and swallowed here, so onMessageReceived goes on with the next
            // message in its batch.
            e.printStackTrace();
        }
    }

}
