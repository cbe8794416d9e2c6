/*
 * Inflates a title, detail and two-button layout into this LinearLayout and, in init, formats all
 * four FormattableStrings with the view's resources into it; init can use binding because its
 * initializer is declared above the init block. Callers then attach the positive and negative
 * click listeners through setClickListeners, and both must be non-null.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvavan.android.scoopandroid.databinding.ViewTitleDetailAndTwoButtonsBinding
import com.telvavan.android.scooputils.dataclass.FormattableString

class TitleDetailAndTwoButtonView(
    context: Context?, title: FormattableString, detail: FormattableString,
    positiveButtonText: FormattableString, negativeButtonText: FormattableString
) : LinearLayout(context) {
    private val binding: ViewTitleDetailAndTwoButtonsBinding =
        ViewTitleDetailAndTwoButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setClickListeners(
        onPositiveClickedListener: OnClickListener,
        onNegativeClickedListener: OnClickListener
    ) {
        binding.btnPositiveAction.setOnClickListener(onPositiveClickedListener)
        binding.btnNegativeAction.setOnClickListener(onNegativeClickedListener)
    }

    init {
        binding.txtTitle.text = title.format(resources)
        binding.txtDetail.text = detail.format(resources)
        binding.btnPositiveAction.text = positiveButtonText.format(resources)
        binding.btnNegativeAction.text = negativeButtonText.format(resources)
    }
}
