/*
 * Puts an interstitial ad between the current activity and the next screen.
 * ApplovinMaxCreateInterstitial builds the ad, registers this object as its listener and starts
 * loading. ApplovinMaxShowInterstitial records the target class, then either shows the ad or, if
 * it is not loaded, opens the target at once. The onAdHidden and onAdDisplayFailed callbacks open
 * the recorded target, so the user reaches it in each case.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Interstitial shown between the start screen and the chosen screen; the chosen screen opens when
 * the ad is closed, fails to show, or is not ready.
 */
public class ApplovinMax implements MaxAdListener {
    private static final String INTERSTITIAL_AD_UNIT_ID = "interstitial";
    private Activity mActivity;
    private MaxInterstitialAd interstitialAd;
    private Class mNextClass;

    public ApplovinMax(Activity activity) {
        mActivity = activity;
    }

    public void ApplovinMaxCreateInterstitial(Activity activity) {
        interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_UNIT_ID, activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Must be called after ApplovinMaxCreateInterstitial, because interstitialAd is null until
     * then. mNextClass is stored first because the ad callbacks read it later.
     */
    public void ApplovinMaxShowInterstitial(Class nextClass, Boolean checkError) {
        mNextClass = nextClass;
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            openNext();
        }
    }

    private void openNext() {
        // The intent is started from the activity given to the constructor, which need not be the
        // one the ad was created with.
        mActivity.startActivity(new Intent(mActivity, mNextClass));
    }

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
        openNext();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        openNext();
    }
}
