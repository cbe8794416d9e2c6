/*
 * A clickable list row that inflates a radio button, a title, two subtitle lines and a divider
 * into itself, and lets a list adapter set each part for one item. Every text setter shows its
 * view when given a value and hides it with GONE on null, formatting the text with this view's
 * resources. setIsEnabled disables only the radio button and recolours all three texts from theme
 * attributes. setClickListener puts the same callback on both the row and the radio button.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.seating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.RadioButtonListItemSeatingOptionBinding
import com.telvavan.android.scoopandroid.utility.toAlphaAdjustedColor
import com.telvavan.android.scooputils.dataclass.FormattableString

@StabilityInferred(0)
class TitleAndSubtitleRadioButtonCell
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflating with attachToParent true adds the layout's views as children of this
    // ConstraintLayout, and the binding exists before init runs.
    private val binding = RadioButtonListItemSeatingOptionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // Makes the whole row tappable and focusable, not just the radio button, before any click
    // listener is set.
    init {
        isClickable = true
        isFocusable = true
    }

    // A null title hides the view with GONE so it takes no space, and a non-null title makes the
    // view visible again.
    fun setTitle(title: FormattableString?) {
        if (title != null) {
            binding.txtTitle.visibility = View.VISIBLE
            binding.txtTitle.text = title.format(resources)
        } else {
            binding.txtTitle.visibility = View.GONE
        }
    }

    fun setSubtitle(subtitle: FormattableString?) {
        if (subtitle != null) {
            binding.txtSubtitle.visibility = View.VISIBLE
            binding.txtSubtitle.text = subtitle.format(resources)
        } else {
            binding.txtSubtitle.visibility = View.GONE
        }
    }

    // Works the same way as setSubtitle, but for the second subtitle line.
    fun setSubtitle2(subtitle: FormattableString?) {
        if (subtitle != null) {
            binding.txtSubtitle2.visibility = View.VISIBLE
            binding.txtSubtitle2.text = subtitle.format(resources)
        } else {
            binding.txtSubtitle2.visibility = View.GONE
        }
    }

    // Unlike setTitle, this never changes the title's visibility, so a title hidden earlier by
    // setTitle(null) stays hidden.
    fun setTitleAndSubtitle(
        title: FormattableString,
        subtitle: FormattableString?
    ) {
        binding.txtTitle.text = title.format(resources)
        if (subtitle != null) {
            binding.txtSubtitle.visibility = View.VISIBLE
            binding.txtSubtitle.text = subtitle.format(resources)
        } else {
            binding.txtSubtitle.visibility = View.GONE
        }
    }

    // Enabled resolves colorOnBackground separately from each text view's theme, while disabled
    // resolves colorOnSurfaceVariant once from the title, passes it through toAlphaAdjustedColor
    // and gives that colour to all three texts.
    fun setIsEnabled(isEnabled: Boolean) {
        // Only the radio button is disabled; the row keeps its click listener, so taps on it still
        // reach the callback.
        binding.radioButton.isEnabled = isEnabled
        if (isEnabled) {
            binding.txtTitle.setTextColor(
                MaterialColors.getColor(
                    binding.txtTitle,
                    R.attr.colorOnBackground
                )
            )
            binding.txtSubtitle.setTextColor(
                MaterialColors.getColor(
                    binding.txtSubtitle,
                    R.attr.colorOnBackground
                )
            )
            binding.txtSubtitle2.setTextColor(
                MaterialColors.getColor(
                    binding.txtSubtitle2,
                    R.attr.colorOnBackground
                )
            )
        } else {
            val alphaAdjustedColor = toAlphaAdjustedColor(
                MaterialColors.getColor(
                    binding.txtTitle,
                    R.attr.colorOnSurfaceVariant
                )
            )
            binding.txtTitle.setTextColor(alphaAdjustedColor)
            binding.txtSubtitle.setTextColor(alphaAdjustedColor)
            binding.txtSubtitle2.setTextColor(alphaAdjustedColor)
        }
    }

    // The divider is shown under every row except the last one.
    fun setIsLastItem(isLastItem: Boolean) {
        if (isLastItem) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    // Sets the checked state directly, which does not trigger the click listeners.
    fun setIsSelected(isSelected: Boolean) {
        binding.radioButton.isChecked = isSelected
    }

    // Reports the state last set by setIsEnabled, so callers can ignore taps on a disabled row.
    val isRadioButtonEnabled: Boolean
        get() = binding.radioButton.isEnabled

    // The radio button takes its own taps, so it needs the listener as well as the row for the
    // callback to fire wherever the user taps.
    fun setClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
        binding.radioButton.setOnClickListener { listener() }
    }
}
