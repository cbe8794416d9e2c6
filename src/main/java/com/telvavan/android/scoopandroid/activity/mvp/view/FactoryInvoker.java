/*
 * A no-argument Kotlin function whose result comes from one of three static sources chosen by
 * selector: 0 uses FullScreenActivity, 1 the classic bottom-sheet fragment, and any other value
 * the second-seating driver fragment.
 */
package com.telvavan.android.scoopandroid.activity.mvp.view;

import com.telvavan.android.scoopandroid.bottomsheet.fragment.SchedulingClassicBottomSheetFragment;
import com.telvavan.android.scoopandroid.secondseating.fragment.SecondSeatingDriverFragment;

import kotlin.jvm.functions.Function0;

public final class FactoryInvoker implements Function0 {
	public final int selector;

	public FactoryInvoker(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0:
				return FullScreenActivity.emptyResult();
			case 1:
				return SchedulingClassicBottomSheetFragment.unitResult();
			default:
				return SecondSeatingDriverFragment.emptyUnit();
		}
	}

}
