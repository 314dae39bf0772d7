/*
 * Drives the textbook screens under Robolectric against the test server, with a signed-up student.
 * Each tap's started intent is fed in to build the next screen: book list, units, lessons, then a
 * lesson page. The page must show a question. After its right arrow is clicked, a text from the
 * next page must appear.
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.content.Intent;

import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.oldzkjs.datacourse.courseindex.CourseIndexActivity;
import com.jalvolix.oldzkjs.datacourse.coursestart.CourseStartActivity;
import com.jalvolix.oldzkjs.datacourse.coursetopic.CourseTopicActivity;
import com.jalvolix.oldzkjs.matedata.MateDataActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalvolix.jobs.OldClassroom.started;
import static com.jalvolix.jobs.OldClassroom.tapOption;
import static com.jalvolix.jobs.OldClassroom.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old app's teaching materials (oldzkjs), started by intent. */
@RunWith(RobolectricTestRunner.class)
public class OldMaterialsJobsTest {

    /**
     * Runs once for the class, so the test shares the server that TestSupport starts.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Materials: pick a textbook, a unit, then a page of it; the page shows its text, pictures,
     * media and questions, and the arrow steps to the unit's next page.
     */
    @Test
    public void studentBrowsesATextbookPageByPage() {
        TestSupport.signUp("STUDENT", "张小明", "abc123");
        // The materials list gets an empty Intent because it is the first screen in the chain and
        // needs no extras.
        Activity materials = Robolectric.buildActivity(MateDataActivity.class, new Intent()).setup().get();
        tapOption(materials, "人教版小学英语·三年级上册");
        // started(...) returns the intent the tap launched. Checking its "courseid" extra ties the
        // tapped book title to the server's book "BK01" before that intent builds the unit screen.
        Intent topic = started(CourseTopicActivity.class);
        assertEquals("BK01", topic.getStringExtra("courseid"));
        Activity units = Robolectric.buildActivity(CourseTopicActivity.class, topic).setup().get();
        tapOption(units, "Unit 1 Hello!");
        Activity index = Robolectric.buildActivity(CourseIndexActivity.class, started(CourseIndexActivity.class)).setup().get();
        tapOption(index, "Let's learn");
        Activity page = Robolectric.buildActivity(CourseStartActivity.class, started(CourseStartActivity.class)).setup().get();
        // waitText yields null when the text never shows, so a non-null result proves the page
        // content loaded.
        assertTrue(waitText(page, "Which one is a ruler?") != null);
        page.findViewById(R.id.course_right).performClick();
        // The same page object is checked again, so the arrow replaces the content in place
        // instead of starting another activity.
        assertTrue(waitText(page, "___, I'm Sarah.") != null);
    }
}
