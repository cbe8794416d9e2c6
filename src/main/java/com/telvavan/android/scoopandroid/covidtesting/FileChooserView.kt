package com.telvavan.android.scoopandroid.covidtesting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.telvavan.android.scoopandroid.databinding.BottomSheetFileChooserBinding

/**
 * Document and image selection view which contains both a document selection TextView and an
 * image selection TextView.
 */
class FileChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the sheet's views become children of this layout
     * and the getters below read from this binding.
     */
    val binding: BottomSheetFileChooserBinding =
        BottomSheetFileChooserBinding.inflate(LayoutInflater.from(context), this, true)

    val fileSelectionView : TextView
        get() = binding.chooseDocument

    val imageSelectionView : TextView
        get() = binding.chooseImage
}
