/*
 * RxJava Consumer that fixes an owner, an argument and a flag at construction. For each emitted
 * value it forwards all four to one of two static handlers chosen by selector.
 */
package com.telvavan.android.scoopandroid.activity.mvp.view;

import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldManager;
import com.telvavan.android.scoopandroid.feedback.FeedbackFlowStarter;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.PricingQuote;

import io.reactivex.functions.Consumer;

public final class SwitchingConsumer implements Consumer {
	public final int selector;
	public final Object owner;
	public final Object argument;
	public final boolean flag;

	public SwitchingConsumer(Object owner, int selector, Object argument, boolean flag) {
		this.selector = selector;
		this.owner = owner;
		this.argument = argument;
		this.flag = flag;
	}

	@Override
	public final void accept(Object value) {
		// Selector 0 reads the value as a Consumable for a FullScreenActivity and its
		// AccountHoldManager. Any other selector reads it as a PricingQuote for a
		// FeedbackFlowStarter and a OneWayTrip.
		switch (this.selector) {
			case 0:
				FullScreenActivity.onPoliciesHoldCompleted((FullScreenActivity) this.owner, (AccountHoldManager) this.argument, this.flag, (Consumable) value);
				break;
			default:
				FeedbackFlowStarter.onPricingQuoteReady((FeedbackFlowStarter) this.owner, (OneWayTrip) this.argument, this.flag, (PricingQuote) value);
		}
	}

}
