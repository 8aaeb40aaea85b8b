/*
 * Hosts the remote pages: five fragments in a ViewPager with linked tabs, plus an AppLovin MAX
 * banner that loads once in onCreate. The static slide field tracks the selected tab index so
 * other classes can read which page is showing. Back must be pressed twice within 20 seconds to
 * leave. On devices flagged as lacking IR, the first press may also bring up a two-stage rating
 * prompt. Leaving removes the saved "Activity" entry and opens MainActivity.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.morsebyte.shailesh.twostagerating.FeedbackReceivedListener;
import com.morsebyte.shailesh.twostagerating.TwoStageRate;

public class LgActivity extends AppCompatActivity implements MaxAdViewAdListener {
    /**
     * Static, so it outlives this activity; holds the position of the last selected or reselected
     * tab and starts at 0.
     */
    public static int slide;
    private ConsumerIrManager irManager;
    private Context mcontext;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CustomFragmentAdapter adapter;
    private MaxAdView adViewMax;
    /**
     * Read once in onCreate; later changes to the flag are not seen until the activity is created
     * again.
     */
    Boolean haveIR;
    /**
     * Set on the first back press and cleared 20 seconds later by the posted runnable.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);
        irManager = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);

        adViewMax = findViewById( R.id.banner_ad_view );
        // The activity receives the banner's callbacks; every handler at the end of the class has
        // an empty body.
        adViewMax.setListener( this );
        adViewMax.loadAd();

        // The flag under "nmmber" in "IrC" is written by MainActivity.CheckIR; true means an IR
        // emitter was found, and the default false means none.
        SharedPreferences prefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);


        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);
        adapter = new CustomFragmentAdapter(getSupportFragmentManager());
        adapter.AddFragment(new SamsungTV8(), "SamsungTV8");
        adapter.AddFragment(new SamsungTV9(), "SamsungTV9");
        adapter.AddFragment(new SamsungTV11(), "SamsungTV11");
        adapter.AddFragment(new SamsungTV18(), "SamsungTV18");
        adapter.AddFragment(new SamsungTV20(), "SamsungTV20");

        viewPager.setAdapter(adapter);
        // Linking after setAdapter gives one tab per adapter page, five here.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A zero-based index, 0 to 4 for the five pages added above.
                slide = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                slide = tab.getPosition();
            }
        });

    }

    /**
     * item is an offset from the current page, not an absolute index: on page 1, setCurrentItem(1,
     * true) goes to page 2 and -1 goes to page 0; ViewPager clamps any result outside 0 to 4.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + item, smoothScroll);
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window finishes through super, then removes the saved entry
        // and starts MainActivity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            Intent intent = new Intent(LgActivity.this, MainActivity.class);
            ActivityNull();
            startActivity(intent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The rating prompt is tried only when the IR flag is false; TwoStageRate still applies
        // its own conditions before showing anything.
        if (!haveIR){
            ShowTwoStageRate();
        }

        // After 20000 ms the flag resets, so a press later than that counts as a first press
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 20000);
    }

    /**
     * Writing null under the empty key is the same as removing that key, so
     * MainActivity.checkAndSendLastFragmentString later reads null there.
     */
    public void ActivityNull() {

        SharedPreferences.Editor editor = getSharedPreferences("Activity", MODE_PRIVATE).edit();
        editor.putString("", null);
        editor.apply();
    }

    public void ShowTwoStageRate(){
        // With zero install days, zero events and two launches set as conditions, the launch count
        // is what gates the prompt.
        TwoStageRate twoStageRate = TwoStageRate.with(this);
        twoStageRate.setInstallDays(0)
                .setEventsTimes(0)
                .setLaunchTimes(2);
        twoStageRate.resetOnDismiss(true);
        // callback with user feedback
        twoStageRate.setFeedbackReceivedListener(new FeedbackReceivedListener(){
            @Override
            public void onFeedbackReceived(String feedback) {
                Toast.makeText(LgActivity.this, feedback, Toast.LENGTH_SHORT).show();
            }
        });
        // rate prompt strings
        TwoStageRate.with(this)
                .setRatePromptTitle("How do you like our App")
                .setRatePromptLaterText("LATER_TEXT")
                .setRatePromptNeverText("NEVER_TEXT")
                .setRatePromptDismissible(false);

        // confirm rate dialog strings
        TwoStageRate.with(this)
                .setConfirmRateDialogTitle("Thanks You!")
                .setConfirmRateDialogDescription("Do you like to post the review.")
                .setConfirmRateDialogPositiveText("Sure")
                .setConfirmRateDialogNegativeText("No Thanks!")
                .setConfirmRateDialogDismissible(false);

        // feedback dialog strings
        TwoStageRate.with(this)
                .setFeedbackDialogTitle("We're Really Sorry")
                .setFeedbackDialogDescription("Could You tell us what problem did you face. It will Help us improve.")
                .setFeedbackDialogPositiveText("Submit")
                .setFeedbackDialogNegativeText("No Thanks!")
                .setFeedbackDialogDismissible(false);
        // Shown last, so the listener and dialog strings above apply to this showing.
        twoStageRate.showIfMeetsConditions();
    }

    @Override
       public void onAdLoaded(final MaxAd maxAd) {

    }

    @Override
       public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

    @Override
       public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
       public void onAdHidden(final MaxAd maxAd) {}

    @Override
       public void onAdClicked(final MaxAd maxAd) {}

    @Override
       public void onAdExpanded(final MaxAd ad) {

    }

    @Override
       public void onAdCollapsed(final MaxAd ad) {

    }

    @Override
       public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }
}
