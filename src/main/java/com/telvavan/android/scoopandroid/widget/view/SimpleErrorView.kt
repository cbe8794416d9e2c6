/*
 * An error message with a try-again button. setErrorDescriptionText fills the message, and
 * setTryAgainButtonListener ties the button to a caller's lambda.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.databinding.ViewSimpleErrorLayoutBinding

class SimpleErrorView(context: Context?) : LinearLayout(context) {

    private val binding: ViewSimpleErrorLayoutBinding =
        ViewSimpleErrorLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setErrorDescriptionText(text: String) {
        binding.errorText.text = text
    }

    fun setTryAgainButtonListener(listener: () -> Unit) {
        // Each call installs a new click handler in place of the previous one, and that handler
        // runs the lambda with no arguments.
        binding.tryAgainButton.setOnClickListener { listener() }
    }

    companion object {
        /**
         * Click handler of Function0ClickListener: runs the try-again lambda.
         */
        @JvmStatic
        fun onTryAgainClicked(listener: () -> Unit, view: View) {
            listener()
        }
    }
}
