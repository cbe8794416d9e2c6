/*
 * Defers a health-and-safety choice as a no-argument Kotlin function. It stores the target, the
 * chosen SchedulingExperience and the TripRequest. On invoke it hands them to the handler picked
 * by selector and returns that handler's result.
 */
package com.telvavan.android.scoopandroid.activity.mvp.view;

import com.telvavan.android.scoopandroid.bottomsheet.fragment.SchedulingClassicBottomSheetFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingHealthAndSafetyFragmentViewModel;
import com.telvavan.scoopapi.api.TripRequest;

import kotlin.jvm.functions.Function0;

public final class RequestInvoker implements Function0 {
	public final int selector;
	public final Object target;
	public final SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience experience;
	public final TripRequest request;

	public RequestInvoker(Object target, SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience experience, TripRequest request, int selector) {
		this.selector = selector;
		this.target = target;
		this.experience = experience;
		this.request = request;
	}

	@Override
	public final Object invoke() {
		// Selector 0 expects target to be a FullScreenActivity, and any other selector casts it to
		// SchedulingClassicBottomSheetFragment, so a mismatched pair fails only when invoked.
		switch (this.selector) {
			case 0:
				return FullScreenActivity.handleHealthAndSafetyAccepted((FullScreenActivity) this.target, this.experience, this.request);
			default:
				return SchedulingClassicBottomSheetFragment.onHealthAndSafetyExperienceChosen((SchedulingClassicBottomSheetFragment) this.target, this.experience, this.request);
		}
	}

}
