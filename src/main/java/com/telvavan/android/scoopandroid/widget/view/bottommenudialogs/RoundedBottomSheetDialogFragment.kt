/*
 * Hosts content in a Material bottom sheet dialog with the RoundedBottomSheetDialog style, taking
 * that content either from a layout id kept in the arguments or from a ready View handed to the
 * factory. The layout path inflates the body into content_view in onCreateView. The View path
 * stores a callback that onViewCreated runs to swap the View into content_view. The expanded state
 * lives in a field that the factory or the arguments set before the dialog shows, and the show
 * listener reads it to either stretch the sheet to screen height or simply expand it. The cancel
 * listener and the inflate callback must be set before the dialog is shown to take effect.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenudialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.DialogRoundedBottomSheetBinding
import com.telvavan.android.scoopandroid.utility.viewBinding

class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Run only from onCancel, so it fires when the user cancels with back or a touch outside, not
     * on a plain dismiss() call.
     */
    private var onDialogDismissed: (() -> Unit)? = null
    private var onFinishedInflate: ((view: View) -> Unit)? = null

    /**
     * Defines the expanded state of the bottom sheet.
     * 0 for full screen, 1 for default expanded.
     */
    private var roundedBottomSheetExpandedState: Int =
        RoundedBottomSheetExpandedState.DEFAULT_EXPANDED.stateValueRepresentation

    val binding: DialogRoundedBottomSheetBinding by viewBinding(
        DialogRoundedBottomSheetBinding::bind
    )

    companion object {
        const val LAYOUT_KEY = "LAYOUT_KEY"
        const val EXPANDED_STATE_KEY = "EXPANDED_STATE_KEY"

        @JvmStatic
        fun newInstance(
            layoutId: Int,
            expandedState: RoundedBottomSheetExpandedState = RoundedBottomSheetExpandedState.DEFAULT_EXPANDED
        ): RoundedBottomSheetDialogFragment {
            return RoundedBottomSheetDialogFragment().apply {
                // Both values go into the arguments so they survive fragment recreation; a
                // layoutId of 0 is skipped by onCreateView.
                val arguments = Bundle(2)
                arguments.putInt(LAYOUT_KEY, layoutId)
                arguments.putInt(
                    EXPANDED_STATE_KEY,
                    expandedState.stateValueRepresentation
                )
                setArguments(arguments)
            }
        }

        @JvmStatic
        fun newInstance(
            view: View,
            expandedState: RoundedBottomSheetExpandedState = RoundedBottomSheetExpandedState.DEFAULT_EXPANDED
        ): RoundedBottomSheetDialogFragment {
            return RoundedBottomSheetDialogFragment().apply {
                // The callback ignores its parameter and edits binding.contentView directly; it
                // runs from onViewCreated, after the view exists for the binding to bind to.
                setWrappedViewInflatedCallback { roundedDialogView ->
                    binding.contentView.removeAllViews()
                    binding.contentView.addView(view)
                }

                // No arguments are set on this path, so onCreateView leaves this value in place
                // instead of overwriting it from a bundle.
                roundedBottomSheetExpandedState =
                    expandedState.stateValueRepresentation
            }
        }

        /**
         * Show listener of BottomSheetShowListener; does what the show listener set in
         * onCreateDialog does.
         */
        @JvmStatic
        fun onDialogShown(fragment: RoundedBottomSheetDialogFragment, dialogInterface: DialogInterface) {
            // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog; the
            // method also reads fragment.binding, so it must run after the fragment's view is
            // created.
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour: BottomSheetBehavior<View?> =
                    BottomSheetBehavior.from(bottomSheet)
                if (fragment.roundedBottomSheetExpandedState
                    == RoundedBottomSheetExpandedState.FULL_SCREEN_EXPANDED.stateValueRepresentation
                ) {
                    fragment.setupFullHeight(bottomSheet)
                    // The peek height is set to the full display height taken from system
                    // resources, so the collapsed state still covers the screen.
                    behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    fragment.binding.imageviewGrip.visibility = View.GONE
                } else {
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Writing the params back through the setter makes the view take the new height on the
        // next layout pass.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogDismissed?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, or the theme does not
        // apply.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is shown, when the design_bottom_sheet container
        // exists and its behaviour can be changed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour: BottomSheetBehavior<View?> =
                    BottomSheetBehavior.from(bottomSheet)
                if (roundedBottomSheetExpandedState
                    == RoundedBottomSheetExpandedState.FULL_SCREEN_EXPANDED.stateValueRepresentation
                ) {
                    setupFullHeight(bottomSheet)
                    behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    binding.imageviewGrip.visibility = View.GONE
                } else {
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = arguments?.getInt(LAYOUT_KEY)
        // getInt returns 0 when the key is missing, which selects FULL_SCREEN_EXPANDED; the
        // layout-id factory always writes the key.
        arguments?.let { bundle ->
            roundedBottomSheetExpandedState = bundle.getInt(EXPANDED_STATE_KEY)
        }

        val wrapperView = inflater.inflate(R.layout.dialog_rounded_bottom_sheet, container)

        // A null layoutId means there are no arguments and 0 means no layout was given, so for the
        // View factory path the wrapper is returned empty.
        if (layoutId != null && layoutId != 0) {
            val bodyView = inflater.inflate(layoutId, container)
            wrapperView.findViewById<FrameLayout>(R.id.content_view).addView(bodyView)
        }

        return wrapperView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the callback the first child of content_view when a layout body was inflated, and
        // the whole wrapper view otherwise.
        if (view.findViewById<FrameLayout>(R.id.content_view).childCount > 0) {
            onFinishedInflate?.invoke(view.findViewById<FrameLayout>(R.id.content_view).getChildAt(0))
        } else {
            onFinishedInflate?.invoke(view)
        }
    }

    /**
     * Sets a callback function that should be called when the view contained in the bottom sheet finishes inflating.
     * @param callbackFunction The callback to be called when the view has finished inflating.
     */
    fun setWrappedViewInflatedCallback(callbackFunction: (view: View) -> Unit) {
        onFinishedInflate = callbackFunction
    }

    /**
     * Sets a callback function that should be called when dialog is dismissed.
     * @param callbackFunction The callback that should be called when the dialog is dismissed.
     */
    fun setOnDialogCanceledListener(callbackFunction: () -> Unit) {
        onDialogDismissed = callbackFunction
    }

    /**
     * Enum class that represents the expanded state of the bottom sheet.
     * FULL_SCREEN_EXPANDED: Full screen expanded
     * DEFAULT_EXPANDED: Expanded to show the contents of the bottom sheet.
     */
    enum class RoundedBottomSheetExpandedState(val stateValueRepresentation: Int) {
        // 0 represents fully expanded
        // 1 represents default expanded
        FULL_SCREEN_EXPANDED(0),
        DEFAULT_EXPANDED(1)
    }
}
