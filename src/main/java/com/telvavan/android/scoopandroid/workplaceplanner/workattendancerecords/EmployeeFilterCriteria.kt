/*
 * Type keys passed to each criterion's constructor; the manager's typed getters and existence
 * checks look criteria up by these strings.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

const val FILTER_TYPE_AND = "AND"
const val FILTER_TYPE_OR = "OR"
const val FILTER_TYPE_SEARCH = "SEARCH"
const val FILTER_TYPE_FAVORITE = "FAVORITES"
const val FILTER_TYPE_TEAM = "TEAM"
const val FILTER_TYPE_DIRECT_REPORT = "DIRECT_REPORT"
const val FILTER_TYPE_BUILDING = "BUILDING"
