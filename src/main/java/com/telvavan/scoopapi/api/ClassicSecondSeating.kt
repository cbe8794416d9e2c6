/*
 * Gson-exposed flags for classic second-seating trips scheduled as driver or passenger.
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose

class ClassicSecondSeating (
        @Expose var asDriver: Boolean,
        @Expose var asPassenger: Boolean
)
