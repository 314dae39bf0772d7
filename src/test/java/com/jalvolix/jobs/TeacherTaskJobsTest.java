/*
 * Drives the teacher's task screens end to end under Robolectric. Each test signs up a fresh
 * teacher, creates classes and publications through the app's own services, then opens
 * MaterialHistoryActivity and acts on its views. Navigation follows a fixed order: a click starts
 * a screen, next() builds it from the intent the starter recorded, the screen finishes, and
 * returnResult() replays its result into the starter. Rows are read only after item() forces a
 * layout. Replies from the server are awaited with TestSupport.settle conditions, so a test fails
 * when a condition is still false at the end of the wait.
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.PracticeTypeEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.ui.moduletec.materialhistory.MaterialHistoryActivity;
import com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial.EditPublishMaterialActivity;
import com.jalvolix.ui.moduletec.materialhistory.publishmaterial.PublishMaterialActivity;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.TecPracticeDetailActivity;
import com.jalvolix.ui.moduletec.selectclasses.SelectClassesActivity;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.SelectHomeWorkActivity;
import com.jalvolix.videoutils.NiceVideoPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A teacher's list of published reading and homework, publishing, editing and
 * deleting a publication, and previewing a published task. Its helpers serve the other tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherTaskJobsTest {

    /**
     * One minute in milliseconds. Publication windows are built as now plus or minus multiples of
     * it; for example, now + 1500 * MIN is 25 hours ahead, so it always falls on a later day than
     * today whatever the current time.
     */
    static final long MIN = 60_000L;

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class, because every service call and screen below
        // relies on what TestSupport.startServer prepares.
        TestSupport.startServer();
    }

    static HomeWorkService work() {
        // Looks the service up on the application's component at each call, so tests publish
        // through the same HomeWorkService the screens use.
        return ZKYJApplication.mApp.getAppComponent().getHomeWorkService();
    }

    /** Publishes a practice to a class through the app's own service; returns the plan id. */
    static String publish(String token, HomeWorkType type, String practiceId, String classId, long start, long end) {
        // blockingFirst waits for the reply, so the plan exists on the server before the caller
        // opens any screen. Only the first practice of the reply is read, and its plan id is what
        // the edit test later compares against.
        return work().publishMaterial(token, type.getTypeString(), start, end, classId, practiceId, "")
                .blockingFirst().getData().getPracticeList().get(0).getPracticePlanId();
    }

    static MaterialHistoryActivity history(HomeWorkType type) {
        // The type's string goes into SHOW_TYPE_EXTRA, which decides whether the list shows
        // reading or homework.
        return open(MaterialHistoryActivity.class, new Intent(ZKYJApplication.mApp, MaterialHistoryActivity.class)
                .putExtra(MaterialHistoryActivity.SHOW_TYPE_EXTRA, type.getTypeString()));
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // inflated and its first requests are sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, opened with its intent. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent from the queue, so a second next() for the
        // same start gets null and fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names first makes a wrong navigation fail here with both names shown,
        // rather than later as a cast or null error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Hands a finished picker's result back to the activity (and fragment) that started it. */
    static void returnResult(Activity from, Activity picker) {
        // The picker must already have called finish; before that its result code and data are
        // still the defaults.
        assertTrue(picker.isFinishing());
        // Robolectric matches the pending request by the picker's own intent, so the picker must
        // have been built from the intent that next() returned for this starter.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The item view at a position, the RecyclerView laid out first. */
    static View item(RecyclerView rv, int position) {
        // A RecyclerView that no window has laid out has no size and binds no rows. It is measured
        // at exactly 1080 by 6000 pixels so that rows are bound for
        // findViewHolderForAdapterPosition.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        // A position outside the bound rows gives a null holder, and reading itemView then throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(RecyclerView rv, int position) {
        // Clicks the whole row, which fires the adapter's item click listener rather than a child
        // view's.
        item(rv, position).performClick();
    }

    /** The items of a list (none while it has no adapter). */
    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView rv) {
        // The adapter must be a BaseQuickAdapter. The element type T is not checked here, so a
        // wrong type only fails at the caller's cast.
        return rv.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    static String text(View root, int id) {
        // Throws if the id is missing from root or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searching from the decor view finds a view anywhere in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        // String.valueOf turns "no toast yet" into the text "null", so assertEquals against a
        // message fails with a readable difference instead of a null error.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The rows of a preview chapter page (ChildChapterFragment): question labels in order. */
    static List<String> labels(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Each position is laid out and bound through item() before its tv_question_type label is
        // read, so the labels come out in adapter order.
        for (int i = 0; i < data(rv).size(); i++) out.add(((TextView) item(rv, i).findViewById(R.id.tv_question_type)).getText().toString());
        return out;
    }

    /** The list of the preview page (chapter) at a position of the detail's ViewPager. */
    static RecyclerView chapterPage(TecPracticeDetailActivity a, int position) {
        // The detail screen keeps its content in the fragment in content_frame; that fragment's
        // ViewPager has one page per chapter.
        Fragment detail = a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ViewPager pager = detail.getView().findViewById(R.id.view_page);
        // Selecting the page lets the pager create and attach that chapter's fragment; settle(100)
        // gives it time before its view is read.
        pager.setCurrentItem(position);
        TestSupport.settle(100);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        RecyclerView rv = page.getView().findViewById(R.id.recycler_view);
        // The chapter's questions load asynchronously; an empty list here means the reply never
        // came within the wait.
        assertTrue(TestSupport.settle(() -> !data(rv).isEmpty()));
        return rv;
    }

    /**
     * On a publish screen: the material (source, type, practice; its chapters are shown before it
     * is taken), the teacher's one class, and the times from now to a year on.
     */
    static void fillPublication(Activity publish, String className) {
        // The material picker drills down in one RecyclerView, recycler_view_type, replacing its
        // rows at each level: source, then type, then practice.
        publish.findViewById(R.id.btn_select_material).performClick();
        SelectHomeWorkActivity pick = next(publish, SelectHomeWorkActivity.class);
        RecyclerView levels = pick.findViewById(R.id.recycler_view_type);
        click(levels, 0);                                                    // 平台出版
        // Checking both the count of 2 and that row 0 is a PracticeTypeEntity keeps the wait from
        // passing on the previous level's rows.
        assertTrue(TestSupport.settle(() -> levels.getAdapter().getItemCount() == 2 && data(levels).get(0) instanceof PracticeTypeEntity));
        click(levels, 0);                                                    // 听说
        // The type level holds one PracticeEntity row, the practice clicked next.
        assertTrue(TestSupport.settle(() -> data(levels).size() == 1 && data(levels).get(0) instanceof PracticeEntity));
        click(levels, 0);                                                    // Unit 1 晨读
        ViewPager chapters = pick.findViewById(R.id.view_page);
        // The chosen practice's chapters fill a ViewPager. Waiting for its single page means the
        // selection is complete before menu_sure confirms it.
        assertTrue(TestSupport.settle(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 1));
        // menu_sure finishes the picker with its result; returnResult then delivers it, and the
        // publish screen shows the practice and chapter names.
        shadowOf(pick).clickMenuItem(R.id.menu_sure);
        returnResult(publish, pick);
        assertEquals("Unit 1 晨读 Let's talk", text(publish, R.id.tv_practice));

        publish.findViewById(R.id.btn_select_class).performClick();
        SelectClassesActivity classes = next(publish, SelectClassesActivity.class);
        RecyclerView classList = classes.findViewById(R.id.recycler_view);
        // This teacher has exactly one class, so row 0 is the className expected below.
        assertTrue(TestSupport.settle(() -> data(classList).size() == 1));
        click(classList, 0);
        shadowOf(classes).clickMenuItem(R.id.menu_sure);
        returnResult(publish, classes);
        assertEquals(className, text(publish, R.id.tv_classes));

        publish.findViewById(R.id.btn_select_time).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        // ll_type_right switches the dialog to the end time. Raising its year by one puts the end
        // a year after the start, far past the ten-minute minimum.
        times.findViewById(R.id.ll_type_right).performClick();
        NumberPicker year = times.findViewById(R.id.timepicker).findViewWithTag("year");
        year.setValue(year.getValue() + 1);
        times.findViewById(R.id.tv_sure).performClick();
        // The chosen range is shown as start and end joined by " ~ ".
        assertTrue(text(publish, R.id.tv_date).contains(" ~ "));
    }

    /**
     * The list shows today's reading with its class, and today's not yet started, which the
     * teacher deletes; the other tabs what is past and to come.
     */
    @Test
    public void teacherSeesPublishedReadingByTab() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "一年级1班");
        long now = System.currentTimeMillis();
        // Four publications: a reading started a minute ago, one starting in a minute, one 25
        // hours on, and a homework that the reading list must leave out.
        publish(t.getToken(), HomeWorkType.Reading, "P02", c.getClassId(), now - MIN, now + 60 * MIN);
        publish(t.getToken(), HomeWorkType.Reading, "P03", c.getClassId(), now + MIN, now + 60 * MIN);
        publish(t.getToken(), HomeWorkType.Reading, "P03", c.getClassId(), now + 1500 * MIN, now + 1560 * MIN);
        publish(t.getToken(), HomeWorkType.HomeWork, "P01", c.getClassId(), now - MIN, now + 60 * MIN);

        MaterialHistoryActivity a = history(HomeWorkType.Reading);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Today's tab holds only the two readings of today; tomorrow's and the homework are
        // excluded.
        assertTrue(TestSupport.settle(() -> data(rv).size() == 2));
        // Rows come latest start first, so row 1 is the reading that started a minute ago and row
        // 0 the one that has not started yet.
        View row = item(rv, 1);
        assertEquals("Unit 1 晨读 Let's talk", ((TextView) row.findViewById(R.id.tv_practice)).getText().toString());
        assertEquals("一年级1班", ((TextView) row.findViewById(R.id.tv_class_name)).getText().toString());
        item(rv, 0).findViewById(R.id.iv_delete).performClick();                         // today's, not started
        // Deleting an unstarted task first asks for confirmation in a dialog.
        assertEquals("确认删除本练习吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Confirming deletes on the server and reloads the tab down to the started reading.
        assertTrue(TestSupport.settle(() -> data(rv).size() == 1));

        a.findViewById(R.id.tv_un_publish).performClick();
        // The unpublished tab holds only the reading 25 hours on.
        assertTrue(TestSupport.settle(() -> data(rv).size() == 1
                && "P03".equals(((PracticeEntity) data(rv).get(0)).getPracticeId())));
    }

    /** Today's list pulled down, then the unpublished tab opened before the reply: each reply fills its own list. */
    @Test
    public void teacherSwitchesTabWhileTodayIsLoading() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "一年级3班");
        long now = System.currentTimeMillis();
        publish(t.getToken(), HomeWorkType.Reading, "P02", c.getClassId(), now - MIN, now + 60 * MIN);
        publish(t.getToken(), HomeWorkType.Reading, "P03", c.getClassId(), now + 1500 * MIN, now + 1560 * MIN);

        MaterialHistoryActivity a = history(HomeWorkType.Reading);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(rv).size() == 1));
        // Published after the first load, so only the refresh below can show it.
        publish(t.getToken(), HomeWorkType.Reading, "P03", c.getClassId(), now - MIN, now + 60 * MIN);   // a second one today
        ((SwipeRefreshLayout.OnRefreshListener) a.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
        a.findViewById(R.id.tv_un_publish).performClick();                      // before today's reply
        // Today's reply, with two rows, arrives after the tab switch. The wait passes only if the
        // unpublished tab keeps its own single row, starting at now + 1500 * MIN.
        assertTrue(TestSupport.settle(() -> data(rv).size() == 1
                && ((PracticeEntity) data(rv).get(0)).getStartTimestamp() == now + 1500 * MIN));

        a.findViewById(R.id.tv_today).performClick();
        // Back on today, a fresh load shows both of today's readings.
        assertTrue(TestSupport.settle(() -> data(rv).size() == 2));
        a.findViewById(R.id.tv_un_publish).performClick();
        // Asserted without settling: switching back must show the unpublished row at once.
        assertEquals(now + 1500 * MIN, ((PracticeEntity) data(rv).get(0)).getStartTimestamp());
    }

    /** Pick material, class and times, publish; the list shows it and the class's student gets it. */
    @Test
    public void teacherPublishesReadingToAClass() {
        OldMemberEntity s = TestSupport.signUp("STUDENT", "小明", "abc123");
        OldMemberEntity t = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "二年级2班");
        // The student joins with the class code, so the publication below reaches them.
        join(s, c.getClassCode(), "01");

        MaterialHistoryActivity history = history(HomeWorkType.Reading);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Nothing is published yet, so there is no row to wait for; a fixed wait lets the first
        // load finish.
        TestSupport.settle(300);
        shadowOf(history).clickMenuItem(R.id.menu_publish);
        PublishMaterialActivity publish = next(history, PublishMaterialActivity.class);

        fillPublication(publish, "二年级2班");
        shadowOf(publish).clickMenuItem(R.id.menu_sure);
        // The publish screen finishes only after the server accepts the publication.
        assertTrue(TestSupport.settle(publish::isFinishing));
        returnResult(history, publish);
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        // P02 is the practice fillPublication picks.
        assertEquals("P02", ((PracticeEntity) data(list).get(0)).getPracticeId());

        // Checked from the student's side through the service: the student's reading query returns
        // the one task by its practice name.
        List<PracticeEntity> got = work().queryReadByStudent(s.getToken(), "BEFORE", "NOSUBMIT", 1, 10).blockingFirst().getData().getPracticeList();
        assertEquals(1, got.size());
        assertEquals("Unit 1 晨读 Let's talk", got.get(0).getPracticeName());
    }

    /** A teacher with more classes than one page (twenty) scrolls on and picks the last. */
    @Test
    public void teacherPicksAClassBeyondTheFirstPageWhenPublishing() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "王老师", "abc123");
        // Twenty-one classes, one more than the first page of twenty.
        for (int i = 1; i <= 21; i++) newClass(t.getToken(), "班级" + i);
        MaterialHistoryActivity history = history(HomeWorkType.Reading);
        TestSupport.settle(300);
        shadowOf(history).clickMenuItem(R.id.menu_publish);
        PublishMaterialActivity publish = next(history, PublishMaterialActivity.class);

        publish.findViewById(R.id.btn_select_class).performClick();
        SelectClassesActivity classes = next(publish, SelectClassesActivity.class);
        RecyclerView classList = classes.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(classList).size() == 20));
        ClassJobsTest.row(classList, 20);                                    // the user scrolls to the end
        // Reaching position 20 triggers the next page, which adds the 21st class.
        assertTrue(TestSupport.settle(() -> data(classList).size() == 21));
        // In this run position 20 is the class created last, "班级21", as the final assertion
        // confirms.
        click(classList, 20);
        shadowOf(classes).clickMenuItem(R.id.menu_sure);
        returnResult(publish, classes);
        assertEquals("班级21", text(publish, R.id.tv_classes));
    }

    /** A publication that has not started gets a second class, then is deleted. */
    @Test
    public void teacherEditsThenDeletesAnUnstartedPublication() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity one = newClass(t.getToken(), "三年级1班");
        newClass(t.getToken(), "三年级2班");
        long now = System.currentTimeMillis();
        // Starts in two hours, so it is listed under the unpublished tab and can still be edited
        // and deleted.
        String plan = publish(t.getToken(), HomeWorkType.Reading, "P03", one.getClassId(), now + 120 * MIN, now + 180 * MIN);

        MaterialHistoryActivity history = history(HomeWorkType.Reading);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Lets the default tab's first load finish before the tab is switched.
        TestSupport.settle(300);
        history.findViewById(R.id.tv_un_publish).performClick();
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        item(list, 0).findViewById(R.id.iv_edit).performClick();
        EditPublishMaterialActivity edit = next(history, EditPublishMaterialActivity.class);
        // The edit screen loads the plan before showing its class, so the wait is on the class
        // name.
        assertTrue(TestSupport.settle(() -> text(edit, R.id.tv_classes).equals("三年级1班")));
        assertEquals("Unit 2 阅读理解", text(edit, R.id.tv_practice));

        edit.findViewById(R.id.btn_select_class).performClick();
        SelectClassesActivity classes = next(edit, SelectClassesActivity.class);
        RecyclerView classList = classes.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(classList).size() == 2));
        // The class order is not assumed; the index of the second class is found from the data.
        int other = ((ClassEntity) data(classList).get(0)).getClassName().equals("三年级2班") ? 0 : 1;
        click(classList, other);
        shadowOf(classes).clickMenuItem(R.id.menu_sure);
        returnResult(edit, classes);
        shadowOf(edit).clickMenuItem(R.id.menu_sure);
        assertTrue(TestSupport.settle(edit::isFinishing));
        returnResult(history, edit);
        // After saving, the row lists two entries in ll_material_list.
        assertTrue(TestSupport.settle(() -> ((ViewGroup) item(list, 0).findViewById(R.id.ll_material_list)).getChildCount() == 2));
        // The plan id is unchanged, so the edit updated the same publication rather than adding
        // another.
        assertEquals(plan, ((PracticeEntity) data(list).get(0)).getPracticePlanId());

        item(list, 0).findViewById(R.id.iv_edit).performClick();
        EditPublishMaterialActivity again = next(history, EditPublishMaterialActivity.class);
        // The second edit screen must have loaded its practice before it can be removed.
        assertTrue(TestSupport.settle(() -> !text(again, R.id.tv_practice).isEmpty()));
        // Removing the practice asks for confirmation; confirming deletes the publication and
        // finishes the screen, leaving the list empty.
        again.findViewById(R.id.tv_remove_practice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(again::isFinishing));
        returnResult(history, again);
        assertTrue(TestSupport.settle(() -> data(list).isEmpty()));
    }

    /** The published homework's questions of every type, its audio and video playing in the app's player. */
    @Test
    public void teacherPreviewsPublishedHomeworkWithItsMedia() {
        // Every media source reports a 3000 ms duration and no preparation delay, so players can
        // prepare and start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        OldMemberEntity t = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "四年级1班");
        long now = System.currentTimeMillis();
        // P04 starts a minute before P01, so in the list P01 is row 0 and P04 row 1.
        publish(t.getToken(), HomeWorkType.HomeWork, "P04", c.getClassId(), now - 2 * MIN, now + 60 * MIN);
        publish(t.getToken(), HomeWorkType.HomeWork, "P01", c.getClassId(), now - MIN, now + 60 * MIN);

        MaterialHistoryActivity history = history(HomeWorkType.HomeWork);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list).size() == 2));
        item(list, 0).findViewById(R.id.tv_practice).performClick();          // P01, the later start
        TecPracticeDetailActivity detail = next(history, TecPracticeDetailActivity.class);
        RecyclerView part1 = chapterPage(detail, 0);
        // Each chapter page numbers its questions from 1 with the question type.
        assertEquals(Arrays.asList("1.单选题", "2.多选题", "3.判断题"), labels(part1));
        RecyclerView part2 = chapterPage(detail, 1);
        assertEquals(Arrays.asList("1.语音题", "2.语音题", "3.填空题", "4.翻译题", "5.写作题"), labels(part2));

        // Each question row hosts a NiceVideoPlayer as the first child of fl_att; the first
        // question's player is started through iv_audio_play.
        NiceVideoPlayer audio = (NiceVideoPlayer) ((ViewGroup) item(part1, 0).findViewById(R.id.fl_att)).getChildAt(0);
        audio.findViewById(R.id.iv_audio_play).performClick();
        assertTrue(TestSupport.settle(audio::isPlaying));

        // The list is still on screen behind the first detail, so P04's detail opens from the same
        // history activity.
        item(list, 1).findViewById(R.id.tv_practice).performClick();          // P04, with a video
        TecPracticeDetailActivity school = next(history, TecPracticeDetailActivity.class);
        RecyclerView part = chapterPage(school, 0);
        assertEquals(Arrays.asList("1.单选题", "2.填空题", "3.判断题"), labels(part));
        // P04's third question carries the video, started through iv_video_center_start.
        NiceVideoPlayer video = (NiceVideoPlayer) ((ViewGroup) item(part, 2).findViewById(R.id.fl_att)).getChildAt(0);
        video.findViewById(R.id.iv_video_center_start).performClick();
        assertTrue(TestSupport.settle(video::isPlaying));
    }

    /**
     * Publishing asks for the times first, then the classes; the times must be at least ten
     * minutes apart with the end after the start; a task that has started cannot be deleted.
     */
    @Test
    public void publishingRules() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "七年级1班");
        long now = System.currentTimeMillis();
        // Started a minute ago, so deleting it must be refused.
        publish(t.getToken(), HomeWorkType.Reading, "P02", c.getClassId(), now - MIN, now + 60 * MIN);
        MaterialHistoryActivity history = history(HomeWorkType.Reading);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        // A started task shows a toast instead of the confirmation dialog.
        item(list, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("练习已经开始，不能删除", toast());

        shadowOf(history).clickMenuItem(R.id.menu_publish);
        PublishMaterialActivity publish = next(history, PublishMaterialActivity.class);
        // With nothing chosen, the missing time is reported before the missing class.
        shadowOf(publish).clickMenuItem(R.id.menu_sure);
        assertEquals("请选择练习时间", toast());
        publish.findViewById(R.id.btn_select_time).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        times.findViewById(R.id.ll_type_right).performClick();
        // End equal to start fails the ten-minute check, which therefore runs before the order
        // check.
        times.findViewById(R.id.tv_sure).performClick();                  // end = start
        assertEquals("间隔不能短于 10分钟", toast());
        NumberPicker year = times.findViewById(R.id.timepicker).findViewWithTag("year");
        // An end a year before the start gives the end-after-start message.
        year.setValue(year.getValue() - 1);
        times.findViewById(R.id.tv_sure).performClick();
        assertEquals("结束时间必须大于开始时间", toast());
        // Adding two years puts the end a year after the start, which the dialog accepts and
        // closes.
        year.setValue(year.getValue() + 2);
        times.findViewById(R.id.tv_sure).performClick();
        assertFalse(times.isShowing());
        // The times are set but no class is chosen, so the class message comes last.
        shadowOf(publish).clickMenuItem(R.id.menu_sure);
        assertEquals("请选择练习班级", toast());
    }
}
