/*
 * Extension helpers that restyle the buttons of an AlertDialog; getButton returns null until the
 * dialog has been created or shown, so calling them earlier changes nothing.
 */
package com.telvavan.android.scoopandroid.utility

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView

import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R

/**
 * Make confirmation button in an [AlertDialog] red
 */
fun AlertDialog.makeConfirmationButtonRed() {
    getButton(DialogInterface.BUTTON_POSITIVE)?.let {
        it.setTextColor(MaterialColors.getColor(getButton(DialogInterface.BUTTON_POSITIVE), R.attr.colorError))
    }
}

/**
 * Turns off all-caps on the positive and negative buttons, and skips either one if the dialog
 * lacks it.
 */
fun AlertDialog.setButtonsNotAllCaps() {
    getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
        isAllCaps = false
    }
    getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
        isAllCaps = false
    }
}
