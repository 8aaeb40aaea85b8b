/*
 * Turns a comma-separated pulse string into an int array and sends it through the consumer IR
 * service at a fixed carrier frequency, after a short vibration if the "Vibration" preference
 * allows one. onClick sends each tap down one of two paths fixed at construction: Clicked for
 * ordinary pages, or action for the LgActivity page, which also shows the working and notworking
 * feedback views again after sending. Both paths parse mPatternText again and look up the IR
 * service on every click, so they need no call order beyond construction. When no emitter is
 * found, both hide the feedback views and show a toast instead of sending.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

public class ClickListener implements View.OnClickListener{
    private Activity mActivity;
    /**
     * Rebuilt from mPatternText on each click; holds the alternating on and off durations handed
     * to transmit.
     */
    private int[]  mPattern;
    private int mFrequency;
    private String mPatternText;
    private ConsumerIrManager mIrManager;
    private View mView;
    /**
     * Stays false for listeners made with the four-argument constructor, so those taps take the
     * Clicked path.
     */
    private Boolean mOnLgActivity = false;

    /**
     * Only stores its inputs; the IR manager is fetched later, on each click.
     */
    ClickListener(Activity activity, int frequency,String patternText,View view) {
        this.mActivity = activity;
        this.mFrequency = frequency;
        this.mPatternText = patternText;
        this.mView=view;
    }
    /**
     * The form the remote pages use; onLgActivity is true only on LgActivity, where a click runs
     * action() so the feedback controls show again after sending.
     */
    ClickListener(View view, Context context, int id, int frequency, String patternText, ConsumerIrManager irManager, Activity activity, Boolean onLgActivity) {
        this(activity, frequency, patternText, view);
        this.mOnLgActivity = onLgActivity;
    }
    public void onClick(View v) {
        if (mOnLgActivity)
            action();
        else
            Clicked();
    }
    void Clicked(){

        Vibrator vibe=(Vibrator)mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        mIrManager=(ConsumerIrManager)mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        // The "checkbox" key defaults to true, so vibration stays on until something writes false
        // under it.
        SharedPreferences prefs= mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        Boolean  vibrationOn = prefs.getBoolean("checkbox", true);
        if (vibrationOn && vibe!=null && vibe.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 20 ms one-shot at the platform default amplitude.
                vibe.vibrate(VibrationEffect.createOneShot(20,VibrationEffect.DEFAULT_AMPLITUDE));
            } else
                vibe.vibrate(20);
        }

        // Spaces are stripped and the result is saved back, so "9000, 4500, 560" becomes the ints
        // 9000, 4500 and 560; a doubled comma or any non-digit text makes parseInt throw
        // NumberFormatException here, outside the try, so it propagates out of onClick.
        mPatternText = mPatternText.replace(" ", "");
        String[] words = mPatternText.split(",");
        mPattern = new int[words.length];
        for (int i = 0; i < words.length; i++) {
            mPattern[i] = Integer.parseInt(words[i]);

        }

        // Any transmit failure is caught and told in a toast, so a click never crashes on send.
        try {
            // A missing IR service and a device without an emitter take the same branch.
            if (mIrManager != null && mIrManager.hasIrEmitter())
                mIrManager.transmit(mFrequency, mPattern);
            else{
                Toast.makeText(mActivity, "IR Not Supported", Toast.LENGTH_SHORT).show();
                mView.findViewById(R.id.working).setVisibility(View.GONE);
                mView.findViewById(R.id.notworking).setVisibility(View.GONE);
                goToNext();
            }
        } catch (Exception e){
            Toast.makeText(mActivity, "IR Not Sent", Toast.LENGTH_SHORT).show();
            goToNext();
        }
    }

    public void action(){
        Vibrator vibe=(Vibrator)mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences prefs= mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        Boolean  vibrationOn = prefs.getBoolean("checkbox", true);
        // Unlike Clicked, this path vibrates for 100 ms and does not check hasVibrator first.
        if (vibrationOn && vibe!=null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
            } else
                vibe.vibrate(100);
        }

        mPatternText = mPatternText.replace(" ", "");
        String[] words = mPatternText.split(",");
        mPattern = new int[words.length];
        for (int i = 0; i < words.length; i++) {
            mPattern[i] = Integer.parseInt(words[i]);
        }
        try {
            // Here the service lookup sits inside the try, so an exception from getSystemService
            // is reported as "IR Not Sent".
            mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
            if (mIrManager == null)
            {
                Toast.makeText(mActivity, "IR Not Supported", Toast.LENGTH_SHORT).show();
                mView.findViewById(R.id.working).setVisibility(View.GONE);
                mView.findViewById(R.id.notworking).setVisibility(View.GONE);
                goToNext();
                return;
            }
            else {
                if (mIrManager.hasIrEmitter())
                    mIrManager.transmit(mFrequency, mPattern);
                else {
                    Toast.makeText(mActivity, "IR Not Supported", Toast.LENGTH_SHORT).show();
                    mView.findViewById(R.id.working).setVisibility(View.GONE);
                    mView.findViewById(R.id.notworking).setVisibility(View.GONE);
                    goToNext();
                    return;
                }

            }
        } catch (Exception e){
            Toast.makeText(mActivity, "IR Not Sent", Toast.LENGTH_SHORT).show();
            goToNext();
        }
        // Runs after a send or a failed send; without an emitter the controls stay hidden.
        mView.findViewById(R.id.working).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
    }

    private void goToNext() {

    }
}
