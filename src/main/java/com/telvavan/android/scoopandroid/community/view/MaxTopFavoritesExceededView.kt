package com.telvavan.android.scoopandroid.community.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewMaxTopFavoritesExceededBinding

/**
 * View which shows a message explaining how many top Favorites a user can have.
 */
class MaxTopFavoritesExceededView(context: Context?, numAllowableTopFavorites: Int) :
    LinearLayout(context) {
    private val binding: ViewMaxTopFavoritesExceededBinding =
        ViewMaxTopFavoritesExceededBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The count is passed as a String, so the format placeholder must accept text. A %d
        // placeholder would throw IllegalFormatConversionException.
        binding.txtMaxTopFavoritesExceededTitle.text = resources.getString(
            R.string.top_favorite_maximum_title, numAllowableTopFavorites.toString()
        )
        binding.txtMaxTopFavoritesExceededDetail.text = resources.getString(
            R.string.top_favorite_maximum_detail, numAllowableTopFavorites.toString()
        )
    }

    /**
     * Only the close button is wired here. Until a listener is set, tapping it does nothing.
     */
    fun setOnCancelListener(onClickListener: View.OnClickListener) {
        binding.btnMaxTopFavoritesExceededClose.setOnClickListener(onClickListener)
    }
}
