package com.jalvolix.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.cusview.classactivesheerview.ClassActiveSheerViewRecode;
import com.jalvolix.entity.newstyle.ActiveReadSentenceEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.WordEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.classroomactive.ClassRoomActiveActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.dialoguegroup.DialogueGroupActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2mtalkgrade.P2MTalkGradeActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.P2PTalkGradeActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.p2ptalkgrade.p2ptalkgradedetail.P2PTalkGradeDetailActivity;
import com.jalvolix.utils.recode.pcmrecode.PcmRecode;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.jalvolix.jobs.ClassJobsTest.all;
import static com.jalvolix.jobs.ClassJobsTest.find;
import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live activities the teacher starts on the classroom PC, done by the student. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassActivityJobsTest {

    private OldMemberEntity teacher;
    private OldMemberEntity student;
    private String onClassingId;

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void studentInARunningClass() {
        LiveClass.audio();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), "三年级一班");
        student = join(TestSupport.signUp("STUDENT", "张小明", "abc123"), c.getClassCode(), "01");
        onClassingId = LiveClass.start(teacher, c.getClassId());
    }

    /**
     * A quiz: the student answers a rush question from the hub, sees the right answer, and
     * after the teacher scores it (four stars) the hub shows the score.
     */
    @Test
    public void studentAnswersAQuizAndGetsItsScore() {
        String activeId = startActive("R1", "");
        Activity hub = LiveClass.hub(onClassingId);
        Intent opened = tapFirstActivity(hub);
        Activity active = Robolectric.buildActivity(ClassRoomActiveActivity.class, opened).setup().get();
        View screen = active.getWindow().getDecorView();
        assertTrue(TestSupport.settle(() -> find(screen, v -> "A".equals(v.getTag())) != null));
        find(screen, v -> "A".equals(v.getTag())).performClick();                              // option A
        shadowOf(active).clickMenuItem(R.id.menu_submit);
        assertTrue(TestSupport.settle(() -> find(screen, "正确答案: A") != null));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        LiveClass.platform("platform/endActive.go", "token", teacher.getToken(), "onClassingActiveId", activeId,
                "scores", student.getMemberId() + ":4");
        shadowOf(hub).receiveResult(opened, shadowOf(active).getResultCode(), null);
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> list.getChildCount() > 0 && redStars(list.getChildAt(0).findViewById(R.id.ll_star)) == 4));
    }

    /**
     * Reading aloud: the student chosen for a sentence reading records each sentence (the
     * speech stand-in recognises it, the server scores it), submits, and the recordings are
     * uploaded (zip, raw saveFollowAnswer.go) and shown with the score; so too the two words of a
     * word reading.
     */
    @Test
    public void studentReadsSentencesAndWordsAloudAndUploadsTheRecordings() {
        String activeId = startActive("H1", student.getMemberId());
        Activity active = Robolectric.buildActivity(ClassRoomActiveActivity.class, tapFirstActivity(LiveClass.hub(onClassingId))).setup().get();
        for (View sheet : sheets(active, 2)) readAloud(sheet);
        shadowOf(active).clickMenuItem(R.id.menu_submit);
        assertTrue(TestSupport.settle(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        TextView score = active.findViewById(R.id.tv_grade);
        assertTrue(TestSupport.settle(score::isShown));
        assertEquals("综合评分：0", score.getText().toString());                              // nothing recognised in silence
        for (ActiveReadSentenceEntity s : LiveClass.classing().loadReadSentenceTopic(student.getToken(), activeId)
                .blockingFirst().getData().getSentencetList())
            assertTrue(s.getAnswer().endsWith(".wav"));

        String words = startActive("W1", "");
        Activity wordList = Robolectric.buildActivity(ClassRoomActiveActivity.class, tapFirstActivity(LiveClass.hub(onClassingId))).setup().get();
        for (View sheet : sheets(wordList, 2)) readAloud(sheet);
        ShadowToast.reset();
        shadowOf(wordList).clickMenuItem(R.id.menu_submit);
        assertTrue(TestSupport.settle(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        for (WordEntity w : LiveClass.classing().loadReadWordTopic(student.getToken(), words).blockingFirst().getData()
                .getSymbolList().get(0).getWordList())
            assertTrue(w.getAnswer().endsWith(".wav"));
    }

    /**
     * A talk: the student acts a person-machine talk (records each line of the
     * student's role; upload through the raw saveDiscussAnswer.go), and its grade screen then shows
     * the talk's score and the student's recordings.
     */
    @Test
    public void studentActsATalkAndSeesItsGrade() {
        startActive("M1", "");
        Activity active = Robolectric.buildActivity(ClassRoomActiveActivity.class, tapFirstActivity(LiveClass.hub(onClassingId))).setup().get();
        for (View sheet : sheets(active, 2)) readAloud(sheet);
        shadowOf(active).clickMenuItem(R.id.menu_submit);
        Intent next = LiveClass.next(active);
        assertEquals(P2MTalkGradeActivity.class.getName(), next.getComponent().getClassName());
        Activity grade = Robolectric.buildActivity(P2MTalkGradeActivity.class, next).setup().get();
        TextView score = grade.findViewById(R.id.tv_grade);
        assertTrue(TestSupport.settle(() -> score.isShown() && sheets(grade, 2).size() == 2));
        assertEquals("综合评分：0", score.getText().toString());
    }

    /**
     * A talk in free groups; from the hub the student picks a group and joins it, and the
     * talk opens.
     */
    @Test
    public void studentJoinsADialogueGroup() {
        String activeId = startActive("P2", "");
        Intent groupsIntent = tapFirstActivity(LiveClass.hub(onClassingId));
        assertEquals(DialogueGroupActivity.class.getName(), groupsIntent.getComponent().getClassName());
        Activity groups = Robolectric.buildActivity(DialogueGroupActivity.class, groupsIntent).setup().get();
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> list.getChildCount() == 3));
        find(list.getChildAt(0), View::hasOnClickListeners).performClick();                   // group 1: join
        Intent talk = LiveClass.next(groups);
        assertEquals(ClassRoomActiveActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张小明", LiveClass.classing().getDialogGroup(student.getToken(), activeId, 1, 10).blockingFirst()
                .getData().getGroupList().get(0).getSubList().get(0).getName());
    }

    /**
     * In a grouped talk the student records the lines of the student's role and submits;
     * the group's score screen lists each member's score, and a member's detail shows the lines.
     */
    @Test
    public void studentSeesPeerTalkScoresAndTheirDetail() {
        startActive("P1", "");
        Activity active = Robolectric.buildActivity(ClassRoomActiveActivity.class, tapFirstActivity(LiveClass.hub(onClassingId))).setup().get();
        for (View sheet : sheets(active, 2)) readAloud(sheet);
        shadowOf(active).clickMenuItem(R.id.menu_submit);
        Intent next = LiveClass.next(active);
        assertEquals(P2PTalkGradeActivity.class.getName(), next.getComponent().getClassName());
        Activity scores = Robolectric.buildActivity(P2PTalkGradeActivity.class, next).setup().get();
        View root = scores.getWindow().getDecorView();
        assertTrue(TestSupport.settle(() -> find(root, v -> v.getId() == R.id.ll_answer_more) != null));
        assertEquals("张小明  扮演的角色：A", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("综合评分：0", ((TextView) root.findViewById(R.id.tv_grade)).getText().toString());
        root.findViewById(R.id.ll_answer_more).performClick();
        Intent detail = LiveClass.next(scores);
        assertEquals(P2PTalkGradeDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity lines = Robolectric.buildActivity(P2PTalkGradeDetailActivity.class, detail).setup().get();
        assertEquals(2, sheets(lines, 2).size());
    }

    /**
     * The student is on a quiz when the teacher starts a talk in random groups; the open
     * screen turns to the talk, with a recorder for each line of the student's role.
     */
    @Test
    public void aRandomGroupTalkStartedDuringAQuizOpensAsThePeerTalk() {
        OldClassroom.phone(student, onClassingId);                                          // signed in to the chat
        startActive("R1", "");
        Activity active = Robolectric.buildActivity(ClassRoomActiveActivity.class, tapFirstActivity(LiveClass.hub(onClassingId))).setup().get();
        View screen = active.getWindow().getDecorView();
        assertTrue(TestSupport.settle(() -> find(screen, v -> "A".equals(v.getTag())) != null));
        startActive("P1", "");
        assertEquals(2, sheets(active, 2).size());
    }

    // ------------------------------------------------------------------ helpers

    /** The screen's recording answer sheets, once it shows n of them. */
    private static List<View> sheets(Activity a, int n) {
        List<View> sheets = new ArrayList<>();
        TestSupport.settle(() -> {
            sheets.clear();
            sheets.addAll(all(a.getWindow().getDecorView(), v -> v instanceof ClassActiveSheerViewRecode));
            return sheets.size() == n;
        });
        return sheets;
    }

    /**
     * On a recording answer sheet: record for the 1 s minimum of the sheet's timer, stop, and wait
     * for the server's marks and for the recorder to have written its file (as a user does before
     * the next recording).
     */
    private static void readAloud(View sheet) {
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);                           // the timer the tap starts
        try {
            sheet.findViewById(R.id.tv_recode).performClick();
        } finally {
            RxJavaPlugins.reset();
        }
        View recording = sheet.findViewById(R.id.ll_recoding);
        assertTrue(TestSupport.settle(recording::isShown));
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        TestSupport.settle(50);
        recording.performClick();
        assertTrue(TestSupport.settle(() -> sheet.findViewById(R.id.ll_mark).isShown() && PcmRecode.getInstance().isIdle()));
    }

    /** The teacher starts an activity from a content template on the classroom PC; returns its id. */
    private String startActive(String templateId, String memberId) {
        return LiveClass.platform("platform/startActive.go", "token", teacher.getToken(), "onClassingId", onClassingId,
                "templateId", templateId, "memberId", memberId).getAsJsonObject("data").get("onClassingActiveId").getAsString();
    }

    /** Taps the hub's first (newest) activity; returns the screen it starts. */
    private static Intent tapFirstActivity(Activity hub) {
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_index) != null));
        list.getChildAt(0).performClick();
        return LiveClass.next(hub);
    }

    /** The red stars of a star row (none while there is no row). */
    private static int redStars(ViewGroup stars) {
        int n = 0;
        for (int i = 0; stars != null && i < stars.getChildCount(); i++)
            if (shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_star_red_small) n++;
        return n;
    }
}
