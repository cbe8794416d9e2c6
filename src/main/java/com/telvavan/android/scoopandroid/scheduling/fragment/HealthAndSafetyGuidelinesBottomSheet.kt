package com.telvavan.android.scoopandroid.scheduling.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.from
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.DialogRoundedBottomSheetBinding
import com.telvavan.android.scoopandroid.utility.viewBinding

/**
 * Bottom sheet that displays the health and safety guidelines for COVID riders/carpoolers
 */
class HealthAndSafetyGuidelinesBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Creates a new instance of this bottom sheet.
         */
        @JvmStatic
        fun newInstance(view: HealthAndSafetyGuidelinesView, isExpanded: Boolean): HealthAndSafetyGuidelinesBottomSheet {
            val instance = HealthAndSafetyGuidelinesBottomSheet()
            instance.healthAndSafetyGuidelinesView = view
            instance.isExpanded = isExpanded
            // The guidelines view only replaces the content_view children once onViewCreated runs
            // this callback. The argument passed to the callback is ignored here.
            instance.setWrappedViewInflatedCallback {
                instance.binding.contentView.removeAllViews()
                instance.binding.contentView.addView(view)
            }
            return instance
        }
    }

    /**
     * This is set only by newInstance. makeButtonsSticky reads it on every show, so a sheet that
     * the system rebuilt without it is dismissed in onCreate.
     */
    private lateinit var healthAndSafetyGuidelinesView: HealthAndSafetyGuidelinesView
    internal val binding by viewBinding(DialogRoundedBottomSheetBinding::bind)

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var isExpanded = true
    private var onFinishedInflate: ((view: View) -> Unit?)? = null
    private var onDialogDismissed: (() -> Unit?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate runs before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialog)
        // A sheet that the system rebuilt has no guidelines view or listeners (only newInstance
        // gives them), so it closes.
        if (!::healthAndSafetyGuidelinesView.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The state, peek height and sticky buttons are applied on every show, not once at
        // creation.
        dialog.setOnShowListener { dia ->
            val bottomSheetDialog = dia as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                // Expand or collapse the sheet depending on isExpanded
                bottomSheetBehavior = from(bottomSheet)
                if (isExpanded) {
                    bottomSheetBehavior?.state = STATE_EXPANDED
                } else {
                    bottomSheetBehavior?.state = STATE_COLLAPSED
                }
                // This runs again on each show. The button layout is detached from its current
                // parent first, so re-adding it does not fail for already having a parent.
                makeButtonsSticky(bottomSheetDialog)
                // prevent the dialog from being dismissed when the user drags it
                bottomSheetBehavior?.isHideable = false

                // set peek height of the collapsed sheet
                bottomSheetBehavior?.peekHeight = resources.getDimensionPixelOffset(
                    R.dimen.health_and_safety_minimized_height
                )
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_rounded_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If content_view already holds a child, the callback gets that child; otherwise it gets
        // the whole root view.
        if (view.findViewById<FrameLayout>(R.id.content_view).childCount > 0) {
            onFinishedInflate?.invoke(
                view.findViewById<FrameLayout>(R.id.content_view).getChildAt(0)
            )
        } else {
            onFinishedInflate?.invoke(view)
        }
    }

    /**
     * Move the confirmation/cancel buttons from the bottom of the scroll view to the bottom
     * of the dialog, so they remain visible even when the user scrolls down.
     */
    private fun makeButtonsSticky(bottomSheetDialog: BottomSheetDialog) {
        // The cast throws if the container is not found, instead of skipping the move.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.container
        ) as FrameLayout

        val buttonLayout = healthAndSafetyGuidelinesView.findViewById<LinearLayout>(
            R.id.layout_health_and_safety_buttons
        )

        val buttonLayoutParent = buttonLayout.parent as ViewGroup
        buttonLayoutParent.removeView(buttonLayout)

        // Index childCount appends the layout last, so the FrameLayout draws it on top of the
        // scrolling sheet.
        bottomSheet.addView(buttonLayout, bottomSheet.childCount)
    }

    fun setOnDialogCanceledListener(callbackFunction: () -> Unit?) {
        onDialogDismissed = callbackFunction
    }

    fun setWrappedViewInflatedCallback(callbackFunction: (view: View) -> Unit?) {
        this.onFinishedInflate = callbackFunction
    }

    /**
     * onCancel fires only on cancellation (back press or touch outside), not when dismiss() is
     * called directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogDismissed?.invoke()
    }
}
