/*
 * Shows a row of overlapping profile photos that shrinks to fit the space it has.
 * addProfilePhotoInfo rebuilds the row from at most MAX_PHOTOS_TO_ADD entries and gives every
 * photo after the first a start margin. It then posts runAddProfilePhotoInfo, which drops the
 * first photo overlapping barrierEnd and every photo after it. The three constructors differ only
 * in their super call, and each inflates the same binding into this view.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewAdjustableWidthOverlappingProfilePhotosBinding
import com.telvavan.android.scoopandroid.utility.doViewsOverlap
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout

/**
 * Upper bound on photos created per call, and the posted trim may leave fewer.
 */
const val MAX_PHOTOS_TO_ADD = 8

@StabilityInferred(parameters = 0)
class AdjustableWidthOverlappingProfilePhotosView : RelativeLayout {

    private val binding: ViewAdjustableWidthOverlappingProfilePhotosBinding

    constructor(context: Context) : super(context) {
        binding = ViewAdjustableWidthOverlappingProfilePhotosBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewAdjustableWidthOverlappingProfilePhotosBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewAdjustableWidthOverlappingProfilePhotosBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    // Removes the first photo that overlaps the end barrier and all photos after it
    private fun runAddProfilePhotoInfo() {
        // i tracks the child index for removeViews. For example, with 8 children where the sixth
        // (i = 5) overlaps, removeViews(5, 3) keeps the first five.
        var i = 0
        for (view in binding.layoutProfilePhotos.children) {
            if (doViewsOverlap(view, binding.barrierEnd)) {
                binding.layoutProfilePhotos.removeViews(
                    i,
                    binding.layoutProfilePhotos.childCount - i
                )
                // Stops at once because the children sequence has just been changed.
                break
            }
            i++
        }
    }

    fun addProfilePhotoInfo(namesAndProfilePhotos: List<NameAndProfilePhoto>) {
        // Clears the previous row so that repeated calls replace it instead of appending to it.
        binding.layoutProfilePhotos.removeAllViews()
        var index = 0
        namesAndProfilePhotos.take(MAX_PHOTOS_TO_ADD).forEach { namesAndProfilePhoto ->
            val profilePhotoLayout = HybridWorkUserImageLayout(context)
            profilePhotoLayout.adjustSize(4)
            profilePhotoLayout.showWhiteBorder(4)
            profilePhotoLayout.setPhotoForUser(
                namesAndProfilePhoto.profilePhoto?.baseUrl, namesAndProfilePhoto.name, false
            )
            binding.layoutProfilePhotos.addView(profilePhotoLayout)

            if (index > 0) {
                // The cast relies on layoutProfilePhotos supplying LinearLayout.LayoutParams to
                // children added without params.
                val layoutParams =
                    profilePhotoLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart =
                    this.resources.getDimensionPixelSize(R.dimen.overlapping_profile_view_extra_small_margin)
            }
            index++
        }
        // Deferred until after this call returns, giving the new children a chance to be laid out
        // before their overlap with barrierEnd is checked.
        binding.layoutProfilePhotos.post {
            runAddProfilePhotoInfo()
        }
    }
}
