/*
 * Drives the student side of the app under Robolectric, with real server calls for anything the
 * student screen does not do itself. Each test first builds its world through helpers that must
 * run in order: studentWithTasks sets teacher and me, myTasks sets history, and openFirstTask sets
 * task and opened. Later steps such as teacherGrades, reopening the task screen and handing a
 * result back to history read those fields. Screens are opened by taking the intent the previous
 * activity recorded as started and building that activity with Robolectric. The shared
 * TestScheduler stands in for RxJava's computation scheduler, so recording timers move only when a
 * test advances it.
 */
package com.jalvolix.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.answersheerview.AnswerSheerView;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.UnSubmitPracticeDialog;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.GradeEntity;
import com.jalvolix.entity.newstyle.GradeTableAnswerEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.uploadfile.CusObservableOnSubscribe;
import com.jalvolix.ui.module.gradetable.correct.CorrectPracticeFragment;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.modulestu.learninghistory.LearningHistoryActivity;
import com.jalvolix.ui.modulestu.learninghistory.morelearning.MoreLearningActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.StuPracticeDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.adapter.StuChapterPageAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.GradeDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.writing.WritingActivity;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ZipUtils;
import com.jalvolix.utils.recode.pcmrecode.PcmRecode;
import com.jalvolix.videoutils.NiceVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.jalvolix.jobs.ClassJobsTest.clickText;
import static com.jalvolix.jobs.ClassJobsTest.home;
import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static com.jalvolix.jobs.ClassJobsTest.row;
import static com.jalvolix.jobs.TeacherTaskJobsTest.data;
import static com.jalvolix.jobs.TeacherTaskJobsTest.work;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student's reading and homework tasks, doing and submitting one, the score and feedback. */
@RunWith(RobolectricTestRunner.class)
public class StudentTaskJobsTest {

    /**
     * Installed as the computation scheduler before each test, it lets time pass only through
     * speak's advanceTimeBy, so a recording's length is exact: speak(v, 5) yields the timeLong 5
     * that doHomeworkWithEveryQuestionTypeAndSubmit expects. JUnit builds a new instance for each
     * test, so each test gets its own clock.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Set by studentWithTasks. Its token is used later for teacher-side calls such as
     * publishMaterial and teacherGrades.
     */
    private OldMemberEntity teacher;
    /**
     * The student after joining the class; studentWithTasks signs up this account last. Its token
     * and member id address the student's own server calls.
     */
    private OldMemberEntity me;
    /**
     * Set by myTasks and used afterwards for the tabs, the menu and receiving the task screen's
     * result, so it is null until myTasks has run.
     */
    private LearningHistoryActivity history;
    /**
     * The adapter item of the first row, captured by openFirstTask before the tap. teacherGrades
     * and the viewWorkScore and getGradeDetail calls read its plan, practice and class ids, so
     * they need openFirstTask first.
     */
    private PracticeEntity task;
    /**
     * The intent the task list started. It is reused to rebuild the same task screen and as the
     * request intent when a result is handed back to history.
     */
    private Intent opened;

    /**
     * Runs once for the class, before any test, so every helper's server calls have somewhere to
     * go.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Runs before each test so every test starts with the controllable clock and with the
     * recording and storage permissions already granted. Robolectric then reports those
     * permissions as held when the app checks for them.
     */
    @Before
    public void devices() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);          // the recording timer's seconds
        LiveClass.microphone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Clears every RxJava scheduler hook a test installed: the clock here, and the computation
     * handler set to null in theWritingScreenBringsUpTheKeyboard. Without this they would carry
     * over into later tests.
     */
    @After
    public void release() {
        RxJavaPlugins.reset();
    }

    /** A teacher's class with a new student in it and the practices published to it since a minute ago; the student stays signed in. */
    private void studentWithTasks(String type, String... practiceIds) {
        // The deadline is 86,400,000 ms, 24 hours, after now, so these tasks stay open for the
        // whole test.
        studentWithTasks(System.currentTimeMillis() + 86_400_000L, type, practiceIds);
    }

    /**
     * Each call signs up a fresh teacher and class. The tasks start 60,000 ms in the past so they
     * already count as started. Several ids are joined with commas, so "P02", "P03" become
     * "P02,P03". blockingFirst waits for the publish reply before the student joins with the class
     * code and the number "01".
     */
    private void studentWithTasks(long end, String type, String... practiceIds) {
        teacher = TestSupport.signUp("TEACHER", "李老师", "abc123");
        ClassEntity k = newClass(teacher.getToken(), "三年级一班");
        work().publishMaterial(teacher.getToken(), type, System.currentTimeMillis() - 60_000, end, k.getClassId(), String.join(",", practiceIds), "").blockingFirst();
        me = join(TestSupport.signUp("STUDENT", "小明", "abc123"), k.getClassCode(), "01");
    }

    /** My reading ("早读") or homework ("作业") tasks, opened from the Home screen's top menu. */
    private RecyclerView myTasks(String menu) {
        // Robolectric records started activities instead of launching them, so the list screen is
        // built from the intent Home recorded. The wait covers both a non-empty adapter and a
        // bound row 0, so callers can read row 0 at once.
        HomeActivity home = home();
        clickText(home.getWindow().getDecorView(), menu);
        history = Robolectric.buildActivity(LearningHistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list).size() > 0 && list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    /**
     * pos is an adapter position; the row lookup and the text read are shared with the other job
     * tests.
     */
    private static String text(RecyclerView list, int pos, int id) {
        return TeacherTaskJobsTest.text(row(list, pos), id);
    }

    /** Opens the first of today's tasks. */
    private StuPracticeDetailActivity openFirstTask(String menu) {
        // The item is read from the adapter before the click, because the task screen is built
        // from the intent that history records as started.
        RecyclerView list = myTasks(menu);
        task = (PracticeEntity) data(list).get(0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_practice).performClick();
        opened = shadowOf(history).getNextStartedActivity();
        return Robolectric.buildActivity(StuPracticeDetailActivity.class, opened).setup().get();
    }

    /** The answer sheet of one row of a task's list, scrolled into view. */
    private static AnswerSheerView sheet(RecyclerView list, int pos) {
        // The answer sheet is the first child of the row's fl_answer container; the cast fails if
        // the row holds anything else there.
        return (AnswerSheerView) ((ViewGroup) row(list, pos).findViewById(R.id.fl_answer)).getChildAt(0);
    }

    /** Taps the option labelled text. */
    private static void tap(View sheet, String text) {
        // findViewsWithText does a case-insensitive substring match, so "A" could also find a
        // label such as "a" or "A.apple". The contentEquals check clicks only a label that equals
        // text exactly, and the loop throws if none does.
        ArrayList<View> found = new ArrayList<>();
        sheet.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (text.contentEquals(((TextView) v).getText())) { v.performClick(); return; }
        throw new AssertionError("no option " + text);
    }

    /** Speaks for the given seconds of the recording timer (the microphone delivers audio meanwhile) and stops. */
    private void speak(AnswerSheerView v, int seconds) {
        // Order matters. Wait for the recording panel, let 200 ms of real time pass so recording
        // is under way, advance the clock by the seconds so the timer counts them, then settle 50
        // ms so those ticks are delivered before the panel is tapped to stop. speak(v, 3) stays
        // under the four-second minimum and is refused.
        v.findViewById(R.id.tv_recode).performClick();
        assertTrue(TestSupport.settle(() -> v.findViewById(R.id.ll_recoding).getVisibility() == View.VISIBLE));
        TestSupport.settle(200);
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        TestSupport.settle(50);
        v.findViewById(R.id.ll_recoding).performClick();
    }

    /** A spoken answer: records, and the speech recogniser and the server's mark answer; the recorder is done. */
    private void record(AnswerSheerView v) {
        // Five seconds clears the minimum length. Waiting for the mark view and for the recorder
        // to go idle keeps a following record call from starting while the previous recording is
        // still being finished.
        speak(v, 5);
        assertTrue(TestSupport.settle(() -> v.findViewById(R.id.ll_mark).getVisibility() == View.VISIBLE && PcmRecode.getInstance().isIdle()));
    }

    /** Writes a translation or composition on the Writing screen and brings it back. */
    private static void write(Activity host, RecyclerView list, int pos, String text) {
        // Tapping the answer area starts the Writing screen for a result. That screen is built
        // from the recorded intent, filled and confirmed, and its result intent is then handed
        // back to the host under the same request intent, as the system would. The short settle
        // lets the sheet show the returned text.
        row(list, pos).findViewById(R.id.fl_answer).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(host).getNextStartedActivityForResult();
        WritingActivity w = Robolectric.buildActivity(WritingActivity.class, sent.intent).setup().get();
        ((EditText) w.findViewById(R.id.et_write)).setText(text);
        shadowOf(w).clickMenuItem(R.id.menu_sure);
        shadowOf(host).receiveResult(sent.intent, Activity.RESULT_OK, shadowOf(w).getResultIntent());
        TestSupport.settle(50);
    }

    /** Taps submit; with everything answered the app asks once more, and the answers go up. */
    private static void submit(StuPracticeDetailActivity d) {
        // An AlertDialog appears here, not UnSubmitPracticeDialog, because every topic is
        // answered; the blank and deadline tests show the other dialog. Success is judged by the
        // screen finishing and the toast text.
        shadowOf(d).clickMenuItem(R.id.menu_submit);
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(d::isFinishing));
        assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** The student sends the reading's answers (all "A") as the task screen does. */
    private void submittedEarlier(String practiceId, String planId, String classId) throws IOException {
        // Sends the answers through the server API, not the screen. It fetches page 1 with up to
        // 99 topics and answers every topic of the first section with "A". The call uses me's
        // token, so studentWithTasks must have run.
        List<AnswerSheerAnswer> answers = new ArrayList<>();
        for (ResourceTopicEntity t : work().getReadingDetail(me.getToken(), practiceId, 1, 99).blockingFirst().getData().getSectionList().get(0).getPracticeTopicList())
            answers.add(TeacherGradeJobsTest.answer(t.getType(), t.getPracticeSectionTopicRelId(), "A", 0));
        TeacherGradeJobsTest.submit(me, planId, classId, practiceId, answers);
    }

    /** The teacher marks the task with a written and a recorded comment, sent as the Correct screen sends them. */
    private void teacherGrades(double score, String comment, byte[] voice) throws Exception {
        // Writes the given bytes as correctTemp.wav in the app's audio folder and zips that single
        // file into comment.zip. It then posts the multipart form to updateTeacherScore.go. score
        // + "" sends "95.0" for 95, which the grade screen later shows as "95分". It needs task and
        // me, so it runs only after openFirstTask; a failed reply fails the assertion with the
        // server's message.
        File wav = new File(FileUtils.getAudioFolder(), "correctTemp.wav");
        Files.write(wav.toPath(), voice);
        String zip = FileUtils.getAudioZipFolder() + "/comment.zip";
        assertTrue(ZipUtils.zipFiles(Collections.singletonList(wav), zip));
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("practicePlanId", task.getPracticePlanId()).addFormDataPart("token", teacher.getToken())
                .addFormDataPart("type", "PRACTICE").addFormDataPart("practiceId", task.getPracticeId())
                .addFormDataPart("classId", task.getClassId()).addFormDataPart("memberId", me.getMemberId())
                .addFormDataPart("score", score + "").addFormDataPart("comment", comment).addFormDataPart("timeLong", "3000")
                .addFormDataPart("", "comment.zip", RequestBody.create(MediaType.parse("application/zip"), new File(zip)));
        BaseEntity r = Observable.create(new CusObservableOnSubscribe(RetrofitModule.getBaseUrl() + "app/member07/updateTeacherScore.go", form, true)).blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
    }

    // ------------------------------------------------------------------ my tasks

    @Test
    public void myTasksTodayUnfinishedAndEarlier() throws IOException {
        // Two morning readings are published. P03 is then submitted straight through the API, so
        // the unfinished tab must drop it and keep only the other one.
        studentWithTasks("BEFORE", "P02", "P03");
        RecyclerView list = myTasks("早读");        // 今日
        assertEquals(2, data(list).size());
        // Row 1 is P03 before its API submission, so it still reads as not submitted.
        assertEquals("未提交", text(list, 1, R.id.tv_submited));
        PracticeEntity p03 = (PracticeEntity) data(list).get(1);
        submittedEarlier("P03", p03.getPracticePlanId(), p03.getClassId());
        history.findViewById(R.id.tv_un_finish).performClick();                // 待完成
        assertTrue(TestSupport.settle(() -> data(list).size() == 1 && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("Unit 1 晨读 Let's talk", text(list, 0, R.id.tv_practice));
        assertEquals("未提交", text(list, 0, R.id.tv_submited));
        assertEquals("发布者：李老师", text(list, 0, R.id.tv_promulgator));

        // The More screen is started through the menu and built from its recorded intent. It lists
        // one submitted item, and tapping that item opens its grade detail.
        shadowOf(history).clickMenuItem(R.id.menu_more_learning);            // earlier ones: "更多"
        Intent more = shadowOf(history).getNextStartedActivity();
        assertEquals(MoreLearningActivity.class.getName(), more.getComponent().getClassName());
        MoreLearningActivity m = Robolectric.buildActivity(MoreLearningActivity.class, more).setup().get();
        RecyclerView earlier = m.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(earlier).size() == 1));
        assertEquals("Unit 2 阅读理解", text(earlier, 0, R.id.tv_practice));
        assertEquals("已提交", text(earlier, 0, R.id.tv_submited));
        row(earlier, 0).findViewById(R.id.rl_practice).performClick();
        assertEquals(GradeDetailActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    /** The unfinished list pulled down, and today's tab tapped before it answers: today's list stays today's. */
    @Test
    public void aLateUnfinishedListLeavesTodaysTasks() throws IOException {
        // The refresh is called directly on the fragment in content_frame, as a pull-down would
        // trigger it. Today's tab is tapped before that reply, and after 1.5 s the list must still
        // hold today's two tasks in their order, with P03 second.
        studentWithTasks("BEFORE", "P02", "P03");
        RecyclerView list = myTasks("早读");        // 今日
        PracticeEntity p03 = (PracticeEntity) data(list).get(1);
        submittedEarlier("P03", p03.getPracticePlanId(), p03.getClassId());
        history.findViewById(R.id.tv_un_finish).performClick();                // 待完成
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        ((SwipeRefreshLayout.OnRefreshListener) history.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
        history.findViewById(R.id.tv_today).performClick();                    // back to 今日 at once
        TestSupport.settle(1500);
        assertEquals(2, data(list).size());
        assertEquals(p03.getPracticeId(), ((PracticeEntity) data(list).get(1)).getPracticeId());
    }

    /** Today's list pulled down, then the unfinished tab opened before the reply: each reply fills its own list. */
    @Test
    public void studentOpensUnfinishedWhileTodayIsLoading() throws IOException {
        studentWithTasks("BEFORE", "P02", "P03");
        RecyclerView list = myTasks("早读");        // 今日
        PracticeEntity p03 = (PracticeEntity) data(list).get(1);
        submittedEarlier("P03", p03.getPracticePlanId(), p03.getClassId());
        // Publishing P02 again gives today three tasks. Unfinished then holds two, since P03 was
        // already submitted, so each reply can be told apart by its size.
        work().publishMaterial(teacher.getToken(), "BEFORE", System.currentTimeMillis() - 60_000, System.currentTimeMillis() + 86_400_000L,
                p03.getClassId(), "P02", "").blockingFirst();                // a third one today
        ((SwipeRefreshLayout.OnRefreshListener) history.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
        history.findViewById(R.id.tv_un_finish).performClick();                // 待完成, before today's reply
        assertTrue(TestSupport.settle(() -> data(list).size() == 2));

        history.findViewById(R.id.tv_today).performClick();
        assertTrue(TestSupport.settle(() -> data(list).size() == 3));
        history.findViewById(R.id.tv_un_finish).performClick();
        // This is asserted right after the tap, with no wait.
        assertEquals(2, data(list).size());
    }

    // ------------------------------------------------------------------ doing and submitting a task

    @Test
    public void doHomeworkWithEveryQuestionTypeAndSubmit() {
        // P01 has two parts. Part 1 holds choice and judge topics in rows 0 to 2, and part 2 holds
        // the spoken, blank and written topics in rows 0 to 4. The pager must hold both part
        // fragments before their lists are read.
        studentWithTasks("AFTER", "P01");
        StuPracticeDetailActivity d = openFirstTask("作业");
        ViewPager pager = d.findViewById(R.id.view_page);
        assertTrue(TestSupport.settle(() -> pager.getAdapter() != null && pager.getChildCount() == 2));
        Fragment[] parts = (Fragment[]) ((StuChapterPageAdapter) pager.getAdapter()).getGetters();
        RecyclerView part1 = parts[0].getView().findViewById(R.id.recycler_view);
        tap(sheet(part1, 0), "A");                                            // RADIO
        for (String o : new String[]{"A", "B", "D"}) tap(sheet(part1, 1), o); // CHECK
        tap(sheet(part1, 2), "T");                                            // JUDGE

        ((RecyclerView) d.findViewById(R.id.recycler_view_chapter)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView part2 = parts[1].getView().findViewById(R.id.recycler_view);
        record(sheet(part2, 0));                                              // READ
        record(sheet(part2, 1));                                              // AUDIO
        // The blank's box is the first child of the first child of ll_answer_sheer; blankBox uses
        // the same path.
        EditText blank = (EditText) ((ViewGroup) ((ViewGroup) sheet(part2, 2).findViewById(R.id.ll_answer_sheer)).getChildAt(0)).getChildAt(0);
        blank.requestFocus();
        blank.setText("Hello");                                               // BLANK
        write(d, part2, 3, "再见，怀特小姐。");                                  // TRANSLATE
        write(d, part2, 4, "My name is Sarah. I like red.");                  // WRITE
        submit(d);

        // Reads back what the server stored. Recordings are reduced to whether the answer ends in
        // ".wav", plus the seconds, so five-second recordings read "READ:true/5". Other types keep
        // the raw answer, so the multiple choice reads "CHECK:A,B,D".
        List<String> recorded = new ArrayList<>();                            // what the server keeps
        for (GradeTableAnswerEntity a : work().viewWorkScore(me.getToken(), "P01", task.getPracticePlanId(), task.getClassId(), me.getMemberId())
                .blockingFirst().getData().getUserAnswerList())
            recorded.add(a.getType() + ":" + (a.getType().matches("READ|AUDIO") ? a.getUserAnswer().endsWith(".wav") + "/" + a.getTimeLong() : a.getUserAnswer()));
        assertEquals(Arrays.asList("RADIO:A", "CHECK:A,B,D", "JUDGE:T", "READ:true/5", "AUDIO:true/5", "BLANK:Hello",
                "TRANSLATE:再见，怀特小姐。", "WRITE:My name is Sarah. I like red."), recorded);

        // Submitting opens the grade detail. Handing RESULT_OK back for the opened request makes
        // the list reload, and the wait lasts until the first item reports isSubmit "Y".
        assertEquals(GradeDetailActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        shadowOf(history).receiveResult(opened, Activity.RESULT_OK, null);    // back on my tasks, reloaded
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> "Y".equals(((PracticeEntity) data(list).get(0)).getIsSubmit())));
        assertEquals("已提交", text(list, 0, R.id.tv_submited));
    }

    // ------------------------------------------------------------------ the score and feedback

    @Test
    public void myScoreAndTheTeachersFeedback() throws Exception {
        // P03 has three topics: one answered right, one wrong and one recorded.
        studentWithTasks("BEFORE", "P03");
        StuPracticeDetailActivity d = openFirstTask("早读");
        RecyclerView list = d.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list).size() == 3));
        tap(sheet(list, 0), "A");                                             // right
        tap(sheet(list, 1), "F");                                             // wrong
        record(sheet(list, 2));                                               // the stand-in recogniser hears no words: 0
        submit(d);
        Intent gradeOf = shadowOf(d).getNextStartedActivity();
        GradeDetailActivity g = Robolectric.buildActivity(GradeDetailActivity.class, gradeOf).setup().get();
        TextView score = g.findViewById(R.id.tv_reading_score);
        assertTrue(TestSupport.settle(() -> score.getText().length() > 0));
        assertEquals("33.3分", score.getText().toString());
        // The class made by studentWithTasks has this one student, so the rank is 1.
        assertEquals("班级排名: 1", ((TextView) g.findViewById(R.id.tv_reading_ranking)).getText().toString());

        // The teacher's voice comment is uploaded from these exact bytes, and they are compared
        // with what the server serves at the end.
        byte[] voice = {'R', 'I', 'F', 'F', 36, 0, 0, 0, 'W', 'A', 'V', 'E'};
        teacherGrades(95, "读得很好，注意发音。", voice);
        List<DataSource> played = new ArrayList<>();
        // The provider records every source the media player is asked to play and reports each as
        // 3000 ms. It must be set before the grade screen is rebuilt and starts its player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> { played.add(source); return new ShadowMediaPlayer.MediaInfo(3000, 0); });
        // Rebuilt from the same intent, the grade screen loads again and shows the teacher's new
        // mark and comment.
        g = Robolectric.buildActivity(GradeDetailActivity.class, gradeOf).setup().get();
        TextView score2 = g.findViewById(R.id.tv_reading_score);
        assertTrue(TestSupport.settle(() -> score2.getText().length() > 0));
        assertEquals("95分", score2.getText().toString());
        assertEquals("读得很好，注意发音。", ((TextView) g.findViewById(R.id.tv_comment)).getText().toString());

        ViewGroup comment = g.findViewById(R.id.ll_recode_comment);            // the voice comment in the app's player
        NiceVideoPlayer player = (NiceVideoPlayer) comment.getChildAt(0);
        // 3000 ms appears as "00:03"; the comment was also sent with timeLong 3000.
        assertEquals("00:03", ((TextView) player.findViewById(R.id.tv_audio_length)).getText().toString());
        ArrayList<View> controllers = new ArrayList<>();
        player.findViewsWithText(controllers, "00:03", View.FIND_VIEWS_WITH_TEXT);
        // Starts at the view that shows the length and walks up through its parents to the
        // RecodeController. A tap there starts playback.
        View controller = controllers.get(0);
        while (!(controller instanceof CorrectPracticeFragment.RecodeController)) controller = (View) controller.getParent();
        controller.performClick();
        assertTrue(TestSupport.settle(player::isPlaying));
        // The player must have been given exactly one source, the file path the server reports for
        // the grade. Downloading that path must return the bytes that were written before zipping.
        GradeEntity grade = work().getGradeDetail(me.getToken(), "P03", task.getPracticePlanId(), task.getClassId()).blockingFirst().getData().getStudentScoreVo();
        assertEquals(Collections.singletonList(DataSource.toDataSource(grade.getFilePath())), played);
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(grade.getFilePath()).build()).execute().body().bytes();
        assertArrayEquals(voice, served);
    }

    // ------------------------------------------------------------------ rules the submit rests on

    @Test
    public void blankPaperUnansweredTopicsAndShortRecordings() {
        // Covers three submit rules on P01 in turn: an empty paper, a recording that is too short,
        // and topics left unanswered.
        studentWithTasks("AFTER", "P01");
        StuPracticeDetailActivity d = openFirstTask("作业");
        ViewPager pager = d.findViewById(R.id.view_page);
        assertTrue(TestSupport.settle(() -> pager.getAdapter() != null && pager.getChildCount() == 2));
        Fragment[] parts = (Fragment[]) ((StuChapterPageAdapter) pager.getAdapter()).getGetters();
        RecyclerView part1 = parts[0].getView().findViewById(R.id.recycler_view);
        RecyclerView part2 = parts[1].getView().findViewById(R.id.recycler_view);

        // With no answer at all, the screen refuses with "不可提交白卷" and keeps the paper. The dialog
        // is dismissed so the next submit shows a new one.
        shadowOf(d).clickMenuItem(R.id.menu_submit);                          // nothing answered
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("不可提交白卷", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        AnswerSheerView read = sheet(part2, 0);
        // Three seconds is below the minimum, so the toast appears and the record button returns;
        // that topic stays unanswered.
        speak(read, 3);                                                       // under four seconds is not kept
        assertTrue(TestSupport.settle(() -> "录音时间过短".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, read.findViewById(R.id.tv_recode).getVisibility());

        // Only part 1's second topic is answered. The dialog then lists part 1's topics 1 and 3,
        // and all five of part 2, including the refused recording.
        tap(sheet(part1, 1), "B");
        shadowOf(d).clickMenuItem(R.id.menu_submit);                          // the rest is listed by part
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof UnSubmitPracticeDialog));
        ArrayList<View> parts1 = new ArrayList<>(), parts2 = new ArrayList<>();
        View listed = ShadowDialog.getLatestDialog().findViewById(R.id.ll_empty_answer);
        listed.findViewsWithText(parts1, "Part 1 听力与选择", View.FIND_VIEWS_WITH_TEXT);
        listed.findViewsWithText(parts2, "Part 2 口语与写作", View.FIND_VIEWS_WITH_TEXT);
        // Each part's title must appear once, two matches in total.
        assertEquals(2, parts1.size() + parts2.size());
        assertEquals(Arrays.asList("1", "3"), numbers(((ViewGroup) listed).getChildAt(0)));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), numbers(((ViewGroup) listed).getChildAt(1)));
    }

    @Test
    public void submittingAfterTheDeadlineIsRefusedAndTheAnswersStay() {
        // The deadline is only 2,000 ms away. The test waits until 100 ms past it before
        // submitting, so the server refuses.
        long end = System.currentTimeMillis() + 2_000;
        studentWithTasks(end, "BEFORE", "P03");
        StuPracticeDetailActivity d = openFirstTask("早读");
        RecyclerView list = d.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list).size() == 3));
        tap(sheet(list, 0), "A");
        tap(sheet(list, 1), "T");
        TestSupport.settle(() -> System.currentTimeMillis() > end + 100);
        shadowOf(d).clickMenuItem(R.id.menu_submit);
        // The recording topic is left unanswered, so the unanswered-topics dialog comes first and
        // its confirm button sends anyway.
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof UnSubmitPracticeDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(() -> "练习已截止".equals(ShadowToast.getTextOfLatestToast())));
        // A refused submit leaves the task screen open. Rebuilding it from the same intent must
        // show the earlier choice restored.
        assertTrue(!d.isFinishing());
        StuPracticeDetailActivity again = Robolectric.buildActivity(StuPracticeDetailActivity.class, opened).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list2).size() == 3));
        assertEquals("A", sheet(list2, 0).getAnswer().getAnswer());           // kept on the phone for another try
    }

    @Test
    public void aBlankAnswerOfTwoWordsIsKeptAsTyped() {
        // A two-word answer must come back whole when the task screen is rebuilt.
        studentWithTasks("AFTER", "P01");
        StuPracticeDetailActivity d = openFirstTask("作业");
        EditText blank = blankBox(d);
        blank.requestFocus();
        blank.setText("Good morning");
        blank.clearFocus();                                                   // leaving the box keeps it on the phone
        StuPracticeDetailActivity again = Robolectric.buildActivity(StuPracticeDetailActivity.class, opened).setup().get();
        assertEquals("Good morning", blankBox(again).getText().toString());
    }

    /** The writing screen, opened to answer, brings the keyboard up on its box half a second later, from the main thread. */
    @Test
    public void theWritingScreenBringsUpTheKeyboard() {
        // The Writing screen is opened through its started-for-result intent, built after the
        // answer area of row 4 is tapped.
        studentWithTasks("AFTER", "P01");
        StuPracticeDetailActivity d = openFirstTask("作业");
        ViewPager pager = d.findViewById(R.id.view_page);
        assertTrue(TestSupport.settle(() -> pager.getAdapter() != null && pager.getChildCount() == 2));
        RecyclerView part2 = ((Fragment[]) ((StuChapterPageAdapter) pager.getAdapter()).getGetters())[1].getView().findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(part2).size() > 4));
        row(part2, 4).findViewById(R.id.fl_answer).performClick();           // WRITE
        // The computation handler is removed so the screen's timers run on RxJava's own
        // computation threads, not the test clock. A show request made from one of those threads
        // would then be recorded with the wrong thread.
        RxJavaPlugins.setComputationSchedulerHandler(null);                   // the device's own timer threads here
        InputMethodManager keyboard = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<Thread> shownOn = new ArrayList<>();
        // Records the thread of every request to show or hide the keyboard. The test waits for one
        // and requires that it ran on the main looper's thread only.
        shadowOf(keyboard).setSoftInputVisibilityHandler(visible -> shownOn.add(Thread.currentThread()));
        WritingActivity w = Robolectric.buildActivity(WritingActivity.class, shadowOf(d).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(TestSupport.settle(() -> !shownOn.isEmpty()));
        assertEquals(List.of(Looper.getMainLooper().getThread()), shownOn);   // views are touched on the main thread only
        assertTrue(w.findViewById(R.id.et_write).isFocused());
    }

    /** The box of the blank topic in part 2 of P01. */
    private static EditText blankBox(StuPracticeDetailActivity d) {
        // Waits for both part pages and for at least three rows in part 2, because the box sits in
        // row 2.
        ViewPager pager = d.findViewById(R.id.view_page);
        assertTrue(TestSupport.settle(() -> pager.getAdapter() != null && pager.getChildCount() == 2));
        Fragment[] parts = (Fragment[]) ((StuChapterPageAdapter) pager.getAdapter()).getGetters();
        RecyclerView part2 = parts[1].getView().findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(part2).size() > 2));
        return (EditText) ((ViewGroup) ((ViewGroup) sheet(part2, 2).findViewById(R.id.ll_answer_sheer)).getChildAt(0)).getChildAt(0);
    }

    /**
     * Reads the topic numbers a part of the unanswered-topics dialog lists, in the order shown.
     * Every child of fl_index is cast to TextView.
     */
    private static List<String> numbers(View part) {
        ViewGroup flow = part.findViewById(R.id.fl_index);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) r.add(((TextView) flow.getChildAt(i)).getText().toString());
        return r;
    }
}
