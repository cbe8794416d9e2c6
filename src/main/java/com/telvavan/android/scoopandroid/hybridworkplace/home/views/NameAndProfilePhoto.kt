/*
 * Name and optional profile photo for one person shown in a profile photo row.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home.views

import androidx.compose.runtime.internal.StabilityInferred
import com.telvavan.scoopapi.api.ProfilePhoto

@StabilityInferred(parameters = 0)
data class NameAndProfilePhoto(
    val name: String,
    val profilePhoto: ProfilePhoto?
)
