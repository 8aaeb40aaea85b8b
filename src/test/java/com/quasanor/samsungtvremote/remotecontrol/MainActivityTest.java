package com.quasanor.samsungtvremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static boolean storedIr() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("IrC", Context.MODE_PRIVATE)
                .getBoolean("nmmber", true);
    }

    /** J1: the start screen lists the two screens with their icons and stores the IR check. */
    @Test
    public void startShowsTheTwoScreensAndStoresTheIrCheck() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.gridview);
        String[] texts = {"Select Samsung Model", "My Saved Samsung Remote"};
        for (int i = 0; i < texts.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            ImageView image = row.findViewById(R.id.image);
            assertEquals(View.VISIBLE, image.getVisibility());
            assertTrue(image.getDrawable() != null);
        }
        assertFalse(storedIr());
    }

    @Test
    public void startWithAnEmitterStoresTrue() {
        IrEmitter.install();
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(storedIr());
    }
}
