package com.telvavan.android.scoopandroid.widget.view.bottommenu

/**
 * Initial visibility, passed to BottomMenuViewModel through setDefaultVisibilityInfo.
 */
data class TabItemVisibilityInfo(var isCommuteTabVisible: Boolean) {
    var isTeamsTabVisible: Boolean = false
    var isHomeTabVisible: Boolean = false

    /** The hybrid-work activities pass the teams, home and commute flags. */
    constructor(
        isTeamsTabVisible: Boolean,
        isHomeTabVisible: Boolean,
        isCommuteTabVisible: Boolean
    ) : this(isCommuteTabVisible) {
        this.isTeamsTabVisible = isTeamsTabVisible
        this.isHomeTabVisible = isHomeTabVisible
    }

    /** The four-flag form: teams, now, upcoming and commute; now and upcoming are the home tab. */
    constructor(
        isTeamsTabVisible: Boolean,
        isNowTabVisible: Boolean,
        isUpcomingTabVisible: Boolean,
        isCommuteTabVisible: Boolean
    ) : this(isTeamsTabVisible, isNowTabVisible || isUpcomingTabVisible, isCommuteTabVisible)
}
