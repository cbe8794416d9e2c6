package com.telvavan.scoopapi.api

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant

@Parcelize
class Cancellation(
        /**
         * The ID of the cancellation.
         */
        @Expose var id: String,

        /**
         * The API type from which the [CancellationOption] of this cancellation is parsed.
         *
         * {@see CancellationOption}
         */
        @Expose var explanationType: String,

        /**
         * The assignment that created this cancellation event.
         */
        @Expose var initiatorAssignment: ScoopModelIdOnly,
        /**
         * The list of zero or more [Removal]s.
         */
        @Expose var removals: List<Removal>,
        /**
         * The consequences of this cancellation.
         */
        @Expose var consequences: List<CancellationConsequence>,

        /**
         * The date and time when this cancellation happened.
         */
        @Expose var createdAt: Instant
) : Parcelable {

    /**
     * A getter with no backing field, so Parcelize does not write it and it always reflects the
     * current explanationType.
     */
    val cancellationOption: CancellationOption
        get() {
            // Parsed again on every read; a changed explanationType changes the result.
            return CancellationOption.fromApiType(explanationType)
        }
}
