// Stand-in for the AppLovin ad SDK: an empty banner view; every load reports a failure.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails at once; the SDK loads asynchronously.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed("banner", MaxError.NO_FILL);
        }
    }
}
