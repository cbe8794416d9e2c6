package com.telvavan.android.scoopandroid.widget.view.bottommenu

/**
 * Initial visibility, passed to BottomMenuViewModel through setDefaultVisibilityInfo.
 */
data class TabItemVisibilityInfo(var isCommuteTabVisible: Boolean) {
    var isTeamsTabVisible: Boolean = false
    var isHomeTabVisible: Boolean = false
    var isUpcomingTabVisible: Boolean = false

    /** The hybrid-work activities pass the teams, home and commute flags. */
    constructor(
        isTeamsTabVisible: Boolean,
        isHomeTabVisible: Boolean,
        isCommuteTabVisible: Boolean
    ) : this(isCommuteTabVisible) {
        this.isTeamsTabVisible = isTeamsTabVisible
        this.isHomeTabVisible = isHomeTabVisible
    }

    /** The four-flag form: teams, now (the home tab), upcoming and commute. */
    constructor(
        isTeamsTabVisible: Boolean,
        isNowTabVisible: Boolean,
        isUpcomingTabVisible: Boolean,
        isCommuteTabVisible: Boolean
    ) : this(isTeamsTabVisible, isNowTabVisible, isCommuteTabVisible) {
        this.isUpcomingTabVisible = isUpcomingTabVisible
    }
}
