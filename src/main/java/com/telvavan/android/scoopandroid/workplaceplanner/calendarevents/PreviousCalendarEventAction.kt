/*
 * A callable action that animates the pager back one page, using the given coroutine scope, and
 * records an analytics button press. The scroll is launched rather than awaited, so the track
 * event is sent before the animation finishes.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.utility.TrackEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class PreviousCalendarEventAction(coroutineScope: CoroutineScope, pagerState: PagerState): () -> Unit  {
    private val coroutineScope: CoroutineScope
    private val pagerState: PagerState
    init {
        this.coroutineScope = coroutineScope
        this.pagerState = pagerState
    }

    override fun invoke() {
        // The target page is read from currentPage when the coroutine runs, one below the page
        // showing at that moment.
        coroutineScope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.viewPreviousCalendarEventClicked)
    }
}
