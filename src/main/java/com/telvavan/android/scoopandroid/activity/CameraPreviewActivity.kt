/*
 * Sets up the camera preview screen and saves one photo. onCreate inflates the layout, reuses or
 * adds a CameraPreviewFragment, and registers this activity as its photo listener. The fragment
 * then calls takePhoto with its ImageCapture. The photo is written to the file named by the
 * EXTRA_OUTPUT Uri, and a successful save ends the activity with RESULT_OK.
 */
package com.telvavan.android.scoopandroid.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import com.telvavan.android.scoopandroid.databinding.ActivityCameraPreviewBinding
import com.telvavan.android.scoopandroid.profile.fragment.CameraPreviewFragment
import com.telvavan.android.scooputils.ScoopLog
import java.io.File

/**
 * The camera entry of ImageUploadUtil.openImageIntent: shows the camera preview and saves the
 * photo to the EXTRA_OUTPUT Uri. The result carries no data, so ImageUploadUtil.isUriFromCamera
 * tells the caller to read that Uri.
 */
class CameraPreviewActivity : AppCompatActivity(), CameraPreviewFragment.TakePhotoListener {

    /**
     * Set in onCreate before anything reads it.
     */
    private lateinit var binding: ActivityCameraPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A recreated activity gets its fragment back from the fragment manager.
        val fragment = supportFragmentManager.findFragmentById(binding.cameraContainer.id) as? CameraPreviewFragment
            ?: CameraPreviewFragment.newInstance(
                intent.getBooleanExtra(SHOULD_CAMERA_START_FRONT_FACING, false)
            ).also {
                supportFragmentManager.beginTransaction()
                    .replace(binding.cameraContainer.id, it)
                    .commit()
            }
        // A recreated activity is a new object, so the listener is set again even when the
        // fragment was reused, and it is set on the instance whether or not the commit above has
        // run yet.
        fragment.setTakePhotoListener(this)
    }

    override fun takePhoto(imageCapture: ImageCapture) {
        // Only the Uri's path is used, and it is opened as a plain File below.
        val outputPath = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.path
        if (outputPath == null) {
            ScoopLog.logError("No output Uri for the camera photo")
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(File(outputPath)).build()
        // The callback runs on the main executor, so setResult and finish are called on the main
        // thread.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // The preview stays open, so the user can try again.
                override fun onError(exception: ImageCaptureException) {
                    ScoopLog.logError("Failed to save the camera photo", exception)
                }
            }
        )
    }

    companion object {
        /**
         * Read in onCreate. When the extra is absent, false is passed to the fragment.
         */
        private const val SHOULD_CAMERA_START_FRONT_FACING = "SHOULD_CAMERA_START_FRONT_FACING"
    }
}
