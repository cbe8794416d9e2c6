/*
 * Switches a favorite button between its two looks. Selected gives the white star and the
 * favorited label; otherwise it shows the outlined yellow star and the add-favorite label.
 * isSelected is set to match.
 */
package com.telvavan.android.scoopandroid.utility

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.telvavan.android.scoopandroid.R

fun MaterialButton.updateFavoriteButtonSelected(context: Context, isSelected: Boolean) {
  if (isSelected) {
    this.isSelected = true
    this.icon = ContextCompat.getDrawable(context, R.drawable.ic_star_white)
    this.text = context.getString(R.string.favorited)
  } else {
    this.isSelected = false
    this.icon = ContextCompat.getDrawable(context, R.drawable.ic_star_yellow_outline)
    this.text = context.getString(R.string.add_favorite)
  }
}
