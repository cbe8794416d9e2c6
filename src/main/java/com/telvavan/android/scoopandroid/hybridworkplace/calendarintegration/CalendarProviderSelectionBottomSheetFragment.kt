/*
 * Shows the calendar provider selection screen inside a bottom sheet dialog that opens full screen
 * and expanded. onCreateDialog shapes the dialog, onCreateView inflates the layout with the
 * container and close button, and onViewCreated places the child fragment and wires the close
 * button. The sheet can be dismissed from two places: the child's callback or the close button.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.BottomsheetFragmentCalendarProviderSelectionBinding
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding

/**
 * Bottom sheet dialog fragment that launches the calendar provider selection fragment.
 * The calendar provider selection fragment's callback dismisses this parent bottom sheet.
 */
class CalendarProviderSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Binds the view that onCreateView already inflated rather than inflating its own, so it is
     * usable only once a view exists.
     */
    private val binding by viewBinding(BottomsheetFragmentCalendarProviderSelectionBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        configureDialogAsFullScreenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottomsheet_fragment_calendar_provider_selection,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda is how the child asks this sheet to close itself.
        val fragment = CalendarProviderSelectionFragment.newInstance { dismiss() }
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in,
                0
            )
            .replace(R.id.container, fragment, fragment.javaClass.simpleName)
            .commit()

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Lets Java callers call newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(): CalendarProviderSelectionBottomSheetFragment {
            return CalendarProviderSelectionBottomSheetFragment()
        }
    }
}
