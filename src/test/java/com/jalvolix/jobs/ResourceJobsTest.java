package com.jalvolix.jobs;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.cusview.answersheer.AnswerSheer;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.MaterialActivity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.MaterialDetailActivity;
import com.jalvolix.ui.module.home2.homefragment.resource.material.materialdetail.activedetail.ActiveDetailActivity;
import com.jalvolix.ui.module.image.ImageWatcherActivity;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.AnswerInflateAdapter;
import com.jalvolix.videoutils.NiceVideoPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import standin.server.StandInServer;

import static com.jalvolix.jobs.ClassJobsTest.all;
import static com.jalvolix.jobs.ClassJobsTest.home;
import static com.jalvolix.jobs.TeacherTaskJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resource library, a textbook's units, chapters and activities, and a practice. */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobsTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    // ------------------------------------------------------------------ helpers

    /** Home's library tab, once its first list (the 热门 textbooks) has arrived. */
    private static HomeActivity resourceTab() {
        HomeActivity home = home();
        home.findViewById(R.id.ll_navigation_resource).performClick();
        RecyclerView items = home.findViewById(R.id.recycler_view_practice);
        assertTrue(TestSupport.settle(() -> rows(items, R.id.tv_material_title).contains("人教版小学英语·三年级上册")));
        return home;
    }

    /** The texts of the list's rows (first TextView with the id in each laid-out row). */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + rows(list, id));
    }

    private static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : all(root, TextView.class)) b.append(t.getText()).append('\n');
        return b.toString();
    }

    /** Robolectric's MediaPlayer plays what it is told about: the server's file, 3 s long. */
    private static void playable(String file) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(StandInServer.FILES + file), null), new ShadowMediaPlayer.MediaInfo(3000, 100));
    }

    /** The options a read-only answer sheet marks as right (white on blue). */
    private static List<String> marked(View sheet) {
        List<String> out = new ArrayList<>();
        int white = sheet.getResources().getColor(R.color.color_white);
        for (TextView t : all(sheet, TextView.class)) if (t.getCurrentTextColor() == white) out.add(t.getText().toString());
        return out;
    }

    /** Shows answer sheet i of the chapter and returns it, with the type and index the screen shows. */
    private static AnswerSheer sheet(PracticeDetailActivity practice, String chapterId, int i, String type) {
        ViewPager answers = practice.findViewById(R.id.view_page_answer);
        answers.setCurrentItem(i);
        TestSupport.settle(50);
        assertEquals(type + (i + 1), ((TextView) practice.findViewById(R.id.tv_current_type)).getText() + ""
                + ((TextView) practice.findViewById(R.id.tv_index)).getText());
        return ((AnswerInflateAdapter) answers.getAdapter()).getAnswerSheer().get(chapterId)[i];
    }

    // ------------------------------------------------------------------ tests

    /** The Resource tab lists the library's textbooks, and a teacher's own (empty) library shows so. */
    @Test
    public void resourceTabListsTheLibrary() {
        TestSupport.signUp("TEACHER", "周老师", "abc123");
        HomeActivity home = resourceTab();
        RecyclerView from = home.findViewById(R.id.recycler_view_source_from);
        RecyclerView items = home.findViewById(R.id.recycler_view_practice);
        assertEquals(3, from.getAdapter().getItemCount());                     // 热门 校区 我的 (teacher)
        row(from, R.id.tv_item, "我的").performClick();
        assertTrue(TestSupport.settle(() -> texts(items).contains("暂无资源")));
    }

    /** A textbook's units and chapters; read a section; its unit's classroom activities. */
    @Test
    public void textbookUnitsChaptersReadingAndActivities() {
        TestSupport.signUp("TEACHER", "吴老师", "abc123");
        HomeActivity home = resourceTab();
        RecyclerView items = home.findViewById(R.id.recycler_view_practice);
        row(items, R.id.tv_material_title, "人教版小学英语·三年级上册").performClick();
        MaterialActivity book = next(home, MaterialActivity.class);

        // units, then the first unit's chapters; a chapter opens to its sections
        RecyclerView units = book.findViewById(R.id.recycler_view_chapter);
        RecyclerView chapters = book.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> rows(chapters, R.id.tv_chapter).contains("Part B Let's talk")));
        assertEquals(List.of("Unit 1 Hello!", "Unit 2 Colours"), rows(units, R.id.tv_chapter));
        assertEquals("Unit 1 Hello!", ((TextView) book.findViewById(R.id.tv_chapter)).getText().toString());
        row(chapters, R.id.tv_chapter, "Part A Let's talk").findViewById(R.id.rl_parent).performClick();
        assertTrue(TestSupport.settle(() -> rows(chapters, R.id.tv_chapter).contains("Let's play")));
        row(chapters, R.id.tv_chapter, "Let's learn").findViewById(R.id.rl_parent).performClick();
        MaterialDetailActivity reading = next(book, MaterialDetailActivity.class);

        // the section's text, picture, video and audio (with questions), played in the app's player
        ViewGroup content = reading.findViewById(R.id.ll_answer);
        assertTrue(TestSupport.settle(() -> all(content, NiceVideoPlayer.class).size() == 2));
        assertEquals("Let's learn", ((TextView) reading.findViewById(R.id.tv_title)).getText().toString());
        String shown = texts(content);
        for (String s : new String[]{"This is my ruler.", "Look and say.", "Watch the video.", "ruler, pencil, eraser", "Which one is a ruler?\nA.ruler"})
            assertTrue(shown, shown.contains(s));
        View picture = null;
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i).getClass() == ImageView.class) picture = content.getChildAt(i);
        picture.performClick();
        ImageWatcherActivity watcher = next(reading, ImageWatcherActivity.class);
        assertEquals("1/1", ((TextView) watcher.findViewById(R.id.image_watcher_indicator)).getText().toString());

        NiceVideoPlayer video = all(content, NiceVideoPlayer.class).get(0), audio = all(content, NiceVideoPlayer.class).get(1);
        playable("media/lesson.mp4");
        playable("media/hello.mp3");
        audio.findViewById(R.id.iv_audio_play).performClick();
        assertTrue(TestSupport.settle(audio::isPlaying));
        video.findViewById(R.id.iv_video_center_start).performClick();
        assertTrue(TestSupport.settle(video::isPlaying));
        assertTrue(audio.isIdle());                                          // one player at a time

        // the unit's classroom activities (teachers only)
        reading.findViewById(R.id.tv_activity).performClick();
        ActiveDetailActivity actives = next(reading, ActiveDetailActivity.class);
        RecyclerView topics = actives.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> ((BaseQuickAdapter<?, ?>) topics.getAdapter()).getData().size() == 4 && topics.getChildCount() > 0));
        String first = texts(topics.getChildAt(0));
        assertTrue(first, first.contains("How do you greet a new friend?") && first.contains("A.Hello!") && first.contains("答案：A"));
    }

    /** A textbook closed while its unit panel slides up: the shadow's delayed hide no longer runs on the closed screen. */
    @Test
    public void textbookClosedWhileItsUnitPanelSlidesUp() {
        TestSupport.signUp("TEACHER", "郑老师", "abc123");
        HomeActivity home = resourceTab();
        row(home.findViewById(R.id.recycler_view_practice), R.id.tv_material_title, "人教版小学英语·三年级上册").performClick();
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);                       // each request waits until triggered
        RxJavaPlugins.setErrorHandler(errors::add);                         // what would crash the app on a device
        try {
            ActivityController<MaterialActivity> book = Robolectric.buildActivity(MaterialActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            View panelShadow = book.get().findViewById(R.id.v_shadow), lineShadow = book.get().findViewById(R.id.view_shadow);
            io.triggerActions();                                            // the units come
            for (int i = 0; i < 100 && panelShadow.getVisibility() != View.GONE; i++) shadowOf(Looper.getMainLooper()).runOneTask();
            assertEquals(View.GONE, panelShadow.getVisibility());           // shown, and the panel slides up
            assertEquals(View.VISIBLE, lineShadow.getVisibility());         // hidden 300 ms later
            book.pause().stop().destroy();
            TestSupport.settle(500);
            assertEquals(List.of(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * A practice from the library, chapter by chapter, with each question type's sheet.
     * The library opens it as a preview (PracticeDetailActivity.startForDetail, source TEACHER1):
     * the sheets show the right answers and take none, so nothing is recorded or sent from here.
     */
    @Test
    public void practiceFromLibraryShowsEachQuestionType() {
        TestSupport.signUp("STUDENT", "小刚", "abc123");
        HomeActivity home = resourceTab();
        RecyclerView type = home.findViewById(R.id.recycler_view_source_type);
        RecyclerView items = home.findViewById(R.id.recycler_view_practice);
        row(type, R.id.tv_item, "资源").performClick();
        assertTrue(TestSupport.settle(() -> rows(items, R.id.tv_practice).contains("Unit 1 Hello! 课后练习")));
        row(items, R.id.tv_practice, "Unit 1 Hello! 课后练习").performClick();
        PracticeDetailActivity practice = next(home, PracticeDetailActivity.class);
        ViewPager questions = practice.findViewById(R.id.view_page_questions);
        TextView total = practice.findViewById(R.id.tv_total);

        // chapter 1: the listening attachment plays; choice sheets mark the right options
        assertTrue(TestSupport.settle(() -> "/3".equals(total.getText().toString())));
        assertEquals(List.of("A"), marked(sheet(practice, "P01C1", 0, "单选题")));
        assertEquals(List.of("A", "B", "D"), marked(sheet(practice, "P01C1", 1, "多选题")));
        assertTrue(texts(sheet(practice, "P01C1", 2, "判断题")).startsWith("对\n错"));
        NiceVideoPlayer listening = all(questions, NiceVideoPlayer.class).get(0);
        playable("media/hello.mp3");
        listening.findViewById(R.id.iv_audio_play).performClick();
        assertTrue(TestSupport.settle(listening::isPlaying));

        // chapter 2 is fetched when swiped to: spoken, blank, translation and writing sheets, a picture
        questions.setCurrentItem(1);
        assertTrue(TestSupport.settle(() -> "/5".equals(total.getText().toString())));
        assertTrue(texts(sheet(practice, "P01C2", 0, "语音题")).contains("Hello, I'm Sarah."));
        assertTrue(texts(sheet(practice, "P01C2", 1, "语音题")).contains("My name is"));
        assertEquals("Hello", all(sheet(practice, "P01C2", 2, "填空题"), EditText.class).get(0).getText().toString());
        assertTrue(texts(sheet(practice, "P01C2", 3, "翻译题")).startsWith("暂不支持该题型"));     // no sheet for these here
        assertTrue(texts(sheet(practice, "P01C2", 4, "写作题")).startsWith("暂不支持该题型"));
        View picture = null;
        for (ImageView v : all(questions, ImageView.class)) if (v.getClass() == ImageView.class && v.hasOnClickListeners()) picture = v;
        picture.performClick();
        Intent watcher = shadowOf(practice).getNextStartedActivity();
        assertEquals(ImageWatcherActivity.class.getName(), watcher.getComponent().getClassName());
        assertEquals(StandInServer.FILES + "media/picture.png", watcher.getStringExtra("extra_image_path"));
    }
}
