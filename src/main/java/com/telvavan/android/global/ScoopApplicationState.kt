@file:JvmName("ScoopApplicationStateKt")

package com.telvavan.android.global

/**
 * The app's state as ScoopApplication's activity lifecycle callbacks track it.
 */
var scoopApplicationState: AppState = AppState.NOT_RUNNING

/**
 * The number of started, not yet stopped, activities.
 */
var activityReferences: Int = 0

/**
 * Whether the last activity stopped was being recreated for a configuration change.
 */
@set:JvmName("setIsActivityChangingConfigurations")
var isActivityChangingConfigurations: Boolean = false
