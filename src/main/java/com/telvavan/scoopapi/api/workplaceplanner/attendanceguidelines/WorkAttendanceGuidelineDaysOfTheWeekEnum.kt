/*
 * Lists day names matched by their exact capitalized spelling, with unknown catching any other
 * string.
 */
package com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines

enum class WorkAttendanceGuidelineDaysOfTheWeekEnum {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday,
    unknown
}
