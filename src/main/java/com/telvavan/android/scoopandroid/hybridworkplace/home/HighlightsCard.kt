/*
 * Pairs a calendar event with a HighlightsType as one value; as a data class, equality and hashing
 * use both fields.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.HighlightsType

data class HighlightsCard(
    val highlightsType: HighlightsType,
    val calendarEvent: CalendarEventDomainModel,
)
