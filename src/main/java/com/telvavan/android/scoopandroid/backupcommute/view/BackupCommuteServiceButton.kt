/*
 * Styles a ride-service button through two properties whose setters act only when they are
 * assigned. Setting service chooses the background and icon, and whether the ride label or the
 * options label is shown. Setting claimCredit chooses the text of the ride label. Until a caller
 * assigns them, the defaults false and Service.unknown leave the inflated layout as it is.
 */
package com.telvavan.android.scoopandroid.backupcommute.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ButtonBackupcommuteServiceBinding
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.backupcommute.Service

class BackupCommuteServiceButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ButtonBackupcommuteServiceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * This only changes the text of txtGetRide; service decides whether that label is visible, so
     * for publicTransit the text stays hidden.
     */
    var claimCredit: Boolean = false
        set(isClaimRideCredit) {
        field = isClaimRideCredit
        if (isClaimRideCredit) {
            binding.txtGetRide.setText(R.string.backupcommute_detail_claim_credit_lyft)
        } else {
            binding.txtGetRide.setText(R.string.backupcommute_detail_get_ride)
        }
    }

    /**
     * Lyft and Uber show the ride label and the icon and hide the options label; they differ only
     * in background and icon drawable. publicTransit shows only the options label.
     */
    var service: Service = Service.unknown
        set(backupCommuteService) {
        field = backupCommuteService
        when (backupCommuteService) {
            Service.lyft -> {
                setBackgroundResource(R.drawable.button_lyft_background)
                binding.txtGetRide.visibility = View.VISIBLE
                binding.txtViewOptions.visibility = View.GONE
                binding.imgServiceIcon.visibility = View.VISIBLE
                binding.imgServiceIcon.setImageResource(R.drawable.ic_lyft_32)
            }
            Service.uber -> {
                setBackgroundResource(R.drawable.button_uber_background)
                binding.txtGetRide.visibility = View.VISIBLE
                binding.txtViewOptions.visibility = View.GONE
                binding.imgServiceIcon.visibility = View.VISIBLE
                binding.imgServiceIcon.setImageResource(R.drawable.ic_uber_32)
            }
            Service.publicTransit -> {
                setBackgroundResource(R.drawable.sl_button_primary_default)
                binding.txtGetRide.visibility = View.GONE
                binding.txtViewOptions.visibility = View.VISIBLE
                binding.imgServiceIcon.visibility = View.GONE
            }
            // An unknown service logs an error and leaves the background and visibility unchanged,
            // while field still holds unknown.
            Service.unknown -> ScoopLog.logError("Unknown service")
        }
    }
}
