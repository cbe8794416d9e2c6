/*
 * Fills a horizontal LinearLayout with overlapping avatar views, fitting as many as the measured
 * width allows up to a fixed cap. Each of the three entry points posts its work, clears all
 * children, computes a per-avatar slot from dimension resources, and adds one
 * HybridWorkUserImageLayout per entry, giving every avatar after the first an overlap start
 * margin. The compact variant uses smaller images with extra margins and stops at 7 avatars. The
 * two expanded variants take account previews or coworker entries and stop at 10.
 */
package com.telvavan.android.scoopandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.LayoutOverlappingProfilesBinding
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.AccountPreview
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType

/**
 * The expanded loops test i < MAX_AVATARS_EXPANDED - 1, so they add at most 10 avatars.
 */
private const val MAX_AVATARS_EXPANDED = 11
/**
 * The compact loop tests i < MAX_AVATARS_COMPACT - 1, so it adds at most 7 avatars.
 */
private const val MAX_AVATARS_COMPACT = 8

/**
 * Layout for adding multiple user avatars.
 * Layout includes the logic for looking at screen width and showing a good number of avatars
 * for that screen size.
 */
class OverlappingProfileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction; the removeAllViews in each add call
     * also removes these inflated children.
     */
    private val binding: LayoutOverlappingProfilesBinding =
        LayoutOverlappingProfilesBinding.inflate(LayoutInflater.from(context), this, true)

    fun addProfilesCompact(accountPreviews: List<AccountPreview>) {
        // Posted so that width is read after the current layout pass rather than at call time; a
        // width of 0 makes maxAvatars -1, and no avatar is added.
        this.post {
            // NB: each profile has an overlap margin on either side of the view that we need to
            // subtract so we don't overflow the bounds of the view
            removeAllViews()
            val width = this.width
            val imageSize = resources
                .getDimensionPixelSize(R.dimen.profile_image_extra_small_size)
            val marginSize = resources
                .getDimensionPixelSize(R.dimen.extra_small_profile_photo_margins) * 2
            val overlapMargin = resources
                .getDimensionPixelSize(R.dimen.profile_photo_summary_overlap_margin)
            // E.g. width 300 px with image 24, margins 2 × 2 = 4 and overlap 8 gives 300 / 36 - 1
            // = 7; the loop then stops at i < 6, so 6 avatars are shown.
            val maxAvatars = width / (imageSize + marginSize + overlapMargin) - 1
            var i = 0
            while (i < accountPreviews.size &&
                i < maxAvatars - 1 &&
                i < MAX_AVATARS_COMPACT - 1
            ) {
                val image = HybridWorkUserImageLayout(context)
                image.adjustSize(4)
                image.showWhiteBorder(4)
                image.setPhotoForUser(
                    accountPreviews[i].account.profilePhoto?.baseUrl,
                    accountPreviews[i].account.firstName,
                    false
                )
                image.updateIsFavorite(accountPreviews[i].types.contains(StatusSummaryType.favorites))
                // The view is added before its layoutParams are read, because a view built in code
                // only gets LinearLayout.LayoutParams when addView assigns them.
                addView(image)
                // The first avatar keeps no start margin; each later one gets the overlap margin,
                // which sets its offset from the previous avatar.
                if (i > 0) {
                    val params = image.layoutParams as LayoutParams
                    params.marginStart = resources
                        .getDimensionPixelSize(R.dimen.profile_photo_summary_overlap_margin)
                }
                i++
            }
        }
    }

    fun addProfilesExpandedFromAccountPreviews(accountPreviews: List<AccountPreview>) {
        this.post {
            removeAllViews()
            val width = this.width
            val imageSize = resources
                .getDimensionPixelSize(R.dimen.profile_image_small_size)
            val overlapMargin = resources
                .getDimensionPixelSize(R.dimen.profile_photo_summary_overlap_margin)
            // The expanded slot has no extra margin term: e.g. width 400 with image 32 and overlap
            // 8 gives 400 / 40 - 1 = 9, so at most 8 avatars are shown.
            val maxAvatars = width / (imageSize + overlapMargin) - 1
            var i = 0
            while (i < accountPreviews.size &&
                i < maxAvatars - 1 &&
                i < MAX_AVATARS_EXPANDED - 1
            ) {
                val image = HybridWorkUserImageLayout(context)
                image.adjustSize(1)
                image.showWhiteBorder(1)
                image.setPhotoForUser(
                    accountPreviews[i].account.profilePhoto?.baseUrl,
                    accountPreviews[i].account.firstName,
                    false
                )
                // The favorite state comes from the preview's summary types containing favorites.
                image.updateIsFavorite(accountPreviews[i].types.contains(StatusSummaryType.favorites))
                addView(image)
                if (i > 0) {
                    val params = image.layoutParams as LayoutParams
                    params.marginStart = resources
                        .getDimensionPixelSize(R.dimen.profile_photo_summary_overlap_margin)
                }
                i++
            }
        }
    }

    /**
     * Uses the same sizing and caps as the account-preview variant; only the source of photo, name
     * and favorite flag differs.
     */
    fun addProfilesExpandedFromCoworkers(coworkers: List<FilterGroupUtil.CoworkerAndFavoriteStatus>) {
        this.post {
            removeAllViews()
            val width = this.width
            val imageSize = resources
                .getDimensionPixelSize(R.dimen.profile_image_small_size)
            val overlapMargin = resources
                .getDimensionPixelSize(R.dimen.profile_photo_summary_overlap_margin)
            val maxAvatars = width / (imageSize + overlapMargin) - 1
            var i = 0
            while (i < coworkers.size &&
                i < maxAvatars - 1 &&
                i < MAX_AVATARS_EXPANDED - 1
            ) {
                val image = HybridWorkUserImageLayout(context)
                image.adjustSize(1)
                image.showWhiteBorder(1)
                image.setPhotoForUser(
                    coworkers[i].coworker.profilePhoto?.baseUrl,
                    coworkers[i].coworker.firstName,
                    false
                )
                image.updateIsFavorite(coworkers[i].isFavorite)
                addView(image)
                if (i > 0) {
                    val params = image.layoutParams as LayoutParams
                    params.marginStart = resources
                        .getDimensionPixelSize(R.dimen.profile_photo_summary_overlap_margin)
                }
                i++
            }
        }
    }
}
