package com.telvavan.android.scoopandroid.utility

import android.app.ProgressDialog
import android.content.Context

import com.telvavan.android.scoopandroid.widget.view.Dialogs

/**
 * Shows this progress dialog if it is not showing yet, or creates a new one if it doesn't exist.
 *
 * @receiver An existing spinner that may be displayed already.
 * @param context Needed to instantiate the dialog if it doesn't exist.
 *
 * @return This dialog if non-null, or a new progress dialog
 */
fun ProgressDialog?.createAndShowProgressDialog(context: Context): ProgressDialog {
    // A dialog that is already showing is returned as is, so calling this repeatedly never shows
    // it twice.
    return if (this != null) {
        if (!this.isShowing) {
            this.show()
        }
        this
    } else {
        // A null receiver gets a new dialog from Dialogs, so callers must keep the returned value
        // to reuse it.
        Dialogs.greenBoxProgressDialog(context)
    }
}

/**
 * Helper method to dismiss a progress dialog (used to show a loading spinner) if it exists
 * and is visible / showing.
 */
fun ProgressDialog?.hideProgressDialog() {
    // A null receiver or an already hidden dialog is left untouched.
    if (this?.isShowing == true) {
        this.dismiss()
    }
}

/** The same as [ProgressDialog.createAndShowProgressDialog], for callers that pass the dialog. */
@JvmName("createAndShowProgressDialogFor")
fun createAndShowProgressDialog(progressDialog: ProgressDialog?, context: Context): ProgressDialog =
    progressDialog.createAndShowProgressDialog(context)

/** The same as [ProgressDialog.hideProgressDialog], for callers that pass the dialog. */
@JvmName("hideProgressDialogOf")
fun hideProgressDialog(progressDialog: ProgressDialog?) = progressDialog.hideProgressDialog()
