/*
 * Builds a list cell whose title is the text of a toggle, with top and bottom dividers placed by
 * the cell's position in a list. The init block reads the XML attributes and sends them through
 * the same public setters that callers use later. The toggle's state is read with isToggleOn and
 * written with setToggleOn. Taps reach the caller's listener through
 * setOnToggleShouldChangeListener.
 */
package com.telvavan.android.scoopandroid.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.CellTitleWithToggleBinding
import com.telvavan.android.scooputils.dataclass.FormattableString

class TitleCellWithToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this view, so its children sit directly in this ConstraintLayout;
     * the property is declared above init so that it is set before the init block uses it.
     */
    private val binding: CellTitleWithToggleBinding =
        CellTitleWithToggleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.TitleCellWithToggle, 0, 0
        ).also {
            // When the attribute is missing the title is null, and setTitle then hides the toggle
            // completely.
            val title = it.getString(R.styleable.TitleCellWithToggle_toggle_title)?.let(::FormattableString)
            val isFirstItem = it.getBoolean(R.styleable.TitleCellWithToggle_toggle_isFirstItem, false)
            val isLastItem = it.getBoolean(R.styleable.TitleCellWithToggle_toggle_isLastItem, false)

            setIsFirstItem(isFirstItem)
            setIsLastItem(isLastItem)
            setTitle(title)

            // The TypedArray is recycled only after every attribute has been read, because it must
            // not be used after recycle.
            it.recycle()
        }

        isClickable = true
        isFocusable = true
    }

    /**
     * Hides both bottom dividers at once; a later setIsLastItem call makes one of them visible
     * again.
     */
    fun hideBottomDivider() {
        binding.apply {
            fullDividerBottom.visibility = View.GONE
            partialDivider.visibility = View.GONE
        }
    }

    fun isToggleOn() = binding.toggle.isChecked

    fun setIsFirstItem(isFirstItem: Boolean) {
        binding.apply {
            if (isFirstItem) {
                fullDividerTop.visibility = View.VISIBLE
            } else {
                fullDividerTop.visibility = View.GONE
            }
        }
    }

    /**
     * Exactly one bottom divider is shown: the full-width one for the last item, and the partial
     * one for any other item.
     */
    fun setIsLastItem(isLastItem: Boolean) {
        binding.apply {
            if (isLastItem) {
                fullDividerBottom.visibility = View.VISIBLE
                partialDivider.visibility = View.GONE
            } else {
                fullDividerBottom.visibility = View.GONE
                partialDivider.visibility = View.VISIBLE
            }
        }
    }

    fun setOnToggleShouldChangeListener(listener: () -> Unit) {
        // This is a click listener, so it fires on user taps and not when setToggleOn changes the
        // checked state from code.
        binding.toggle.setOnClickListener {
            listener.invoke()
        }
    }

    fun setTitle(title: FormattableString?) {
        binding.apply {
            if (title != null) {
                toggle.visibility = View.VISIBLE
                // The FormattableString is resolved against this view's resources, not against the
                // binding's.
                toggle.text = title.format(this@TitleCellWithToggle.resources)
            } else {
                toggle.visibility = View.GONE
            }
        }
    }

    fun setToggleOn(isToggleOn: Boolean) {
        binding.toggle.isChecked = isToggleOn
    }

    companion object {
        /**
         * Click handler of Function0ClickListener: runs the toggle's listener.
         */
        @JvmStatic
        fun runToggleListener(listener: () -> Unit, view: View) {
            listener.invoke()
        }
    }
}
