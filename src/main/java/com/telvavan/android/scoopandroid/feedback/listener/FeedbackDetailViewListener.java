/*
 * Callbacks from a feedback detail view: menu taps and leave-feedback requests for a trip.
 */
package com.telvavan.android.scoopandroid.feedback.listener;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;

public interface FeedbackDetailViewListener {
	void onMenuClick();
	void onLeaveFeedbackClick(OneWayTrip oneWayTrip);
}
