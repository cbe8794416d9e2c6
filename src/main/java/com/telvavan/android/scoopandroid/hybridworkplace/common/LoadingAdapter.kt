/*
 * Shows one loading row in a RecyclerView. The item count is fixed at one, each holder inflates
 * the loading list item layout, and binding does nothing because the row holds no data.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R

class LoadingAdapter : RecyclerView.Adapter<LoadingViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false lets the RecyclerView attach the view itself, while the parent still
        // supplies layout params.
        val view =
            inflater.inflate(R.layout.layout_loading_list_item, parent, false)
        return LoadingViewHolder(view)
    }

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) {}
}
