/*
 * Describes one service a user can connect, parcelable for Android, and turns its service string
 * into a ServiceEnum.
 */
package com.telvavan.scoopapi.api.integrations

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarIntegrationOption (
        @Expose val service: String,
        @Expose val displayName: String,
        @Expose val logoUrl: String,
        @Expose val actionUrl: String,
        @Expose val connected: Boolean,
) : Parcelable {
        /**
         * Only exact lowercase constant names match, so "Google" falls back to unknown rather than
         * throwing.
         */
        fun getServiceEnum() = try {
                ServiceEnum.valueOf(service)
        } catch (e: IllegalArgumentException) {
                ServiceEnum.unknown
        }
}
