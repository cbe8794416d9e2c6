package com.telvavan.android.scoopandroid.registration.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * A ViewModel to preserve state around the initial OAuth signin flow and further Scoop account
 * creation.
 */
class OAuthViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until a flow is chosen, and lives as long as this ViewModel.
     */
    var scoopFlowType: ScoopNewAccountFlow? = null
}
