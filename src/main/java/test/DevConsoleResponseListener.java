/*
 * Relays a response from a scooputils Listener to one of fifteen DevConsole dispatch methods,
 * chosen by the label fixed at construction. Each instance keeps only the console and the label
 * and passes the response object through as an Object, so the chosen handler must interpret its
 * type.
 */
package test;

import com.telvavan.android.scooputils.Listener;

public final class DevConsoleResponseListener implements Listener {
    public final int label;
    public final DevConsole console;

    public DevConsoleResponseListener(DevConsole devConsole, int label) {
        this.label = label;
        this.console = devConsole;
    }

    @Override
    public final void onResponse(Object response) {
        // Labels 0–13 each select one handler; 14 and any other value fall through to
        // dispatchRequestModePicked. Labels 5 and 6 reach two distinct second-request-mode
        // handlers, so those two numbers are not interchangeable.
        if (this.label == 0) {
            DevConsole.dispatchMatchCancelledPicked(this.console, response);
        } else if (this.label == 1) {
            DevConsole.dispatchPassengerOrderPicked(this.console, response);
        } else if (this.label == 2) {
            DevConsole.dispatchEndpointDialogRefreshed(this.console, response);
        } else if (this.label == 3) {
            DevConsole.dispatchBackupCommuteStatusPicked(this.console, response);
        } else if (this.label == 4) {
            DevConsole.dispatchSecondPassengerOrderPicked(this.console, response);
        } else if (this.label == 5) {
            DevConsole.dispatchSecondRequestModePicked(this.console, response);
        } else if (this.label == 6) {
            DevConsole.dispatchSecondRequestModePicked2(this.console, response);
        } else if (this.label == 7) {
            DevConsole.dispatchRequestStatusPicked(this.console, response);
        } else if (this.label == 8) {
            DevConsole.dispatchSecondMatchCancelledPicked(this.console, response);
        } else if (this.label == 9) {
            DevConsole.dispatchBackupCommuteOptionPicked(this.console, response);
        } else if (this.label == 10) {
            DevConsole.dispatchSecondMatchFeedbackPicked(this.console, response);
        } else if (this.label == 11) {
            DevConsole.dispatchPassengerCountPicked(this.console, response);
        } else if (this.label == 12) {
            DevConsole.dispatchSecondRequestStatusPicked(this.console, response);
        } else if (this.label == 13) {
            DevConsole.dispatchMatchFeedbackPicked(this.console, response);
        } else {
            DevConsole.dispatchRequestModePicked(this.console, response);
        }
    }
}
