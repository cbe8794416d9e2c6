/*
 * Shows the user's vaccination status as a settings row and opens a bottom sheet to change it.
 * SettingsVaccinationViewModel, scoped to this fragment, fetches the account and policy on every
 * onResume, and its two LiveData feed the row subtitle and the cached requirements text. A tap
 * sends an analytics event and shows VaccineInfoCollectionBottomSheetFragment with the cached
 * status and requirements. The activity-scoped VaccineCollectionViewModel carries the sheet's
 * dismissal signal back here, which triggers a fresh fetch and dismisses the sheet by its tag.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsVaccinationsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsVaccinationViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.vaccines.VaccineCollectionViewModel
import com.telvavan.android.scoopandroid.vaccines.VaccineInfoCollectionBottomSheetFragment
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.covidvaccination.VaccinationStatusEnum
import com.telvavan.scoopapi.api.covidvaccination.VaccineProofReviewStatus

/**
 * Tag for the bottom sheet. The show and lookup calls below write out the same string instead of
 * using this constant, so any change here must be mirrored there.
 */
const val VACCINE_BOTTOM_SHEET = "VACCINE_BOTTOM_SHEET"

class SettingsVaccinationFragment : Fragment(R.layout.fragment_settings_vaccinations) {

    /**
     * Scoped to this fragment, so its data goes away with the fragment. The collection view model
     * below is scoped to the activity instead, so other fragments of that activity can share it.
     */
    private val viewModel: SettingsVaccinationViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.settingsVaccinationViewModelFactory
    }

    private val vaccineInfoCollectionViewModel: VaccineCollectionViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.vaccineCollectionViewModelFactory
    }

    private val binding by viewBinding(FragmentSettingsVaccinationsBinding::bind)
    /**
     * Latest status and requirements, cached by the observers so that the click handler can pass
     * them to the sheet. Both stay null if the row is tapped before the first fetch returns.
     */
    private var vaccinationStatus: VaccinationStatusEnum? = null
    private var vaccinationRequirementsFormattableString: FormattableString? = null

    private fun hideBottomMenu() {
        (requireActivity() as? AccountActivity)?.setBottomMenuVisibility(false)
    }

    private fun listenForClicks() {
        binding.settingsVaccinationStatus.setOnClickListener {
            onVaccinationStatusClicked()
        }
    }


    private fun onVaccinationStatusClicked() {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.vaccinationStatus)
        // The requirements are formatted with the current resources at tap time. A null cached
        // value passes null to the sheet.
        VaccineInfoCollectionBottomSheetFragment.newInstance(
            vaccinationStatus,
            vaccinationRequirementsFormattableString?.format(resources),
        ).show(parentFragmentManager, "VACCINE_BOTTOM_SHEET")
    }


    private fun observeVaccineInfoCollectionViewModel() {
        vaccineInfoCollectionViewModel.dismissVaccineCollectionBottomSheet.observe(
            viewLifecycleOwner,
        ) {
            // Any non-null consumed value, true or false, triggers the refresh and the dismissal.
            // A null LiveData value or null content does nothing.
            val isDismissed = it?.valueAndConsume
            if (isDismissed != null) {
                // Refetch so the subtitle and cached values are reloaded after the sheet signals
                // it is done.
                viewModel.getAccountAndVaccinationPolicy()
                val bottomSheetDialogFragment =
                    requireActivity().supportFragmentManager.findFragmentByTag("VACCINE_BOTTOM_SHEET") as? BottomSheetDialogFragment
                bottomSheetDialogFragment?.dismiss()
            }
        }
    }


    private fun observeViewModel() {
        viewModel.userVaccineStatus.observe(viewLifecycleOwner) {
            // A null status leaves the subtitle and the cached status unchanged.
            if (it != null) {
                vaccinationStatus = it.vaccinationStatusEnum
                binding.settingsVaccinationStatus.setSubtitle(
                    getString(
                        when (it.vaccinationStatusEnum) {
                            // Only an explicit false for isProofRequired counts as not required,
                            // and null goes on to the proof checks. Example: isProofRequired null
                            // with review status verified shows fully_vaccinated_verified, while
                            // true with no review status shows fully_vaccinated_pending_upload.
                            VaccinationStatusEnum.fullyVaccinated -> when {
                                // The org does not require proof of vaccination
                                it.isProofRequired == false -> R.string.fully_vaccinated
                                // The org requires proof of vaccination but we have no status info for it
                                it.vaccineProofReviewStatus == null -> R.string.fully_vaccinated_pending_upload
                                // The org requires proof of vaccination and we know what the status of that is
                                else -> {
                                    when (it.vaccineProofReviewStatus) {
                                        VaccineProofReviewStatus.pending -> R.string.fully_vaccinated_pending_review
                                        VaccineProofReviewStatus.verified -> R.string.fully_vaccinated_verified
                                        VaccineProofReviewStatus.rejected -> R.string.fully_vaccinated_rejected
                                        VaccineProofReviewStatus.unknown -> R.string.fully_vaccinated
                                    }
                                }
                            }
                            VaccinationStatusEnum.notVaccinated -> R.string.not_vaccinated
                            VaccinationStatusEnum.preferNotToSay -> R.string.prefer_not_to_say
                            VaccinationStatusEnum.exemptMedical -> R.string.exempt_medical
                            VaccinationStatusEnum.exemptReligious -> R.string.exempt_religious
                            VaccinationStatusEnum.unknown -> R.string.unknown
                            // No vaccination status set
                            else -> R.string.vaccination_not_set
                        },
                    ),
                )
            }
        }
        // Only cached here. It is read when the row is tapped, not shown directly.
        viewModel.vaccineRequirementsFormattableString.observe(viewLifecycleOwner) {
            vaccinationRequirementsFormattableString = it
        }
    }

    private fun updateActionBarText(actionBarText: String) {
        (requireActivity() as AppCompatActivity).let { activity ->
            activity.supportActionBar?.apply {
                title = actionBarText
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_back_android_24)
            }
        }
    }


    /**
     * Fetching here reloads the status each time the fragment resumes, not only when its view is
     * first created.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAccountAndVaccinationPolicy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateActionBarText(getString(R.string.cell_settings_vaccinations))
        hideBottomMenu()
        listenForClicks()
        observeViewModel()
        observeVaccineInfoCollectionViewModel()
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsVaccinationFragment()
    }
}
