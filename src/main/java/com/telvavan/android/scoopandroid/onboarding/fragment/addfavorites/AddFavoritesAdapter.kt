/*
 * Shows the coworkers that can be picked as favorites. Items come from the ListAdapter's submitted
 * list and are diffed with AddFavoritesAdapterDiffUtil. Each bind sets the favorite icon from the
 * pending state and shows between zero and three status text parts by account state. It also loads
 * the profile photo and shows the full name. Taps on the icon or the row hand that coworker to
 * coworkerClickListener, which decides what changes and submits a new list.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addfavorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.team.CoworkerForFavoriteSelection

class AddFavoritesAdapter(
    private val coworkerClickListener: (CoworkerForFavoriteSelection) -> Unit
) : ListAdapter<CoworkerForFavoriteSelection, AddFavoritesViewHolder>(AddFavoritesAdapterDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddFavoritesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(R.layout.list_item_add_favorite_coworker, parent, false)
        return AddFavoritesViewHolder(contactView)
    }

    override fun onBindViewHolder(
        holder: AddFavoritesViewHolder,
        position: Int
    ) {
        // getItem reads from the list last submitted to the ListAdapter, so position must be
        // within that list.
        val team = getItem(position)

        // The icon reflects only isPendingFavorite: orange when true, disabled when false. Both
        // branches set a drawable so a recycled row never keeps the previous coworker's icon.
        if (team.isPendingFavorite) {
            holder.favoriteButton.setImageDrawable(
                ContextCompat.getDrawable(holder.favoriteButton.context, R.drawable.ic_favorite_circle_orange)
            )
        } else {
            holder.favoriteButton.setImageDrawable(
                ContextCompat.getDrawable(holder.favoriteButton.context, R.drawable.ic_favorite_circle_disabled)
            )
        }

        // Both the icon and the whole row report the same coworker. The listeners are rebuilt on
        // each bind so a recycled holder reports its current item.
        holder.favoriteButton.setOnClickListener { coworkerClickListener(team) }
        holder.itemView.setOnClickListener { coworkerClickListener(team) }

        // Set the account status state description
        when (team.accountStatusState) {
            // Each state below sets all three parts, so values left over from a recycled row are
            // overwritten: ACTIVE hides all, NO_ACCOUNT_YET shows only part 1, and the email case
            // shows all three.
            CoworkerForFavoriteSelection.AccountStatusState.ACTIVE -> {
                holder.accountStatusStateDescriptionPart1.visibility = View.GONE
                holder.accountStatusStateDescriptionPart2.visibility = View.GONE
                holder.accountStatusStateDescriptionPart3.visibility = View.GONE
            }
            CoworkerForFavoriteSelection.AccountStatusState.NO_ACCOUNT_YET -> {
                holder.accountStatusStateDescriptionPart1.visibility = View.VISIBLE
                holder.accountStatusStateDescriptionPart2.visibility = View.GONE
                holder.accountStatusStateDescriptionPart3.visibility = View.GONE
            }
            CoworkerForFavoriteSelection.AccountStatusState.NO_ACCOUNT_YET_EMAIL_WILL_BE_SENT -> {
                holder.accountStatusStateDescriptionPart1.visibility = View.VISIBLE
                holder.accountStatusStateDescriptionPart2.visibility = View.VISIBLE
                holder.accountStatusStateDescriptionPart3.visibility = View.VISIBLE
            }
            else -> {}
        }

        // The first name is passed along with the image URL, which may let the layout show
        // something when there is no photo.
        holder.imgProfile.setPhotoForUser(team.profileImageUrl, team.firstName, true)

        // Set the name of the coworker
        val lastName = team.lastName
        // A null last name gives the first name alone. For example "Ana" and "Ruiz" give "Ana
        // Ruiz", and "Ana" with null gives "Ana".
        val teamMemberName = if (lastName != null) "${team.firstName} $lastName" else team.firstName
        holder.teamMemberName.text = teamMemberName

        // Set the divider to hidden
        holder.divider.visibility = View.GONE
    }
}
