/*
 * Shows one relationship as a top favorite, or an add control when there is none. setRelationship
 * stores the relationship in currentRelationship and switches visibility between those two
 * layouts, graying the photo while the favorite is still pending. The actions and photo listener
 * setters read currentRelationship at the moment they are called, so they must come after
 * setRelationship; the add listener setter has no such ordering. Most click paths send an
 * analytics track event before calling the caller's lambda, and the companion functions repeat
 * those paths as static entry points that also take the clicked View.
 */
package com.telvavan.android.scoopandroid.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewTopFavoriteSummaryBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.isConfirmedTopFavorite
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Relationship

/**
 * A view that shows a top favorite, or a button to add one when there is none
 */
class TopFavoriteSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Written by setRelationship. Null means the add controls are showing; the actions and photo
     * listener setters read it.
     */
    var currentRelationship: Relationship? = null

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = ViewTopFavoriteSummaryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The text button and the image get identical handlers, so either control sends the same add
     * event and then starts the add flow.
     */
    fun setAddTopFavoriteListener(listener: () -> Unit) {
        binding.btnTopFavoriteAdd.setOnClickListener {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteAdd)
            listener()
        }
        binding.imgTopFavoriteAdd.setOnClickListener {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteAdd)
            listener()
        }
    }

    /**
     * The lambda captures the relationship present at this call, so a later setRelationship does
     * not change what it receives. If currentRelationship is null, nothing is attached and any
     * earlier click listener stays in place.
     */
    fun setTopFavoriteActionsListener(listener: (relationship: Relationship) -> Unit) {
        currentRelationship?.let { relationship ->
            binding.btnTopFavoriteActions.setOnClickListener {
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.favoriteAction.buttonPress.topFavoriteActions(
                        relationship.account.id, relationship.topFavoriteStatusForAnalytics
                    )
                )
                listener(relationship)
            }
        }
    }

    fun setRelationship(relationship: Relationship?) {
        // Stored before any views change, so listener setters called after this return see the new
        // value.
        currentRelationship = relationship

        if (relationship != null) {
            binding.layoutTopFavoritesPhoto.visibility = View.VISIBLE
            binding.txtTopFavoriteStatus.visibility = View.VISIBLE
            binding.txtTopFavoriteName.visibility = View.VISIBLE
            binding.btnTopFavoriteActions.visibility = View.VISIBLE

            binding.btnTopFavoriteAdd.visibility = View.GONE
            binding.imgTopFavoriteAdd.visibility = View.GONE

            binding.imgTopFavoriteProfilePhoto.setUser(relationship.account)
            binding.txtTopFavoriteName.text = relationship.account.firstName

            // Confirmed sets the grayer overlay to INVISIBLE, which hides it but keeps its layout
            // space. Pending shows the overlay over the photo.
            if (isConfirmedTopFavorite(relationship)) {
                binding.txtTopFavoriteStatus.setText(R.string.top_favorite_status_confirmed)
                binding.viewTopFavoritePhotoGrayer.visibility = View.INVISIBLE
            } else {
                binding.txtTopFavoriteStatus.setText(R.string.top_favorite_status_pending)
                binding.viewTopFavoritePhotoGrayer.visibility = View.VISIBLE
            }
        } else {
            // Set up displaying the add top favorite button and hiding everything else
            binding.layoutTopFavoritesPhoto.visibility = View.GONE
            binding.txtTopFavoriteStatus.visibility = View.GONE
            binding.txtTopFavoriteName.visibility = View.GONE
            binding.btnTopFavoriteActions.visibility = View.GONE
            binding.btnTopFavoriteAdd.visibility = View.VISIBLE
            binding.imgTopFavoriteAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Follows the same capture and null rules as setTopFavoriteActionsListener, but sends no
     * analytics event for photo clicks.
     */
    fun setOnProfilePhotoClickedListener(listener: (relationship: Relationship) -> Unit) {
        currentRelationship?.let { relationship ->
            binding.layoutTopFavoritesPhoto.setOnClickListener {
                listener(relationship)
            }
        }
    }

    companion object {
        /*
         * Entry points for Function0ClickListener and RelationshipClickListener; each does what
         * the matching click listener set above does.
         */

        @JvmStatic
        fun onAddTopFavoriteImageClick(listener: () -> Unit, view: View) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteAdd)
            listener()
        }

        @JvmStatic
        fun onAddTopFavoriteClick(listener: () -> Unit, view: View) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.favoriteAction.buttonPress.topFavoriteAdd)
            listener()
        }

        @JvmStatic
        fun onTopFavoriteActionsClick(relationship: Relationship, listener: (Relationship) -> Unit, view: View) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.favoriteAction.buttonPress.topFavoriteActions(
                    relationship.account.id, relationship.topFavoriteStatusForAnalytics
                )
            )
            listener(relationship)
        }

        @JvmStatic
        fun onProfilePhotoClick(relationship: Relationship, listener: (Relationship) -> Unit, view: View) {
            listener(relationship)
        }
    }
}
