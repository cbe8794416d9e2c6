package com.telvavan.android.scoopandroid.common

/** Denotes which permission we should ask the user to enable. */
enum class NotificationScheduleAlarmPermissionsState {
    ShowNotificationPermission,
    /**
     * Emitted only for agreements that include workplace planning.
     */
    ShowScheduleAlarmPermission
}
