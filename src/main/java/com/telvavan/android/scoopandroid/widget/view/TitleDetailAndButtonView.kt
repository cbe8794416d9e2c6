/*
 * Inflates a layout with a title, detail text and confirm, cancel and link buttons into this
 * LinearLayout, then fills the texts in init by formatting each FormattableString with the view's
 * resources. The cancel button is set to GONE at construction when hideCancelButton is true.
 * Afterwards callers attach confirm and cancel listeners, can relabel the cancel button, and can
 * make the link button visible with its own text and listener.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.StringRes

import com.telvavan.android.scoopandroid.databinding.ViewTitleDetailAndButtonBinding
import com.telvavan.android.scooputils.dataclass.FormattableString

class TitleDetailAndButtonView(
    context: Context?,
    title: FormattableString,
    detail: FormattableString,
    buttonText: FormattableString,
    hideCancelButton: Boolean
) :
    LinearLayout(context) {
    private val binding: ViewTitleDetailAndButtonBinding =
        ViewTitleDetailAndButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun displayLinkButton(
        @StringRes resId: Int,
        onClickListener: OnClickListener
    ) {
        binding.btnLink.visibility = VISIBLE
        binding.btnLink.setText(resId)
        binding.btnLink.setOnClickListener(onClickListener)
    }

    fun setCancelButtonText(cancelButtonText: FormattableString) {
        binding.btnCancel.text = cancelButtonText.format(resources)
    }

    fun setClickListeners(
        onConfirmClickedListener: OnClickListener,
        onCancelClickedListener: OnClickListener?
    ) {
        binding.btnConfirm.setOnClickListener(onConfirmClickedListener)
        // A null cancel listener leaves the cancel button with no click handler.
        binding.btnCancel.setOnClickListener(onCancelClickedListener)
    }

    init {
        binding.txtTitle.text = title.format(resources)
        binding.txtDetail.text = detail.format(resources)
        binding.btnConfirm.text = buttonText.format(resources)

        if (hideCancelButton) {
            binding.btnCancel.visibility = View.GONE
        }
    }
}
