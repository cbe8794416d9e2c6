/*
 * Binds one favorite to a reused cell and turns a tap on its photo into a TeamMemberData callback.
 * initWithFavorite wraps the callback and the favorite in a ProfileClickListener handed to the
 * cell; on click, handleProfileClick builds TeamMemberData from the account's id, names and photo
 * base URL and passes it on.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teaminfo

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamMemberData
import com.telvavan.android.scoopandroid.model.WorkAttendanceRecordAndRelationship

class HybridWorkFavoriteViewHolder(val favoriteCell: HybridWorkFavoriteView) :
    RecyclerView.ViewHolder(favoriteCell) {

    fun initWithFavorite(
        favorite: WorkAttendanceRecordAndRelationship,
        userProfileClickListener: (TeamMemberData) -> Unit
    ) {
        favoriteCell.setFavorite(
            favorite,
            ProfileClickListener(
                userProfileClickListener,
                favorite
            )
        )
    }

    private fun handleProfileClick(
        userProfileClickListener: (TeamMemberData) -> Unit,
        favorite: WorkAttendanceRecordAndRelationship,
        view: View?
    ) {
        val data = TeamMemberData(
            favorite.workAttendanceRecord.account.id,
            favorite.workAttendanceRecord.account.firstName,
            favorite.workAttendanceRecord.account.lastName,
            favorite.workAttendanceRecord.account.profilePhoto?.baseUrl
        )
        userProfileClickListener(data)
    }

    /**
     * Captures the favorite at bind time, so a recycled holder rebound to another position gets a
     * new listener and reports the person now shown, not the previous one.
     */
    private inner class ProfileClickListener(
        val userProfileClickListener: (TeamMemberData) -> Unit,
        val favorite: WorkAttendanceRecordAndRelationship
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            handleProfileClick(userProfileClickListener, favorite, v)
        }
    }
}
