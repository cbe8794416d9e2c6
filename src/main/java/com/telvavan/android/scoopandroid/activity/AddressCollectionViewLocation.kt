package com.telvavan.android.scoopandroid.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the address and shift collection screen was opened from: the timeline, which hides the up
 * button, or settings, which shows it and closes the screen when nothing more is needed.
 */
@Parcelize
enum class AddressCollectionViewLocation : Parcelable { TIMELINE, SETTINGS }
