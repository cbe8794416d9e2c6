/*
 * Bridges two callback interfaces to static handlers: each callback casts the stored delegate to
 * the view model class its handler expects and passes the arguments on unchanged, so one instance
 * serves only the callback matching its delegate's type.
 */
package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scooputils.Listener;

import java.util.List;

/**
 * Forwards listener callbacks to the wrapped view model.
 */
public final class DelegatingListener implements Listener, SchedulingTimeSelectionViewModel.TimeSelectedListener {

    public final Object delegate;

    public DelegatingListener(Object delegate) { this.delegate = delegate; }

    @Override
    public final void onResponse(Object response) {
        // Throws ClassCastException unless the delegate is a SettingsAddAddressViewModel.
        SettingsAddAddressViewModel.onDeleteConfirmed(
            (SettingsAddAddressViewModel) delegate, response);
    }

    @Override
    public final void onSave(List list, SchedulingTime schedulingTime) {
        // Throws ClassCastException unless the delegate is a SchedulingClassicViewModel.
        SchedulingClassicViewModel.onTimesSelected(
            (SchedulingClassicViewModel) delegate, list, schedulingTime);
    }

}
