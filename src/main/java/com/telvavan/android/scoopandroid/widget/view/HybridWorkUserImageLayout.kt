/*
 * Draws a rounded user profile photo with a corner badge and an optional white border, at one of
 * five sizes. The size comes from the photo_size XML attribute at construction, or later from
 * adjustSize. The constants at the bottom of the file are the values both paths accept. adjustSize
 * changes the existing layout params of the photo and badge in place. The setPhotoForUser
 * overloads all end in the three-argument version, which hands loading to ProfilePhotoUtils.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.UserImageLayoutBinding
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils
import com.telvavan.scoopapi.api.RelationshipAccount
import com.telvavan.scoopapi.api.workplaceplanner.team.Team

class HybridWorkUserImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: UserImageLayoutBinding = UserImageLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // The attribute is read only for views inflated from XML. A missing photo_size falls back
        // to 0, which is SIZE_REGULAR.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.HybridWorkUserImageLayout, 0, 0)
            val photoSize = typedArray.getInt(R.styleable.HybridWorkUserImageLayout_photo_size, 0)
            // The typed array has to be recycled after reading. The value is copied to a local
            // first so adjustSize can use it afterwards.
            typedArray.recycle()

            adjustSize(photoSize)
        }
    }

    fun adjustSize(size: Int) {
        // The casts assume the photo sits in a RelativeLayout and the badge in a FrameLayout
        // inside the inflated layout. Any other parent throws ClassCastException.
        val photoLayoutParams =
            binding.imageviewProfile.layoutParams as RelativeLayout.LayoutParams
        val statusLayoutParams = binding.imageviewBadge.layoutParams as FrameLayout.LayoutParams
        // A size value outside the five constants matches no branch and leaves both views as they
        // are. Badge sizes reuse margin dimensions rather than their own dimens.
        when (size) {
            SIZE_REGULAR -> {
                photoLayoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.profile_image_medium_size
                )
                photoLayoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.profile_image_medium_size
                )

                statusLayoutParams.height = resources.getDimensionPixelSize(R.dimen.large_margin)
                statusLayoutParams.width = resources.getDimensionPixelSize(R.dimen.large_margin)
            }
            SIZE_SMALL -> {
                photoLayoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.profile_image_small_size
                )
                photoLayoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.profile_image_small_size
                )

                statusLayoutParams.height = resources.getDimensionPixelSize(R.dimen.medium_margin)
                statusLayoutParams.width = resources.getDimensionPixelSize(R.dimen.medium_margin)
            }
            SIZE_LARGE -> {
                photoLayoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.profile_image_large_size
                )
                photoLayoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.profile_image_large_size
                )

                statusLayoutParams.height = resources.getDimensionPixelSize(R.dimen.large_margin)
                statusLayoutParams.width = resources.getDimensionPixelSize(R.dimen.large_margin)
            }
            SIZE_EXTRA_LARGE -> {
                photoLayoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.profile_image_extra_large_size
                )

                photoLayoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.profile_image_extra_large_size
                )

                statusLayoutParams.height = resources.getDimensionPixelSize(R.dimen.huge_margin)
                statusLayoutParams.width = resources.getDimensionPixelSize(R.dimen.huge_margin)
            }
            SIZE_EXTRA_SMALL -> {
                photoLayoutParams.height = resources.getDimensionPixelSize(
                    R.dimen.profile_image_extra_small_size
                )

                photoLayoutParams.width = resources.getDimensionPixelSize(
                    R.dimen.profile_image_extra_small_size
                )

                // Only this branch sets margins, and no other branch resets them. A view switched
                // from extra small to another size keeps these margins.
                photoLayoutParams.topMargin = resources.getDimensionPixelSize(
                    R.dimen.extra_small_profile_photo_margins
                )
                photoLayoutParams.bottomMargin = resources.getDimensionPixelSize(
                    R.dimen.extra_small_profile_photo_margins
                )
                photoLayoutParams.leftMargin = resources.getDimensionPixelSize(
                    R.dimen.extra_small_profile_photo_margins
                )
                photoLayoutParams.rightMargin = resources.getDimensionPixelSize(
                    R.dimen.extra_small_profile_photo_margins
                )

                statusLayoutParams.height = resources.getDimensionPixelSize(R.dimen.small_margin)
                statusLayoutParams.width = resources.getDimensionPixelSize(R.dimen.small_margin)
            }
        }
    }

    fun setPhotoForUser(user: RelationshipAccount) {
        // Both profile-object overloads show the border and take the first name unchanged.
        setPhotoForUser(
            user.profilePhoto?.baseUrl,
            user.firstName,
            true
        )
    }

    fun showWhiteBorder(size: Int) {
        // Each call builds fresh RelativeLayout params, replacing any rules the layout file gave
        // the border view. Sizes other than small and extra small return without changing it, so a
        // border shown earlier stays visible.
        when (size) {
            SIZE_SMALL -> {
                binding.imgWhiteBorder.layoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.profile_image_border_small_size),
                    resources.getDimensionPixelSize(R.dimen.profile_image_border_small_size)
                )
                binding.imgWhiteBorder.visibility = View.VISIBLE
            }
            SIZE_EXTRA_SMALL -> {
                binding.imgWhiteBorder.layoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.profile_border_extra_small_size),
                    resources.getDimensionPixelSize(R.dimen.profile_border_extra_small_size)
                )
                binding.imgWhiteBorder.visibility = View.VISIBLE
            }
            else -> return
        }
    }


    fun updateIsFavorite(isFavorite: Boolean) {
        if (isFavorite) {
            // The badge is made visible and its drawable set on every favorite call. Calling with
            // false only hides it.
            binding.imageviewBadge.visibility = View.VISIBLE
            binding.imageviewBadge.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_favorite_circle_orange_on_32)
            )
        } else {
            binding.imageviewBadge.visibility = View.GONE
        }
    }

    fun setPhotoForUser(member: Team.Member) {
        setPhotoForUser(
            member.profilePhoto?.baseUrl,
            member.firstName,
            true
        )
    }
    /**
     * firstName.first() throws NoSuchElementException on an empty name. For "Ana", "A" is passed
     * as the initial.
     */
    fun setPhotoForUser(photoUrl: String?, firstName: String, shouldShowBorder: Boolean) {
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(
            binding.imageviewProfile,
            photoUrl,
            firstName.first().toString(),
            binding.imageviewProfile.context,
            shouldShowBorder
        )
    }
}

/**
 * These ints are the values photo_size and adjustSize expect. Regular is 0, so it is also the
 * default when the XML attribute is absent.
 */
const val SIZE_REGULAR = 0
const val SIZE_SMALL = 1
const val SIZE_LARGE = 2
const val SIZE_EXTRA_LARGE = 3
const val SIZE_EXTRA_SMALL = 4
