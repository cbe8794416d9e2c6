/*
 * The binding is inflated and attached to this LinearLayout as a property initializer, so it
 * already exists when each constructor body runs getAttributes and then updateView. Property
 * changes made after construction reach the child views only on the next updateView call, while
 * hideBanner and the close-icon toggle act on the views directly.
 */
package com.telvavan.android.scoopandroid.secondseating.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewButtonBannerBinding
import com.telvavan.android.scoopandroid.widget.view.ScoopButton.ButtonVariant

/**
 * **Button Banner UI Component**
 * Banner with a title, details text and an actionable button, with an optional close icon.
 *
 * The values can be set through xml attributes or the properties, then applied with [updateView].
 *
 * [View.OnClickListener]s can be added to the button and the close icon within this class.
 */

class ButtonBanner : LinearLayout {
    /**
     * Read by updateView; stays null with the one-argument constructor or when the XML attribute
     * is absent.
     */
    var titleText: CharSequence? = null
    var detailsText: CharSequence? = null
    var buttonText: CharSequence? = null
    /**
     * Stays null with the one-argument constructor; getAttributes always sets it.
     */
    var buttonVariant: ButtonVariant? = null
    var isCloseIconVisible = false
    private val binding: ViewButtonBannerBinding = ViewButtonBannerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : super(context) {
        updateView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getAttributes(context, attrs)
        updateView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        getAttributes(context, attrs)
        updateView()
    }

    private fun getAttributes(
        context: Context,
        attributeSet: AttributeSet?,
    ) {
        if (attributeSet == null) return
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.ButtonBanner, 0, 0
        )
        // A missing or out-of-range index falls back to Filled: the default -1 fails the >= 0
        // check, and an index of values().size or more fails the upper bound; index 1 picks
        // values()[1].
        val cardBackgroundIndex =
            typedArray.getInt(R.styleable.ButtonBanner_buttonBannerButtonVariant, -1)
        buttonVariant = if (cardBackgroundIndex >= 0 && cardBackgroundIndex < ButtonVariant.values().size) {
            ButtonVariant.values()[cardBackgroundIndex]
        } else {
            ButtonVariant.Filled
        }
        titleText = typedArray.getString(R.styleable.ButtonBanner_buttonBannerTitleText)
        detailsText = typedArray.getString(R.styleable.ButtonBanner_buttonBannerDetailsText)
        buttonText = typedArray.getString(R.styleable.ButtonBanner_buttonBannerButtonText)
        isCloseIconVisible =
            typedArray.getBoolean(R.styleable.ButtonBanner_buttonBannerIsCloseIconVisible, false)
        // The TypedArray must be recycled after the last read and must not be read afterwards.
        typedArray.recycle()
    }

    fun hideBanner() {
        // Only the visibility changes; no method here makes the banner visible again.
        visibility = GONE
    }

    fun setButtonListener(buttonClickListener: View.OnClickListener) {
        binding.buttonBannerButton.setOnClickListener(buttonClickListener)
    }

    fun setCloseButtonListener(buttonClickListener: View.OnClickListener) {
        binding.buttonBannerCloseButton.setOnClickListener(buttonClickListener)
    }

    /**
     * Changes the close button directly without updating isCloseIconVisible, so a later updateView
     * restores the property's value.
     */
    fun shouldDisplayCloseIcon(shouldDisplayCloseIcon: Boolean) {
        if (shouldDisplayCloseIcon) {
            binding.buttonBannerCloseButton.visibility = VISIBLE
        } else {
            binding.buttonBannerCloseButton.visibility = GONE
        }
    }

    fun updateView() {
        binding.buttonBannerTitle.text = titleText
        binding.buttonBannerDetails.text = detailsText
        binding.buttonBannerButton.text = buttonText
        binding.buttonBannerButton.setButtonVariant(buttonVariant)
        shouldDisplayCloseIcon(isCloseIconVisible)
    }
}
