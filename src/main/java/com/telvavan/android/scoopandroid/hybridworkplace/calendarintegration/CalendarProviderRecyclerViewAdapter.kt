/*
 * Shows one row per integration and option pair. A pair that is not connected shows only the
 * sign-in button and hides the provider layout and both dividers. A connected pair shows the
 * provider layout with the google name, icon and status text, and a divider style chosen by its
 * position. Clicks on either button pass that row's pair back to onItemClickedListener.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R

class CalendarProviderRecyclerViewAdapter(
    val providers: List<IntegrationAndIntegrationOption>,
    val onItemClickedListener: (IntegrationAndIntegrationOption) -> Unit
) : RecyclerView.Adapter<ProviderDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderDetailViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_item_calendar_provider, parent, false)
        return ProviderDetailViewHolder(view)
    }

    private fun isLastItemOnScreen(position: Int): Boolean {
        // For 3 providers, position 2 gives 3 <= 3, so it is last; position 1 gives 3 <= 2, so it
        // is not.
        return providers.size <= position + 1
    }

    override fun onBindViewHolder(holder: ProviderDetailViewHolder, position: Int) {
        // Inside with, this is the pair at this position, so the click lambdas below pass that
        // pair on.
        with(providers[position]) {
            if (!integration.connected) {
                holder.googleSignInButton.visibility = View.VISIBLE
                holder.layoutProvider.visibility = View.GONE
                holder.bottomDivider.visibility = View.GONE
                holder.bottomDividerPartial.visibility = View.GONE
                // Listeners are set on every bind because recycled holders keep the listener from
                // their previous row.
                holder.googleSignInButton.setOnClickListener {
                    onItemClickedListener(this)
                }
            } else {
                holder.googleSignInButton.visibility = View.GONE
                holder.layoutProvider.visibility = View.VISIBLE
                holder.providerName.text =
                    holder.providerName.context.getString(R.string.google)
                holder.setImageIcon(
                    ContextCompat.getDrawable(
                        holder.providerIcon.context,
                        R.drawable.ic_google_calendar
                    )
                )

                // For google
                if (integration.connected) {
                    holder.btnConnect.visibility = View.GONE
                    holder.setConnectionStatusTextId(R.string.connected)
                } else {
                    holder.btnConnect.visibility = View.VISIBLE
                    holder.setConnectionStatusTextId(R.string.not_connected)
                }

                // Only the last row gets the full-width divider; every other row gets the partial
                // one, and the unused style is hidden.
                if (isLastItemOnScreen(position)) {
                    holder.bottomDividerPartial.visibility = View.GONE
                    holder.bottomDivider.visibility = View.VISIBLE
                } else {
                    holder.bottomDividerPartial.visibility = View.VISIBLE
                    holder.bottomDivider.visibility = View.GONE
                }

                // Add action when clicked
                holder.btnConnect.setOnClickListener {
                    onItemClickedListener(this)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return providers.size
    }
}
