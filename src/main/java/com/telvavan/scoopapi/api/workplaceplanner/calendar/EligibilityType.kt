/*
 * Eligibility categories that CheckedInPod matches by exact, lowercase constant name.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

enum class EligibilityType {
    assigned,
    department,
    open,
    /**
     * Result whenever the string matches no other name.
     */
    unknown,
}
