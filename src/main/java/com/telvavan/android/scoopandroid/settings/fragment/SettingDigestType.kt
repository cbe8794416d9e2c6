/*
 * Two digest frequencies, Parcelable so they can travel in a Bundle.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class SettingDigestType : Parcelable { DAILY, WEEKLY }
