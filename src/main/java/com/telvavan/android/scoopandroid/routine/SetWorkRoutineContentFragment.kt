/*
 * Declares the string key HYBRID_WORK_PLAN_AND_BUILDING as a shared package-level constant.
 */
package com.telvavan.android.scoopandroid.routine

const val KEY_HYBRID_WORK_PLAN_AND_BUILDING = "HYBRID_WORK_PLAN_AND_BUILDING"
