/*
 * Defines three work-routine status constants: working from home, working from office, or unknown.
 */
package com.telvavan.scoopapi.api.workplaceplanner.settings

enum class WorkRoutineStatus() {
    workingFromHome,
    workingFromOffice,
    unknown
}
