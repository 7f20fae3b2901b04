/*
 * Routes clicks from the feedback screen to one of two static handlers on FeedbackFragment. The
 * action code is fixed at construction, and the fragment is passed along explicitly.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackFragment fragment;

    public FeedbackClickListener(FeedbackFragment feedbackFragment, int action) {
        this.action = action;
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 navigates back. Every other value, including negative ones, sends the
        // feedback.
        switch (this.action) {
            case 0:
                FeedbackFragment.navigateBack(this.fragment, view);
                return;
            default:
                FeedbackFragment.onSendClick(this.fragment, view);
                return;
        }
    }
}
