/*
 * Kinds of highlight card; the adapter picks each page's fragment from this value.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights

enum class HighlightsType {
    RUNNING_LATE,
    RSVP
}
