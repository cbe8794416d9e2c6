package com.telvavan.android.scoopandroid.scheduling.fragment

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
 * Modal that displays the health and safety guidelines for COVID riders/carpoolers
 */
class HealthAndSafetyGuidelinesView : LinearLayout {
    private val binding: ViewBottomSheetHealthAndSafetyGuidelinesBinding
    private var healthAndSafetySource: HealthAndSafetySource? = null

    /**
     * Only this constructor sets the source. Views from the XML constructors keep it null, so
     * checking the certify box sends no analytics.
     */
    constructor(context: Context?, healthAndSafetySource: HealthAndSafetySource) : super(context) {
        binding = ViewBottomSheetHealthAndSafetyGuidelinesBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
        this.healthAndSafetySource = healthAndSafetySource
        // init needs binding, so it must follow the inflate above.
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewBottomSheetHealthAndSafetyGuidelinesBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
        init()
    }

    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewBottomSheetHealthAndSafetyGuidelinesBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
        init()
    }

    /**
     * Replaces an html link with a clickable ClickableSpan.
     *
     * @param strBuilder the SpannableString we are modifying to make the link clickable
     * @param span       the URLSpan, represents the html link
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // Read the range and flags before removeSpan; afterwards the span has no position.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = span.url
                sendAnalyticsForLinkUrlClicked(url)
                SCIntent.goToUrl(this@HealthAndSafetyGuidelinesView.context, span.url)
            }
        }
        // The ClickableSpan is added before the URLSpan is removed and takes the same range and
        // flags, so the link text stays covered.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * send analytics for the user clicking a link based on its url
     *
     * @param url the url the user clicked
     */
    private fun sendAnalyticsForLinkUrlClicked(url: String) {
        // This is an exact string match against the link resources. Any other URL still opens but
        // sends no event.
        if (url == resources.getString(R.string.scoop_health_and_safety_guidelines_link)) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.reviewScoopGuidelines
            )
        } else if (url == resources.getString(R.string.cdc_covid_symptoms_link)) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.reviewSymptoms
            )
        } else if (url == resources.getString(R.string.cdc_transportation_guidelines_link)) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.reviewCdcGuidelines
            )
        }
    }

    /**
     * Sets the text view and makes links clickable.
     *
     * @param text a textView that will have html text set to
     * @param html a string containing html that will be the text of the TextView
     */
    private fun setTextViewHTML(text: TextView, html: String) {
        val sequence: CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(sequence)
        // getSpans returns an array, so replacing spans inside the loop does not disturb the
        // iteration.
        val urls = strBuilder.getSpans(
            0, sequence.length, URLSpan::class.java
        )
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        // Without LinkMovementMethod the TextView never calls the ClickableSpan's onClick.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateConfirmButtonEnabled() {
        binding.healthSafetyConfirmButton.setAppearsEnabled(
            binding.checkboxHealthAndSafetyCertified.isChecked
        )
    }

    /**
     * Sets up the guidelines text, its links and the certify checkbox listener.
     */
    fun init() {
        binding.healthAndSafetyBottomSheetText.isClickable = true
        binding.healthAndSafetyBottomSheetText.movementMethod = LinkMovementMethod.getInstance()
        setTextViewHTML(
            binding.healthAndSafetyBottomSheetText,
            resources.getString(R.string.covid_health_and_safety_guidelines)
        )
        // Called once here so the button's look matches the initial checkbox state before any
        // toggle.
        updateConfirmButtonEnabled()

        // Analytics fire only when the box becomes checked. The button appearance is refreshed on
        // both check and uncheck.
        binding.checkboxHealthAndSafetyCertified.setOnCheckedChangeListener { _, _ ->
            if (binding.checkboxHealthAndSafetyCertified.isChecked) {
                healthAndSafetySource?.let { source ->
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.buttonPress.checkCertifySafetyRequirements(
                            getAnalyticsSourceStringFromHealthAndSafetySource(source)
                        )
                    )
                }
            }
            updateConfirmButtonEnabled()
        }
    }

    /**
     * set listener for the accept button
     *
     * @param onClickListener the OnClickListener for the Accept Button
     */
    fun setAcceptButtonListener(onClickListener: OnClickListener) {
        binding.healthSafetyConfirmButton.setOnClickListener(onClickListener)
    }

    /**
     * set listener for the cancel button
     *
     * @param onClickListener the OnClickListener for the Cancel Button
     */
    fun setCancelButtonListener(onClickListener: OnClickListener) {
        binding.healthSafetyCancelButton.setOnClickListener(onClickListener)
    }

    /**
     * When viewing HealthAndSafetyGuidelinesView for the 2nd+ time:
     * Hide the certify checkbox, make the Accept button appear enabled, change Accept button text
     * and show the certified text.
     */
    fun setSecondPlusTime() {
        // Once the checkbox is hidden its listener can no longer change the button, so the enabled
        // look set below stays.
        binding.checkboxHealthAndSafetyCertified.visibility = GONE
        binding.healthSafetyConfirmButton.setAppearsEnabled(true)
        binding.healthSafetyConfirmButton.setText(R.string.covid_health_and_safety_confirm_and_agree)
        binding.healthAndSafetyBottomSheetCertifiedText.visibility = VISIBLE
    }
}
