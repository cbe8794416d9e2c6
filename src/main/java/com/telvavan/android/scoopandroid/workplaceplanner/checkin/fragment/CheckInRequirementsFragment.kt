/*
 * Shows a bottom sheet that loads the check-in requirements from a shared view model and renders
 * their HTML body with list tags and clickable links. The user must certify the requirements
 * before confirming. Arguments built by getBundle are read in onViewCreated before any listener is
 * attached, so every handler sees the work-indication flag and the calendar days. The confirm
 * button's appearance is driven by the checkbox and the submission progress state, and that
 * appearance decides whether a tap submits or shows a caution toast. A successful submission
 * either informs the status view model and dismisses, or hands off to the check-in view model when
 * a work indication is also required.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentCheckInRequirementsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.locationactuals.WorkLocationCheckInViewModel
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInPolicySubmissionViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInRequirementsViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.CheckInViewModel
import com.telvavan.android.scooputils.html.ListTagHandler
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

/**
 * Fragment that displays a list of health and safety requirements that employees must certify
 * to try to check in at their office.
 *
 * This fragment dismisses itself if there are no requirements to certify to.
 */
class CheckInRequirementsFragment : BottomSheetDialogFragment() {

	/**
	 * Scoped to the activity, so the requirements result can be shared with other screens in the
	 * same activity.
	 */
	private val checkInRequirementsViewModel by activityViewModels<CheckInRequirementsViewModel> {
		Injector.appContainer.hybridWork.viewModel.checkInRequirementsViewModelFactory
	}

	/**
	 * Scoped to this fragment, so submission progress and results exist only while this sheet
	 * does.
	 */
	private val checkInPolicySubmissionViewModel by viewModels<CheckInPolicySubmissionViewModel> {
		Injector.appContainer.hybridWork.viewModel.checkInPolicySubmissionViewModelFactory
	}

	private val checkInStatusViewModel by activityViewModels<CheckInStatusViewModel> {
		Injector.appContainer.hybridWork.viewModel.checkInStatusViewModelFactory
	}

	private val workLocationCheckInViewModel by activityViewModels<WorkLocationCheckInViewModel> {
		Injector.appContainer.hybridWork.viewModel.workLocationsViewModelFactory
	}
	private val checkInViewModel by activityViewModels<CheckInViewModel> {
		Injector.appContainer.hybridWork.viewModel.checkInViewModelFactory
	}

	/**
	 * Stays false when the fragment has no arguments.
	 */
	private var doesRequireWorkIndication: Boolean = false
	/**
	 * Assigned only when the arguments contain WORK_CALENDAR_DAYS. The cancel and confirm handlers
	 * iterate it, so the list must be supplied through getBundle before either button is tapped.
	 */
	private lateinit var calendarDays: List<WorkCalendarDay>

	private val binding: FragmentCheckInRequirementsBinding by viewBinding(
		FragmentCheckInRequirementsBinding::bind,
	)

	companion object {
		const val WORK_CALENDAR_DAYS = "LOCAL_CALENDAR_DATE_AND_STATUSES"
		const val REQUIRES_WORK_INDICATION = "REQUIRES_WORK_INDICATION"
		const val WORKPLACE_PLANNER = "workplace_planner"
		// Builds the arguments read back in onViewCreated. An ArrayList is required here because
		// putParcelableArrayList accepts only that type.
		fun getBundle(
			doesRequireWorkIndication: Boolean,
			calendarDays: ArrayList<WorkCalendarDay>
		): Bundle {
			return Bundle().apply {
				putBoolean(REQUIRES_WORK_INDICATION, doesRequireWorkIndication)
				putParcelableArrayList(WORK_CALENDAR_DAYS, calendarDays)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// The view binding delegate binds lazily to this inflated view, so binding is usable only
		// from onViewCreated onward.
		return inflater.inflate(R.layout.fragment_check_in_requirements, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		arguments?.let { bundle ->
			doesRequireWorkIndication = bundle.getBoolean(REQUIRES_WORK_INDICATION)
			bundle.getParcelableArrayList<WorkCalendarDay>(WORK_CALENDAR_DAYS)?.let {
				calendarDays = it
			}
		}

		// setTextViewHTML sets the movement method again, but this setup makes links tappable from
		// the start.
		binding.checkinPolicyBottomSheetBodyText.isClickable = true
		binding.checkinPolicyBottomSheetBodyText.movementMethod = LinkMovementMethod.getInstance()

		// The button only looks disabled and still receives taps; its click handler checks the
		// appearance and shows a toast instead of submitting.
		toggleConfirmButton(isEnabled = false)
		listenForViewEvents()
		observeViewModels()
	}

	private fun listenForViewEvents() {
		// The analytics event is sent only on checking, never on unchecking.
		binding.checkboxRequirementsCertified.setOnCheckedChangeListener { _, isChecked ->
			toggleConfirmButton(isChecked)
			if (isChecked) {
				ScoopAnalytics.getInstance().sendTrackEvent(
					TrackEvent.workplacePlannerAction.buttonPress.checkCertifySafetyRequirements(
						WORKPLACE_PLANNER,
					),
				)
			}
		}
		// Retry re-requests the data, and the observer in observeViewModels swaps the error view
		// back to content on Success.
		binding.tryAgainButton.setOnClickListener {
			checkInRequirementsViewModel.retrieveCheckInRequirements()
		}

		binding.btnCancel.setOnClickListener {
			checkInViewModel.onHealthAndSafetyCanceled()
			// Sends one cancel event per calendar day; an empty list sends none.
			calendarDays.forEach {
				ScoopAnalytics.getInstance().sendTrackEvent(
					TrackEvent.workplacePlannerAction.buttonPress.symptomSurveyFullCancel(
						WORKPLACE_PLANNER,
						it.localCalendarDate,
					),
				)
			}
			dismiss()
		}
		binding.checkInConfirmButton.setOnClickListener {
			// Checks appearsEnabled rather than isEnabled, so a tap on a button that looks
			// disabled gives feedback instead of being ignored.
			if (binding.checkInConfirmButton.appearsEnabled()) {
				checkInPolicySubmissionViewModel.onUserAcceptsCheckInPolicy()
				// Sends one continue event per calendar day, each tagged with the
				// working-from-office status string.
				calendarDays.forEach {
					ScoopAnalytics.getInstance().sendTrackEvent(
						TrackEvent.workplacePlannerAction.buttonPress.symptomSurveyFullContinue(
							WORKPLACE_PLANNER,
							it.localCalendarDate,
							IndicationStatus.workingFromOffice.toString(),
						),
					)
				}
			} else {
				Dialogs.cautionScoopToast(
					requireContext(),
					getString(
						R.string.workplace_planner_accept_check_in_requirements_error,
					),
				)
			}
		}
	}

	/**
	 * Replaces a URLSpan with a ClickableSpan over the same range and with the same flags, so taps
	 * go through the URL check below instead of the default link handling.
	 */
	private fun makeLinkClickable(
		strBuilder: SpannableStringBuilder,
		span: URLSpan,
	) {
		val start = strBuilder.getSpanStart(span)
		val end = strBuilder.getSpanEnd(span)
		val flags = strBuilder.getSpanFlags(span)
		val clickable = object : ClickableSpan() {
			override fun onClick(view: View) {
				// Go to the link captured in the ClickableSpan or display warning if link is invalid
				ScoopAnalytics.getInstance().sendTrackEvent(
					TrackEvent.workplacePlannerAction.buttonPress.customCheckInRequirementsLink,
				)
				// Only strings matching the WEB_URL pattern are opened; any other link target
				// shows the invalid-link toast.
				if (Patterns.WEB_URL.matcher(span.url).matches()) {
					SCIntent.goToUrl(context, span.url)
				} else {
					Dialogs.toast(getString(R.string.workplace_planner_check_in_invalid_link))
				}
			}
		}
		// Start, end and flags are read before the original span is removed, because the builder
		// no longer reports positions for a span once it has been removed.
		strBuilder.setSpan(clickable, start, end, flags)
		strBuilder.removeSpan(span)
	}

	private fun observeCheckInPolicySubmissionViewModel() {
		// Responds to progress dialog visible state, which represents whether this view is
		// currently checking in a user to the workplace and recording health and safety
		checkInPolicySubmissionViewModel.isProgressDialogVisibleLiveData
			.observe(viewLifecycleOwner) { inProgress ->
				if (inProgress) {
					// While a submission is running, the button looks disabled, so another tap
					// shows the caution toast instead of submitting twice.
					binding.checkInConfirmButton.setText(
						R.string.covid_health_and_safety_checking_in,
					)
					// Disable agree button and show progress indicator
					binding.checkInConfirmButton.setAppearsEnabled(false)
					binding.checkInConfirmButton.toggleProgressIndicator(true)
				} else {
					binding.checkInConfirmButton.setText(R.string.covid_health_and_safety_check_in)

					// Re-enable agree button and remove progress indicator
					binding.checkInConfirmButton.setAppearsEnabled(true)
					binding.checkInConfirmButton.toggleProgressIndicator(false)
				}
			}

		checkInPolicySubmissionViewModel.onCheckInPolicySucceededLiveData.observe(
			viewLifecycleOwner,
		) {
			// Only a non-null consumed value is acted on, and a false result changes nothing here.
			it.valueAndConsume?.let { isSuccess ->
				if (isSuccess) {
					// Without a required work indication, the flow ends here. Otherwise the
					// check-in view model continues it and this sheet stays open.
					if (!doesRequireWorkIndication) {
						checkInStatusViewModel.onCheckInPolicyAccepted()
						dismiss()
					} else {
						checkInViewModel.onHealthAndSafetySucceeded()
					}
				}
			}
		}
	}

	private fun observeViewModels() {
		checkInRequirementsViewModel.checkInRequirementsLiveData.observe(
			viewLifecycleOwner,
		) { result ->
			when (result) {
				is CheckInRequirementsViewModel.Result.Success -> {
					populateView(result.checkInRequirements)
				}
				CheckInRequirementsViewModel.Result.Failed -> {
					showErrorView()
				}
				CheckInRequirementsViewModel.Result.NoCheckInRequirements -> {
					// A result with no requirements closes the sheet without showing it to the
					// user.
					dismiss()
				}
			}
		}
		observeCheckInPolicySubmissionViewModel()
		observeWorkAttendanceIndicationViewModel()
	}

	private fun observeWorkAttendanceIndicationViewModel() {
		// Any non-null error from the check-in flow closes the sheet.
		checkInViewModel.getError().observe(
			viewLifecycleOwner,
			{
				it?.let {
					dismiss()
				}
			},
		)
	}

	/**
	 * Populate view based on values in checkInRequirementsViewModel.checkInRequirements
	 * This method should only be called when
	 * [CheckInRequirementsViewModel.Result.Success]
	 * is received from checkInRequirementsViewModel.checkInRequirementsLiveData.
	 */
	private fun populateView(viewData: CheckInRequirementsViewModel.CheckInRequirements) {
		// Reverses showErrorView's visibility changes, so a retry that succeeds restores the
		// content.
		binding.errorLayout.visibility = View.GONE
		binding.scrollViewCheckInRequirements.visibility = View.VISIBLE
		binding.checkboxRequirementsCertified.visibility = View.VISIBLE
		binding.checkInRequirementsToolbar.title = viewData.title
		binding.checkInPolicyHeader.text = viewData.header

		// The body may or may not be wrapped in HTML tags; wrap it when it is not
		if (viewData.body.startsWith("<html>") && viewData.body.endsWith("</html>")) {
			setTextViewHTML(binding.checkinPolicyBottomSheetBodyText, viewData.body)
		} else {
			setTextViewHTML(binding.checkinPolicyBottomSheetBodyText, "<HTML>${viewData.body}</HTML>")
		}
	}

	private fun setTextViewHTML(
		text: TextView,
		html: String,
	) {
		// Rename bulleted and numbered list tags so the custom tag handler can render them
		var newHTML = html
		// Matching ignores case and drops attributes. For example, "<UL class=a>" becomes
		// "<unordered>", which the HTML parser leaves for ListTagHandler to render.
		newHTML = newHTML.replace("(?i)<ul[^>]*>".toRegex(), "<unordered>")
		newHTML = newHTML.replace("(?i)</ul>".toRegex(), "</unordered>")
		newHTML = newHTML.replace("(?i)<ol[^>]*>".toRegex(), "<ordered>")
		newHTML = newHTML.replace("(?i)</ol>".toRegex(), "</ordered>")
		newHTML = newHTML.replace("(?i)<li[^>]*>".toRegex(), "<listitem>")
		newHTML = newHTML.replace("(?i)</li>".toRegex(), "</listitem>")

		// Legacy mode with a null image getter, so images get no drawable. The renamed list tags
		// are passed to ListTagHandler.
		val sequence: Spanned = HtmlCompat.fromHtml(
			newHTML,
			HtmlCompat.FROM_HTML_MODE_LEGACY,
			null,
			ListTagHandler(),
		)
		// Copied into a mutable builder because spans must be added and removed while swapping the
		// links.
		val strBuilder = SpannableStringBuilder(sequence)
		// Search for all URL spans in builder and replace all links with ClickableSpan
		val urls: Array<URLSpan> = strBuilder.getSpans(
			0,
			sequence.length,
			URLSpan::class.java,
		)
		// getSpans returns an array, so removing spans inside the loop does not disturb the
		// iteration.
		for (span in urls) {
			makeLinkClickable(strBuilder, span)
		}
		text.text = strBuilder
		text.movementMethod = LinkMovementMethod.getInstance()
	}

	private fun showErrorView() {
		binding.errorLayout.visibility = View.VISIBLE
		binding.scrollViewCheckInRequirements.visibility = View.GONE
		binding.checkboxRequirementsCertified.visibility = View.GONE
		// With the content hidden, the confirm button also looks disabled, so a tap shows the
		// caution toast.
		binding.checkInConfirmButton.setAppearsEnabled(false)
	}

	private fun toggleConfirmButton(isEnabled: Boolean) {
		binding.checkInConfirmButton.setAppearsEnabled(isEnabled)
	}

	/**
	 * onCancel runs for back presses and outside taps but not for dismiss(), which is why the
	 * cancel button calls onHealthAndSafetyCanceled itself.
	 */
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		checkInViewModel.onHealthAndSafetyCanceled()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// The dialog from the superclass is adjusted before it is returned, so the sheet opens
		// expanded to full screen.
		configureDialogAsFullScreenExpanded(
			this,
			dialog,
		)
		return dialog
	}
}
