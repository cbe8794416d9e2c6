package com.telvavan.android.scoopandroid.hybridworkplace.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder for showing a loading UI
 */
class LoadingViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
