/*
 * Fills a row for one backup commute option. The service enum picks the icon and title, and the
 * coverage enum picks which reimbursement text is shown and whether the sponsor banner appears.
 * The view keeps no state of its own, so each call only overwrites the views its branch touches.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewBackupCommuteOptionBinding
import com.telvavan.android.scooputils.CurrencyFormat
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption
import com.telvavan.scoopapi.api.backupcommute.Coverage
import com.telvavan.scoopapi.api.backupcommute.Service
import java.util.Locale

class BackupCommuteOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBackupCommuteOptionBinding =
        ViewBackupCommuteOptionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the data of the view.
     */
    fun setBackupCommuteOption(backupCommuteOption: BackupCommuteOption) {
        // For service values other than these three, the icon and title keep whatever they showed
        // before.
        when (backupCommuteOption.serviceEnum) {
            Service.lyft -> {
                binding.imgBackupCommuteServiceIcon.setImageResource(R.drawable.ic_lyft_24)
                binding.txtBackupCommuteServiceTitle.setText(R.string.backupcommute_service_lyft)
            }

            Service.publicTransit -> {
                binding.imgBackupCommuteServiceIcon.setImageResource(R.drawable.ic_public_transit_24)
                binding.txtBackupCommuteServiceTitle.setText(R.string.backupcommute_service_publictransit)
            }

            Service.uber -> {
                binding.imgBackupCommuteServiceIcon.setImageResource(R.drawable.ic_uber_24)
                binding.txtBackupCommuteServiceTitle.setText(R.string.backupcommute_service_uber)
            }

            else -> {}
        }

        when (backupCommuteOption.coverageEnum) {
            // The highlighted text is a fixed string. The sponsor layout is shown only when banner
            // text exists, and otherwise keeps its earlier visibility, since only notReimbursable
            // hides it.
            Coverage.benefitFullRide -> {
                binding.apply {
                    txtBackupCommuteReimbursementDescriptionHighlighted.visibility = View.VISIBLE
                    txtBackupCommuteReimbursementDescription.visibility = View.GONE

                    txtBackupCommuteReimbursementDescriptionHighlighted
                        .setText(R.string.backupcommute_reimbursement_free_ride_lyft)
                    backupCommuteOption.coverageBannerText?.let {
                        layoutSponsor.visibility = View.VISIBLE
                        txtSponsor.text = it.format(resources)
                    }
                }
            }

            Coverage.benefitAmount -> {
                binding.apply {
                    txtBackupCommuteReimbursementDescriptionHighlighted.visibility = View.VISIBLE
                    txtBackupCommuteReimbursementDescription.visibility = View.GONE

                    // The limit is converted with toInt and passed to the currency helper, then
                    // placed into the resource template with Locale.US so the number format does
                    // not follow the device locale; a null limit sets the text to null.
                    txtBackupCommuteReimbursementDescriptionHighlighted.text = backupCommuteOption.benefitLimit
                        ?.let {
                            String.format(
                                Locale.US,
                                resources.getString(R.string.backupcommute_reimbursement_credit_available),
                                CurrencyFormat.centsToDecimalTextWithDollarSign(it.toInt())
                            )
                        }

                    backupCommuteOption.coverageBannerText?.let {
                        layoutSponsor.visibility = View.VISIBLE
                        txtSponsor.text = it.format(resources)
                    }
                }
            }

            // Shows the plain description and hides the highlighted description and the sponsor
            // layout.
            Coverage.notReimbursable -> {
                binding.txtBackupCommuteReimbursementDescription.visibility = View.VISIBLE
                binding.txtBackupCommuteReimbursementDescriptionHighlighted.visibility = View.GONE
                binding.layoutSponsor.visibility = View.GONE
                binding.txtBackupCommuteReimbursementDescription
                    .setText(R.string.backupcommute_reimbursement_not_reimbursable)
            }

            // Only logs an error; all views keep their current contents and visibility.
            Coverage.unknown -> {
                ScoopLog.logError("Unknown Coverage type.")
            }

            else -> {}
        }
    }
}
