package com.telvavan.android.scoopandroid.vaccines

private const val COVID_PROOF_FILE_NAME = "VaccinationProofOutput.jpg"
/**
 * Public, so other classes can share the same strings.
 */
const val VACCINE_BOTTOM_SHEET = "VACCINE_BOTTOM_SHEET"
const val VACCINATION_STATUS_KEY = "VACCINATION_STATUS_KEY"
const val VACCINATION_REQUIREMENTS_KEY = "VACCINATION_REQUIREMENTS_KEY"
