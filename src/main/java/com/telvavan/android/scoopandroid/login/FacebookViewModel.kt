/*
 * Runs a Facebook sign-in from the SDK login through to profile lookups, and reports each step
 * through one state LiveData. logInOnFacebookSDK logs out any old SDK session, sets
 * GETTING_FACEBOOK_LOGIN and asks FacebookManager to start the login. The SDK result comes back
 * through the object built by getFacebookConnectionInterface. That object sets the state and emits
 * an analytics event, and for a usable token it posts an AuthenticationStrategy for the observer
 * to turn into a session. When the observer later calls
 * getFacebookGraphInfoAndEnterAccountCreation, name and email are fetched, then the photo, and
 * FACEBOOK_INFO_RETRIEVED ends that stage whatever each request returned.
 */
package com.telvavan.android.scoopandroid.login

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.AccessToken
import com.facebook.FacebookRequestError
import com.facebook.login.LoginManager
import com.telvavan.android.scoopandroid.model.FacebookApi
import com.telvavan.android.scoopandroid.model.singletons.FacebookManager
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.AuthenticationStrategy
import org.json.JSONException

class FacebookViewModel : ViewModel() {

    /**
     * States in the order they are set. GETTING_FACEBOOK_LOGIN leads to FAILED, CANCELED or
     * GETTING_SCOOP_AUTH. The info stage runs from GETTING_FACEBOOK_INFO to
     * FACEBOOK_INFO_RETRIEVED. END is set only by launchedFacebookSignup, so a replayed last value
     * no longer means "info retrieved".
     */
    enum class FacebookLoginState {
        GETTING_FACEBOOK_LOGIN,
        FACEBOOK_LOGIN_FAILED,
        FACEBOOK_LOGIN_CANCELED,
        GETTING_SCOOP_AUTH,
        GETTING_FACEBOOK_INFO,
        FACEBOOK_INFO_RETRIEVED,
        END
    }

    /**
     * Every write uses value rather than postValue, so each method and listener callback here must
     * run on the main thread, as LiveData requires for setValue.
     */
    private val _facebookLoginState = MutableLiveData<FacebookLoginState>()
    val facebookLoginStateLiveData: LiveData<FacebookLoginState> = _facebookLoginState

    /**
     * Holds the strategy built by login; the observer reads it with getValueAndConsume and passes
     * it to session creation.
     */
    private val _facebookAuthStrategy = MutableLiveData<Consumable<AuthenticationStrategy>>()
    val facebookAuthStrategyLiveData: LiveData<Consumable<AuthenticationStrategy>> =
            _facebookAuthStrategy

    /**
     * Receives an event for each of the three SDK outcomes; the observer decides where it is sent.
     */
    private val _sendAnalytics = MutableLiveData<Consumable<TrackEvent>>()
    val sendAnalyticsLiveData: LiveData<Consumable<TrackEvent>> = _sendAnalytics

    /**
     * This is the second info request. All three listener callbacks set FACEBOOK_INFO_RETRIEVED,
     * so a failed or unparsable photo response still moves on to account creation.
     */
    private fun getUserPhotoIfPossibleAndEnterAccountCreation(
            registrationManager: RegistrationManager,
    ) {
        // Profile photo is fetched in a separate request
        _facebookLoginState.value = FacebookLoginState.GETTING_FACEBOOK_INFO
        registrationManager.getProfilePhotoFromFacebook(
                object : RegistrationManager.FacebookInfoListener {
                    override fun errorGettingInfo(error: FacebookRequestError) {
                        // Continue regardless
                        _facebookLoginState.value = FacebookLoginState.FACEBOOK_INFO_RETRIEVED
                    }

                    override fun errorParsingResponse(error: JSONException) {
                        // Continue regardless
                        _facebookLoginState.value = FacebookLoginState.FACEBOOK_INFO_RETRIEVED
                    }

                    override fun infoRetrievedSuccessfully() {
                        _facebookLoginState.value = FacebookLoginState.FACEBOOK_INFO_RETRIEVED
                    }
                },
        )
    }

    /**
     * Publishes the strategy instead of calling the API itself. A null token or an empty token
     * string goes to FACEBOOK_LOGIN_FAILED, and no strategy is emitted.
     */
    private fun login(facebookAuthToken: AccessToken?, registrationManager: RegistrationManager) {
        if (facebookAuthToken != null && !TextUtils.isEmpty(facebookAuthToken.token)) {
            val authenticationStrategy = AuthenticationStrategy(facebookAuthToken)
            _facebookAuthStrategy.value = Consumable(authenticationStrategy)
        } else {
            _facebookLoginState.value = FacebookLoginState.FACEBOOK_LOGIN_FAILED
        }
    }

    /**
     * Each call returns a new listener that writes into this ViewModel's LiveData;
     * registrationManager is handed on to login.
     */
    fun getFacebookConnectionInterface(registrationManager: RegistrationManager) = object :
            FacebookManager.FacebookConnectionInterface {
        override fun loginCanceled() {
            _facebookLoginState.value = FacebookLoginState.FACEBOOK_LOGIN_CANCELED
            _sendAnalytics.value =
                    Consumable(
                            TrackEvent.registrationAction.viewAction.facebookAuthenticationUserCancel,
                    )
        }

        // error.toString() is Kotlin's null-safe extension, so a null error is reported as the
        // text "null".
        override fun loginFailed(error: Throwable?) {
            _facebookLoginState.value = FacebookLoginState.FACEBOOK_LOGIN_FAILED
            _sendAnalytics.value =
                    Consumable(
                            TrackEvent.registrationAction.viewAction.facebookAuthenticationFailed(
                                    error.toString(),
                            ),
                    )
        }

        override fun loginSucceeded(facebookAccessToken: AccessToken) {
            // An empty token fails here without an analytics event; login repeats the token check.
            if (TextUtils.isEmpty(facebookAccessToken.token)) {
                _facebookLoginState.value = FacebookLoginState.FACEBOOK_LOGIN_FAILED
            } else {
                // GETTING_SCOOP_AUTH is set before the strategy is published, so the observer's UI
                // is already blocked when session creation starts.
                _facebookLoginState.value = FacebookLoginState.GETTING_SCOOP_AUTH
                // Email counts as granted unless the email permission appears in
                // declinedPermissions. A permission that was neither granted nor declined is
                // therefore reported as granted.
                val emailDeclined =
                        facebookAccessToken.declinedPermissions.contains(
                                FacebookApi.FB_PERMISSION_EMAIL,
                        )
                val emailGranted = !emailDeclined
                _sendAnalytics.value =
                        Consumable(
                                TrackEvent
                                        .registrationAction
                                        .viewAction
                                        .facebookAuthenticationSucceeded(emailGranted),
                        )
                login(facebookAccessToken, registrationManager)
            }
        }
    }

    /**
     * All three callbacks continue to the photo request, so a name/email failure does not stop the
     * flow.
     */
    fun getFacebookGraphInfoAndEnterAccountCreation(
            registrationManager: RegistrationManager,
    ) {
        // Name and email are fetched first, then the profile photo
        _facebookLoginState.value = FacebookLoginState.GETTING_FACEBOOK_INFO
        registrationManager.getNameAndEmailFromFacebook(
                object : RegistrationManager.FacebookInfoListener {
                    override fun errorGettingInfo(error: FacebookRequestError) {
                        // Attempt to get image
                        getUserPhotoIfPossibleAndEnterAccountCreation(registrationManager)
                    }

                    override fun errorParsingResponse(error: JSONException) {
                        // Attempt to get image
                        getUserPhotoIfPossibleAndEnterAccountCreation(registrationManager)
                    }

                    override fun infoRetrievedSuccessfully() {
                        // Attempt to get image
                        getUserPhotoIfPossibleAndEnterAccountCreation(registrationManager)
                    }
                },
        )
    }

    /**
     * The fragment calls this right before it launches registration, so a later replay of the
     * state sees END and does not launch registration again.
     */
    fun launchedFacebookSignup() {
        _facebookLoginState.value = FacebookLoginState.END
    }

    /**
     * Logging out first makes the SDK start a fresh login. The state is set before the SDK call,
     * so the UI blocks before any callback can arrive.
     */
    fun logInOnFacebookSDK(
            facebookManager: FacebookManager,
            callingActivity: AppCompatActivity,
    ) {
        // Clean up from any old login
        LoginManager.getInstance().logOut()
        _facebookLoginState.value = FacebookLoginState.GETTING_FACEBOOK_LOGIN
        facebookManager.logInOnFacebookSdk(
                callingActivity,
                FacebookApi.CallingLocation.Login,
        )
    }
}
