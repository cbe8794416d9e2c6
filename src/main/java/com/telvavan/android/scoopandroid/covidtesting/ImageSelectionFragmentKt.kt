@file:JvmName("ImageSelectionFragmentKt")

package com.telvavan.android.scoopandroid.covidtesting

const val IMAGE_SELECTION_FRAGMENT = "IMAGE_SELECTION_FRAGMENT"
const val TEMP_FILE_NAME_KEY = "TEMP_FILE_NAME_KEY"
/**
 * This is the fragment result key; its bundle holds the cropped file path under RESULT_BUNDLE_KEY.
 */
const val IMAGE_SELECTED_KEY = "IMAGE_SELECTED_KEY"
const val RESULT_BUNDLE_KEY = "RESULT_BUNDLE_KEY"
/**
 * This is the saved-state key for outputFileUri.
 */
internal const val OUTPUT_FILE = "outputFile"
