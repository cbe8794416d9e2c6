package com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment

const val KEY_SEATING_INFO = "SEATING_INFO"
