package com.telvavan.android.scoopandroid.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvavan.android.scoopandroid.R

/**
 * View that serves as the cell for an invitation to favorites.
 */
class CommunityListInviteFavoriteCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is true, so the inflated layout becomes children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.cell_community_list_invite, this, true)
    }
}
