/*
 * Pairs a desk name with a floor number, with no Gson or Parcel support.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

data class DeskNameAndFloor(
    val name: String,
    val floor: Int,
)
