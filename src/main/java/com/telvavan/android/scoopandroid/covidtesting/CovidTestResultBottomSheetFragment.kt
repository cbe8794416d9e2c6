/*
 * Shows a full-screen bottom sheet where the user picks a test date from a horizontal list,
 * attaches a COVID test result as a PDF or an image, and saves it. User actions go to the
 * fragment-scoped CovidTestResultViewModel, and the view mirrors its LiveData: selectable dates,
 * attachment state, whether saving is enabled, and the upload call. Closing and editing vaccine
 * status go to the activity-scoped navigation view model instead of being handled here. The latest
 * selectable date must arrive through newInstance arguments, or onCreate dismisses the sheet. A
 * progress dialog covers date loading and uploading and is hidden on pause.
 */
package com.telvavan.android.scoopandroid.covidtesting

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.covidtesting.CovidTestResultViewModel.DiseaseTestAttachmentFileTypes
import com.telvavan.android.scoopandroid.covidtesting.CovidTestResultViewModel.SelectableDate
import com.telvavan.android.scoopandroid.databinding.FragmentCovidTestResultBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.ImageUploadUtil
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import kotlin.jvm.JvmStatic

private const val COVID_TEST_FILE_NAME = "CovidTestImage.jpg"
private const val LAST_SELECTABLE_DATE = "LAST_SELECTABLE_DATE_KEY"

const val COVID_TEST_BOTTOM_SHEET = "COVID_TEST_BOTTOM_SHEET"

class CovidTestResultBottomSheetFragment : BottomSheetDialogFragment() {
    private val binding: FragmentCovidTestResultBinding by viewBinding(
        FragmentCovidTestResultBinding::bind
    )

    /**
     * Scoped to this fragment, so the selected date and attachment state are cleared along with
     * the sheet.
     */
    private val covidTestingResultViewModel: CovidTestResultViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.covidTestingResultViewModelFactory
    }

    /**
     * Scoped to the host activity and shared with it, so close and edit requests are signalled
     * there instead of this fragment dismissing itself.
     */
    private val covidTestingResultNavigationViewModel: CovidTestResultNavigationViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.covidTestResultsNavigationViewModelFactory
    }

    /**
     * Null until initAdapter runs in onViewCreated, and addDatesToAdapter drops dates while it is
     * null. LiveData delivers values only once the view lifecycle is started, so dates observed
     * earlier in onViewCreated still arrive after the adapter exists.
     */
    var dateAdapter: CovidTestResultDateSelectionAdapter? = null
    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val requestFileSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onFileSelectionResult
    )

    /**
     * Created lazily by updateProgressDialogVisibility on the first loading state, then reused.
     */
    private var progressDialog: ProgressDialog? = null

    private fun addDatesToAdapter(selectableDates: List<SelectableDate>) {
        dateAdapter?.addSelectableDates(selectableDates)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onOpenDocumentOptionClicked(dialog: RoundedBottomSheetDialogFragment, resultData: View?) {
        // The chooser is dismissed before the system picker opens, so it is not left on screen
        // when the user returns.
        dialog.dismiss()

        // The openable category plus the PDF MIME type limit the picker to PDF documents that can
        // be opened as a stream.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/pdf"
            }

        requestFileSelectionLauncher.launch(intent)
    }

    /**
     * A cancelled pick (result code not OK), a missing Intent or a missing Uri does nothing.
     * Otherwise the content Uri is turned into a temp-file Uri with a "covid_test" prefix and
     * ".pdf" suffix before it reaches the view model.
     */
    private fun onFileSelectionResult(activityResult: ActivityResult?) {
        activityResult
            ?.takeIf { ActivityResult -> ActivityResult.resultCode == Activity.RESULT_OK }
            ?.data
            ?.data
            ?.let {
                val pdfUri = ImageUploadUtil.getTempFileUri(
                    it,
                    "covid_test",
                    ".pdf",
                    requireContext()
                )
                covidTestingResultViewModel.pdfFileSelected(pdfUri)
            }
    }

    private fun listenForClicks() {
        // Closing is routed through the shared navigation view model, which decides how the sheet
        // goes away.
        binding.closeButton.setOnClickListener { covidTestingResultNavigationViewModel.onCloseTapped() }

        // Upload and Replace open the same chooser; they differ only in the analytics event sent.
        binding.txtUploadTestDocumentation.setOnClickListener {
            showBottomSheetChooser()
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.uploadCovidTest)
        }

        binding.btnReplace.setOnClickListener {
            showBottomSheetChooser()
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.replaceCovidTest)
        }

        binding.btnSaveCovidTest.setOnClickListener {
            // This button's enabled state comes from the saveButtonState observer, not from this
            // listener.
            covidTestingResultViewModel.saveAttachedTestResult()
        }

        binding.btnEditVaccineStatus.setOnClickListener {
            covidTestingResultNavigationViewModel.onEditVaccineStatusTapped()
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.editVaccinationStatus)
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so each is removed when the view is destroyed and
     * added again if the view is recreated.
     */
    private fun observeCovidTestingViewModel() {
        observeDatesLiveData()
        observeFileAttachmentLiveData()

        covidTestingResultViewModel.saveButtonState
            .observe(viewLifecycleOwner) { isEnabled -> binding.btnSaveCovidTest.isEnabled = isEnabled }
    }

    private fun observeDatesLiveData() {
        covidTestingResultViewModel.selectableDates.observe(viewLifecycleOwner) { datesResultOf ->
            when (datesResultOf) {
                is ResultOf.Failure -> {
                    updateProgressDialogVisibility(isVisible = false)

                    val failureReason = datesResultOf.error
                    if (failureReason != null) {
                        failureReason.throwable?.let { ErrorHandler.logError(it) }
                        if (!failureReason.isRecoverable) {
                            ScoopLog.logError(
                                "Failure to add Covid Test Dates to Adapter. UnRecoverable State",
                                failureReason.throwable
                            )
                            dismiss()
                        }
                    }
                    // No explicit action for a recoverable error.
                }
                // Loading shows the dialog, or creates it on the first call.
                ResultOf.Loading -> updateProgressDialogVisibility(isVisible = true)
                is ResultOf.Success -> {
                    updateProgressDialogVisibility(isVisible = false)
                    // Dates are handed to the adapter only on success; a failure never clears
                    // dates already shown.
                    addDatesToAdapter(datesResultOf.result)
                }
            }
        }
    }

    private fun observeFileAttachmentLiveData() {
        covidTestingResultViewModel.fileAttachmentState.observe(viewLifecycleOwner) { attachmentState ->
            when (attachmentState) {
                // Attachment loading changes nothing on screen.
                ResultOf.Loading -> {
                }
                is ResultOf.Success -> {
                    // Success hides the size error and the upload prompt and shows the
                    // attached-file layout. PDF gets its own subtitle, and every other file type
                    // uses the image subtitle.
                    binding.txtFileSizeValidationError.visibility = View.GONE
                    binding.txtUploadTestDocumentation.visibility = View.GONE
                    binding.fileAttachedLayout.visibility = View.VISIBLE

                    if (attachmentState.result == DiseaseTestAttachmentFileTypes.PDF) {
                        binding.subtitleFileAttached.text =
                            getString(R.string.covid_test_pdf_selected)
                    } else {
                        binding.subtitleFileAttached.text =
                            getString(R.string.covid_test_image_selected)
                    }
                    binding.covidTestHelperText.text =
                        getString(R.string.covid_Test_attachment_instructions_attached)
                }
                is ResultOf.Failure -> {
                    // Any attachment failure appears as the file-size validation message. The
                    // attached layout and helper text stay as they were.
                    binding.txtFileSizeValidationError.visibility = View.VISIBLE
                }
                null -> Unit
            }
        }

        covidTestingResultViewModel.fileUploadNetworkCall
            .observe(viewLifecycleOwner) { networkCallResult ->
                // Consume the value once; later reads return nothing.
                val uploadResult = networkCallResult?.valueAndConsume
                // LiveData sends its last value again to a new observer, for example after the
                // view is recreated. Consuming the value means a finished upload is not handled a
                // second time and does not close the sheet again.
                when (uploadResult) {
                    is ResultOf.Failure -> {
                        // A failed upload puts the screen back in its no-attachment state: prompt
                        // visible, attached layout hidden, default helper text. The user has to
                        // attach the file again.
                        updateProgressDialogVisibility(isVisible = false)
                        (uploadResult.error as Throwable?)?.let { error ->
                            ErrorHandler.logError(error)
                        }
                        binding.txtFileSizeValidationError.visibility = View.GONE
                        binding.txtUploadTestDocumentation.visibility = View.VISIBLE
                        binding.fileAttachedLayout.visibility = View.GONE

                        binding.covidTestHelperText.text =
                            getString(R.string.covid_Test_attachment_instructions)
                    }
                    ResultOf.Loading -> updateProgressDialogVisibility(isVisible = true)
                    is ResultOf.Success -> {
                        updateProgressDialogVisibility(isVisible = false)
                        // A successful upload closes the sheet through the navigation view model.
                        covidTestingResultNavigationViewModel.onCloseTapped()
                    }
                    null -> {
                        // Nothing to handle.
                    }
                }
            }
    }

    /**
     * Listens on the child fragment manager, because that is where showImageChooserFragment adds
     * ImageSelectionFragment. The viewLifecycleOwner ties the listener to the current view.
     */
    private fun setImageSelectionFragmentListener() {
        childFragmentManager.setFragmentResultListener(
            "IMAGE_SELECTED_KEY",
            viewLifecycleOwner,
            ::onImageSelectionResult
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onImageSelectionResult(requestKey: String, result: Bundle) {
        // If the bundle has no string under this key, imagePath is null and is passed on to
        // imageSelected as it is.
        val imagePath = result.getString("RESULT_BUNDLE_KEY")
        covidTestingResultViewModel.imageSelected(imagePath)
    }

    private fun showBottomSheetChooser() {
        // A new chooser view and dialog are built on every tap, so each click listener closes the
        // exact dialog it belongs to.
        val bottomSheetView = FileChooserView(requireContext())
        val bottomSheetDialog =
            RoundedBottomSheetDialogFragment.newInstance(bottomSheetView)

        bottomSheetView.fileSelectionView.setOnClickListener {
            onOpenDocumentOptionClicked(
                bottomSheetDialog,
                it
            )
        }
        bottomSheetView.imageSelectionView.setOnClickListener {
            onImageOptionClicked(
                bottomSheetDialog,
                it
            )
        }

        bottomSheetDialog.show(childFragmentManager, "BottomSheetFileChooser")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onImageOptionClicked(
        dialog: RoundedBottomSheetDialogFragment,
        resultData: View
    ) {
        dialog.dismiss()
        showImageChooserFragment()
    }

    private fun showImageChooserFragment() {
        // ImageSelectionFragment goes into this sheet's own container through the child manager,
        // so its result reaches the listener set in setImageSelectionFragmentListener.
        SupportFragmentUtils.replaceFragment(
            childFragmentManager,
            R.id.covidTestImageUploadContainer,
            ImageSelectionFragment.newInstance("CovidTestImage.jpg"),
            "IMAGE_SELECTION_FRAGMENT",
            true,
            null
        )
    }

    /**
     * Controls the state of the Progress Dialog.
     */
    private fun updateProgressDialogVisibility(isVisible: Boolean) {
        // The first show request only creates the dialog through Dialogs.greenBoxProgressDialog.
        // Later requests reuse it and call show only when it is not already showing.
        if (isVisible) {
            progressDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            } ?: run {
                progressDialog = Dialogs.greenBoxProgressDialog(requireContext())
            }
        } else {
            // Hiding does nothing when no dialog has been created yet.
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The date argument is required. Without it the sheet dismisses itself and logs an error,
        // and the view model gets no date.
        arguments?.getString(ARG_LATEST_SELECTABLE_DATE)?.let {
            covidTestingResultViewModel.latestDateSelected = it
        } ?: run {
            dismiss()
            ScoopLog.logError("Attempting to start CovidTestResultBottomSheetFragment without date argument")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The dialog is set to full-screen and expanded as soon as it is created, before any
            // content is shown.
            configureDialogAsFullScreenExpanded(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The image result listener is registered here, ahead of onViewCreated.
        setImageSelectionFragmentListener()
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_covid_test_result, container, false)
    }

    override fun onPause() {
        // Hidden on pause so the progress dialog does not stay over other screens; a later Loading
        // emission shows it again.
        updateProgressDialogVisibility(false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter exists; see the note on dateAdapter for why
        // no dates are lost.
        observeCovidTestingViewModel()
        listenForClicks()
        initAdapter()
    }

    private fun initAdapter() {
        // A tapped date goes straight to the view model, which owns the selection.
        dateAdapter = CovidTestResultDateSelectionAdapter { covidTestingResultViewModel.dateClicked(it) }
        binding.testDatesRecyclerView.run {
            adapter = dateAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }

    companion object {
        /**
         * onCreate reads the date back from arguments under this key.
         */
        private const val ARG_LATEST_SELECTABLE_DATE = "LAST_SELECTABLE_DATE_KEY"

        @JvmStatic
        fun newInstance(lastSelectableDate: String) =
            CovidTestResultBottomSheetFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_LATEST_SELECTABLE_DATE, lastSelectableDate)
                arguments = bundle
            }
    }
}
