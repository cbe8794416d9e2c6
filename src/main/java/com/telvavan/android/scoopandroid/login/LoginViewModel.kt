/*
 * Holds the login screen's email text and emits one-shot requests as Consumables: credentials for
 * session creation and a flag to create an account with Facebook. Some other observer acts on
 * these requests. initialize signs out through AccountManager and prefills the email with the last
 * user, if there is one.
 */
package com.telvavan.android.scoopandroid.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scooputils.mvvmutils.Consumable

class LoginViewModel(val accountManager: AccountManager) : ViewModel() {

    data class EmailAndPassword(val email: String, val password: String)

    private val _emailText = MutableLiveData<String>()
    val emailTextLiveData: LiveData<String> = _emailText

    private val _createSession = MutableLiveData<Consumable<EmailAndPassword>>()
    val createSessionLiveData: LiveData<Consumable<EmailAndPassword>> = _createSession

    private val _createAccountWithFacebook = MutableLiveData<Consumable<Boolean>>()
    val createAccountWithFacebookLiveData: LiveData<Consumable<Boolean>> =
            _createAccountWithFacebook

    /**
     * A null lastUser leaves the email LiveData as it was, so an earlier value is kept.
     */
    fun initialize() {
        accountManager.logout()
        val lastUser = accountManager.lastUser
        if (lastUser != null) {
            _emailText.value = lastUser
        }
    }

    fun createSession(email: String, password: String) {
        _createSession.value = Consumable(EmailAndPassword(email, password))
    }

    fun userRequestsCreateAccountWithFacebook() {
        // The value is always true; only the arrival of a new Consumable matters.
        _createAccountWithFacebook.value = Consumable(true)
    }

    fun updateEmail(email: String) {
        _emailText.value = email
    }
}
