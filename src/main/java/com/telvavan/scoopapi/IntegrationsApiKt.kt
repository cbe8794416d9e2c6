@file:JvmName("IntegrationsApiKt")

package com.telvavan.scoopapi

/**
 * Both values are plain string codes, and any comparison against them is case-sensitive.
 */
const val SLACK_MESSAGE_NOT_ENOUGH_ATTENDEES = "NOT_ENOUGH_ATTENDEES"
const val TOO_MANY_ATTENDEES = "TOO_MANY_ATTENDEES"
