/*
 * Gson-exposed flags for classic trips scheduled as driver, passenger or either.
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose

class Classic(
        @Expose var asDriver: Boolean,
        @Expose var asPassenger: Boolean,
        @Expose var asEither: Boolean
)
