/*
 * Adapts FullScreenActivity's static handlers to one LiveData Observer class, choosing the handler
 * by the selector fixed at construction.
 */
package com.telvavan.android.scoopandroid.activity.mvp.view;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class ActivityObserver implements Observer {
	public final int selector;
	public final FullScreenActivity activity;

	public ActivityObserver(FullScreenActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object value) {
		// Selectors 0 to 3 go to the navigator-state, title, back-navigation and driver-setup
		// handlers, and any other value goes to the health-and-safety dialog. Each cast assumes
		// the observed data holds that handler's type.
		switch (this.selector) {
			case 0:
				FullScreenActivity.showShiftWorkingStateFromNavigator(this.activity, (ShiftWorkingSchedulingParentViewModel.SchedulingStateNavigator) value);
				break;
			case 1:
				FullScreenActivity.setActionBarTitleFromFormattable(this.activity, (FormattableString) value);
				break;
			case 2:
				FullScreenActivity.navigateBackFromConsumable(this.activity, (Consumable) value);
				break;
			case 3:
				FullScreenActivity.goToDriverSetupFromConsumable(this.activity, (Consumable) value);
				break;
			default:
				FullScreenActivity.showHealthAndSafetyDialogFromConsumable(this.activity, (Consumable) value);
		}
	}

}
