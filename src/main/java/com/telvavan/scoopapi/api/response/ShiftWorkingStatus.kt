/*
 * Names the two shift working states, Enabled and Disabled.
 */
package com.telvavan.scoopapi.api.response

enum class ShiftWorkingStatus {
    Enabled,
    Disabled
}
