/*
 * Shows one team member as a list row built from an inflated layout binding. The caller binds it
 * with updateCellForTeamMemberData, which stores the member, fills the name and photo, wires the
 * photo and favorite taps and picks a divider. The remove icon is shown and wired separately. The
 * stored member is shared state: the remove handler reads it when tapped.
 */
package com.telvavan.android.scoopandroid.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ListItemTeamMemberBinding
import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData

class TeamMemberInfoCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated views as children of this cell itself.
     */
    private val binding = ListItemTeamMemberBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until the first bind. The remove click handler reads it at tap time.
     */
    private var member: TeamMemberData? = null

    fun updateCellForTeamMemberData(
        member: TeamMemberData,
        teamMemberPhotoClickedListener: (TeamMemberData) -> Unit,
        favoriteClickedListener: (TeamMemberData) -> Unit,
        shouldShowFavoriteIcon: Boolean,
        dividerType: DividerType,
    ) {
        this.member = member
        // Shows "first last" when lastName is non-null, otherwise firstName alone. For example,
        // Ana with a null lastName shows "Ana".
        binding.txtName.text = member.lastName?.let {
            "${member.firstName} $it"
        } ?: member.firstName
        binding.imgProfile.setPhotoForUser(
            member.profilePhoto,
            member.firstName.take(1),
            true,
        )
        binding.imgProfile.setOnClickListener {
            // Uses the member captured for this bind, not the field.
            teamMemberPhotoClickedListener.invoke(member)
        }
        binding.imgFavorite.setOnClickListener {
            favoriteClickedListener.invoke(member)
        }
        updateFavoriteIndicator(member.isFavorite, shouldShowFavoriteIcon)

        // Handle different divider states
        when (dividerType) {
            // Every branch sets both dividers, so a rebound cell does not keep the previous
            // divider visible.
            DividerType.FULL -> {
                binding.dividerFullWidth.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
            }
            DividerType.PARTIAL -> {
                binding.dividerFullWidth.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
            }
            DividerType.NONE -> {
                binding.dividerFullWidth.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }
    }

    fun setRemoveTeammateClickListener(teammateRemovedListener: (TeamMemberData) -> Unit) {
        binding.imgRemove.setOnClickListener {
            // Reads the field at tap time, so a listener set once still reports the last bound
            // member. A tap before any bind does nothing.
            member?.let { teammateRemovedListener.invoke(it) }
        }
    }

    fun updateRemoveIndicator(shouldShowRemoveIndicator: Boolean) {
        if (shouldShowRemoveIndicator) {
            binding.imgRemove.visibility = View.VISIBLE
        } else {
            binding.imgRemove.visibility = View.GONE
        }
    }

    private fun updateFavoriteIndicator(
        isFavorite: Boolean,
        shouldShowFavoriteIcon: Boolean
    ) {
        // When the icon is hidden, the favorite state moves onto the profile image. Otherwise the
        // image gets false and the icon's drawable shows the state.
        if (!shouldShowFavoriteIcon) {
            binding.imgFavorite.visibility = View.GONE
            binding.imgProfile.updateIsFavorite(isFavorite)
            return
        }
        binding.imgProfile.updateIsFavorite(false)
        if (isFavorite) {
            binding.imgFavorite.visibility = View.VISIBLE
            binding.imgFavorite.setImageResource(R.drawable.ic_favorite_circle_orange)
        } else {
            binding.imgFavorite.visibility = View.VISIBLE
            binding.imgFavorite.setImageResource(R.drawable.ic_favorite_circle_disabled)
        }
    }
}
