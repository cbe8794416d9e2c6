/*
 * Pairs a floor with an optional department label for the floor details navigation.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.floors

import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor

data class FloorAndDepartment(val floor: Floor, val department: String?)
