/*
 * A bottom-sheet dialog fragment that wraps a HealthAndSafetyGuidelinesView supplied through
 * newInstance and opens it expanded or collapsed. newInstance stores the view and the state, then
 * installs an inflate callback that onViewCreated runs to put the view into content_view. When the
 * dialog is shown, the listener set in onCreateDialog configures the sheet behaviour and moves the
 * view's button row into the dialog's outer container. A user cancel calls the optional listener.
 * Instances must come from newInstance, because onCreate dismisses any sheet whose guidelines view
 * is unset.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.databinding.DialogRoundedBottomSheetBinding
import com.telvavan.android.scoopandroid.utility.viewBinding

class HealthAndSafetyGuidelinesBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read only inside the inflate callback, which runs from onViewCreated after onCreateView has
     * returned the root view.
     */
    val binding by viewBinding(DialogRoundedBottomSheetBinding::bind)

    /**
     * Assigned only by newInstance; onCreate checks isInitialized before anything uses it.
     */
    private lateinit var healthAndSafetyGuidelinesView: HealthAndSafetyGuidelinesView

    /**
     * Stays null until the dialog is first shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var isExpanded = true

    /**
     * Called only from onCancel, so a dismiss() made in code does not fire it.
     */
    private var onDialogDismissed: (() -> Unit)? = null
    private var onFinishedInflate: ((View) -> Unit)? = null

    /**
     * The button row is detached from its parent inside the guidelines view first, because addView
     * throws if the child already has a parent. Adding it at index childCount places it last in
     * the FrameLayout, so it is drawn above the sheet. The !! throws if the dialog has no
     * container view.
     */
    private fun makeButtonsSticky(bottomSheetDialog: BottomSheetDialog) {
        val containerLayout =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.container)!!
        val buttonLayout =
            healthAndSafetyGuidelinesView.findViewById<LinearLayout>(com.telvavan.android.scoopandroid.R.id.layout_health_and_safety_buttons)
        (buttonLayout.parent as ViewGroup).removeView(buttonLayout)
        containerLayout.addView(buttonLayout, containerLayout.childCount)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogDismissed?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            com.telvavan.android.scoopandroid.R.style.RoundedBottomSheetDialog
        )
        // A sheet that the system rebuilt has no guidelines view or listeners (only newInstance
        // gives them), so it closes.
        if (!::healthAndSafetyGuidelinesView.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs when the dialog is shown, which is the point where design_bottom_sheet
        // can be found.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // Open in the requested expanded or collapsed state
                if (isExpanded) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                // Make the buttons sticky
                makeButtonsSticky(d)
                // With isHideable false, dragging down cannot hide the sheet, and peekHeight sets
                // the height of the collapsed state.
                bottomSheetBehavior!!.isHideable = false
                bottomSheetBehavior!!.peekHeight =
                    resources.getDimensionPixelOffset(com.telvavan.android.scoopandroid.R.dimen.health_and_safety_minimized_height)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            com.telvavan.android.scoopandroid.R.layout.dialog_rounded_bottom_sheet,
            container
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The callback receives the first child of content_view if it has one, otherwise the whole
        // root view.
        if (view.findViewById<FrameLayout>(com.telvavan.android.scoopandroid.R.id.content_view).childCount > 0) {
            onFinishedInflate?.invoke(view.findViewById<FrameLayout>(com.telvavan.android.scoopandroid.R.id.content_view).getChildAt(0))
        } else {
            onFinishedInflate?.invoke(view)
        }
    }

    fun setOnDialogCanceledListener(callbackFunction: (() -> Unit)) {
        onDialogDismissed = callbackFunction
    }

    fun setWrappedViewInflatedCallback(callbackFunction: ((View) -> Unit)) {
        this.onFinishedInflate = callbackFunction
    }

    companion object {
        @JvmStatic

        fun newInstance(
            healthAndSafetyGuidelinesView: HealthAndSafetyGuidelinesView,
            isExpanded: Boolean
        ): HealthAndSafetyGuidelinesBottomSheet {
            val fragment = HealthAndSafetyGuidelinesBottomSheet()
            // The lateinit field is set before the fragment is returned, so the isInitialized
            // check in onCreate passes for this instance.
            fragment.healthAndSafetyGuidelinesView = healthAndSafetyGuidelinesView
            fragment.isExpanded = isExpanded
            // The callback ignores its argument. Clearing contentView first leaves the guidelines
            // view as its only child.
            fragment.setWrappedViewInflatedCallback {
                fragment.binding.contentView.removeAllViews()
                fragment.binding.contentView.addView(healthAndSafetyGuidelinesView)
            }
            return fragment
        }
    }
}
