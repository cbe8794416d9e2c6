/*
 * Shows the health and safety guidelines text with a certification checkbox and confirm and cancel
 * buttons, all from one inflated binding. init() runs from every constructor. It turns an HTML
 * string resource into text whose links are ClickableSpans, and each of those sends an analytics
 * event matched by URL before opening the link. init() also makes the confirm button's enabled
 * look follow the checkbox. Callers attach their own button listeners, and setSecondPlusTime swaps
 * the checkbox for the certified text.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewBottomSheetHealthAndSafetyGuidelinesBinding
import com.telvavan.android.scoopandroid.utility.HealthAndSafetySource
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.getAnalyticsSourceStringFromHealthAndSafetySource
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * Custom View for the Covid Safety checkbox and linked text.
 * Links in the text are replaced with ClickableSpans that report analytics before opening the URL.
 */
class HealthAndSafetyGuidelinesView : LinearLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     * Property initializers run before any secondary constructor body, so binding already exists
     * when init() is called.
     */
    private val binding = ViewBottomSheetHealthAndSafetyGuidelinesBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Stays null when the view is built from XML, and then the checkbox analytics event is never
     * sent. This initializer runs before the constructor body, so the assignment in the first
     * constructor is not overwritten.
     */
    private var healthAndSafetySource: HealthAndSafetySource? = null

    constructor(
        context: Context?,
        healthAndSafetySource: HealthAndSafetySource,
    ) : super(context) {
        this.healthAndSafetySource = healthAndSafetySource
        init()
    }

    /**
     * The XML constructors leave healthAndSafetySource null.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
    ) {
        // Range and flags are read while the URLSpan is still attached, because getSpanStart and
        // getSpanEnd return -1 for a detached span. The ClickableSpan then covers exactly the same
        // characters with the same flags.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Analytics go first. A URL that matches none of the three resources sends no
                // event but still opens.
                sendAnalyticsForLinkUrlClicked(span.url)
                SCIntent.goToUrl(context, span.url)
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun sendAnalyticsForLinkUrlClicked(spanUrl: String) {
        // This is an exact string comparison, so a URL that differs from the resource in any
        // character matches no branch.
        if (spanUrl == resources.getString(R.string.scoop_health_and_safety_guidelines_link)) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.reviewScoopGuidelines,
            )
        } else if (spanUrl == resources.getString(R.string.cdc_covid_symptoms_link)) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.reviewSymptoms,
            )
        } else if (spanUrl == resources.getString(R.string.cdc_transportation_guidelines_link)) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.reviewCdcGuidelines,
            )
        }
    }

    private fun setTextViewHTML(
        text: TextView,
        html: String,
    ) {
        // Legacy mode turns each a-href tag into a URLSpan. For example, text with two links gives
        // two URLSpans, and the loop swaps each one for a ClickableSpan.
        val sequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateConfirmButtonEnabled() {
        binding.healthSafetyConfirmButton.setAppearsEnabled(binding.checkboxHealthAndSafetyCertified.isChecked)
    }

    fun init() {
        binding.healthAndSafetyBottomSheetText.isClickable = true
        binding.healthAndSafetyBottomSheetText.movementMethod = LinkMovementMethod.getInstance()
        setTextViewHTML(binding.healthAndSafetyBottomSheetText, resources.getString(R.string.covid_health_and_safety_guidelines))

        // Sets the starting look from the checkbox's current state before any change event fires.
        updateConfirmButtonEnabled()

        // Both listener arguments are ignored and isChecked is read again. The event is sent only
        // on checking, never on unchecking, while the button look is updated on every change.
        binding.checkboxHealthAndSafetyCertified.setOnCheckedChangeListener { _, _ ->
            if (binding.checkboxHealthAndSafetyCertified.isChecked && healthAndSafetySource != null)
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.checkCertifySafetyRequirements(
                            getAnalyticsSourceStringFromHealthAndSafetySource(healthAndSafetySource!!)
                        )
                    )
            updateConfirmButtonEnabled()
        }
    }

    fun setAcceptButtonListener(onClickListener: View.OnClickListener) {
        binding.healthSafetyConfirmButton.setOnClickListener(onClickListener)
    }

    fun setCancelButtonListener(onClickListener: View.OnClickListener) {
        binding.healthSafetyCancelButton.setOnClickListener(onClickListener)
    }

    /**
     * For a second or later certification the checkbox is hidden and the confirm button is enabled,
     * so clicking the button alone indicates agreement.
     */
    fun setSecondPlusTime() {
        binding.checkboxHealthAndSafetyCertified.visibility = View.GONE
        // Overrides the state init() set from the checkbox. The user can no longer toggle the
        // hidden checkbox, so its listener does not reset this.
        binding.healthSafetyConfirmButton.setAppearsEnabled(true)
        binding.healthSafetyConfirmButton.setText(R.string.covid_health_and_safety_confirm_and_agree)

        // Show the certified text in place of the checkbox
        binding.healthAndSafetyBottomSheetCertifiedText.visibility = View.VISIBLE
    }
}
