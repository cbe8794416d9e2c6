package com.telvavan.android.scoopandroid.covidtesting

private const val COVID_TEST_FILE_NAME = "CovidTestImage.jpg"
private const val LAST_SELECTABLE_DATE = "LAST_SELECTABLE_DATE_KEY"

/**
 * Public, unlike the keys above, so other files can reference it.
 */
const val COVID_TEST_BOTTOM_SHEET = "COVID_TEST_BOTTOM_SHEET"
