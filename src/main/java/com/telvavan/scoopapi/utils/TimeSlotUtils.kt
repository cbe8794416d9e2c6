@file:JvmName("TimeSlotUtilsKt")

package com.telvavan.scoopapi.utils

import com.telvavan.scoopapi.api.TimeSlot
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

/**
 * Reduces time slots to their server ids, in the same order, for request bodies that refer to
 * slots by id only.
 */
fun List<TimeSlot>.timeSlotsToScoopModelIdOnly(): List<ScoopModelIdOnly> =
    map { ScoopModelIdOnly(it.serverId) }
