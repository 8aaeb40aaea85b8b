/*
 * Robolectric tests of TempleteActivity, the screen of saved remotes, and of PetCursorAdapter,
 * which lists the saved rows. Tests seed the pets table with save, start the activity, and check
 * tabs, IR output, the stored tab, rating prompts and the table afterwards. waitFor advances the
 * main looper's clock, so timed work posted by the activity runs without real waiting. IR is
 * absent unless a test installs an IrEmitter before starting, as the @Before step ensures.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quasanor.samsungtvremote.data.PetDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TempleteActivityTest {
    /**
     * Expected raw pattern for the Power key of the SamsungTV11 page, compared element by element
     * with what the emitter recorded.
     */
    private static final int[] SAMSUNG_TV11_POWER = {2208, 529, 1127, 506, 575, 506, 1104, 529, 575, 506, 1127, 506,
            575, 506, 575, 506, 1127, 506, 575, 506, 575, 506, 575, 506, 575, 23690};

    @Before
    public void noEmitter() {
        IrEmitter.remove();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A new helper is opened on each call, and every call reaches the same pets.db of the test
     * application.
     */
    private static SQLiteDatabase db() {
        return new PetDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * Rows are inserted in argument order, so later names get larger _id values; the newest-first
     * tab checks rely on this order.
     */
    private static void save(String... names) {
        for (String name : names) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            db().insert("pets", null, values);
        }
    }

    private static TempleteActivity start() {
        return Robolectric.buildActivity(TempleteActivity.class).setup().get();
    }

    private static void waitFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** J10: one tab per saved remote, newest first, keys send IR, no feedback buttons, add opens the list. */
    @Test
    public void savedRemotesShowNewestFirstAndTheirKeysSendIr() {
        IrEmitter emitter = IrEmitter.install();
        // SamsungTV11 is inserted last, so it is expected as tab 0.
        save("SamsungTV8", "SamsungTV11");
        TempleteActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tablayout_id);
        assertEquals(2, tabs.getTabCount());
        assertEquals("SamsungTV11", tabs.getTabAt(0).getText().toString());
        assertEquals("SamsungTV8", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager_id);
        View page = ((CustomFragmentAdapter) pager.getAdapter()).getItem(0).getView();
        // Saved remotes hide both feedback buttons and text1, which the pages in LgActivity show.
        for (int id : new int[]{R.id.working, R.id.notworking, R.id.text1}) {
            assertEquals(View.GONE, page.findViewById(id).getVisibility());
        }
        page.findViewById(R.id.Power).performClick();
        // The SamsungTV11 page must transmit at 42000 Hz, a different carrier from the page-0 key
        // in LgActivityTest.
        assertEquals(Collections.singletonList(42000), emitter.frequencies);
        assertArrayEquals(SAMSUNG_TV11_POWER, emitter.patterns.get(0));
        // The add button must open the full list of pages in LgActivity.
        activity.findViewById(R.id.add).performClick();
        assertEquals(LgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** J10: the selected tab is saved and the next opening restores it. */
    @Test
    public void selectedTabIsRestoredOnTheNextOpening() {
        save("SamsungTV8", "SamsungTV9", "SamsungTV11");
        ((TabLayout) start().findViewById(R.id.tablayout_id)).getTabAt(2).select();
        // Selecting tab 2 is expected to store its index as the string "2" in the Activity
        // preferences.
        assertEquals("2", prefs("Activity").getString("", null));
        // A second activity started afterwards must read that value and open on tab 2 in both the
        // pager and the tab strip.
        TempleteActivity again = start();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.viewpager_id)).getCurrentItem());
        assertEquals(2, ((TabLayout) again.findViewById(R.id.tablayout_id)).getSelectedTabPosition());
    }

    /** J10: with nothing saved, the saved tab is cleared and the start screen opens. */
    @Test
    public void emptyTableSendsTheUserBack() {
        // A stored tab is set first so the test can see that an empty table clears it.
        prefs("Activity").edit().putString("", "1").commit();
        TempleteActivity activity = start();
        assertNull(prefs("Activity").getString("", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** J11: with IR the first back press warns and counts an AppRater launch; the second leaves. */
    @Test
    public void backTwiceLeavesAndTheFirstPressRunsTheRater() {
        save("SamsungTV8");
        // Marks IR as present through the IrC preference without installing an emitter, so the
        // back path taken here depends on the stored flag.
        prefs("IrC").edit().putBoolean("nmmber", true).commit();
        TempleteActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // The first press must run AppRater.app_launched once, which stores launch_count 1.
        assertEquals(1, prefs("apprater").getLong("launch_count", 0));
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs("Activity").getString("", null));
    }

    /** J11 without IR: the back press runs the TwoStageRate prompt, shown on its second launch. */
    @Test
    public void backWithoutIrRunsTheTwoStagePrompt() {
        save("SamsungTV8");
        // Two activities get one press each, and the prompt appears on the second; its view is a
        // RatingBar, unlike AppRater's dialog, which has only buttons.
        start().onBackPressed();
        start().onBackPressed();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof RatingBar);
        // launch_count stays 0, so this path never calls AppRater.
        assertEquals(0, prefs("apprater").getLong("launch_count", 0));
    }

    /** J12: 15 s after opening AppRater counts a launch; it asks once its rule is met, and never stops it. */
    @Test
    public void ratingReminderRunsAfterFifteenSeconds() {
        save("SamsungTV8");
        start();
        // At 14 seconds nothing has been counted; one more second passes the 15-second mark and
        // AppRater counts its first launch.
        waitFor(14);
        assertEquals(0, prefs("apprater").getLong("launch_count", 0));
        waitFor(1);
        assertEquals(1, prefs("apprater").getLong("launch_count", 0));
        // With a count of 1 and a first launch just now, neither AppRater threshold is met, so no
        // dialog shows.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Seeds a count of 2 and a first launch four days ago; the next counted launch makes 3,
        // which meets both AppRater thresholds.
        prefs("apprater").edit().putLong("launch_count", 2)
                .putLong("date_firstlaunch", System.currentTimeMillis() - Duration.ofDays(4).toMillis()).commit();
        start();
        waitFor(15);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Never sets dontshowagain; idling lets the button handler and the dialog dismissal run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A third opening past 15 seconds must not show another dialog, so the list of shown
        // dialogs still holds one.
        start();
        waitFor(15);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** J13: each saved remote shows its name; its image deletes that row, whichever row was bound last, and the list drops it. */
    @Test
    public void savedRemoteListDeletesTheTappedRow() {
        save("SamsungTV8", "SamsungTV11");
        Context context = RuntimeEnvironment.getApplication();
        // The cursor includes _id because a CursorAdapter requires that column.
        Cursor cursor = db().query("pets", new String[]{"_id", "name"}, null, null, null, null, null);
        PetCursorAdapter adapter = new PetCursorAdapter(context, cursor);
        ListView parent = new ListView(context);
        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        assertEquals("SamsungTV8", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("SamsungTV11", ((TextView) second.findViewById(R.id.name)).getText().toString());
        // Clicking the first row's image must delete that row's remote, SamsungTV8, even though
        // the adapter bound SamsungTV11 last.
        first.findViewById(R.id.image).performClick();
        Cursor left = db().query("pets", new String[]{"name"}, null, null, null, null, null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals("SamsungTV11", left.getString(0));
        // The adapter's own count and first row must reflect the deletion without the test handing
        // it a new cursor.
        assertEquals(1, adapter.getCount());
        assertEquals("SamsungTV11", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.name)).getText().toString());
    }
}
