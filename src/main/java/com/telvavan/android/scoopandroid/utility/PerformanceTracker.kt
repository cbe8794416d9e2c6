package com.telvavan.android.scoopandroid.utility

import android.os.Parcelable
import android.os.SystemClock

import com.telvavan.android.scooputils.utility.TrackEvent

import kotlinx.parcelize.Parcelize

object PerformanceTracker {

    @Parcelize
    enum class TimelineTrigger(val analyticsIdentifier: String) : Parcelable {
        AppStart("appStart"),
        PullToRefresh("pullToRefresh"),
        TripsTabClicked("tripsTabClicked"),
        DirectedFromOtherScreen("directedFromOtherScreen"),
        BottomSheet("bottomSheet")
    }

    /**
     * Used for tracking load times.
     */
    object TimelineTimer {

        /**
         * Set when the app launches with a stored auth token; the next timer start is then recorded as AppStart.
         */
        var appLaunchedWithStoredAuthToken = false
        private var isCachedTimelineVisibleWhileLoading = false
        private var startTime: Long = 0
        private var endTime: Long = 0
        private var hasTimerStarted = false
        /**
         * Only read after hasTimerStarted, which is set together with it.
         */
        private lateinit var timelineTrigger: TimelineTrigger

        fun startTimer(timelineTrigger: TimelineTrigger, isCachedTimelineVisibleDuringRefresh: Boolean) {
            // A start while already running is ignored, so the measurement spans from the first
            // trigger.
            if (hasTimerStarted) {
                return
            }
            startTime = SystemClock.elapsedRealtime()
            hasTimerStarted = true
            this.timelineTrigger = timelineTrigger

            this.isCachedTimelineVisibleWhileLoading = isCachedTimelineVisibleDuringRefresh

            // If we launched the app with a stored auth token, override any other
            // type of timeline trigger we've set previously.
            if (appLaunchedWithStoredAuthToken) {
                this.timelineTrigger = TimelineTrigger.AppStart
                appLaunchedWithStoredAuthToken = false
            }
        }

        fun stopTimerAndSendAnalyticsEvent() {

            // If the timer was started, send a measurement of time taken
            // via an analytics event.
            if (!hasTimerStarted) {
                return
            }
            endTime = SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic and includes deep sleep. The Int conversion limits the
            // value to about 24 days.
            val timePassedMillis = (endTime - startTime).toInt()

            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.timelineAction.screenLoad.screenLoaded(
                            timelineTrigger.analyticsIdentifier,
                            timePassedMillis,
                            isCachedTimelineVisibleWhileLoading
                    )
            )
            // Reset so that a stop without a new start sends nothing.
            hasTimerStarted = false
        }
    }
}
