/*
 * Robolectric tests that drive the teacher's grading screens against a test server, which is
 * started once for the class. Each test builds its own data through submitted(): a new student and
 * teacher sign up, the teacher makes a class, the student joins, a task is published to it, and
 * the student's answers are posted through the app's upload. The test then opens the grade table
 * from the teacher's history list and walks through the screens it leads to. Most steps check both
 * the views and the server's stored data through work(). The current member is switched with
 * UserInfoUtils.setMember whenever a screen must be seen as another user.
 */
package com.jalvolix.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MemberEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.uploadfile.CusObservableOnSubscribe;
import com.jalvolix.ui.module.gradetable.GradeTableActivity;
import com.jalvolix.ui.module.gradetable.correct.CorrectPracticeActivity;
import com.jalvolix.ui.module.unsubmitstulist.UnSubmitStuListActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.GradeDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.practiceanswerdetail.PracticeAnswerDetailActivity;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.writing.WritingActivity;
import com.jalvolix.ui.moduletec.materialhistory.MaterialHistoryActivity;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.recode.pcmrecode.PcmRecode;
import com.jalvolix.videoutils.NiceVideoPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static com.jalvolix.jobs.TeacherTaskJobsTest.MIN;
import static com.jalvolix.jobs.TeacherTaskJobsTest.click;
import static com.jalvolix.jobs.TeacherTaskJobsTest.data;
import static com.jalvolix.jobs.TeacherTaskJobsTest.history;
import static com.jalvolix.jobs.TeacherTaskJobsTest.item;
import static com.jalvolix.jobs.TeacherTaskJobsTest.labels;
import static com.jalvolix.jobs.TeacherTaskJobsTest.next;
import static com.jalvolix.jobs.TeacherTaskJobsTest.open;
import static com.jalvolix.jobs.TeacherTaskJobsTest.publish;
import static com.jalvolix.jobs.TeacherTaskJobsTest.returnResult;
import static com.jalvolix.jobs.TeacherTaskJobsTest.text;
import static com.jalvolix.jobs.TeacherTaskJobsTest.toast;
import static com.jalvolix.jobs.TeacherTaskJobsTest.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A task's score table and likes, grading with text and voice comments, the students
 * who have not submitted, and one student's answers and writing. The student's answers are sent
 * through the app's own upload, as the student's task screen sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherGradeJobsTest {

    /**
     * Runs once before any test, so every test posts to the same running server.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Builds one answer-sheet entry: type, the topic relation id that ties it to a question, the
     * answer text and a preset score. Every answer gets the same fixed time value of 3.
     */
    static AnswerSheerAnswer answer(String type, String relId, String text, double score) {
        AnswerSheerAnswer a = new AnswerSheerAnswer(type);
        a.setPracticeSectionTopicRelId(relId);
        a.setAnswer(text);
        a.setScore(score);
        a.setTimeLong(3);
        return a;
    }

    /**
     * Eight answers to P01. The three C1 ids and five C2 ids match the two parts and five Part 2
     * rows that oneStudentsAnswersAndWriting expects. Only READ and AUDIO carry preset scores (80
     * and 60). Index 7 is the WRITE answer, which that test replaces for the classmate.
     */
    static final List<AnswerSheerAnswer> P01_ANSWERS = Arrays.asList(
            answer("RADIO", "P01C1_Q1", "A", 0), answer("CHECK", "P01C1_Q2", "A,B,D", 0),
            answer("JUDGE", "P01C1_Q3", "F", 0), answer("READ", "P01C2_Q4", "", 80),
            answer("AUDIO", "P01C2_Q5", "", 60), answer("BLANK", "P01C2_Q6", "Hello", 0),
            answer("TRANSLATE", "P01C2_Q7", "Goodbye, Miss White.", 0),
            answer("WRITE", "P01C2_Q8", "I am Tom. I like English.", 0));

    /**
     * A student's answers, sent as the student's task screen sends them (savePracticeAnswer.go
     * through the app's CusObservableOnSubscribe): the answers as JSON and the recordings of the
     * spoken ones zipped.
     */
    static void submit(OldMemberEntity student, String planId, String classId, String practiceId, List<AnswerSheerAnswer> answers) throws IOException {
        // A temp file holds the zip, because the form's file part is built from a File.
        File zip = File.createTempFile("answers", ".zip");
        // The try-with-resources closes the stream before the file is attached. ZipOutputStream
        // only writes the zip's central directory on close or finish, so reading the file earlier
        // would give an incomplete archive.
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            for (AnswerSheerAnswer a : answers) {
                // Only spoken answers (READ, AUDIO) get a recording. With no spoken answer the zip
                // has no entries, but it is still sent with existsAtt set to Y.
                if (!a.getType().equals("READ") && !a.getType().equals("AUDIO")) continue;
                // Each entry is named by the answer's topic relation id plus ".wav", and every
                // entry holds the same few fixed bytes.
                z.putNextEntry(new ZipEntry(a.getPracticeSectionTopicRelId() + ".wav"));
                z.write(new byte[]{'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E'});
                z.closeEntry();
            }
        }
        // The form carries the plan, the student's token, the practice, the class and the answers
        // as Gson JSON, with the zip as the file part.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("practicePlanId", planId).addFormDataPart("token", student.getToken())
                .addFormDataPart("practiceId", practiceId).addFormDataPart("classId", classId)
                .addFormDataPart("answers", new Gson().toJson(answers))
                .addFormDataPart("existsAtt", "Y")
                .addFormDataPart("filePath", zip.getName(), RequestBody.create(MediaType.parse("application/zip"), zip));
        // blockingFirst waits for the first BaseEntity the upload emits, so the test goes on only
        // after the server has answered.
        BaseEntity<?> done = Observable.create(new CusObservableOnSubscribe(
                RetrofitModule.getBaseUrl() + "app/member06/savePracticeAnswer.go", form, true)).blockingFirst();
        // The server's message becomes the failure text when the save is not reported as a
        // success.
        assertTrue(done.getMsg(), done.isSuccess());
    }

    /** A class of a new teacher with a new student in it, and a task published to it and submitted by the student. */
    static final class Task {
        /**
         * Both users come from TestSupport.signUp; their tokens are what the server calls are made
         * with.
         */
        OldMemberEntity teacher, student;
        ClassEntity klass;
        /**
         * The published plan's id, needed by every later call about this task.
         */
        String plan;
    }

    /**
     * The order of steps matters. The class needs the teacher's token, joining needs the class
     * code, and submitting needs the plan id that publish returns. The publish window starts MIN
     * before now and ends 60 * MIN after it, so the task is already open when the student submits.
     * The teacher signs up after the student.
     */
    static Task submitted(HomeWorkType type, String practiceId, List<AnswerSheerAnswer> answers, String className) throws IOException {
        Task task = new Task();
        task.student = TestSupport.signUp("STUDENT", "小红", "abc123");
        task.teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        task.klass = newClass(task.teacher.getToken(), className);
        // The third argument is the student's code in the class; the unsubmitted list shows it
        // (see "12" in teacherSeesWhoHasNotSubmitted).
        join(task.student, task.klass.getClassCode(), "07");
        long now = System.currentTimeMillis();
        task.plan = publish(task.teacher.getToken(), type, practiceId, task.klass.getClassId(), now - MIN, now + 60 * MIN);
        submit(task.student, task.plan, task.klass.getClassId(), practiceId, answers);
        return task;
    }

    /**
     * The homework case with the eight P01 answers; className keeps each test's class apart.
     */
    static Task submittedHomework(String className) throws IOException {
        return submitted(HomeWorkType.HomeWork, "P01", P01_ANSWERS, className);
    }

    /** The grade table of the only class row of today's list of reading or homework. */
    static GradeTableActivity gradeTable(HomeWorkType type) {
        // The list is expected to hold exactly one row, which is the class just created. The
        // settle waits for the asynchronous load to reach that size before the first material
        // entry of the row is clicked.
        MaterialHistoryActivity history = history(type);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        ((ViewGroup) item(list, 0).findViewById(R.id.ll_material_list)).getChildAt(0).performClick();
        return next(history, GradeTableActivity.class);
    }

    /** The class's score table of a reading shows the student's score and answers; a like is recorded. */
    @Test
    public void teacherSeesScoreTableAndLikesAnAnswer() throws IOException {
        // A reading task with three READ scores: 90, 70 and 50. The expected 70 further down
        // equals their mean, (90 + 70 + 50) / 3.
        Task task = submitted(HomeWorkType.Reading, "P02", Arrays.asList(answer("READ", "P02C1_R1", "", 90),
                answer("READ", "P02C1_R2", "", 70), answer("READ", "P02C1_R3", "", 50)), "五年级1班");
        GradeTableActivity table = gradeTable(HomeWorkType.Reading);
        // The table loads asynchronously, so the settle waits for the first row's name before the
        // other header fields are read.
        assertTrue(TestSupport.settle(() -> text(table, R.id.tv_username).equals("小红")));
        assertEquals("第1名", text(table, R.id.tv_ranking));
        assertEquals("70分", text(table, R.id.tv_grade));
        RecyclerView answers = table.findViewById(R.id.recycler_view);
        // The three answer cards appear once the adapter is set and holds one item per submitted
        // answer.
        assertTrue(TestSupport.settle(() -> answers.getAdapter() != null && data(answers).size() == 3));

        // A like is first checked in the view's counter, then on the server through
        // queryStudent4List with the teacher's token.
        table.findViewById(R.id.ll_like).performClick();
        assertTrue(TestSupport.settle(() -> text(table, R.id.tv_like).equals("1")));
        // The class has one student, so row 0 is the student who was liked.
        MemberEntity row = work().queryStudent4List(task.teacher.getToken(), "P02", task.plan, task.klass.getClassId(), "SCORE")
                .blockingFirst().getData().getMemberList().get(0);
        assertEquals(1, row.getPraiseNum());
        assertEquals("Y", row.getIsPraise());
    }

    /** Score, text comment and a recorded voice comment are uploaded; the student's grade shows them. */
    @Test
    public void teacherGradesAnAnswerWithTextAndVoiceComment() throws IOException {
        Task task = submittedHomework("五年级2班");
        // A second student submits the same answers, so the table has a second row to move to
        // after the first grading.
        OldMemberEntity other = TestSupport.signUp("STUDENT", "小明", "abc123");
        join(other, task.klass.getClassCode(), "08");
        submit(other, task.plan, task.klass.getClassId(), "P01", P01_ANSWERS);
        // The teacher is made the current member again after the extra student signed up, before
        // the teacher's screens are opened.
        UserInfoUtils.setMember(task.teacher);
        GradeTableActivity table = gradeTable(HomeWorkType.HomeWork);
        assertTrue(TestSupport.settle(() -> text(table, R.id.tv_username).equals("小红")));
        // The recording permissions are granted up front so the record button does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CorrectPracticeActivity.PERMISSIONS);
        table.findViewById(R.id.ll_correct).performClick();
        CorrectPracticeActivity correct = next(table, CorrectPracticeActivity.class);
        // The score field opens filled with the student's current score, 55 here.
        assertEquals("55", text(correct, R.id.et_score));
        ((EditText) correct.findViewById(R.id.et_score)).setText("90");
        ((EditText) correct.findViewById(R.id.et_comment)).setText("读得很好，注意写作的句子。");

        // the voice comment: about four seconds from the microphone
        TestScheduler clock = new TestScheduler();
        // The computation scheduler is swapped for a TestScheduler, so the recording timer moves
        // only when clock is advanced, not in real time.
        RxJavaPlugins.setComputationSchedulerHandler(x -> clock);
        LiveClass.microphone();
        try {
            // The recorder writes raw PCM to this temp file; bytes in it show that recording has
            // started.
            File pcm = new File(FileUtils.getAudioFolder(), "correctPcmTemp.pcm");
            correct.findViewById(R.id.tv_recode).performClick();
            assertTrue(TestSupport.settle(() -> pcm.length() > 0));
            // Moving the clock four seconds makes the timer label read "00:04".
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            TestSupport.settle(50);
            assertEquals("00:04", text(correct, R.id.tv_recode_time));
            correct.findViewById(R.id.iv_stop_recode).performClick();
            // The test waits for the recorder to go idle after stop, so the file is complete
            // before it is uploaded.
            assertTrue(TestSupport.settle(() -> PcmRecode.getInstance().isIdle()));
        } finally {
            // The reset is in finally so that later tests get the real schedulers back even if an
            // assertion above fails.
            RxJavaPlugins.reset();
        }
        assertEquals(View.VISIBLE, correct.findViewById(R.id.rl_recode_end).getVisibility());

        // Saving takes two steps: the menu item, then the confirm button of the dialog it opens.
        shadowOf(correct).clickMenuItem(R.id.menu_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(correct::isFinishing));
        // The finished grading screen's result is passed back to the table, which then shows the
        // new score.
        returnResult(table, correct);
        assertEquals("90分", text(table, R.id.tv_grade));

        // the next student, graded without a recording, gets no voice comment
        click(table.findViewById(R.id.recycler_sort), 1);
        // The second student is graded without a recording, and the server stores an empty
        // voice-comment path for them.
        table.findViewById(R.id.ll_correct).performClick();
        CorrectPracticeActivity second = next(table, CorrectPracticeActivity.class);
        shadowOf(second).clickMenuItem(R.id.menu_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(second::isFinishing));
        assertEquals("", work().getGradeDetail(other.getToken(), "P01", task.plan, task.klass.getClassId()).blockingFirst()
                .getData().getStudentScoreVo().getFilePath());

        // The student is made the current member to open their own grade detail with the plan,
        // class and homework type extras.
        UserInfoUtils.setMember(task.student);
        Intent mine = new Intent(ZKYJApplication.mApp, GradeDetailActivity.class).putExtra("extra_practice_id", "P01")
                .putExtra("extra_practice_plan_id", task.plan).putExtra("extra_class_id", task.klass.getClassId())
                .putExtra("extra_show_type", HomeWorkType.HomeWork.getTypeString());
        GradeDetailActivity grade = open(GradeDetailActivity.class, mine);
        // The student's view shows the score with one decimal, as "90.0".
        assertTrue(TestSupport.settle(() -> text(grade, R.id.tv_home_work_score).equals("综合：90.0分")));
        assertEquals("读得很好，注意写作的句子。", text(grade, R.id.tv_comment));
        // The recorded comment appears as a video player in the voice-comment area.
        assertTrue(((ViewGroup) grade.findViewById(R.id.ll_recode_comment)).getChildAt(0) instanceof NiceVideoPlayer);
    }

    /** The grade table's menu lists the students who have not submitted. */
    @Test
    public void teacherSeesWhoHasNotSubmitted() throws IOException {
        Task task = submittedHomework("六年级1班");
        // A third student joins but never submits, with class code "12".
        OldMemberEntity late = TestSupport.signUp("STUDENT", "小刚", "abc123");
        join(late, task.klass.getClassCode(), "12");
        // The teacher is made current again after the late student's sign-up.
        UserInfoUtils.setMember(task.teacher);

        GradeTableActivity table = gradeTable(HomeWorkType.HomeWork);
        assertTrue(TestSupport.settle(() -> text(table, R.id.tv_username).equals("小红")));
        shadowOf(table).clickMenuItem(R.id.menu_un_submit_stu);
        UnSubmitStuListActivity missing = next(table, UnSubmitStuListActivity.class);
        RecyclerView list = missing.findViewById(R.id.recycler_view);
        // Only the late student is listed, because the first student has submitted.
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        assertEquals("小刚", ((TextView) item(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12", ((TextView) item(list, 0).findViewById(R.id.tv_code)).getText().toString());
    }

    /**
     * The teacher's grade table lists one student's answers and opens the writing; a
     * classmate who has submitted opens the same student's answers, part by part.
     */
    @Test
    public void oneStudentsAnswersAndWriting() throws IOException {
        Task task = submittedHomework("六年级2班");
        OldMemberEntity mate = TestSupport.signUp("STUDENT", "小丽", "abc123");
        join(mate, task.klass.getClassCode(), "08");
        // The answers are copied into a new list because Arrays.asList supports set, which would
        // otherwise change the shared P01_ANSWERS for other tests.
        List<AnswerSheerAnswer> hers = new ArrayList<>(P01_ANSWERS);
        // Only the classmate's writing answer differs, so the cards can tell whose answers are
        // shown.
        hers.set(7, answer("WRITE", "P01C2_Q8", "I am Lily.", 0));
        submit(mate, task.plan, task.klass.getClassId(), "P01", hers);
        UserInfoUtils.setMember(task.teacher);
        GradeTableActivity table = gradeTable(HomeWorkType.HomeWork);
        RecyclerView answers = table.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(answers).size() == 8));
        // Cards are numbered from 1, so index 7 is labelled 8.
        assertEquals("8.写作题", ((TextView) item(answers, 7).findViewById(R.id.tv_question_type)).getText().toString());
        item(answers, 7).performClick();
        WritingActivity writing = next(table, WritingActivity.class);
        // The writing screen shows the first student's text, since their row is selected.
        assertEquals("I am Tom. I like English.", text(writing, R.id.tv_write));
        click(table.findViewById(R.id.recycler_sort), 1);   // the classmate's cards show her own answers
        assertTrue(TestSupport.settle(() -> data(answers).size() == 8 && text(item(answers, 7), R.id.tv_content).equals("I am Lily.")));

        UserInfoUtils.setMember(mate);
        GradeTableActivity.startForHomeWork(writing, "P01", task.plan, task.klass.getClassId(), true);    // as the classmate's task list does
        GradeTableActivity theirs = next(writing, GradeTableActivity.class);
        RecyclerView parts = theirs.findViewById(R.id.recycler_view);
        // As a classmate the table lists the task's two parts rather than single answers.
        assertTrue(TestSupport.settle(() -> data(parts).size() == 2));
        click(parts, 2);                                   // Part 2 of the first in the table, below the right/wrong header
        PracticeAnswerDetailActivity detail = next(theirs, PracticeAnswerDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // Part 2 has the five C2 answers: Q4 to Q8.
        assertTrue(TestSupport.settle(() -> data(rows).size() == 5));
        assertEquals(Arrays.asList("1.语音题", "2.语音题", "3.填空题", "4.翻译题", "5.写作题"), labels(rows));
        // Row 3 is the translation, and its answer opens the same writing screen with the
        // translated text.
        item(rows, 3).findViewById(R.id.fl_answer).performClick();
        WritingActivity translation = next(detail, WritingActivity.class);
        assertEquals("Goodbye, Miss White.", text(translation, R.id.tv_write));
    }

    /** A student graded above the first moves to the top of the score table, and the header shows their new rank. */
    @Test
    public void gradedStudentMovesUpTheScoreTable() throws IOException {
        // Two students with the same answers; the second one is selected and graded higher.
        Task task = submittedHomework("七年级3班");
        OldMemberEntity other = TestSupport.signUp("STUDENT", "小明", "abc123");
        join(other, task.klass.getClassCode(), "08");
        submit(other, task.plan, task.klass.getClassId(), "P01", P01_ANSWERS);
        UserInfoUtils.setMember(task.teacher);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CorrectPracticeActivity.PERMISSIONS);
        GradeTableActivity table = gradeTable(HomeWorkType.HomeWork);
        assertTrue(TestSupport.settle(() -> text(table, R.id.tv_username).equals("小红")));
        // Selecting the second row of the sort list switches the header to that student at rank 2.
        click(table.findViewById(R.id.recycler_sort), 1);
        assertEquals("小明", text(table, R.id.tv_username));
        assertEquals("第2名", text(table, R.id.tv_ranking));

        table.findViewById(R.id.ll_correct).performClick();
        CorrectPracticeActivity correct = next(table, CorrectPracticeActivity.class);
        ((EditText) correct.findViewById(R.id.et_score)).setText("90");
        shadowOf(correct).clickMenuItem(R.id.menu_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(correct::isFinishing));
        returnResult(table, correct);
        // After the new score of 90 the student is first, and the header follows them to rank 1.
        assertTrue(TestSupport.settle(() -> text(table, R.id.tv_ranking).equals("第1名")));
        assertEquals("小明", text(table, R.id.tv_username));
        assertEquals("90分", text(table, R.id.tv_grade));
    }

    /** The score field keeps to 0..100, and a student's score can be changed only once. */
    @Test
    public void gradingRules() throws IOException {
        // The first student is the only row, graded once and then tried again.
        submittedHomework("七年级2班");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CorrectPracticeActivity.PERMISSIONS);
        GradeTableActivity table = gradeTable(HomeWorkType.HomeWork);
        assertTrue(TestSupport.settle(() -> text(table, R.id.tv_username).equals("小红")));
        table.findViewById(R.id.ll_correct).performClick();
        CorrectPracticeActivity correct = next(table, CorrectPracticeActivity.class);
        EditText score = correct.findViewById(R.id.et_score);
        // The field limits its value: 150 becomes 100, and an empty field becomes 0.
        score.setText("150");
        assertEquals("100", score.getText().toString());
        score.setText("");
        assertEquals("0", score.getText().toString());
        score.setText("80");
        shadowOf(correct).clickMenuItem(R.id.menu_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(correct::isFinishing));
        returnResult(table, correct);

        // A second grading attempt shows a toast and starts no new screen, because the score was
        // already changed once.
        table.findViewById(R.id.ll_correct).performClick();
        assertEquals("已修改过分数", toast());
        assertNull(shadowOf(table).getNextStartedActivity());
    }
}
