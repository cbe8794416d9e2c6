/*
 * Click listener that sends a click to one of two static handlers on ScheduleAddressView, chosen
 * by the selector fixed at construction, so one class serves both the from and to address fields.
 */
package com.telvavan.android.scoopandroid.scheduling.view;

import android.view.View;

public final class ScheduleAddressClickListener implements android.view.View.OnClickListener {
    public final int selector;

    public final ScheduleAddressView scheduleAddressView;

    public ScheduleAddressClickListener(ScheduleAddressView scheduleAddressView, int selector) {
        this.selector = selector;
        this.scheduleAddressView = scheduleAddressView;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to the from-handler; every other value, negatives included, goes to the
        // to-handler.
        switch (selector) {
            case 0:
                ScheduleAddressView.handleFromClick(scheduleAddressView, view);
                break;
            default:
                ScheduleAddressView.handleToClick(scheduleAddressView, view);
                break;
        }
    }
}
