/*
 * Shows a trip's origin and destination rows, each with an icon, an accessibility description, a
 * label and the address text, and forwards taps on either row to a RouteListener while sending
 * analytics. display stores both addresses, and every tap path reads them back, so taps do nothing
 * until display has run. The same tap logic exists twice: as click listeners attached in init and
 * as static companion methods that take the view as an argument. A non-editable display drops the
 * listener, so later taps still send analytics but notify no one unless setListener is called
 * again.
 */
package com.telvavan.android.scoopandroid.scheduling.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.databinding.ViewScheduleAddressBinding
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Address

class ScheduleAddressView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  private val binding: ViewScheduleAddressBinding =
    ViewScheduleAddressBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Cleared by display when the rows are not editable.
   */
  private var listener: RouteListener? = null

  /**
   * Only display assigns these; both stay null until then, which makes each tap path return early.
   */
  var fromAddress: Address? = null
    private set

  var toAddress: Address? = null
    private set

  /**
   * address1 is treated as the origin and address2 as the destination; each row takes its icon and
   * content description from the address's label type, its title from the label and its subtitle
   * from displayString.
   */
  fun display(
    address1: Address, address2: Address, isEditable: Boolean
  ) {
    this.fromAddress = address1
    binding.imgFrom.setImageResource(
      AddressLabelUtil.getDrawableResourceIdFromAddress(address1)
    )
    binding.imgFrom.contentDescription = AddressLabelUtil.getAddressLabelType(address1).title
    binding.txtFromTitle.text = AddressLabelUtil.getLabel(address1)
    binding.txtFromSubtitle.text = address1.displayString()
    this.toAddress = address2
    binding.imgTo.setImageResource(AddressLabelUtil.getDrawableResourceIdFromAddress(address2))
    binding.imgTo.contentDescription = AddressLabelUtil.getAddressLabelType(address2).title
    binding.txtToTitle.text = AddressLabelUtil.getLabel(address2)
    binding.txtToSubtitle.text = address2.displayString()
    // Only the edit buttons change here; the row layouts keep their click listeners either way.
    if (isEditable) {
      binding.btnEditFrom.visibility = VISIBLE
      binding.btnEditTo.visibility = VISIBLE
    } else {
      binding.btnEditFrom.visibility = GONE
      binding.btnEditTo.visibility = GONE
      // After this, taps still pass the null check and send analytics, but the listener call is
      // skipped.
      listener = null
    }
  }

  /**
   * Order matters: a listener set before a non-editable display is lost, whereas one set after it
   * survives until the next non-editable display.
   */
  fun setListener(listener: RouteListener) {
    this.listener = listener
  }

  /**
   * Both callbacks receive both ends so the handler knows the opposite address as well as the
   * tapped one.
   */
  interface RouteListener {
    fun onFromAddressClick(
      from: Address, to: Address
    )

    fun onToAddressClick(
      from: Address, to: Address
    )
  }

  companion object {
    // Entry points for ScheduleAddressClickListener.
    @JvmStatic
    fun handleFromClick(view: ScheduleAddressView, clickedView: View?) {
      val from = view.fromAddress
      val to = view.toAddress
      // Guards against a tap before display has stored both addresses.
      if (from == null || to == null) {
        return
      }
      // The listener is notified before analytics; "origin" tags the tapped end and the label of
      // the origin is sent with it.
      view.listener?.onFromAddressClick(from, to)
      ScoopAnalytics.getInstance().sendTrackEvent(
        TrackEvent.scheduleAction.buttonPress.scheduleTapAddress(
          BottomSheetEventTrackingHandler.getInstance().getSource(),
          "origin",
          AddressLabelUtil.getLabel(from)
        )
      )
      // The address picker screen is recorded even when no listener is set.
      ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker)
    }

    @JvmStatic
    fun handleToClick(view: ScheduleAddressView, clickedView: View?) {
      val from = view.fromAddress
      val to = view.toAddress
      if (from == null || to == null) {
        return
      }
      // Mirrors the origin handler, tagging "destination" and sending the destination's label.
      view.listener?.onToAddressClick(from, to)
      ScoopAnalytics.getInstance().sendTrackEvent(
        TrackEvent.scheduleAction.buttonPress.scheduleTapAddress(
          BottomSheetEventTrackingHandler.getInstance().getSource(),
          "destination",
          AddressLabelUtil.getLabel(to)
        )
      )
      ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker)
    }
  }

  /**
   * The init block follows the property declarations, so binding is already inflated when these
   * listeners are attached.
   */
  init {
    // Same steps as handleFromClick, but reading this view's own fields.
    binding.layoutFromAddress.setOnClickListener {
      val from = fromAddress
      val to = toAddress
      if (from == null || to == null) {
        return@setOnClickListener
      }
      listener?.onFromAddressClick(from, to)
      ScoopAnalytics.getInstance().sendTrackEvent(
        TrackEvent.scheduleAction.buttonPress.scheduleTapAddress(
          BottomSheetEventTrackingHandler.getInstance().getSource(),
          "origin",
          AddressLabelUtil.getLabel(from)
        )
      )
      ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker)
    }
    // Same steps as handleToClick for the destination row.
    binding.layoutToAddress.setOnClickListener {
      val from = fromAddress
      val to = toAddress
      if (from == null || to == null) {
        return@setOnClickListener
      }
      listener?.onToAddressClick(from, to)
      ScoopAnalytics.getInstance().sendTrackEvent(
        TrackEvent.scheduleAction.buttonPress.scheduleTapAddress(
          BottomSheetEventTrackingHandler.getInstance().getSource(),
          "destination",
          AddressLabelUtil.getLabel(to)
        )
      )
      ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.AddressPicker)
    }
  }
}
