/*
 * Renders a trip request's mode as one row: a title from the mode's string resource, an icon
 * chosen from the request and preferred modes, an optional secondary-role hint and an edit text.
 * Callers should set the scoop mode through setClassicOrShiftWorking before calling setMode or
 * setModeForPending, because the Classic branches of the hint logic read scoopMode at that moment.
 * setMode is the editable path, while setModeForPending always hides the edit text and passes a
 * non-editable flag to the hint logic. Both first hide the secondary text, so any case the hint
 * logic leaves untouched ends up hidden.
 */
package com.telvavan.android.scoopandroid.scheduling.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewModeSelectorBinding
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.scheduling.model.RequestModeAndPreferredMode
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest

/**
 * View showing the selected request mode with its icon, an optional secondary role hint
 * and an edit button.
 */
class ModeSelectorView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val binding: ViewModeSelectorBinding =
    ViewModeSelectorBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Read only by setSecondaryModeString; while it is null neither Classic branch matches, so only
   * the "either" branch can show a hint.
   */
  var scoopMode: CardManager.ScoopMode? = null
  val accountManager: AccountManager = AccountManager.Instance

  /**
   * The listener sits on the whole selection layout, so the row stays clickable even when
   * txtEditMode is hidden.
   */
  fun listenForEditButtonClicks(clickListener: View.OnClickListener) {
    binding.layoutModeSelection.setOnClickListener(clickListener)
  }

  fun setClassicOrShiftWorking(scoopMode: CardManager.ScoopMode) {
    this.scoopMode = scoopMode
  }

  fun setMode(
    mode: RequestModeAndPreferredMode
  ) {
    binding.txtPendingMode.setText(mode.requestModeStringId)
    binding.txtPendingSecondaryMode.visibility = GONE
    // The edit text shows only for a known, non-null request mode.
    if (mode.requestMode == null || mode.requestMode == PartialTripRequest.RequestMode.unknown) {
      binding.txtEditMode.visibility = GONE
    } else {
      binding.txtEditMode.visibility = VISIBLE
    }
    // A missing request mode shows the add icon and returns early, so the secondary hint stays
    // hidden from the reset above.
    if (mode.requestMode == null) {
      binding.pendingModeImage.setImageDrawable(
        ContextCompat.getDrawable(
          context, R.drawable.ic_add_circle_primary_24
        )
      )
      return
    }
    setPendingModeDrawable(mode)
    setSecondaryModeString(mode, true)
  }

  fun setModeForPending(mode: RequestModeAndPreferredMode) {
    binding.txtPendingMode.setText(mode.requestModeStringId)
    binding.txtPendingSecondaryMode.visibility = GONE
    binding.txtEditMode.visibility = GONE
    setPendingModeDrawable(mode)
    setSecondaryModeString(mode, false)
  }

  /**
   * Icon priority is unknown mode first, then a driver preference, then everything else; for
   * example requestMode either with preferredMode driver gives the drive icon, and passenger gives
   * the ride icon.
   */
  private fun setPendingModeDrawable(mode: RequestModeAndPreferredMode) {
    when {
      mode.requestMode == PartialTripRequest.RequestMode.unknown -> {
        binding.pendingModeImage.setImageDrawable(
          ContextCompat.getDrawable(
            context, R.drawable.ic_add_circle_primary_24
          )
        )
      }
      mode.preferredMode == PartialTripRequest.PreferredMode.driver -> {
        binding.pendingModeImage.setImageDrawable(
          ContextCompat.getDrawable(context, R.drawable.ic_drive_secondary_24)
        )
      }
      else -> {
        binding.pendingModeImage.setImageDrawable(
          ContextCompat.getDrawable(
            context, R.drawable.ic_ride_secondary_24
          )
        )
      }
    }
  }

  private fun setSecondaryModeString(
    mode: RequestModeAndPreferredMode, isEditable: Boolean
  ) {
    when {
      // The two enums are compared by name, so the hint appears only when the request is "either"
      // and the preferred role differs; a driver preference then names riding as the secondary
      // role, and a passenger preference names driving.
      mode.preferredMode.toString() != mode.requestMode.toString() && mode.requestMode == PartialTripRequest.RequestMode.either -> {
        binding.txtPendingSecondaryMode.visibility = VISIBLE
        if (mode.preferredMode == PartialTripRequest.PreferredMode.driver) {
          binding.txtPendingSecondaryMode.text =
            resources.getString(R.string.tr_schedule_secondary_role_ride)
        } else if (mode.preferredMode == PartialTripRequest.PreferredMode.passenger) {
          binding.txtPendingSecondaryMode.text =
            resources.getString(R.string.tr_schedule_secondary_role_drive)
        }
      }
      // Offers adding a secondary role only in Classic mode, for a user with a car, no pending
      // driver approval, and an editable row; setModeForPending never reaches this because it
      // passes false.
      scoopMode != null && scoopMode == CardManager.ScoopMode.Classic && mode.doesUserHaveCar && !mode.isDriverApprovalPending && isEditable -> {
        binding.txtPendingSecondaryMode.visibility = VISIBLE
        binding.txtPendingSecondaryMode.text =
          resources.getString(R.string.tr_schedule_add_secondary_role)
      }
      // Other Classic cases hide the hint; for a non-Classic mode that misses the first branch,
      // nothing changes here and the caller's earlier reset keeps it hidden.
      scoopMode != null && scoopMode == CardManager.ScoopMode.Classic -> {
        binding.txtPendingSecondaryMode.visibility = GONE
      }
    }
  }

  /**
   * The request mode may be null while the preferred mode is always given.
   */
  interface ScheduleModeListener {
    fun onRequestModeSelected(
      mode: PartialTripRequest.RequestMode?, preferredMode: PartialTripRequest.PreferredMode
    )
  }
}
