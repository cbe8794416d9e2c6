/*
 * Declares three file formats, jpg, png and pdf, plus an unknown value.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

enum class FileType {
    jpg,
    png,
    pdf,
    unknown
}
