package com.jalvolix.jobs;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvolix.TestSupport;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.constant.Constant;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.oldstyle.LoginSucInfo;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.services.OnClassingService;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.ClassInteractionActivity;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.UserInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the live class tests: classes and sessions made through the app's own services,
 * the classroom PC's calls (platform/*), switching between the phones, and the phone's audio.
 */
final class LiveClass {

    private LiveClass() {
    }

    /** The teacher's session running in the class, "" if none. */
    static String running(OldMemberEntity teacher, String classId) {
        for (ClassEntity c : ClassJobsTest.classes().getClassingClass(teacher.getToken()).blockingFirst().getData().getClassList())
            if (c.getClassId().equals(classId)) return c.getOnClassingId();
        return "";
    }

    static OnClassingService classing() {
        return ZKYJApplication.mApp.getAppComponent().getOnClassingService();
    }

    /** Sets the running session's start back by ms, as if begun that long ago (the stand-in server runs in this process). */
    static void begunAgo(String onClassingId, long ms) {
        Object session = TestSupport.serverStore("sessions").get(onClassingId);
        ReflectionHelpers.setField(session, "start", System.currentTimeMillis() - ms);
    }

    /** Starts a session for the class through the app's service; returns its onClassingId. */
    static String start(OldMemberEntity teacher, String classId) {
        return classing().getStartCourse(teacher.getToken(), classId, "").blockingFirst().getOnClassingId();
    }

    /**
     * A call of the classroom PC / editors (the server's platform/* routes, which the app never
     * makes): form fields in pairs; returns the reply's JSON.
     */
    static JsonObject platform(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(RetrofitModule.getBaseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject o = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (o.get("flag").getAsInt() != 0) throw new IllegalStateException(path + ": " + o);
            return o;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the activity starts (permission requests skipped), waiting for it; null if none. */
    static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        TestSupport.settle(() -> {
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
                if (i.getComponent() != null) { next[0] = i; return true; }
            return false;
        });
        return next[0];
    }

    /**
     * One test process stands for the teacher's and the students' phones: this makes the member
     * (signed up with password abc123) the one the app holds, as its Login screen stores it,
     * without signing in again (which would give the member a new token).
     */
    static void use(OldMemberEntity member) {
        UserInfoUtils.setMember(member);
        SPUtils.getInstance().putSerializable(Constant.CLASSIDANDPSW, new LoginSucInfo(member.getMemberId(),
                AccountJobsTest.md5("abc123"), "Y", member.getToken()));
    }

    /** The screen a start(context, ...) helper of the app opens, started from another screen. */
    static Intent started(Consumer<Activity> start) {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        start.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The class hub, opened as the app opens it. */
    static Activity hub(String onClassingId) {
        return Robolectric.buildActivity(ClassInteractionActivity.class,
                started(a -> ClassInteractionActivity.start(a, onClassingId))).setup().get();
    }

    /** The phone's microphone: AudioRecord reads give silence at the real rate of the app's 16 kHz 16-bit mono. */
    static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes * 1000L / 32000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
    }

    /** The phone's audio: the microphone, and a player that plays any media for half a second. */
    static void audio() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        microphone();
    }
}
