/*
 * Forwards a time picked in a TimePickerDialog to one of five DevConsole dispatch methods,
 * selected by the label given at construction, passing the picker, hour and minute unchanged.
 */
package test;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class DevConsoleTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Final, so one listener always dispatches to the same handler; a different target needs a new
     * instance with another label.
     */
    public final int label;
    public final DevConsole console;

    public DevConsoleTimeSetListener(DevConsole devConsole, int label) {
        this.label = label;
        this.console = devConsole;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // hourOfDay runs 0–23 and minute 0–59, as TimePickerDialog supplies them. Labels
        // 0–3 are explicit; any other value goes to dispatchStartTimeSet.
        if (this.label == 0) {
            DevConsole.dispatchSecondStartTimeSet(this.console, timePicker, hourOfDay, minute);
        } else if (this.label == 1) {
            DevConsole.dispatchMockTimeSet(this.console, timePicker, hourOfDay, minute);
        } else if (this.label == 2) {
            DevConsole.dispatchAnchorTimeSet(this.console, timePicker, hourOfDay, minute);
        } else if (this.label == 3) {
            DevConsole.dispatchDeadlineSet(this.console, timePicker, hourOfDay, minute);
        } else {
            DevConsole.dispatchStartTimeSet(this.console, timePicker, hourOfDay, minute);
        }
    }
}
