/*
 * Makes a bottom sheet dialog fill the screen height, open fully expanded and ignore drag
 * gestures, and dismisses the owning fragment once the sheet reaches the hidden state. The
 * extension installs these steps as a show listener, so they wait until the dialog's views exist.
 * onDialogShow repeats the same steps for callers that set their own show listener. The sheet view
 * is found by the Material library's design_bottom_sheet id, and if it is absent nothing is
 * changed.
 */
package com.telvavan.android.scoopandroid.utility

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Configures a bottom sheet dialog to display at full screen height, expanded and not draggable.
 * The fragment is dismissed once the sheet is hidden.
 *
 * Call this in onCreateDialog() with the created dialog.
 */
fun BottomSheetDialogFragment.configureDialogAsFullScreenExpanded(
    dialog: Dialog
) {
    // This runs at show time, when the dialog's sheet view can be found, and it replaces any show
    // listener already set on this dialog.
    dialog.setOnShowListener { di ->
        val bottomSheetDialog = di as BottomSheetDialog

        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.apply {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning layoutParams back to itself makes the view apply the new height, because
            // changing the height field alone does not request a new layout.
            layoutParams = layoutParams

            val behavior = BottomSheetBehavior.from(this)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            // Being hideable with skipCollapsed means a hide from the expanded state goes straight
            // to hidden without stopping at the peek height.
            behavior.isHideable = true
            behavior.skipCollapsed = true
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        this@configureDialogAsFullScreenExpanded.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }
}

/**
 * [configureDialogAsFullScreenExpanded] with the fragment passed as an argument.
 */
@JvmName("configureDialogOfFragmentAsFullScreenExpanded")
fun configureDialogAsFullScreenExpanded(fragment: BottomSheetDialogFragment, dialog: Dialog) =
    fragment.configureDialogAsFullScreenExpanded(dialog)

/**
 * Show listener of BottomSheetShowListener; does what the show listener set in
 * [configureDialogAsFullScreenExpanded] does.
 */
fun onDialogShow(fragment: BottomSheetDialogFragment, di: DialogInterface) {
    val bottomSheetDialog = di as BottomSheetDialog

    val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    bottomSheet?.apply {
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = layoutParams

        val behavior = BottomSheetBehavior.from(this)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    fragment.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
}
