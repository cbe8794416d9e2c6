/*
 * Shows one row of the pricing card and switches its icon, header, label, rider count and price
 * texts to one of three modes: ride cost, schedule-to-drive amount or drive earnings. Each setter
 * sets the visibility of every part it uses, so a row built by PricingView looks the same
 * regardless of the layout defaults. Drive rows can show a partial PoR amount with a total line,
 * and a second-rider variant that lines up under the first row.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewPricingItemBinding

class PricingViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the item layout is a child of this row right away.
     */
    val binding: ViewPricingItemBinding =
        ViewPricingItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The rider count is made INVISIBLE instead of GONE so it keeps its space and the ride row
     * lines up with drive rows.
     */
    fun setRidePrice(payPriceString: String) {
        binding.pricingItemIcon.visibility = VISIBLE
        binding.pricingItemText.visibility = VISIBLE
        binding.pricingItemTitleHeader.visibility = VISIBLE
        binding.pricingItemTextRiderCount.visibility = INVISIBLE

        binding.pricingItemTitleHeader.text = resources.getString(
            R.string.pricing_view_pay
        )
        binding.pricingItemText.text = resources.getString(R.string.pricing_view_match_ride)
        binding.pricingItemValue.text = payPriceString
        binding.pricingItemIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_ride_color_on_surface_24
            )
        )
        binding.pricingItemIcon.contentDescription = resources.getString(
            R.string.accessibility_rider
        )
    }

    /**
     * Same layout as the ride row, but with the receive header, schedule-to-drive label and icon,
     * and the given amount as the value.
     */
    fun setScheduleToDrivePrice(scheduleToDriveString: String) {
        binding.pricingItemIcon.visibility = VISIBLE
        binding.pricingItemText.visibility = VISIBLE
        binding.pricingItemTitleHeader.visibility = VISIBLE
        binding.pricingItemTextRiderCount.visibility = INVISIBLE

        binding.pricingItemTitleHeader.text = resources.getString(
            R.string.pricing_view_receive
        )
        binding.pricingItemText.text = resources.getString(R.string.pricing_view_schedule_to_drive)
        binding.pricingItemValue.text = scheduleToDriveString
        binding.pricingItemIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_schedule_drive_24
            )
        )
        binding.pricingItemIcon.contentDescription =
            resources.getString(R.string.accessibility_schedule_to_drive)
    }

    /**
     * The total is shown by default; a non-null partial replaces it as the main value, and the
     * total moves to a secondary line formatted by pricing_view_total.
     */
    fun setDrivePrice(
        drivePricePartialString: String?,
        drivePriceTotal: String,
        isSecondRiderPrice: Boolean,
        shouldHideHeader: Boolean
    ) {
        // always show drive price
        binding.pricingItemValue.text = drivePriceTotal
        // Reset to hidden first so that only the partial case shows the total line.
        binding.pricingItemValueTotal.visibility = GONE
        when {
            // If there is a partial amount, means a PoR was applied for this drive
            drivePricePartialString != null -> {
                // Display the partial drive amount as the main price and show the total
                binding.pricingItemValue.text = drivePricePartialString
                // For partial "+3.00" and total "10.00", the value reads "+3.00" and the total
                // line carries "10.00" through the pricing_view_total string.
                binding.pricingItemValueTotal.visibility = VISIBLE
                binding.pricingItemValueTotal.text = resources.getString(
                    R.string.pricing_view_total,
                    drivePriceTotal
                )
            }
        }

        // Two riders drive sections display
        binding.pricingItemIcon.visibility = VISIBLE
        binding.pricingItemText.visibility = VISIBLE
        binding.pricingItemTitleHeader.visibility = VISIBLE

        // The header, made visible just above, is hidden again when shouldHideHeader is true, so
        // only a lead row shows the receive title.
        when {
            !shouldHideHeader -> {
                // show the receive title
                binding.pricingItemTitleHeader.visibility = VISIBLE
                binding.pricingItemTitleHeader.text = resources.getString(
                    R.string.pricing_view_receive
                )
            }
            else -> {
                // hide the header
                binding.pricingItemTitleHeader.visibility = GONE
            }
        }
        // first price section
        binding.pricingItemText.text = resources.getString(R.string.pricing_view_match_drive)
        // Every drive row starts labelled as the one-rider price; the second-rider branch below
        // relabels it.
        binding.pricingItemTextRiderCount.visibility = VISIBLE
        binding.pricingItemTextRiderCount.text = resources.getString(R.string.pricing_view_one_rider)
        // second price section
        if (isSecondRiderPrice) {
            // The icon is made INVISIBLE rather than GONE so the two-rider price stays aligned
            // with the one-rider row above, while its label and header are removed.
            binding.pricingItemIcon.visibility = INVISIBLE
            binding.pricingItemText.visibility = GONE
            binding.pricingItemTitleHeader.visibility = GONE
            binding.pricingItemTextRiderCount.text =
                resources.getString(R.string.pricing_view_two_riders)
        }
    }
}
