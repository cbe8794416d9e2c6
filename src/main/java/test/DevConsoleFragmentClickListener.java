/*
 * Routes a click to one of fourteen DevConsole static dispatch methods, picked by the integer
 * label given at construction. Unlike the plain click listener, each instance also carries an
 * AppCompatActivity and a FragmentManager, which are handed along with the console and the clicked
 * view to whichever handler is chosen. The handlers come in first- and second-seating pairs, such
 * as request status, passenger count and match feedback, and all receive the same four arguments.
 */
package test;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public final class DevConsoleFragmentClickListener implements View.OnClickListener {
    public final int label;
    public final DevConsole console;
    /**
     * Held only so it can be passed to the dispatch methods; onClick never reads it for any other
     * purpose.
     */
    public final AppCompatActivity activity;
    /**
     * Passed through to the handler with the activity; it is final, so it stays the one given at
     * construction.
     */
    public final FragmentManager fragmentManager;

    public DevConsoleFragmentClickListener(DevConsole devConsole, AppCompatActivity appCompatActivity, FragmentManager fragmentManager, int label) {
        this.label = label;
        this.console = devConsole;
        this.activity = appCompatActivity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View it) {
        // Labels 0–12 map one-to-one to handlers, and 13 or any other value reaches
        // dispatchSecondMatchFeedbackRowClicked. The numbering does not follow screen order, for
        // example 1 and 2 are backup commute rows while 3 is request mode, so a label must be
        // checked against this chain rather than inferred.
        if (this.label == 0) {
            DevConsole.dispatchRequestStatusRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 1) {
            DevConsole.dispatchBackupCommuteOptionRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 2) {
            DevConsole.dispatchBackupCommuteStatusRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 3) {
            DevConsole.dispatchRequestModeRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 4) {
            DevConsole.dispatchPassengerCountRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 5) {
            DevConsole.dispatchPassengerOrderRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 6) {
            DevConsole.dispatchCancelledRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 7) {
            DevConsole.dispatchMatchFeedbackRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 8) {
            DevConsole.dispatchSecondRequestStatusRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 9) {
            DevConsole.dispatchSecondRequestModeRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 10) {
            DevConsole.dispatchSecondPassengerCountRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 11) {
            DevConsole.dispatchSecondPassengerOrderRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else if (this.label == 12) {
            DevConsole.dispatchSecondMatchCancelledRowClicked(this.console, this.activity, this.fragmentManager, it);
        } else {
            DevConsole.dispatchSecondMatchFeedbackRowClicked(this.console, this.activity, this.fragmentManager, it);
        }
    }
}
