/*
 * Shows a list header with a title built from a FormattableString and an optional view-details
 * link. The caller sets the link's click listener and visibility separately.
 */
package com.telvavan.android.scoopandroid.widget.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvavan.android.scoopandroid.databinding.HeaderWithTitleAndDividersBinding
import com.telvavan.android.scooputils.dataclass.FormattableString

/**
 * A list item header with a title and dividers.
 */
class ListHeaderWithTitleAndDividers
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HeaderWithTitleAndDividersBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Makes the whole header clickable and focusable, so it takes touches and focus even
        // without a listener of its own.
        isClickable = true
        isFocusable = true
    }

    fun setTitle(title: FormattableString) {
        // Resolves the text with this view's resources when called.
        binding.txtTitle.text = title.format(resources)
    }

    fun setViewDetailsClickListener(listener: OnClickListener) {
        binding.txtViewDetails.setOnClickListener(listener)
    }

    fun updateViewDetailsVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.txtViewDetails.visibility = View.VISIBLE
        } else {
            // GONE, unlike INVISIBLE, makes the hidden link take no layout space.
            binding.txtViewDetails.visibility = View.GONE
        }
    }
}
