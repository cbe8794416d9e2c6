/*
 * Compound view that inflates its own layout and fills it from one favorite's attendance record:
 * first and last name, profile photo and a click handler on the photo. The caller supplies the
 * click listener, so the view keeps no record of which person it shows.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.telvavan.android.scoopandroid.databinding.ViewHybridWorkFavoriteBinding
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship

class HybridWorkFavoriteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as this view's child at once, so no separate
     * addView call is needed.
     */
    private val binding: ViewHybridWorkFavoriteBinding = ViewHybridWorkFavoriteBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setFavorite(
        favorite: WorkAttendanceRecordAndRelationship,
        onProfileClickListener: View.OnClickListener
    ) {
        binding.txtFirstName.text = favorite.workAttendanceRecord.account.firstName
        binding.txtLastName.text = favorite.workAttendanceRecord.account.lastName
        binding.imgProfilePhoto.setPhotoForUser(
            favorite.workAttendanceRecord.account.profilePhoto?.baseUrl,
            favorite.workAttendanceRecord.account.firstName,
            true
        )
        binding.imgProfilePhoto.setOnClickListener(onProfileClickListener)
        binding.imgProfilePhoto.updateIsFavorite(true)
    }
}
