/*
 * A list section header with a title, an optional link button and a top divider, set from XML
 * attributes or from code. init reads the attributes into the three public properties and then
 * calls setupViews, which copies them into the inflated views. setLinkString, setTextResourceId
 * and updateText store a value and update the view at once. Assigning the properties directly
 * shows nothing until setupViews runs again.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewScoopListItemHeaderBinding

class ScoopListItemHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewScoopListItemHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    var text: String? = null
    var removeTopDivider = false
    var linkText: String? = null

    /**
     * The property initializers above run first, so binding exists and the defaults are in place
     * before the attributes overwrite them.
     */
    init {
        getAttributes(context, attrs)
        setupViews()
    }

    private fun getAttributes(context: Context, attributeSet: AttributeSet?) {
        // With no attribute set, as when built from code, every property keeps its default.
        if (null != attributeSet) {
            val attributes =
                context.obtainStyledAttributes(
                        attributeSet,
                        R.styleable.ScoopListItemHeaderView,
                        0,
                        0)
            text = attributes.getString(R.styleable.ScoopListItemHeaderView_ScoopListItemHeaderText)
            linkText =
                attributes.getString(R.styleable.ScoopListItemHeaderView_ScoopListItemHeaderLinkText)
            removeTopDivider =
                attributes.getBoolean(
                        R.styleable.ScoopListItemHeaderView_ScoopListItemHeaderRemoveTopDivider, false)
            attributes.recycle()
        }
    }

    fun setLinkString(string: String, onLinkClickedListener: View.OnClickListener) {
        linkText = string
        binding.btnHeader.text = linkText
        // An empty string hides the button, and any non-empty string shows it.
        binding.btnHeader.visibility = if (string.isEmpty()) View.GONE else View.VISIBLE
        binding.btnHeader.setOnClickListener(onLinkClickedListener)
    }

    fun setTextResourceId(resId: Int) {
        text = context.resources.getString(resId)
        binding.txtHeaderTitle.text = text
    }

    fun setupViews() {
        if (null != text) {
            binding.txtHeaderTitle.text = text
        }
        // A null value leaves the title or button as the inflated layout has it; nothing is hidden
        // or cleared.
        if (null != linkText) {
            binding.btnHeader.text = linkText
            binding.btnHeader.visibility = View.VISIBLE
        }
        if (removeTopDivider) {
            binding.dividerTopListItemHeader.visibility = View.GONE
        } else {
            binding.dividerTopListItemHeader.visibility = View.VISIBLE
        }
    }

    fun updateText(text: String) {
        this.text = text
        binding.txtHeaderTitle.text = text
    }
}
