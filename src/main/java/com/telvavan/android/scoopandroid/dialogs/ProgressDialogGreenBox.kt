/*
 * A RelativeLayout that inflates the green-box progress layout into itself once, at construction,
 * and lets callers change the message in its progress text by string resource id.
 */
package com.telvavan.android.scoopandroid.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.telvavan.android.scoopandroid.databinding.DialogProgressGreenBoxBinding

class ProgressDialogGreenBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: DialogProgressGreenBoxBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true for attachToParent adds the inflated views as children of this layout.
        binding = DialogProgressGreenBoxBinding.inflate(inflater, this, true)
    }

    fun setText(stringId: Int) {
        binding.progressText.text = resources.getText(stringId)
    }
}
