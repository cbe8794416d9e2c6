@file:JvmName("WorkplacePlanApiKt")

package com.telvavan.scoopapi

const val ACCOUNT_PREVIEW_LIMIT = 10
const val COWORKERS_LIMIT = 50
const val LINK_KEY = "link"
const val QUERY_TOKEN = "queryToken"
/**
 * Matches the tail of a Link header entry for the next page, such as <url>; rel="next".
 */
const val QUERY_TOKEN_SUFFIX = ">; rel=\"next\""
/**
 * These are comma-separated lists, and this one holds all four single types.
 */
const val ALL_ACCOUNT_PREVIEW_TYPES_STATUS_SUMMARIES = "manager,favorites,directReports,teammates"
const val FAVORITES_ACCOUNT_PREVIEW_TYPES_STATUS_SUMMARIES = "favorites"
const val DIRECT_REPORTS_ACCOUNT_PREVIEW_TYPES_STATUS_SUMMARIES = "directReports"
const val TEAMMATES_MANAGER_ACCOUNT_PREVIEW_TYPES_STATUS_SUMMARIES = "teammates,manager"
const val STATUS_TYPES = "workingFromOffice,workingFromHome,outOfOffice"
