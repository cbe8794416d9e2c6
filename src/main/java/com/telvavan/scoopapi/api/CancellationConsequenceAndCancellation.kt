package com.telvavan.scoopapi.api

/**
 * Pairs a [CancellationConsequence] with the [Cancellation] it belongs to.
 */
class CancellationConsequenceAndCancellation(
        val cancellationConsequence: CancellationConsequence,
        val cancellation: Cancellation
)
