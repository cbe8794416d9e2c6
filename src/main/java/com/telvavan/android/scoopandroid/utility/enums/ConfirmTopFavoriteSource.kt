/*
 * Lists where a top-favorite confirmation began; string gives each a snake_case key, and
 * FEEDBACK's key is post_trip_feedback.
 */
package com.telvavan.android.scoopandroid.utility.enums

enum class ConfirmTopFavoriteSource {
    EMAIL_OR_PHONE,
    CONFIRMED_FAVORITE,
    FEEDBACK;

    val string get() = when (this) {
        EMAIL_OR_PHONE -> "email_or_phone"
        CONFIRMED_FAVORITE -> "confirmed_favorite"
        FEEDBACK -> "post_trip_feedback"
    }
}
