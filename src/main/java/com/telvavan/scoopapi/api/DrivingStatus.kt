package com.telvavan.scoopapi.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether driving is allowed.
 */
@Parcelize
@Suppress("unused")
class DrivingStatus(val allowed: Boolean) : Parcelable
