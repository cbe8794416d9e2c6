/*
 * LiveData observer that forwards each emitted value to one of seven static update handlers on
 * SchedulingClassicBottomButtonView, picked by the selector fixed at construction. The value
 * arrives as Object and is cast to the type that handler takes, so each instance must observe a
 * LiveData whose values match its selector.
 */
package com.telvavan.android.scoopandroid.scheduling.view;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.model.PricingQuoteAndModeData;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.PricingQuote;

public final class SchedulingClassicBottomButtonObserver implements Observer {
    public final int selector;

    public final SchedulingClassicBottomButtonView bottomButtonView;

    public SchedulingClassicBottomButtonObserver(SchedulingClassicBottomButtonView bottomButtonView, int selector) {
        this.selector = selector;
        this.bottomButtonView = bottomButtonView;
    }

    @Override
    public final void onChanged(Object value) {
        // Selectors 0 to 5 have explicit cases; any other value, including 6 or a negative, falls
        // to the carpool credits handler. A value of the wrong type throws ClassCastException at
        // the cast, for example selector 1 receiving a PricingQuote; a null value passes the cast
        // and reaches the handler.
        switch (selector) {
            case 0:
                SchedulingClassicBottomButtonView.onPricingQuoteAndModeUpdated(bottomButtonView, (PricingQuoteAndModeData)value);
                break;
            case 1:
                SchedulingClassicBottomButtonView.onScheduleEnabledUpdated(bottomButtonView, (Boolean)value);
                break;
            case 2:
                SchedulingClassicBottomButtonView.onScheduleButtonTextUpdated(bottomButtonView, (FormattableString)value);
                break;
            case 3:
                SchedulingClassicBottomButtonView.onPricingQuoteUpdated(bottomButtonView, (PricingQuote)value);
                break;
            case 4:
                SchedulingClassicBottomButtonView.onScheduleConsumableUpdated(bottomButtonView, (Consumable)value);
                break;
            case 5:
                SchedulingClassicBottomButtonView.onTimeSlotAvailabilityUpdated(bottomButtonView, (SchedulingClassicViewModel.TimeSlotAvailability)value);
                break;
            default:
                SchedulingClassicBottomButtonView.onCarpoolCreditsStateUpdated(bottomButtonView, (SchedulingClassicViewModel.CarpoolCreditsState)value);
                break;
        }
    }
}
