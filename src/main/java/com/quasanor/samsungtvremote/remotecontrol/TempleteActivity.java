/*
 * Shows a banner ad and a tabbed ViewPager whose pages are fragments built by reflection from the
 * names stored in the pets table, starting with the last row. onCreate loads the ad, creates the
 * adapter, fills it through dataBase, then hands it to the pager and restores the tab index kept
 * in the "Activity" preferences. Selecting a tab writes that index back, and ActivityNull clears
 * it. When the table has no rows, dataBase clears the index and starts MainActivity instead. Back
 * must be pressed twice within 20 seconds to leave, and the first press shows a rating prompt
 * chosen by haveIR.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.morsebyte.shailesh.twostagerating.FeedbackReceivedListener;
import com.morsebyte.shailesh.twostagerating.TwoStageRate;
import com.quasanor.samsungtvremote.data.PetDbHelper;

public class TempleteActivity extends AppCompatActivity implements MaxAdViewAdListener {
    private CustomFragmentAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MaxAdView adViewMax;
    private PetDbHelper mDbHelper;
    Cursor cursor;
    SQLiteDatabase db;
    Fragment fragment;
    TabLayout.Tab tab;
    Intent intent;
    /**
     * Set by the first back press and reset 20 seconds later by a posted Runnable; while it is
     * true, the next back press exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    private ConsumerIrManager irManager;
    /**
     * Read once in onCreate from the IrC preferences, and since getBoolean returns a primitive, it
     * is never null when onBackPressed unboxes it.
     */
    Boolean haveIR;
    Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        adViewMax = findViewById(R.id.banner_ad_view);
        // The listener is set before loadAd so that the callbacks below are wired for this load.
        adViewMax.setListener(this);
        adViewMax.loadAd();
        FragmentManager manager = getSupportFragmentManager();
        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);
        adapter = new CustomFragmentAdapter(manager);
        SharedPreferences preferences = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        haveIR = preferences.getBoolean("nmmber", false);
        // Must run after the adapter exists and before viewPager.setAdapter, so that every
        // fragment is added before the pager first reads its pages.
        dataBase();
        // The total is 15000 ms and the interval 50000 ms, so only onFinish does work, about 15 s
        // after onCreate. The isFinishing check skips the prompt if the activity is already
        // closing.
        CountDownTimer countDownTimer = new CountDownTimer(15000, 50000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    AppRater.app_launched(TempleteActivity.this);
                }
            }
        }.start();
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TempleteActivity.this, LgActivity.class);
                startActivity(intent);
            }
        });
        // The saved index is applied before the custom tab listener below is set, so restoring it
        // does not trigger that listener's toast or save. ViewPager clamps an index past the last
        // page to the last page.
        viewPager.setCurrentItem(savedPosition());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(savedPosition());
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Toast.makeText(TempleteActivity.this, "tabSelected:  " + tab.getText(), Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = getSharedPreferences("Activity", Context.MODE_PRIVATE).edit();
                // Both selecting and reselecting a tab save its index under the same empty key
                // that savedPosition reads back.
                editor.putString("", "" + tab.getPosition());
                editor.apply();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Toast.makeText(TempleteActivity.this, "tabSelected:  " + tab.getText(), Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = getSharedPreferences("Activity", Context.MODE_PRIVATE).edit();
                editor.putString("", "" + tab.getPosition());
                editor.apply();
                Log.v("tessssst", ">>>>>>" + tab.getClass());
            }
        });
    }
    /**
     * Called before moving to MainActivity, so the next visit opens on the first tab.
     */
    public void ActivityNull() {
        SharedPreferences.Editor editor = getSharedPreferences("Activity", Context.MODE_PRIVATE).edit();
        // Writing null removes the saved position, so the next savedPosition returns 0.
        editor.putString("", null);
        editor.apply();
    }
    /**
     * For example, a stored "2" returns 2, and nothing stored returns 0. Integer.parseInt needs
     * the decimal text the tab listener writes.
     */
    public int savedPosition() {
        SharedPreferences myPrefs = this.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        String position = myPrefs.getString("", null);
        Log.v("MainActivity", "This is the Activity " + position);
        return position != null ? Integer.parseInt(position) : 0;
    }

    public void dataBase() {
        mDbHelper = new PetDbHelper(this);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {"_id", "name"};
        // This cursor will hold the result of the query
        cursor = db.query("pets", projection, "_ID", null, null, null, null);
        if (cursor.getCount() > 0) {
            // Walking from the last row back to the first adds the pages in reverse, so rows A, B,
            // C become tabs C, B, A.
            cursor.moveToLast();
            do {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                Fragment fragment = null;
                try {
                    // The stored name must be a simple class name inside the package named by
                    // app_package_name, and that class needs a public no-argument constructor.
                    // Otherwise one of the exceptions below is caught and only its stack trace is
                    // printed.
                    fragment = (Fragment) Class.forName(getString(R.string.app_package_name) + "." + name).newInstance();
                    Log.v("packagename>>>", ">>>>>>>>>>>" + getPackageName());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
                adapter.AddFragment(fragment, name);
                Log.v("test fragment>>>>>>", ">>>>>>>>>>" + name);
            } while (cursor.moveToPrevious());
            cursor.close();
        } else {
            cursor.close();
            ActivityNull();
            startActivity(new Intent(TempleteActivity.this, MainActivity.class));
        }
        // Closed in both branches, after the cursor has been closed.
        db.close();
    }

    @Override
    public void onBackPressed() {
        // For example, back at 0 s sets the flag and back again at 5 s exits. Back at 25 s counts
        // as a first press again, because the Runnable reset the flag at 20 s.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // super.onBackPressed runs first, then MainActivity is started with the tab index
            // cleared.
            intent = new Intent(TempleteActivity.this, MainActivity.class);
            ActivityNull();
            startActivity(intent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The flag read from IrC picks which rating prompt the first back press shows.
        if (haveIR) {
            AppRater.app_launched(this);
        } else {
            ShowTwoStageRate();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 20000);
    }

    public void ShowTwoStageRate(){
        TwoStageRate twoStageRate = TwoStageRate.with(TempleteActivity.this);
        // Zero install days, zero events and two launches are the thresholds set on TwoStageRate
        // before showIfMeetsConditions runs.
        twoStageRate.setInstallDays(0)
                .setEventsTimes(0)
                .setLaunchTimes(2);
        twoStageRate.resetOnDismiss(true);
        twoStageRate.setFeedbackReceivedListener(new FeedbackReceivedListener() {
            @Override
            public void onFeedbackReceived(String feedbackContent) {
                Toast.makeText(TempleteActivity.this, feedbackContent, Toast.LENGTH_SHORT).show();
            }
        });
        TwoStageRate.with(TempleteActivity.this).setRatePromptTitle("How do you like our App")
                .setRatePromptLaterText("LATER_TEXT")
                .setRatePromptNeverText("NEVER_TEXT")
                .setRatePromptDismissible(false);
        TwoStageRate.with(TempleteActivity.this).setConfirmRateDialogTitle("Thanks You!")
                .setConfirmRateDialogDescription("Do you like to post the review.")
                .setConfirmRateDialogPositiveText("Sure")
                .setConfirmRateDialogNegativeText("No Thanks!")
                .setConfirmRateDialogDismissible(false);
        TwoStageRate.with(TempleteActivity.this).setFeedbackDialogTitle("We're Really Sorry")
                .setFeedbackDialogDescription("Could You tell us what problem did you face. It will Help us improve.")
                .setFeedbackDialogPositiveText("Submit")
                .setFeedbackDialogNegativeText("No Thanks!")
                .setFeedbackDialogDismissible(false);
        // Shown last, so the listener and texts above apply to this showing.
        twoStageRate.showIfMeetsConditions();
    }

    /**
     * Every MaxAdViewAdListener callback here is empty; the interface requires them, and no ad
     * event changes this screen.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

}
