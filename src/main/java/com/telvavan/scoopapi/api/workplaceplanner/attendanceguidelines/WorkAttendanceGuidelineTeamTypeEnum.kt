/*
 * Lists team types matched by exact name, where only sharedManager is recognized and everything
 * else becomes unknown.
 */
package com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines

enum class WorkAttendanceGuidelineTeamTypeEnum {
    sharedManager,
    unknown
}
