package com.telvavan.android.scoopandroid.covidtesting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.telvavan.android.scoopandroid.utility.ImageUploadUtil
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * The [ImageSelectionFragment] is responsible for handling image selection. It presents the user with an
 * image select activity that allows them to select an image from either their gallery or take
 * a new picture.
 */
class ImageSelectionFragment : Fragment() {
    private lateinit var tempFileName: String
    private var outputFileUri: Uri? = null
    // Cache file path for selected image.
    private var cachedFile: Uri? = null
    private var croppedFile: File? = null

    private val requestCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.cameraPermissionAllow)
                openImageIntent()
            } else {
                // Close the fragment if access to the camera was denied.
                parentFragmentManager.popBackStack()
            }
        }

    private val requestImageSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult?.resultCode == Activity.RESULT_OK) {
                cachedFile = uriFromIntent(activityResult.data)
                cachedFile?.let { uri ->
                    val croppedFile = File(
                        requireContext().cacheDir,
                        tempFileName
                    ).also { this.croppedFile = it }
                    val uCropOptions = ImageUploadUtil.getStandardUiCropOptions(requireContext())
                    imageCropLauncher.launch(
                        Triple(
                            uri,
                            Uri.fromFile(croppedFile),
                            uCropOptions
                        )
                    )
                }
            } else {
                parentFragmentManager.popBackStack()
            }
        }

    /**
     * Declared after requestImageSelectionLauncher, which launches it, but it is only used once a
     * result arrives. The callback always pops this fragment, whatever the crop outcome.
     */
    private val imageCropLauncher: ActivityResultLauncher<Triple<Uri, Uri, UCrop.Options>> =
        registerForActivityResult(CropImage()) { resultCode ->
            ImageUploadUtil.deleteCachedImage(cachedFile)
            // Only the cropped file is kept. Its path is handed to the IMAGE_SELECTED_KEY
            // listener, and nothing is sent on cancel or error.
            if (resultCode == Activity.RESULT_OK && croppedFile != null) {
                setFragmentResult(
                    IMAGE_SELECTED_KEY,
                    bundleOf(RESULT_BUNDLE_KEY to croppedFile?.path)
                )
            }
            parentFragmentManager.popBackStack()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(TEMP_FILE_NAME_KEY)?.let {
            tempFileName = it
        } ?: run {
            // If the fragment arguments don't include a temp file name, we can't proceed
            parentFragmentManager.popBackStack()
        }

        if (savedInstanceState != null) {
            // Restoring the camera target lets a result delivered after recreation still resolve
            // to the file the camera wrote. It also skips re-launching the picker below.
            outputFileUri = savedInstanceState.getString(OUTPUT_FILE)?.toUri()
        }

        // If output file uri is null then we need to request the camera permissions before
        // firing off an intent to select an image. If the output file uri is already populated we
        // can assume that we already have camera access and won't re-request the permission.
        if (outputFileUri == null) {
            when (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )) {
                PackageManager.PERMISSION_GRANTED -> {
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.cameraPermissionAllow)
                    openImageIntent()
                }
                else -> {
                    requestCameraPermission.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved only once a temp file has been created. Otherwise a recreated fragment starts the
        // permission and picker flow again.
        outputFileUri?.let { outputFileUri ->
            outState.putString(
                OUTPUT_FILE,
                outputFileUri.toString()
            )
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Opens the image input intent using [outputFileUri] as the result file's target.
     */
    fun openImageIntent() {
        // When no temp file can be created, nothing is launched and outputFileUri keeps its
        // previous value.
        val tempFileUri =
            ImageUploadUtil.attemptToCreateTempFile(requireContext(), tempFileName, ".jpg")
        // If we have a valid temp file uri for the camera to write to fire the intent off for
        // image selection.
        tempFileUri?.let {
            outputFileUri = tempFileUri
            val intent = ImageUploadUtil.openImageIntent(requireContext(), tempFileUri, false)
            requestImageSelectionLauncher.launch(intent)
        }
    }

    /**
     * Uses our current knowledge of camera intent behavior to guess which data to return back
     * from an image selection.
     */
    private fun uriFromIntent(data: Intent?): Uri? {
        if (ImageUploadUtil.isUriFromCamera(data)) {
            // A camera capture is written to outputFileUri rather than returned in the intent
            // data.
            return outputFileUri
        }

        // A gallery pick is passed through getTempFileUri with a ".temp" suffix. The result
        // becomes cachedFile, which is deleted after cropping.
        return data?.data?.let { uri ->
            ImageUploadUtil.getTempFileUri(
                uri,
                tempFileName,
                ".temp",
                requireContext()
            )
        }
    }

    class CropImage : ActivityResultContract<Triple<Uri, Uri, UCrop.Options>, Int>() {
        override fun createIntent(
            context: Context,
            input: Triple<Uri, Uri, UCrop.Options>
        ): Intent {
            // Cropping keeps the source image's aspect ratio, and the remaining settings come from
            // the supplied options.
            return UCrop.of(input.first, input.second)
                .useSourceImageAspectRatio()
                .withOptions(input.third)
                .getIntent(context)
        }

        /**
         * Returns the raw result code in every case. UCrop.RESULT_ERROR is additionally logged,
         * with the crop error attached only when the intent carries data.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            if (resultCode == Activity.RESULT_OK) {
                return resultCode
            }
            if (resultCode == UCrop.RESULT_ERROR) {
                ScoopLog.logError(
                    "Error cropping photo",
                    if (intent != null && intent.data != null) UCrop.getError(intent) else null
                )
            }
            return resultCode
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tempFileName: String): ImageSelectionFragment {
            // onCreate requires the temp file name in the arguments, and a fragment created
            // without it pops itself.
            return ImageSelectionFragment().apply {
                arguments = Bundle().apply {
                    putString(TEMP_FILE_NAME_KEY, tempFileName)
                }
            }
        }
    }
}

const val IMAGE_SELECTION_FRAGMENT = "IMAGE_SELECTION_FRAGMENT"
const val TEMP_FILE_NAME_KEY = "TEMP_FILE_NAME_KEY"
/**
 * This is the fragment result key; its bundle holds the cropped file path under RESULT_BUNDLE_KEY.
 */
const val IMAGE_SELECTED_KEY = "IMAGE_SELECTED_KEY"
const val RESULT_BUNDLE_KEY = "RESULT_BUNDLE_KEY"
/**
 * This is the saved-state key for outputFileUri.
 */
internal const val OUTPUT_FILE = "outputFile"
