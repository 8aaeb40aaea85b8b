// Replacement for the TwoStageRate library (not served by a registry), written from this app's calls:
// counts launches and, once a set launch or day condition is met, asks for a star rating; 4-5 stars
// lead to a dialog that opens the store page, 1-3 stars to a feedback dialog whose text goes to the
// FeedbackReceivedListener. "Never" or a rating stops it for good.
package com.morsebyte.shailesh.twostagerating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;

public class TwoStageRate {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static TwoStageRate instance;
    private Context context;
    private int installDays, eventsTimes, launchTimes;
    private boolean resetOnDismiss;
    private FeedbackReceivedListener feedbackReceivedListener;
    private String ratePromptTitle = "Rate this app", ratePromptLaterText = "Later", ratePromptNeverText = "Never";
    private boolean ratePromptDismissible = true;
    private String confirmRateDialogTitle = "Thank you!", confirmRateDialogDescription = "Would you post a review?";
    private String confirmRateDialogPositiveText = "Sure", confirmRateDialogNegativeText = "No";
    private boolean confirmRateDialogDismissible = true;
    private String feedbackDialogTitle = "Feedback", feedbackDialogDescription = "What went wrong?";
    private String feedbackDialogPositiveText = "Submit", feedbackDialogNegativeText = "No";
    private boolean feedbackDialogDismissible = true;

    /** One shared instance; it shows its dialogs on the context it was last given. */
    public static synchronized TwoStageRate with(Context context) {
        if (instance == null) {
            instance = new TwoStageRate();
        }
        instance.context = context;
        return instance;
    }

    public TwoStageRate setInstallDays(int installDays) { this.installDays = installDays; return this; }
    /** Kept for the caller; this app records no events, so only launches and days can be met. */
    public TwoStageRate setEventsTimes(int eventsTimes) { this.eventsTimes = eventsTimes; return this; }
    public TwoStageRate setLaunchTimes(int launchTimes) { this.launchTimes = launchTimes; return this; }
    public TwoStageRate resetOnDismiss(boolean resetOnDismiss) { this.resetOnDismiss = resetOnDismiss; return this; }
    public TwoStageRate setFeedbackReceivedListener(FeedbackReceivedListener listener) { this.feedbackReceivedListener = listener; return this; }
    public TwoStageRate setRatePromptTitle(String text) { ratePromptTitle = text; return this; }
    public TwoStageRate setRatePromptLaterText(String text) { ratePromptLaterText = text; return this; }
    public TwoStageRate setRatePromptNeverText(String text) { ratePromptNeverText = text; return this; }
    public TwoStageRate setRatePromptDismissible(boolean dismissible) { ratePromptDismissible = dismissible; return this; }
    public TwoStageRate setConfirmRateDialogTitle(String text) { confirmRateDialogTitle = text; return this; }
    public TwoStageRate setConfirmRateDialogDescription(String text) { confirmRateDialogDescription = text; return this; }
    public TwoStageRate setConfirmRateDialogPositiveText(String text) { confirmRateDialogPositiveText = text; return this; }
    public TwoStageRate setConfirmRateDialogNegativeText(String text) { confirmRateDialogNegativeText = text; return this; }
    public TwoStageRate setConfirmRateDialogDismissible(boolean dismissible) { confirmRateDialogDismissible = dismissible; return this; }
    public TwoStageRate setFeedbackDialogTitle(String text) { feedbackDialogTitle = text; return this; }
    public TwoStageRate setFeedbackDialogDescription(String text) { feedbackDialogDescription = text; return this; }
    public TwoStageRate setFeedbackDialogPositiveText(String text) { feedbackDialogPositiveText = text; return this; }
    public TwoStageRate setFeedbackDialogNegativeText(String text) { feedbackDialogNegativeText = text; return this; }
    public TwoStageRate setFeedbackDialogDismissible(boolean dismissible) { feedbackDialogDismissible = dismissible; return this; }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("two_stage_rate", Context.MODE_PRIVATE);
    }

    /** Counts this launch, then shows the rate prompt if a non-zero condition is met. */
    public void showIfMeetsConditions() {
        SharedPreferences prefs = prefs();
        if (prefs.getBoolean("stopped", false)) {
            return;
        }
        long now = System.currentTimeMillis();
        int launches = prefs.getInt("launches", 0) + 1;
        long installDate = prefs.getLong("install_date", now);
        prefs.edit().putInt("launches", launches).putLong("install_date", installDate).apply();
        if ((launchTimes > 0 && launches >= launchTimes)
                || (installDays > 0 && now - installDate >= installDays * DAY_MILLIS)) {
            showRatePrompt();
        }
    }

    private void dismissed() {
        if (resetOnDismiss) {
            prefs().edit().putInt("launches", 0).apply();
        }
    }

    private void showRatePrompt() {
        final Context ctx = context;
        RatingBar ratingBar = new RatingBar(ctx);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        final AlertDialog dialog = new AlertDialog.Builder(ctx)
                .setTitle(ratePromptTitle)
                .setView(ratingBar)
                .setCancelable(ratePromptDismissible)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        dismissed();
                    }
                })
                .setNeutralButton(ratePromptLaterText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dismissed();
                    }
                })
                .setNegativeButton(ratePromptNeverText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        prefs().edit().putBoolean("stopped", true).apply();
                    }
                })
                .show();
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                dialog.dismiss();
                prefs().edit().putBoolean("stopped", true).apply();
                if (rating >= 4) {
                    showConfirmRateDialog(ctx);
                } else {
                    showFeedbackDialog(ctx);
                }
            }
        });
    }

    private void showConfirmRateDialog(final Context ctx) {
        new AlertDialog.Builder(ctx)
                .setTitle(confirmRateDialogTitle)
                .setMessage(confirmRateDialogDescription)
                .setCancelable(confirmRateDialogDismissible)
                .setPositiveButton(confirmRateDialogPositiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + ctx.getPackageName())));
                    }
                })
                .setNegativeButton(confirmRateDialogNegativeText, null)
                .show();
    }

    private void showFeedbackDialog(Context ctx) {
        final EditText feedback = new EditText(ctx);
        new AlertDialog.Builder(ctx)
                .setTitle(feedbackDialogTitle)
                .setMessage(feedbackDialogDescription)
                .setView(feedback)
                .setCancelable(feedbackDialogDismissible)
                .setPositiveButton(feedbackDialogPositiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (feedbackReceivedListener != null) {
                            feedbackReceivedListener.onFeedbackReceived(feedback.getText().toString());
                        }
                    }
                })
                .setNegativeButton(feedbackDialogNegativeText, null)
                .show();
    }
}
