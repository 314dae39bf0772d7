/*
 * Receives chat messages from the Hyphenate EMClient SDK and parses each text body into an
 * EaseMoEntity of key=value fields. It then hands that entity to app listeners on the Android main
 * thread. Messages are handled one at a time: isDisposingMsg marks one in flight, later arrivals
 * wait in mMsgBufferList, and each finished or failed parse pulls the next buffered message.
 * Callers get the single instance from getInstance, connect it to the SDK with
 * initEMClientMessageListener, and add EMMsgListener objects that decide among themselves which
 * one claims a message.
 */
package com.jalvolix.utils;

import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.oldstyle.EaseMoEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class EMMsgManager {

    /**
     * Created lazily by getInstance and cleared by release; the next getInstance then starts with
     * an empty buffer and no app listeners.
     */
    private static EMMsgManager mInstance;
    private final String TAG = "EMMsgManager";

    /**
     * True from the moment a message starts parsing until its entity is delivered or its error
     * reported on the main thread; while true, new messages go to the buffer instead of being
     * parsed.
     */
    private boolean isDisposingMsg;

    /**
     * FIFO queue of raw message bodies that arrived while another was in flight; checkMsgBuffer
     * always takes from index 0.
     */
    private List<String> mMsgBufferList;
    /**
     * App listeners in order of registration; disposeMsg walks this list from the newest entry
     * back to the oldest.
     */
    private List<EMMsgListener> mEMMsgListenerList;
    /**
     * The SDK callback this manager registered, kept so it can be unregistered before a
     * replacement is added or when removal is requested.
     */
    private EMMessageListener mEMMessageListener;
    /**
     * 消息字段名
     */
    public final String MSG_KEY_ID = "id";
    /**
     * All these names are compared ignoring case in getEaseEntity, so a sender may write a key in
     * any case.
     */
    public final String MSG_KEY_ROLE = "role";
    public final String MSG_KEY_TYPE = "type";
    public final String MSG_KEY_NAME = "name";
    public final String MSG_KEY_CODE = "code";
    public final String MSG_KEY_STATUS = "status";
    public final String MSG_KEY_ANSWER = "answer";
    public final String MSG_KEY_CONTENT = "content";
    public final String MSG_KEY_TOPIC_ID = "topicid";
    public final String MSG_KEY_FILE_PATH = "filepath";
    public final String MSG_KEY_COURSE_ID = "courseId";
    public final String MSG_KEY_MEMBER_ID = "memberid";
    public final String MSG_KEY_MEMBERS_ID = "memberids";
    public final String MSG_KEY_MESSAGE_ID = "messageid";
    public final String MSG_KEY_TOPIC_TYPE = "topicType";
    public final String MSG_KEY_RESOURCE_ID = "resourceids";
    public final String MSG_KEY_ON_CLASSING_ID = "onclassingid";
    public final String MSG_KEY_RESOURCE_PUSH_ID = "resourcePushId";
    public final String MSG_KEY_COURSE_ACTIVE_ID = "courseactiveid";
    public final String MSG_KEY_ON_CLASSING_ACTIVE_ID = "onClassingActiveId";
    public final String MSG_KEY_COURSE_ACTIVE_TOPIC_REL_ID = "courseactivetopicrelid";
    public final String MSG_KEY_CONTAIN_TOPIC = "iscontaintopic";
    public final String MSG_KEY_COURSE_ATT_REL_ID = "courseattrelid";
    public final String MSG_KEY_ON_CLASSING_ACTIVE_REL_ID = "onclassingactiverelid";
    public final String MSG_KEY_COURSE_ACTIVE_TOPIC_RESULT_ID = "courseactivetopicresultid";


    /**
     * Return true to claim a message; disposeMsg passes false as the second argument until some
     * listener claims it, and true to every listener it visits after that.
     */
    public interface EMMsgListener {

        boolean onMsgReceived(EaseMoEntity entity, boolean isActinva);
    }

    private EMMsgManager() {
        init();
    }

    /**
     * synchronized so that two threads making the first call at the same time still create only
     * one instance.
     */
    public static synchronized EMMsgManager getInstance() {
        if (mInstance == null) {
            mInstance = new EMMsgManager();
        }
        return mInstance;
    }

    private void init() {
        isDisposingMsg = false;
        mMsgBufferList = new ArrayList<>();
        mEMMsgListenerList = new ArrayList<>();
    }

    /**
     * 初始化消息监听
     */
    public void initEMClientMessageListener() {

        // Removing the earlier callback first keeps this manager from being registered twice when
        // this method is called again, which would deliver each message twice.
        if (mEMMessageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(mEMMessageListener);
        }
        // Only onMessageReceived forwards anything; the other callbacks only log.
        mEMMessageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到消息
                // Every message of a batch is read, in order.
                for (EMMessage emMessage : messages) {
                    // The string form of the SDK body is what gets parsed; formatMessage strips
                    // its text wrapper.
                    String msg = emMessage.getBody().toString();
                    Log.d(TAG, "收到推送消息：" + msg);
                    formatMessage(msg);
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //收到透传消息
                Log.d(TAG, "收到透传消息");
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执
                Log.d(TAG, "收到已读回执");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                //收到已送达回执
                Log.d(TAG, "收到已送达回执");
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                //消息被撤回
                Log.d(TAG, "消息被撤回");
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
                Log.d(TAG, "消息状态变动");
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(mEMMessageListener);
    }

    /**
     * 移除消息监听
     */
    public void removeEMClientMsgListener() {
        // Calling this with nothing registered does nothing, and the null assignment below makes a
        // second call return here.
        if (mEMMessageListener == null) {
            return;
        }
        EMClient.getInstance().chatManager().removeMessageListener(mEMMessageListener);
        mEMMessageListener = null;
    }

    public static void release() {
        mInstance = null;
    }

    public void addEMMsgListener(EMMsgListener listener) {
        mEMMsgListenerList.add(listener);
    }

    public void removeEMMsgListenerList(EMMsgListener listener) {

        // Skips removal when ArrayListUtils reports the list empty; removing a listener that is
        // not in the list leaves the list unchanged.
        if (ArrayListUtils.isListEmpty(mEMMsgListenerList)) {
            return;
        }
        mEMMsgListenerList.remove(listener);
    }

    /**
     * synchronized together with checkMsgBuffer, so the in-flight check, the buffering and the
     * setting of the flag happen as one step across SDK threads and the main thread.
     */
    private synchronized void formatMessage(String message) {

        // A message that arrives while another is in flight is queued and handled later by
        // checkMsgBuffer, which keeps arrival order.
        if (isDisposingMsg) {
            Log.d(TAG, "formatMessage: " + message);
            mMsgBufferList.add(message);
            return;
        }
        isDisposingMsg = true;
        // There is no subscribeOn, so the parsing in subscribe runs at once on the calling thread
        // and only the delivery of the result moves to the main thread through observeOn. An
        // exception thrown while parsing reaches onError.
        Observable.create(new ObservableOnSubscribe<EaseMoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<EaseMoEntity> e) throws Exception {
                String temMessage = message;
                // Example: a body printed as txt:"type=1&id=5" loses this prefix here and its
                // quotes below, leaving type=1&id=5. replace removes every occurrence of the
                // prefix, not only the leading one.
                if (temMessage.startsWith("txt:\"")) {
                    temMessage = temMessage.replace("txt:\"", "");
                }

                // When the text ends with a quote, every quote in it is removed, not just the last
                // one.
                if (temMessage.endsWith("\"")) {
                    temMessage = temMessage.replaceAll("\"", "");
                }

                // Fields are separated by &; a message with no & becomes a single pair.
                String[] msgltrm = temMessage.split("&");
                e.onNext(getEaseEntity(msgltrm));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<EaseMoEntity>() {
                    @Override
                    public void onCatchNext(EaseMoEntity entity) {
                        Log.d(TAG, "onCatchNext: ");
                        disposeMsg(entity);
                        // The flag is cleared only after the listeners have run, and before
                        // checkMsgBuffer, which would otherwise put the next message back in the
                        // buffer instead of parsing it.
                        isDisposingMsg = false;
                        checkMsgBuffer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        // A failed parse still releases the flag and moves on to the next buffered
                        // message, so one bad message does not stall the queue.
                        isDisposingMsg = false;
                        checkMsgBuffer();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取消息实体类
     */
    public EaseMoEntity getEaseEntity(String[] msgltrm) {
        // Each pair is split on = and used only when it has exactly two parts and a non-empty key,
        // so a value that itself holds = is dropped, and so is an empty value (k= splits to one
        // part). Unknown keys are ignored and a repeated key keeps its last value. Example:
        // [type=3, id=7, foo=1] sets type to 3 and id to 7.
        EaseMoEntity easeMsgMoel = new EaseMoEntity();
        for (int i = 0; i < msgltrm.length; i++) {
            String[] msgvalue = msgltrm[i].split("=");
            if (msgvalue.length == 2 && !TextUtils.isEmpty(msgvalue[0])) {
                String key = msgvalue[0];
                String value = msgvalue[1];
                if (key.equalsIgnoreCase(MSG_KEY_TYPE)) {
                    easeMsgMoel.setType(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_ID)) {
                    easeMsgMoel.setId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_ROLE)) {
                    easeMsgMoel.setRole(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_STATUS)) {
                    easeMsgMoel.setStatus(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_CODE)) {
                    easeMsgMoel.setCode(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_ANSWER)) {
                    easeMsgMoel.setAnswer(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_NAME)) {
                    easeMsgMoel.setName(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_FILE_PATH)) {
                    easeMsgMoel.setFilePath(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_TOPIC_ID)) {
                    easeMsgMoel.setTopicId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_TOPIC_TYPE)) {
                    easeMsgMoel.setTopicType(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_COURSE_ACTIVE_TOPIC_REL_ID)) {
                    easeMsgMoel.setCourseActiveTopicRelId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_COURSE_ACTIVE_TOPIC_RESULT_ID)) {
                    easeMsgMoel.setCourseActiveTopicResultId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_ON_CLASSING_ACTIVE_REL_ID)) {
                    easeMsgMoel.setOnClassingActiveRelId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_MEMBER_ID)) {
                    easeMsgMoel.setMemberId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_COURSE_ATT_REL_ID)) {
                    easeMsgMoel.setCourseAttRelId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_CONTAIN_TOPIC)) {
                    easeMsgMoel.setContainTopic(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_MESSAGE_ID)) {
                    easeMsgMoel.setMessageId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_CONTENT)) {
                    easeMsgMoel.setContent(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_MEMBERS_ID)) {
                    easeMsgMoel.setMemberIds(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_ON_CLASSING_ACTIVE_ID)) {
                    easeMsgMoel.setOnClassingActiveId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_RESOURCE_ID)
                        || key.equalsIgnoreCase(MSG_KEY_COURSE_ID)) {
                    // resourceids and courseId write the same field, so whichever of the two comes
                    // later in the message wins.
                    easeMsgMoel.setResourceIds(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_RESOURCE_PUSH_ID)) {
                    easeMsgMoel.setResourcePushId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_COURSE_ACTIVE_ID)) {
                    easeMsgMoel.setCourseActiveId(value);
                } else if (key.equalsIgnoreCase(MSG_KEY_ON_CLASSING_ID)) {
                    easeMsgMoel.setOnClassingId(value);
                }
            }
        }
        return easeMsgMoel;
    }

    /**
     * Starts the oldest buffered message; that message's own completion calls back here, so the
     * buffer drains one message at a time.
     */
    private synchronized void checkMsgBuffer() {

        if (mMsgBufferList.size() == 0) {
            return;
        }
        String msg = mMsgBufferList.get(0);
        mMsgBufferList.remove(0);
        formatMessage(msg);
    }

    private void disposeMsg(EaseMoEntity entity) {

        boolean isActinva = false;
        int len = mEMMsgListenerList.size();
        // Walks from the newest listener to the oldest. Each gets false until one returns true;
        // the rest then get true and their return values are ignored. Example: with A, B, C
        // registered in that order, C gets false and returns false, B gets false and returns true,
        // A gets true.
        for (int i = len - 1; i > -1; i--) {
            EMMsgListener emMsgListener = mEMMsgListenerList.get(i);
            try {
                if (isActinva) {
                    emMsgListener.onMsgReceived(entity, true);
                    continue;
                }
                isActinva = emMsgListener.onMsgReceived(entity, false);
            } catch (Exception e) {
                Log.d(TAG, "onError: " + e.getMessage());
            }
        }
    }
}
