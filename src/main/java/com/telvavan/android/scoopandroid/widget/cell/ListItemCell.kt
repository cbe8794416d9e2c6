/*
 * A settings-style list row built from the inflated cell layout, with a left icon, header text, a
 * right subtitle, a bottom subtitle, a right icon, and top, bottom and partial dividers. When XML
 * attributes are present, the constructor reads them once and passes most values through the same
 * public setters that callers use later, so layout and code configure the row the same way. The
 * enabled and disabled text colours are both taken from the theme's colorOnSurface at the moment
 * setCellEnabled runs. Which dividers show depends on the row's position, set through
 * setIsFirstItem and setIsLastItem.
 */
package com.telvavan.android.scoopandroid.widget.cell

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.CellListItemBinding
import com.telvavan.android.scoopandroid.utility.toAlphaAdjustedColor

class ListItemCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot true, the layout's views become children of this ConstraintLayout. This
     * property is initialized before the init block runs, because Kotlin runs initializers in
     * declaration order, so the setters called from getAttributes already have their views.
     */
    private val binding: CellListItemBinding = CellListItemBinding.inflate(LayoutInflater.from(context), this, /* attachToRoot= */ true)

    init {
        // Attributes are read only when the view is inflated from XML. A cell built in code keeps
        // the layout's default visibility and clickability until its setters are called.
        attrs?.let { getAttributes(context, it) }
    }

    private fun getAttributes(context: Context, attributeSet: AttributeSet) {
        val a: TypedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ListItemCell, 0, 0
        )
        // A resource id of 0 means the attribute is absent, so the left icon is hidden instead of
        // keeping whatever the layout declares.
        a.getResourceId(R.styleable.ListItemCell_LeftIconResourceId, 0)
                .let {
                    if (it != 0) {
                        binding.imgLeft.setImageDrawable(
                                ContextCompat.getDrawable(
                                        context,
                                        it
                                )
                        )
                        binding.imgLeft.visibility = View.VISIBLE
                    } else {
                        binding.imgLeft.visibility = View.GONE
                    }
                }

        a.getResourceId(R.styleable.ListItemCell_RightIconResourceId, 0)
                .let {
                    if (it != 0) {
                        setImageRight(it)
                    } else {
                        binding.imgRight.visibility = View.GONE
                    }
                }

        // The header has no else branch, so an empty or missing EntryText leaves the layout's own
        // text in place.
        a.getString(R.styleable.ListItemCell_EntryText)
                .let {
                    if (!it.isNullOrEmpty()) {
                        setHeader(it)
                    }
                }

        a.getString(R.styleable.ListItemCell_SubtitleText)
                .let {
                    if (!it.isNullOrEmpty()) {
                        setSubtitle(it)
                    } else binding.settingsCellRightSubtitle.visibility = View.GONE
                }

        a.getString(R.styleable.ListItemCell_BottomSubtitleText)
                .let {
                    if (!it.isNullOrEmpty()) {
                        setBottomSubtitle(it)
                    } else binding.settingsCellBottomSubtitle.visibility = View.GONE
                }

        // Both position flags default to false, so a row that sets neither gets the partial bottom
        // divider and no top divider.
        a.getBoolean(R.styleable.ListItemCell_IsLastItem,false)
                .also { setIsLastItem(it) }

        a.getBoolean(R.styleable.ListItemCell_IsFirstItem,false)
                .also { setIsFirstItem(it) }

        isClickable = true
        isFocusable = true

        // Recycle the TypedArray for reuse
        a.recycle()
    }

    /**
     * Changes click, focus and isEnabled together with the colour of all three text views. The
     * icons keep the same look in both states.
     */
    fun setCellEnabled(isEnabled: Boolean) {
        if (!isEnabled){
            isClickable = false
            isFocusable = false
            binding.settingsCellText.setTextColor(disabledTextColor)
            binding.settingsCellBottomSubtitle.setTextColor(disabledTextColor)
            binding.settingsCellRightSubtitle.setTextColor(disabledTextColor)
            this.isEnabled = false
        }
        else{
            isClickable = true
            isFocusable = true
            binding.settingsCellText.setTextColor(enabledTextColor)
            binding.settingsCellBottomSubtitle.setTextColor(enabledTextColor)
            binding.settingsCellRightSubtitle.setTextColor(enabledTextColor)
            this.isEnabled = true
        }
    }

    /**
     * This getter runs again on every read and resolves colorOnSurface from this view's theme
     * before passing it through toAlphaAdjustedColor, so the colour follows the theme the view
     * currently has.
     */
    private val disabledTextColor: Int
        get() = MaterialColors.getColor(this, R.attr.colorOnSurface)
                .toAlphaAdjustedColor()

    private val enabledTextColor: Int
        get() = MaterialColors.getColor(this, R.attr.colorOnSurface)


    fun setHeader(header: String) {
        binding.settingsCellText.text = header
    }

    fun setBottomSubtitle(subtitle: String) {
        with(binding.settingsCellBottomSubtitle) {
            this.visibility = View.VISIBLE
            this.text = subtitle
        }
    }

    /**
     * Returns an empty string when the bottom subtitle is GONE or has no text. A subtitle made
     * INVISIBLE elsewhere that still holds text is returned unchanged.
     */
    fun getBottomSubtitleText(): String =
            if (binding.settingsCellBottomSubtitle.visibility != View.GONE && binding.settingsCellBottomSubtitle.text.isNotEmpty()) {
                binding.settingsCellBottomSubtitle.text.toString()
            } else ""

    fun setSubtitle(subtitle: String) {
        with(binding.settingsCellRightSubtitle) {
            this.visibility = View.VISIBLE
            this.text = subtitle
        }
    }

    /**
     * A null resource clears the drawable but still makes the view VISIBLE, so the right icon slot
     * stays in the layout with nothing drawn in it.
     */
    fun setImageRight(@DrawableRes drawableResource: Int?) {
        if (drawableResource != null) {
            binding.imgRight.setImageDrawable(
                    ContextCompat.getDrawable(
                            context,
                            drawableResource
                    )
            )
        } else {
            binding.imgRight.setImageDrawable(null)
        }
        binding.imgRight.visibility = View.VISIBLE
    }

    /**
     * One of the two bottom dividers is shown in either case: the full-width one for the last row,
     * and the partial one for every other row.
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
     * This means that the item lives at the top of the list and should be the only item to have a divider at the top of it
     */
    fun setIsFirstItem(isFirstItem: Boolean) {
        if (isFirstItem) {
            binding.fullDividerTop.visibility = View.VISIBLE
        } else {
            binding.fullDividerTop.visibility = View.GONE
        }
    }
}
