/*
 * Models a suggested trip request with Gson-exposed fields, all of which have defaults. doesMatch
 * compares two suggestions by time slot group, time slots and modes. Start and end times come from
 * the first and last time slot anchors, so they follow the list's stored order.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.TimeSlot
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest
import org.threeten.bp.Instant

data class TripRequestSuggestion(
    @Expose val id: String = "id",
    @Expose val timeSlotGroup: ScoopModelIdOnly = ScoopModelIdOnly("id"),
    @Expose val timeSlots: List<TimeSlot> = mutableListOf(),
    @Expose val mode: PartialTripRequest.RequestMode = PartialTripRequest.RequestMode.driver,
    @Expose val preferredMode: PartialTripRequest.PreferredMode = PartialTripRequest.PreferredMode.driver,
    @Expose val usedAt: Instant? = null,
    @Expose val createdAt: Instant? = null,
) {
    /**
     * Checks if this suggestion's time slot group, time slots and modes match those of
     * another suggestion
     */
    fun doesMatch(other: TripRequestSuggestion): Boolean {
        // A different group id returns false before any slot is compared.
        if (timeSlotGroup.id != other.timeSlotGroup.id) {
            return false
        }

        // Each slot here needs a slot in other with the same serverId. The check runs one way, so
        // [A] matches [A, B] but [A, B] does not match [A], and an empty list matches any other
        // list.
        timeSlots.forEach { timeSlot ->
            val hasMatch = other.timeSlots.any { otherTimeSlot ->
                otherTimeSlot.serverId == timeSlot.serverId
            }
            if (!hasMatch) {
                return false
            }
        }

        if (mode != other.mode) {
            return false
        }

        return preferredMode == other.preferredMode
    }

    /**
     * Null when there are no slots, otherwise the anchorTime of the first stored slot.
     */
    val startTime: Instant? get() {
        return if (this.timeSlots.isNotEmpty()) {
            this.timeSlots[0].anchorTime
        } else {
            null
        }
    }

    /**
     * Uses the last stored slot, so with a single slot it equals startTime.
     */
    val endTime: Instant? get() {
        return if (this.timeSlots.isNotEmpty()) {
            this.timeSlots[this.timeSlots.size - 1].anchorTime
        } else {
            null
        }
    }
}
