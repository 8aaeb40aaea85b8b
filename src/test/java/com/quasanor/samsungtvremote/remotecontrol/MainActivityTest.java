/*
 * Robolectric tests of MainActivity, the start screen. Each test builds a fresh activity with
 * start, drives its list rows and buttons, and reads back started intents, toasts, dialogs, the
 * IrC and Activity preferences and the pets table. The @Before method removes any IR service, so
 * IR is present only where IrEmitter.install() runs before start. The email test adds a
 * ResolveInfo part way through to cover both the no-mail-app case and the one-mail-app case.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quasanor.samsungtvremote.data.PetDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void noEmitter() {
        IrEmitter.remove();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** J1: the start screen lists the two screens with their icons and stores the IR check. */
    @Test
    public void startShowsTheTwoScreensAndStoresTheIrCheck() {
        // Rows are built through the adapter's getView rather than read from on-screen children,
        // so they are checked whether or not the list has been laid out.
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.gridview);
        String[] texts = {"Select Samsung Model", "My Saved Samsung Remote"};
        for (int i = 0; i < texts.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            ImageView image = row.findViewById(R.id.image);
            assertEquals(View.VISIBLE, image.getVisibility());
            // A non-null drawable shows that each row's Word has an image, since WordAdapter sets
            // one only when hasImage is true.
            assertTrue(image.getDrawable() != null);
        }
        // The default true makes the assertion fail if the activity wrote nothing; without an
        // emitter the stored value must be false.
        assertFalse(prefs("IrC").getBoolean("nmmber", true));
    }

    @Test
    public void startWithAnEmitterStoresTrue() {
        IrEmitter.install();
        start();
        // Here the default is false, so only a stored true passes.
        assertTrue(prefs("IrC").getBoolean("nmmber", false));
    }

    /** J2: with IR a row opens its screen at once; without IR it goes through the interstitial. */
    @Test
    public void tappingARowOpensItsScreenWithOrWithoutIr() {
        // The first pass runs without IR and the second with it; install() in the second pass
        // affects only the activity started after it.
        for (boolean withIr : new boolean[]{false, true}) {
            if (withIr) {
                IrEmitter.install();
            }
            MainActivity activity = start();
            ListView list = activity.findViewById(R.id.gridview);
            // applovinMax must be null only when IR is present, showing that no interstitial
            // object is built on that path.
            assertEquals(withIr, activity.applovinMax == null);
            // Position 0 must open LgActivity and position 1 TempleteActivity in both passes, each
            // read off the started-activity queue.
            list.performItemClick(null, 0, 0);
            assertEquals(LgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            list.performItemClick(null, 1, 1);
            assertEquals(TempleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** J3: info shows the how-to dialog. */
    @Test
    public void infoShowsHowToUse() {
        start().findViewById(R.id.info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content frame holds the inflated layout as its first child, and that
        // layout's first child is the text checked here.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("How to Use:"));
    }

    /** J4: share sends the store link through a chooser. */
    @Test
    public void shareSendsTheStoreLink() {
        MainActivity activity = start();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the action, type and text
        // are checked on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://play.google.com/store/apps/details?id="));
    }

    /** J5: with no mail app a toast says so and nothing opens; with one a single mailto chooser opens. */
    @Test
    public void emailOpensMailOrSaysNoneIsConfigured() {
        MainActivity activity = start();
        // The first click has no mail app registered, so only a toast may result.
        activity.findViewById(R.id.email).performClick();
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        // Registers one handler for a SENDTO mailto intent, so the activity's query for mail apps
        // finds one.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null)), mailApp);
        // Clears the earlier toast so the final null check proves that the second click showed
        // none.
        ShadowToast.reset();
        activity.findViewById(R.id.email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // A second null shows that the click started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** J14: saved rows and a saved tab reopen the saved remotes; an empty table says none was found. */
    @Test
    public void reopeningSavedRemotes() {
        MainActivity activity = start();
        // The stored tab is set before each call; the method is expected to clear it, as the null
        // check after the toast shows.
        prefs("Activity").edit().putString("", "0").commit();
        activity.checkAndSendLastFragmentString();
        // With an empty pets table the method shows this toast and starts nothing.
        assertEquals("No Remote Found, Tap LG  ", ShadowToast.getTextOfLatestToast());
        assertNull(prefs("Activity").getString("", null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ContentValues values = new ContentValues();
        values.put("name", "SamsungTV11");
        // One saved row is enough for the same call to open TempleteActivity.
        new PetDbHelper(activity).getWritableDatabase().insert("pets", null, values);
        prefs("Activity").edit().putString("", "0").commit();
        activity.checkAndSendLastFragmentString();
        assertEquals(TempleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
