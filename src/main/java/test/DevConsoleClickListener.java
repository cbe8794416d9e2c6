/*
 * Routes a click to one of eight DevConsole static dispatch methods, chosen by the integer label
 * fixed at construction, so one listener class serves several controls; the clicked view is passed
 * through unchanged.
 */
package test;

import android.view.View;

public final class DevConsoleClickListener implements View.OnClickListener {
    public final int label;
    public final DevConsole console;

    public DevConsoleClickListener(DevConsole devConsole, int label) {
        this.label = label;
        this.console = devConsole;
    }

    @Override
    public final void onClick(View it) {
        // Labels 0–6 are matched explicitly; 7 and any out-of-range value, negative included, fall
        // through to dispatchShiftWorkerToggled.
        if (this.label == 0) {
            DevConsole.dispatchEndpointRowClickedAlt(this.console, it);
        } else if (this.label == 1) {
            DevConsole.dispatchReviewLogsClicked(this.console, it);
        } else if (this.label == 2) {
            DevConsole.dispatchAnalyticsToastsToggled(this.console, it);
        } else if (this.label == 3) {
            DevConsole.dispatchEndpointRowClicked(this.console, it);
        } else if (this.label == 4) {
            DevConsole.dispatchBlackoutToggled(this.console, it);
        } else if (this.label == 5) {
            DevConsole.dispatchRefreshRequested(this.console, it);
        } else if (this.label == 6) {
            DevConsole.dispatchLoginResultToggled(this.console, it);
        } else {
            DevConsole.dispatchShiftWorkerToggled(this.console, it);
        }
    }
}
