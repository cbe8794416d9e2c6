/*
 * Shows a full-screen bottom sheet where the user picks a vaccination status, optionally an
 * exemption reason, and attaches proof through a child image picker. Arguments built by
 * newInstance seed the radio groups in onCreate and onViewCreated, and every later change to the
 * groups is pushed to an activity-scoped VaccineCollectionViewModel through updateSelectedStatus.
 * The view model drives the screen back through LiveData: progress dialog visibility, errors,
 * analytics events, which proof layout is shown and whether the set-status button is enabled. The
 * image picker returns a file path as a fragment result on childFragmentManager, and that path is
 * handed to the view model as a File.
 */
package com.telvavan.android.scoopandroid.vaccines

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.covidtesting.ImageSelectionFragment
import com.telvavan.android.scoopandroid.databinding.FragmentVaccineInfoCollectionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.covidvaccination.VaccinationStatusEnum
import java.io.File

private const val COVID_PROOF_FILE_NAME = "VaccinationProofOutput.jpg"
const val VACCINE_BOTTOM_SHEET = "VACCINE_BOTTOM_SHEET"
/**
 * Argument key for the status parcelable; newInstance and onCreate both spell out the same string
 * as a literal.
 */
const val VACCINATION_STATUS_KEY = "VACCINATION_STATUS_KEY"
/**
 * Argument key for the requirements text, written by newInstance and read in onViewCreated with
 * the same literal string.
 */
const val VACCINATION_REQUIREMENTS_KEY = "VACCINATION_REQUIREMENTS_KEY"

class VaccineInfoCollectionBottomSheetFragment : BottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentVaccineInfoCollectionBinding::bind)

    /**
     * Scoped to the host activity, so the instance outlives this sheet and is shared with other
     * fragments of that activity that request the same class.
     */
    private val vaccineInfoCollectionViewModel: VaccineCollectionViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.vaccineCollectionViewModelFactory
    }

    /**
     * Status passed in through arguments; when it is null, setSelectedVaccinationStatus leaves
     * both radio groups untouched.
     */
    var alreadySelectedStatus: VaccinationStatusEnum? = null
    /**
     * Created on the first request to show progress and reused afterwards; stays null until then.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments may be absent or hold no status, which leaves alreadySelectedStatus null.
        arguments?.let {
            val status = it.getParcelable<VaccinationStatusEnum>("VACCINATION_STATUS_KEY")
            alreadySelectedStatus = status
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        configureDialogAsFullScreenExpanded(this, dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered while the view is being created so the picker's result is caught for as long
        // as this view lives; because it is tied to viewLifecycleOwner, the listener is removed
        // when the view is destroyed.
        setImageSelectionFragmentListener()
        return inflater.inflate(
            R.layout.fragment_vaccine_info_collection,
            container,
            false
        )
    }

    override fun onDestroy() {
        // The activity-scoped view model survives this fragment, so the attachment is cleared when
        // the fragment itself, not just its view, is destroyed.
        vaccineInfoCollectionViewModel.clearAttachedFile()
        super.onDestroy()
    }

    override fun onPause() {
        // Dismisses the progress dialog, if it is showing, whenever the sheet pauses.
        updateProgressDialogVisibility(false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled; after this, only the isSetStatusButtonEnabled observer changes it.
        binding.btnSetVaccineStatus.isEnabled = false
        observeVaccineInfoCollectionViewModel()
        // Restores the radio groups before listenForClicks attaches the change listeners, so the
        // RadioGroup.check calls made here do not fire them.
        setSelectedVaccinationStatus()
        // Reports the restored status, or null when nothing is checked; this is needed because
        // setSelectedVaccinationStatus returns early without reporting when alreadySelectedStatus
        // is null.
        vaccineInfoCollectionViewModel.updateSelectedStatus(selectedVaccineStatus)
        listenForClicks()
        arguments?.let {
            val requirements = it.getString("VACCINATION_REQUIREMENTS_KEY")
            // Without requirements text, the label keeps whatever text the layout gives it.
            requirements?.let { setDisplayString(it) }
        }
    }

    fun setDisplayString(vaccinationRequirements: String) {
        binding.txtCompanyVaccineRequirements.text = vaccinationRequirements
    }

    fun setSelectedVaccinationStatus() {
        // A null status returns from the whole function, so the updateSelectedStatus call at the
        // end is skipped in that case.
        when (alreadySelectedStatus ?: return) {
            VaccinationStatusEnum.fullyVaccinated -> {
                binding.radioGroupVaccineStatus.check(R.id.btn_vaccinated)
                updateExemptionSectionVisibility(false)
            }
            VaccinationStatusEnum.notVaccinated -> {
                binding.radioGroupVaccineStatus.check(R.id.btn_not_vaccinated)
                updateExemptionSectionVisibility(false)
            }
            VaccinationStatusEnum.preferNotToSay -> {
                binding.radioGroupVaccineStatus.check(R.id.btn_prefer_not_to_say)
                updateExemptionSectionVisibility(false)
            }
            // Both exempt statuses check the same btn_exempt button; the reason group records
            // which one it is, e.g. exemptReligious checks btn_religious.
            VaccinationStatusEnum.exemptMedical -> {
                binding.radioGroupVaccineStatus.check(R.id.btn_exempt)
                updateExemptionSectionVisibility(true)
                binding.layoutExemption.radioGroupExemptionReason
                    .check(R.id.btn_medical)
            }
            VaccinationStatusEnum.exemptReligious -> {
                binding.radioGroupVaccineStatus.check(R.id.btn_exempt)
                updateExemptionSectionVisibility(true)
                binding.layoutExemption.radioGroupExemptionReason
                    .check(R.id.btn_religious)
            }
            // unknown checks no status button and only hides the reason section.
            VaccinationStatusEnum.unknown -> {
                updateExemptionSectionVisibility(false)
            }
            else -> {}
        }
        // Reports the status read back from the radio groups, e.g. exemptMedical after the checks
        // above.
        vaccineInfoCollectionViewModel.updateSelectedStatus(selectedVaccineStatus)
    }

    private fun listenForClicks() {
        binding.closeButton.setOnClickListener {
            vaccineInfoCollectionViewModel.onCloseTapped()
        }

        binding.btnSetVaccineStatus.setOnClickListener {
            // Maps the checked buttons to a status; btn_exempt with no reason checked, or no
            // choice at all, yields null and the tap returns without reaching the view model.
            val vaccineStatus = when (binding.radioGroupVaccineStatus.checkedRadioButtonId) {
                R.id.btn_vaccinated -> {
                    VaccinationStatusEnum.fullyVaccinated
                }
                R.id.btn_not_vaccinated -> {
                    VaccinationStatusEnum.notVaccinated
                }
                R.id.btn_exempt -> {
                    when (binding.layoutExemption.radioGroupExemptionReason.checkedRadioButtonId) {
                        R.id.btn_religious -> {
                            VaccinationStatusEnum.exemptReligious
                        }
                        R.id.btn_medical -> {
                            VaccinationStatusEnum.exemptMedical
                        }
                        else -> null
                    }
                }
                R.id.btn_prefer_not_to_say -> {
                    VaccinationStatusEnum.preferNotToSay
                }
                else -> null
            } ?: return@setOnClickListener
            vaccineInfoCollectionViewModel.onSetStatusTapped(vaccineStatus)
        }

        // Changing only the reason re-reports the combined status, e.g. btn_exempt plus
        // btn_medical becomes exemptMedical.
        binding.layoutExemption.radioGroupExemptionReason.setOnCheckedChangeListener { _, _ ->
            vaccineInfoCollectionViewModel.updateSelectedStatus(selectedVaccineStatus)
        }
        // Any status change re-reports the status, shows the reason section only for btn_exempt
        // and clears the reason. Switching to exempt therefore reports null until a reason is
        // picked, and clearCheck can fire the reason listener, which reports the status once more.
        binding.radioGroupVaccineStatus.setOnCheckedChangeListener { _, _ ->
            vaccineInfoCollectionViewModel.updateSelectedStatus(selectedVaccineStatus)
            updateExemptionSectionVisibility(
                binding.radioGroupVaccineStatus.checkedRadioButtonId == R.id.btn_exempt
            )
            binding.layoutExemption.radioGroupExemptionReason.clearCheck()
        }
        // Both upload links and all three replace buttons open the same picker; they differ only
        // in the analytics event sent first.
        binding.layoutCollectCovidProof.txtUploadDocumentation.setOnClickListener {
            onAddVaccineProofClicked()
        }
        binding.layoutVaccineProofRejected.txtUploadDocumentationRejected.setOnClickListener {
            onAddVaccineProofClicked()
        }
        binding.layoutVaccineProofApproved.btnReplaceApprovedVaccineProof.setOnClickListener {
            onReplaceVaccineProofClicked()
        }
        binding.layoutVaccineProofPending.btnReplacePendingVaccineProof.setOnClickListener {
            onReplaceVaccineProofClicked()
        }
        binding.layoutVaccineProofAdded.btnReplaceAddedVaccineProof.setOnClickListener {
            onReplaceVaccineProofClicked()
        }
    }

    private fun observeVaccineInfoCollectionViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it stops with the view rather than
        // with the fragment.
        vaccineInfoCollectionViewModel.isProgressDialogVisible.observe(
            viewLifecycleOwner
        ) {
            updateProgressDialogVisibility(it)
        }
        vaccineInfoCollectionViewModel.error.observe(viewLifecycleOwner) {
            // An error event is handled only when valueAndConsume yields a value; the pair carries
            // the error and whether the picked image was too large.
            it.valueAndConsume?.let { (error, isImageTooLarge) ->
                if (isImageTooLarge) {
                    // An oversized image is reported to analytics and shown inline instead of
                    // being logged as an error.
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.workplacePlannerAction.viewAction.vaccinationImageExceedsMaxSize
                    )
                    binding.txtFileSizeValidationError.visibility = View.VISIBLE
                } else {
                    // Any other error is only logged; a null error with the flag false does
                    // nothing.
                    error?.let { ErrorHandler.logError(it) }
                }
            }
        }
        // Analytics events produced by the view model are sent through the same analytics
        // singleton used by the click handlers.
        vaccineInfoCollectionViewModel.sendAnalytics.observe(viewLifecycleOwner) { event ->
            event.valueAndConsume?.let { trackEvent ->
                ScoopAnalytics.getInstance().sendTrackEvent(trackEvent)
            }
        }
        // Each proof status shows at most one of the five proof layouts, and the verify header is
        // visible exactly for the REQUIRED_ states.
        vaccineInfoCollectionViewModel.vaccinationProofStatus.observe(viewLifecycleOwner) {
            @Suppress("REDUNDANT_ELSE_IN_WHEN")
            when (it) {
                VaccineCollectionViewModel.VaccinationProofStatus.REQUIRED_NOT_UPLOADED -> {
                    binding.txtVerifyVaccinationHeader.visibility = View.VISIBLE
                    binding.layoutCollectCovidProof.root.visibility = View.VISIBLE
                    binding.layoutVaccineProofAdded.root.visibility = View.GONE
                    binding.layoutVaccineProofApproved.root.visibility = View.GONE
                    binding.layoutVaccineProofPending.root.visibility = View.GONE
                    binding.layoutVaccineProofRejected.root.visibility = View.GONE
                }
                VaccineCollectionViewModel.VaccinationProofStatus.REQUIRED_ADDED_FOR_UPLOAD -> {
                    binding.txtVerifyVaccinationHeader.visibility = View.VISIBLE
                    binding.layoutCollectCovidProof.root.visibility = View.GONE
                    binding.layoutVaccineProofAdded.root.visibility = View.VISIBLE
                    binding.layoutVaccineProofApproved.root.visibility = View.GONE
                    binding.layoutVaccineProofPending.root.visibility = View.GONE
                    binding.layoutVaccineProofRejected.root.visibility = View.GONE
                }
                VaccineCollectionViewModel.VaccinationProofStatus.REQUIRED_APPROVED -> {
                    binding.txtVerifyVaccinationHeader.visibility = View.VISIBLE
                    binding.layoutCollectCovidProof.root.visibility = View.GONE
                    binding.layoutVaccineProofAdded.root.visibility = View.GONE
                    binding.layoutVaccineProofApproved.root.visibility = View.VISIBLE
                    binding.layoutVaccineProofPending.root.visibility = View.GONE
                    binding.layoutVaccineProofRejected.root.visibility = View.GONE
                }
                VaccineCollectionViewModel.VaccinationProofStatus.REQUIRED_PENDING -> {
                    binding.txtVerifyVaccinationHeader.visibility = View.VISIBLE
                    binding.layoutCollectCovidProof.root.visibility = View.GONE
                    binding.layoutVaccineProofAdded.root.visibility = View.GONE
                    binding.layoutVaccineProofApproved.root.visibility = View.GONE
                    binding.layoutVaccineProofPending.root.visibility = View.VISIBLE
                    binding.layoutVaccineProofRejected.root.visibility = View.GONE
                }
                VaccineCollectionViewModel.VaccinationProofStatus.REQUIRED_REJECTED -> {
                    binding.txtVerifyVaccinationHeader.visibility = View.VISIBLE
                    binding.layoutCollectCovidProof.root.visibility = View.GONE
                    binding.layoutVaccineProofAdded.root.visibility = View.GONE
                    binding.layoutVaccineProofApproved.root.visibility = View.GONE
                    binding.layoutVaccineProofPending.root.visibility = View.GONE
                    binding.layoutVaccineProofRejected.root.visibility = View.VISIBLE
                }
                VaccineCollectionViewModel.VaccinationProofStatus.NOT_REQUIRED -> {
                    binding.txtVerifyVaccinationHeader.visibility = View.GONE
                    binding.layoutCollectCovidProof.root.visibility = View.GONE
                    binding.layoutVaccineProofAdded.root.visibility = View.GONE
                    binding.layoutVaccineProofApproved.root.visibility = View.GONE
                    binding.layoutVaccineProofPending.root.visibility = View.GONE
                    binding.layoutVaccineProofRejected.root.visibility = View.GONE
                }
                // NOT_VISIBLE differs from NOT_REQUIRED only in also hiding the file size error;
                // every other state leaves that message as the error observer last set it.
                VaccineCollectionViewModel.VaccinationProofStatus.NOT_VISIBLE -> {
                    binding.txtVerifyVaccinationHeader.visibility = View.GONE
                    binding.layoutCollectCovidProof.root.visibility = View.GONE
                    binding.layoutVaccineProofAdded.root.visibility = View.GONE
                    binding.layoutVaccineProofApproved.root.visibility = View.GONE
                    binding.layoutVaccineProofPending.root.visibility = View.GONE
                    binding.layoutVaccineProofRejected.root.visibility = View.GONE
                    binding.txtFileSizeValidationError.visibility = View.GONE
                }
                else -> {}
            }
        }

        vaccineInfoCollectionViewModel.isSetStatusButtonEnabled.observe(viewLifecycleOwner) {
            binding.btnSetVaccineStatus.isEnabled = it
        }
    }

    private fun onAddVaccineProofClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.workplacePlannerAction.buttonPress.uploadVaccinationProof
        )
        showVaccineProofCollection()
    }

    private fun onReplaceVaccineProofClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.workplacePlannerAction.buttonPress.replaceVaccinationProof
        )
        showVaccineProofCollection()
    }

    private fun setImageSelectionFragmentListener() {
        // Listens on childFragmentManager, the manager that hosts ImageSelectionFragment in
        // showVaccineProofCollection; a result without a path string is ignored.
        childFragmentManager.setFragmentResultListener(
            "IMAGE_SELECTED_KEY",
            viewLifecycleOwner
        ) { _, result ->
            result.getString("RESULT_BUNDLE_KEY")?.let {
                vaccineInfoCollectionViewModel.fileSelected(File(it))
            }
        }
    }

    private fun showVaccineProofCollection() {
        // Places the picker in vaccinationUploadContainer under a fixed tag, replacing whatever
        // that container held, and passes it the proof output file name.
        SupportFragmentUtils.replaceFragment(
            childFragmentManager,
            R.id.vaccinationUploadContainer,
            ImageSelectionFragment.newInstance("VaccinationProofOutput.jpg"),
            "IMAGE_SELECTION_FRAGMENT",
            true,
            null
        )
    }

    /**
     * Reads the current choice from the radio groups on each access, using the same mapping as the
     * set-status button: null when nothing is checked or when btn_exempt has no reason checked.
     */
    private val selectedVaccineStatus: VaccinationStatusEnum?
        get() {
            return when (binding.radioGroupVaccineStatus.checkedRadioButtonId) {
                R.id.btn_vaccinated -> {
                    VaccinationStatusEnum.fullyVaccinated
                }
                R.id.btn_not_vaccinated -> {
                    VaccinationStatusEnum.notVaccinated
                }
                R.id.btn_prefer_not_to_say -> {
                    VaccinationStatusEnum.preferNotToSay
                }
                R.id.btn_exempt -> {
                    when (binding.layoutExemption.radioGroupExemptionReason.checkedRadioButtonId) {
                        R.id.btn_medical -> {
                            VaccinationStatusEnum.exemptMedical
                        }
                        R.id.btn_religious -> {
                            VaccinationStatusEnum.exemptReligious
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }

    private fun updateExemptionSectionVisibility(isShown: Boolean) {
        if (isShown) {
            binding.layoutExemption.layoutExemptionReason.visibility = View.VISIBLE
        } else {
            binding.layoutExemption.layoutExemptionReason.visibility = View.GONE
        }
    }

    /**
     * When visible is true, the existing dialog is shown if hidden, or one is built with
     * Dialogs.greenBoxProgressDialog when none exists. When false, the dialog is dismissed only if
     * showing, and the instance is kept for reuse.
     */
    private fun updateProgressDialogVisibility(visible: Boolean) {
        if (visible) {
            progressDialog?.let { progress ->
                if (!progress.isShowing) {
                    progress.show()
                }
            } ?: run {
                progressDialog = Dialogs.greenBoxProgressDialog(requireContext())
            }
        } else {
            progressDialog?.let { progress ->
                if (progress.isShowing) {
                    progress.dismiss()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            vaccinationStatus: VaccinationStatusEnum?,
            vaccinationRequirements: String?
        ): VaccineInfoCollectionBottomSheetFragment {
            // Stores both values in the arguments, nulls included, so they survive fragment
            // recreation and are read back in onCreate and onViewCreated.
            return VaccineInfoCollectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("VACCINATION_STATUS_KEY", vaccinationStatus)
                    putString("VACCINATION_REQUIREMENTS_KEY", vaccinationRequirements)
                }
            }
        }
    }
}
