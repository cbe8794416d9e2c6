/*
 * Lists the deep-link targets; HomeParentNavigationViewModel opens the Upcoming screen for each
 * one.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

enum class DeepLinkType {
    BULK_STATUS, CHECK_IN_POLICY, UPCOMING
}
