/*
 * Shows the e-mail preview layout in a bottom sheet that is set up as full screen and expanded,
 * and that the close button dismisses; newInstance takes no arguments, so nothing is passed in.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentViewEmailPreviewBinding
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding

/**
 * Shows a preview of the e-mail that invited coworkers receive when the team is saved.
 */
class ViewEmailPreviewBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Binds the view that onCreateView inflates, so it is read from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentViewEmailPreviewBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_view_email_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied to the dialog before it is returned, so the setup is in place before the
        // framework shows the sheet.
        configureDialogAsFullScreenExpanded(dialog)
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance() = ViewEmailPreviewBottomSheetDialogFragment()
    }
}
