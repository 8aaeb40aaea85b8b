/*
 * Robolectric tests of LgActivity, the tabbed screen of remote pages. Each test starts the
 * activity through start, reaches a page's views through page, and checks the IR transmissions
 * recorded by IrEmitter, along with toasts, started intents, shared preferences and the pets
 * table. The @Before method clears any emitter, so a test has IR only if it calls
 * IrEmitter.install() before start. Preferences are written through the application context before
 * start, so the activity reads those values.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LgActivityTest {
    /**
     * Expected raw pattern for the Power key of page 0, compared element by element with what the
     * emitter received.
     */
    private static final int[] SAMSUNG_TV8_POWER = {858, 884, 884, 910, 1768, 884, 884, 910, 884, 884, 884, 910,
            858, 910, 884, 910, 858, 1820, 858, 910, 1768, 884, 884, 92924};

    /**
     * Every test begins without IR; only tests that call IrEmitter.install() get an emitter.
     */
    @Before
    public void noEmitter() {
        IrEmitter.remove();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * setup() drives the activity to the resumed, visible state, which the tests need before page
     * views can be read.
     */
    private static LgActivity start() {
        return Robolectric.buildActivity(LgActivity.class).setup().get();
    }

    private static View page(LgActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager_id);
        // getItem returns the fragment already added to the adapter, so getView gives the page the
        // activity shows; it is null for a page whose view has not been created.
        return ((CustomFragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** J6: the five pages in order, and a selected tab is recorded in slide. */
    @Test
    public void pagesAreListedInOrderAndATabSetsSlide() {
        LgActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tablayout_id);
        ViewPager pager = activity.findViewById(R.id.viewpager_id);
        // The expected tab titles are also the simple class names of the page fragments, so
        // renaming a page class changes what this test expects.
        String[] names = {"SamsungTV8", "SamsungTV9", "SamsungTV11", "SamsungTV18", "SamsungTV20"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            assertEquals(names[i], ((CustomFragmentAdapter) pager.getAdapter()).getItem(i).getClass().getSimpleName());
        }
        tabs.getTabAt(3).select();
        assertEquals(3, LgActivity.slide);
    }

    /** J7: a key sends its pattern at its page's frequency, with the vibration on by default. */
    @Test
    public void keySendsItsPatternWithVibration() {
        IrEmitter emitter = IrEmitter.install();
        LgActivity activity = start();
        page(activity, 0).findViewById(R.id.Power).performClick();
        // The page-0 key is expected to go out once at 38461 Hz; singletonList also fails if a
        // second transmission is recorded.
        assertEquals(Collections.singletonList(38461), emitter.frequencies);
        assertArrayEquals(SAMSUNG_TV8_POWER, emitter.patterns.get(0));
        // getMilliseconds reports the length of the last vibrate call, so 100 ms is the expected
        // buzz when no Vibration preference is stored.
        assertEquals(100, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    /** J7 without an emitter and with vibration off: a toast, no vibration, feedback buttons hidden. */
    @Test
    public void keyWithoutEmitterSaysNotSupported() {
        // commit() writes synchronously, so the activity started on the next line already reads
        // vibration as off.
        prefs("Vibration").edit().putBoolean("checkbox", false).commit();
        LgActivity activity = start();
        View page = page(activity, 0);
        page.findViewById(R.id.Power).performClick();
        // No emitter is installed here, so after the @Before step the key finds no IR service.
        assertEquals("IR Not Supported", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
        // Both feedback buttons must be hidden after the key click on a device without IR.
        assertEquals(View.GONE, page.findViewById(R.id.working).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.notworking).getVisibility());
    }

    /** J8: "not working" moves one page on from the page it is on. */
    @Test
    public void notWorkingMovesOnePageOn() {
        LgActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewpager_id);
        // The page is looked up again after each click. Clicking page 1's button checks that the
        // move is one page on from the current page, not a jump to a fixed page.
        page(activity, 0).findViewById(R.id.notworking).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(activity, 1).findViewById(R.id.notworking).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    /** J9: "working" saves the page once, however often, and opens the saved remotes. */
    @Test
    public void workingSavesThePageOnceAndOpensSavedRemotes() {
        LgActivity activity = start();
        for (int i = 0; i < 2; i++) {
            // Each pass clicks working and takes one started activity off the queue; the second
            // pass is what lets the table be checked for a duplicate row.
            page(activity, 0).findViewById(R.id.working).performClick();
            assertEquals(TempleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Only the name column is requested, so getString(0) is that name. One row after two
        // clicks shows that a second save of the same page is skipped.
        Cursor cursor = new PetDbHelper(activity).getReadableDatabase().query("pets", new String[]{"name"}, null, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("SamsungTV8", cursor.getString(0));
    }

    /** J11: the first back press warns, a second within 20 s leaves; after 20 s it warns again. */
    @Test
    public void backTwiceWithinTwentySecondsLeaves() {
        // Written before start so the test can check that the second back press removes it.
        prefs("Activity").edit().putString("", "1").commit();
        LgActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast; no activity may be started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs("Activity").getString("", null));

        // A new activity has had no earlier press, so its first press warns again.
        LgActivity later = start();
        later.onBackPressed();
        // Advancing the main looper's clock 20 seconds runs whatever the first press scheduled;
        // the next press must then count as a first press again and start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        later.onBackPressed();
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    /** J11 without IR: on the second launch the rating prompt shows; a low rating leads to feedback. */
    @Test
    public void backWithoutIrPromptsForARatingAndLowRatingAsksForFeedback() {
        // No emitter is installed, so back takes the path for devices without IR; the first launch
        // shows no rating prompt.
        start().onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start().onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        ((RatingBar) shadowOf(prompt).getView()).setRating(2);
        // Setting the prompt's RatingBar to 2 is expected to close the prompt and open a second
        // dialog whose view is an EditText.
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(prompt.isShowing());
        ((EditText) shadowOf(feedback).getView()).setText("Volume key does nothing");
        feedback.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the send button before the toast is read;
        // the toast must echo the typed feedback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Volume key does nothing", ShadowToast.getTextOfLatestToast());
    }
}
