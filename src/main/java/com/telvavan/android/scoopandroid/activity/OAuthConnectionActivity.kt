/*
 * Opens the sign-in URL passed under OAUTH_URL_KEY in a Custom Tab, then waits for a returned
 * intent. onCreate launches the tab. onNewIntent stores the returned intent, and
 * processDataFromIntent sends it back as the result only to the base app, then finishes.
 * isInitalResume tells the first onResume after onCreate apart from a later resume; a later resume
 * cancels and finishes. If no URL is given, IntentHandler is started instead.
 */
package com.telvavan.android.scoopandroid.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.color.MaterialColors
import com.telvavan.android.global.ScoopApplicationContextHolder
import com.telvavan.android.scoopandroid.databinding.ActivityOauthConnectionBinding
import com.telvavan.android.scooputils.ScoopLog

class OAuthConnectionActivity : AppCompatActivity() {

    /**
     * Set in onCreate; goToSignIn reads theme colors from its root, so it must run after that.
     */
    private lateinit var binding: ActivityOauthConnectionBinding
    /**
     * True until the first onResume or a returned intent. When it is false, onResume treats the
     * visit as ended without a result.
     */
    var isInitalResume = true

    @SuppressLint("WrongConstant")
    private fun goToSignIn(actionUrl: String) {
        // Only the light color scheme is set; all three bars take the theme's colorBackground.
        CustomTabsIntent.Builder().apply {
            setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_LIGHT,
                CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(
                        MaterialColors.getColor(
                            binding.root,
                            android.R.attr.colorBackground
                        )
                    )
                    .setToolbarColor(
                        MaterialColors.getColor(
                            binding.root,
                            android.R.attr.colorBackground
                        )
                    )
                    .setSecondaryToolbarColor(
                        MaterialColors.getColor(
                            binding.root,
                            android.R.attr.colorBackground
                        )
                    )
                    .build()
            )
        }.build().apply {
            // This activity stays in place under the tab so it can receive the later intent.
            launchUrl(this@OAuthConnectionActivity, Uri.parse(actionUrl))
        }
    }

    private fun processDataFromIntent() {
        // Return the received intent to the caller only if it belongs to the base app
        isInitalResume = false
        // callingActivity is only set when this activity was started for a result; otherwise this
        // check fails.
        if (callingActivity?.packageName == ScoopApplicationContextHolder.baseAppPackageName) {
            // Returns the whole new intent, extras and data included, to the caller.
            setResult(Activity.RESULT_OK, intent)
        } else {
            ScoopLog.logError("Starting OAuth activity from external package. OAuth Flow Failed")
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOauthConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extras bundle or a missing key both give null and lead to the fallback.
        val actionUrl = intent.extras?.getString(OAUTH_URL_KEY)

        // Without a URL to open, go back to the intent handler
        if (actionUrl != null) {
            goToSignIn(actionUrl)
        } else {
            val intent = Intent(this, IntentHandler::class.java)
            // CLEAR_TOP brings an existing IntentHandler forward and removes the activities above
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces getIntent() so processDataFromIntent forwards this intent, not the launching
        // one.
        setIntent(intent)
        processDataFromIntent()
    }

    override fun onResume() {
        super.onResume()
        // Any resume after the first, with no intent returned in between, ends the flow as
        // cancelled.
        if (!isInitalResume) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        isInitalResume = false
    }
}

const val OAUTH_URL_KEY = "OAUTH_URL_KEY"
