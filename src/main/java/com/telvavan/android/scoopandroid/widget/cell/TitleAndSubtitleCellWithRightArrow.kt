/*
 * A list row with an optional title, an optional subtitle, an optional next arrow and dividers
 * that depend on the row's position. The init block inflates the layout, reads the styled
 * attributes and applies them through the same public setters that callers use, so XML and code
 * produce the same states. Title and subtitle are wrapped in FormattableString and resolved
 * against this view's resources when they are set.
 */
package com.telvavan.android.scoopandroid.widget.cell

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.CellTitleAndSubtitleWithRightArrowBinding
import com.telvavan.android.scooputils.dataclass.FormattableString

class TitleAndSubtitleCellWithRightArrow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CellTitleAndSubtitleWithRightArrowBinding

    init {
        // The binding must exist before the setters below run, because each of them writes to its
        // views.
        binding = CellTitleAndSubtitleWithRightArrowBinding.inflate(
                LayoutInflater.from(context),
                this,
                /* attachToRoot= */ true
        )
        // Load attributes
        val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.TitleAndSubtitleCellWithRightArrow, 0, 0
        )
        // A missing title or subtitle attribute becomes null, and setTitleAndSubtitle turns null
        // into a GONE view rather than empty text.
        val title: FormattableString? = typedArray.getString(
                R.styleable.TitleAndSubtitleCellWithRightArrow_title
        )?.let { FormattableString(it) }
        val subtitle: FormattableString? = typedArray.getString(
                R.styleable.TitleAndSubtitleCellWithRightArrow_subtitle
        )?.let { FormattableString(it) }
        val isFirstItem = typedArray.getBoolean(
                R.styleable.TitleAndSubtitleCellWithRightArrow_isFirstItem,
                false
        )
        val isLastItem = typedArray.getBoolean(
                R.styleable.TitleAndSubtitleCellWithRightArrow_isLastItem,
                false
        )
        val isNextArrowVisible = typedArray.getBoolean(
                R.styleable.TitleAndSubtitleCellWithRightArrow_isNextArrowVisible,
                false
        )

        // Set attributes
        setIsFirstItem(isFirstItem)
        setIsLastItem(isLastItem)
        setIsNextArrowVisible(isNextArrowVisible)
        setTitleAndSubtitle(title, subtitle)
        // Recycled only after every value has been copied into locals, so the setters above never
        // read from the TypedArray.
        typedArray.recycle()
        isClickable = true
        isFocusable = true
    }

    /**
     * Hides both bottom dividers and overrides whatever setIsLastItem chose. Calling setIsLastItem
     * afterwards shows one of them again.
     */
    fun hideBottomDivider() {
        binding.fullDividerBottom.visibility = View.GONE
        binding.partialDivider.visibility = View.GONE
    }

    /**
     * This means that the item lives at the top of the list and should be the only item to have a divider at the top of it
     */
    fun setIsFirstItem(isFirstItem: Boolean) {
        if (isFirstItem) {
            binding.fullDividerTop.visibility = View.VISIBLE
        } else {
            binding.fullDividerTop.visibility = View.GONE
        }
    }

    /**
     * The last item will be at the bottom of the list and should be the only item to have a full divider at the bottom of it
     */
    fun setIsLastItem(isLastItem: Boolean) {
        if (isLastItem) {
            binding.fullDividerBottom.visibility = View.VISIBLE
            binding.partialDivider.visibility = View.GONE
        } else {
            binding.fullDividerBottom.visibility = View.GONE
            binding.partialDivider.visibility = View.VISIBLE
        }
    }

    /**
     * The arrow stays hidden unless the attribute or a caller turns it on, because the XML default
     * is false.
     */
    fun setIsNextArrowVisible(isNextArrowVisible: Boolean) {
        if (isNextArrowVisible) {
            binding.imgNext.visibility = View.VISIBLE
        } else {
            binding.imgNext.visibility = View.GONE
        }
    }

    /**
     * Title and subtitle are handled independently: null hides the view, and non-null shows it
     * with text formatted through this view's resources. For example, a title with a null subtitle
     * gives a row that shows only the title.
     */
    fun setTitleAndSubtitle(title: FormattableString?, subtitle: FormattableString?) {
        if (title != null) {
            with(binding.txtTitle) {
                visibility = View.VISIBLE
                text = title.format(resources)
            }
        } else {
            with(binding.txtTitle) {
                visibility = View.GONE
            }
        }

        if (subtitle != null) {
            with(binding.txtSubtitle) {
                visibility = View.VISIBLE
                text = subtitle.format(resources)
            }
        } else {
            with(binding.txtSubtitle) {
                visibility = View.GONE
            }
        }
    }
}
