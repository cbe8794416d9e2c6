/*
 * Card showing how many favorites are going to the office, along with their overlapping photos,
 * built from attendance records.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.telvavan.android.scoopandroid.databinding.ViewFavoritesSummaryCardBinding
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class FavoritesSummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewFavoritesSummaryCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun updateWithFavorites(favoritesGoingToOffice: List<WorkAttendanceRecordAndRelationship>) {
        // Counts every record, including those whose relationship is null, which the photo list
        // below drops. For example, 5 records with 2 null relationships show 5 but at most 3
        // photos.
        binding.txtNumFavorites.text = "${favoritesGoingToOffice.size}"

        // Each remaining relationship contributes its account's first name and profile photo, and
        // the photo view caps the row at MAX_PHOTOS_TO_ADD.
        binding.layoutProfilePhotos.addProfilePhotoInfo(
            favoritesGoingToOffice.mapNotNull { it.relationship }
                .map { relationship ->
                    NameAndProfilePhoto(
                        relationship.account.firstName, relationship.account.profilePhoto
                    )
                })
    }
}
