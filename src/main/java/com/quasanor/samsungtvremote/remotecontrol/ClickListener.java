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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sends one IR code, given as comma-separated numbers, when its view is clicked, with optional
 * vibration.
 */
public class ClickListener implements View.OnClickListener{
    private Activity mActivity;
    private int[]  mPattern;
    private int mFrequancy;
    private String mMainFrame;
    private ConsumerIrManager mIrManager;
    private View mView;
    private Boolean mBoolean = false;

    /**
     * The frequency is passed unchanged to ConsumerIrManager.transmit, and the view must contain
     * the working and notworking children.
     */
    ClickListener(Activity activity, int frequency,String mainFrame,View view) {
        this.mActivity = activity;
        this.mFrequancy = frequency;
        this.mMainFrame = mainFrame;
        this.mView=view;
    }
    /**
     * The form the remote pages use; mBoolean is true only on LgActivity, where a click runs
     * action() so the feedback controls show again after sending.
     */
    ClickListener(View view, Context context, int id, int frequency, String mainFrame, ConsumerIrManager irManager, Activity activity, Boolean mBoolean) {
        this(activity, frequency, mainFrame, view);
        this.mBoolean = mBoolean;
    }
    public void onClick(View v) {
        if (mBoolean)
            action();
        else
            Clicked();
    }
    void Clicked(){

        Vibrator vibe=(Vibrator)mActivity.getSystemService(mActivity.VIBRATOR_SERVICE);
        mIrManager=(ConsumerIrManager)mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        SharedPreferences prefs1= mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        // Vibration is on unless the "checkbox" entry in "Vibration" is saved as false.
        Boolean  restoredText1 = prefs1.getBoolean("checkbox", true);
        if (restoredText1 && vibe!=null && vibe.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= 26) {
                // A 20 ms one-shot with amplitude -1, the platform default amplitude.
                vibe.vibrate(VibrationEffect.createOneShot(20,-1));
            } else
                vibe.vibrate(20);
        }

        // Spaces are removed before splitting, so "100, 200,300" becomes the pattern {100, 200,
        // 300}; any other non-numeric text makes parseInt throw outside the try block.
        mMainFrame = mMainFrame.replace(" ", "");
        String[] words = mMainFrame.split(",");
        List<String> numString = new ArrayList<>(Arrays.asList(words));
        mPattern = new int[numString.size()];
        for (int i = 0; i < numString.size(); i++) {
            int k = Integer.parseInt(numString.get(i));
            mPattern[i] = k;

        }

        // Any transmit failure is caught and told in a toast, so a click never crashes on send.
        try {
            if (mIrManager != null && mIrManager.hasIrEmitter())
                mIrManager.transmit(mFrequancy, mPattern);
            else{
                Toast.makeText(mActivity, "IR Not Supported", Toast.LENGTH_SHORT).show();
                // Without an emitter, both feedback controls are hidden.
                mView.findViewById(R.id.working).setVisibility(View.GONE);
                mView.findViewById(R.id.notworking).setVisibility(View.GONE);
                goToNext();
            }
        } catch (Exception e){
            Toast.makeText(mActivity, "IR Not Sent", Toast.LENGTH_SHORT).show();
            goToNext();
        }
    }

    /**
     * Does the same as a click, but with a 100 ms vibration and no hasVibrator check.
     */
    public void action(){
        Vibrator vibe=(Vibrator)mActivity.getSystemService(mActivity.VIBRATOR_SERVICE);
        SharedPreferences prefs1= mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        Boolean  restoredText1 = prefs1.getBoolean("checkbox", true);
        if (restoredText1 && vibe!=null) {
            if (Build.VERSION.SDK_INT >= 26) {
                vibe.vibrate(VibrationEffect.createOneShot(100,-1));
            } else
                vibe.vibrate(100);
        }

        mMainFrame = mMainFrame.replace(" ", "");
        String[] words = mMainFrame.split(",");
        List<String> numString = new ArrayList<>(Arrays.asList(words));
        mPattern = new int[numString.size()];
        for (int i = 0; i < numString.size(); i++) {
            int k = Integer.parseInt(numString.get(i));
            mPattern[i] = k;
        }
        try {
            mIrManager = (ConsumerIrManager) mActivity.getSystemService(mActivity.CONSUMER_IR_SERVICE);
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
                    mIrManager.transmit(mFrequancy, mPattern);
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
