/*
 * Start screen: it starts the AppLovin SDK, stores in the "IrC" preferences whether the device has
 * an IR emitter, and lists two entries that open the model picker or the saved remotes. That flag
 * decides how list taps behave. With an emitter, a tap starts the chosen activity directly.
 * Without one, AdsInterstitial creates an interstitial helper and every tap goes through it. The
 * screen also wires up an info dialog, a share intent and a support e-mail intent.
 * checkAndSendLastFragmentString reopens the saved remotes only when the pets table has rows and
 * the "Activity" preference holds a value.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.quasanor.samsungtvremote.data.PetDbHelper;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    SQLiteDatabase db;
    SharedPreferences prefs1;
    PetDbHelper mDbHelper;
    Intent intent;
    ConsumerIrManager mIrManager;
    int restoredText;
    ArrayList<Word> listItem = new ArrayList<>();
    static Boolean facebookAdClick=false;
    static Boolean googleAdClick=false;
    /**
     * Bounds for random, so the value drawn in CheckIR is 2 or 3.
     */
    int min=2, max=3;
    int adNumber;
    int random;
    /**
     * Set to true on every list tap before it is passed to the interstitial helper.
     */
    Boolean haveIR, checkError=false;
    ApplovinMax applovinMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Use the AppLovin SDK instance associated with your SDK Key for SDK initialization
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        // If CheckIR throws, the flag is forced to false, so the device is treated as having no
        // IR.
        try {
            CheckIR();
        } catch (Exception e) {
            SharedPreferences.Editor sharedPreferences = getSharedPreferences("IrC", MODE_PRIVATE).edit();
            sharedPreferences.putBoolean("nmmber", false);
            sharedPreferences.apply();
        }
        SharedPreferences prefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);
        // Calls CheckIR a second time and rereads the flag into haveIR.
        AdsInterstitial();

        // Each Word pairs a label and an icon with the activity class to open; the click handler
        // uses the tapped position as an index into this list.
        listItem.add(new Word("Select Samsung Model", R.drawable.ic_tv_black_24dp, LgActivity.class));
        listItem.add(new Word("My Saved Samsung Remote", R.drawable.ic_save_black_24dp, TempleteActivity.class));

        WordAdapter wordAdapter = new WordAdapter(this, listItem, R.layout.grade);
        ListView gridView = findViewById(R.id.gridview);

        gridView.setAdapter(wordAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Devices with IR open the chosen screen at once; others pass it to the
                // interstitial helper, which AdsInterstitial creates only when haveIR is false.
                checkError = true;
                Class clickedItem = listItem.get(i).getClassName();

                if (haveIR)
                {
                    intent = new Intent(MainActivity.this,listItem.get(i).getClassName());
                    startActivity(intent);
                } else {
                    applovinMax.ApplovinMaxShowInterstitial(clickedItem, checkError);
                }
            }
        });

        TextView textView = findViewById(R.id.info);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(MainActivity.this);

                LinearLayout view = new LinearLayout(MainActivity.this);
                view.setOrientation(LinearLayout.VERTICAL);

                TextView textView = new TextView(MainActivity.this);
                String text = "How to Use:\n----------------------\n" +
                        "\nPoint Phone at TV." +
                        "\n\nPress Power button and wait for TV to turn ON or OFF. " +
                        "\n\nIf your TV is turned ON by “Remote”, Select “Yes and enjoy." +
                        "\n\nIf your TV is Not Turned ON by “Remote”, Select “No” and Try next Remote.\n";

                textView.setText(text + "\nTry same process until your TV responds.\n\nFor any enquiry feel free to Contact Us.");
                // Padding is in pixels, the same on all four sides.
                textView.setPadding(114, 114, 114, 114);

                view.addView(textView);
                dialog.setContentView(view);
                dialog.show();
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain-text share sent through a chooser, so the user picks the target app.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "LG TV Remote Control");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.lge.app1");
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps; resolveActivity
                // is checked first, so a device with no mail app gets a toast instead of an
                // ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "contact@mail.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Support for Remote");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "Send email..."));
                } else {
                    Toast.makeText(MainActivity.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Three outcomes: rows in pets plus a stored value opens TempleteActivity; no rows removes the
     * stored value and shows a toast; rows but no stored value does nothing.
     */
    public void checkAndSendLastFragmentString() {
        SharedPreferences prefs = getSharedPreferences("Activity", MODE_PRIVATE);
        // This local String shadows the int field of the same name.
        String restoredText = prefs.getString("", null);
        Log.v("MainActivity", "This is the Activity " + restoredText);
        mDbHelper = new PetDbHelper(this);
        db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.query("pets", new String[]{"_id", "name"},
                "_ID", null, null, null, null);
        int numberOfRows = cursor.getCount();
        // Only the row count is kept; the cursor and the database are closed here.
        cursor.close();
        db.close();


        if ((numberOfRows > 0) && (restoredText != null)) {
            intent = new Intent(MainActivity.this, TempleteActivity.class);
            startActivity(intent);
        } else {
            if (numberOfRows == 0) {
                ActivityNull();
                Toast.makeText(MainActivity.this, "No Remote Found, Tap LG  ", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void ActivityNull() {

        SharedPreferences.Editor editor = getSharedPreferences("Activity", MODE_PRIVATE).edit();
        editor.putString("", null);
        editor.apply();
    }

    /**
     * First resets a true flag to false, then sets it to true only when the IR service exists and
     * reports an emitter; a service without an emitter leaves the flag false. apply updates the
     * in-memory preferences at once, so reading the flag right after this call sees the new value.
     */
    public void CheckIR() {
        SharedPreferences prefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        Boolean hadIR = prefs.getBoolean("nmmber", false);
        mIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        if (hadIR) {
            SharedPreferences.Editor sharedPreferences = getSharedPreferences("IrC", MODE_PRIVATE).edit();
            sharedPreferences.putBoolean("nmmber", false);
            sharedPreferences.apply();
        }

        if (mIrManager != null) {
            if (mIrManager.hasIrEmitter()) {

                SharedPreferences.Editor sharedPreferences = getSharedPreferences("IrC", MODE_PRIVATE).edit();
                sharedPreferences.putBoolean("nmmber", true);
                sharedPreferences.apply();
            }

        } else {
            SharedPreferences.Editor sharedPreferences = getSharedPreferences("IrC", MODE_PRIVATE).edit();
            sharedPreferences.putBoolean("nmmber", false);
            sharedPreferences.apply();
            Random r = new Random();
            // nextInt((3 - 2) + 1) is nextInt(2), which gives 0 or 1, so adding min makes random
            // either 2 or 3.
            random = r.nextInt((max - min) + 1) + min;
        }
    }

    /**
     * CheckIR must run first so that haveIR reflects this device before the interstitial is
     * created.
     */
    public void AdsInterstitial() {
        CheckIR();
        SharedPreferences prefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);
        Log.v(">>>>",">>>>"+haveIR);
        if (!haveIR) {
            applovinMax = new ApplovinMax(this);
            applovinMax.ApplovinMaxCreateInterstitial(this);
        }
    }
}
