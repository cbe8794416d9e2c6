/*
 * Enumerates four states of a running-late send: not sent, sending, sent and failed.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

enum class RunningLateState {
    NotSent,
    Sending,
    Sent,
    Failed
}
