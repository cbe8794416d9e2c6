package com.telvavan.android.scoopandroid.settings

/**
 * Key string; changing its value stops reading anything stored under the old key.
 */
const val HYBRID_WORK_PLAN = "hybrid_work_plan"

const val SELECTED_DAY = "selected_day"
