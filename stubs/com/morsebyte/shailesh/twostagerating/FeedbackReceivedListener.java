// Replacement for the TwoStageRate library (not served by a registry): receives the text of the
// feedback dialog.
package com.morsebyte.shailesh.twostagerating;

public interface FeedbackReceivedListener {
    void onFeedbackReceived(String feedback);
}
