/*
 * Holds the views of one calendar-provider row so an adapter can bind it without looking views up
 * again. Each field is found by id once, when the holder is built, and the two setters fill the
 * status label and the icon.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telvavan.android.scoopandroid.R

class ProviderDetailViewHolder(val providerView: View) : RecyclerView.ViewHolder(providerView) {
    val providerName: TextView = providerView.findViewById(R.id.txtProviderName)
    val layoutProvider: RelativeLayout = providerView.findViewById(R.id.layoutCalendarProvider)
    val googleSignInButton: MaterialButton = providerView.findViewById(R.id.btnGoogleSignIn)
    val bottomDivider: View = providerView.findViewById(R.id.dividerBottom)
    val bottomDividerPartial: View = providerView.findViewById(R.id.dividerPartial)
    val providerIcon: ImageView = providerView.findViewById(R.id.imgProviderIcon)
    val txtConnectionStatus: TextView = providerView.findViewById(R.id.txtConnectionStatus)
    val btnConnect: MaterialButton = providerView.findViewById(R.id.btnConnectProvider)

    /**
     * Takes a string resource id, not text, and resolves it through the row view's resources. An
     * id that names no string makes getString throw.
     */
    fun setConnectionStatusTextId(textId: Int) {
        txtConnectionStatus.text = providerView.resources.getString(textId)
    }

    /**
     * A null drawable clears the icon instead of keeping the old one, which matters when a
     * recycled row is bound again.
     */
    fun setImageIcon(drawable: Drawable?) {
        providerIcon.setImageDrawable(drawable)
    }
}
