/*
 * Shows a live CameraX viewfinder inside a fragment, lets the user flip between front and back
 * lenses and pinch to zoom, and hands the current ImageCapture use case to an outside listener
 * when the shutter button is pressed. newInstance stores the starting lens in the arguments, and
 * onViewCreated reads it and calls startCamera. startCamera waits for the camera provider on the
 * main thread, then binds preview and capture to this fragment's lifecycle. Each lens switch
 * reruns that same path, replacing imageCapture and camera and rebuilding pinch zoom for the new
 * camera.
 */
package com.telvavan.android.scoopandroid.profile.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.common.util.concurrent.ListenableFuture
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentCameraPreviewBinding
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ScoopLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fragment to display a camera preview to user
 */
class CameraPreviewFragment : Fragment(R.layout.fragment_camera_preview) {

    /**
     * Created in onViewCreated only after the camera start has already been requested.
     */
    private lateinit var cameraExecutor: ExecutorService

    private val binding by viewBinding(FragmentCameraPreviewBinding::bind)

    private var takePhotoListener: TakePhotoListener? = null

    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null

    /**
     * Lens last requested, LENS_FACING_FRONT or LENS_FACING_BACK; stays null when the fragment has
     * no arguments, so no camera starts and switchCamera does nothing.
     */
    private var cameraSelectorValue: Int? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the viewfinder stays blank; a missing flag reads as false, which picks
        // the back lens.
        arguments?.let { args ->
            if (args.getBoolean(SHOULD_CAMERA_START_FRONT_FACING)) {
                startCamera(CameraSelector.LENS_FACING_FRONT)
            } else {
                startCamera(CameraSelector.LENS_FACING_BACK)
            }
        }

        with(binding) {
            cameraPreviewTakePhotoButton.setOnClickListener(::takePhotoOnClick)
            cameraPreviewSwitchCameraButton.setOnClickListener(::switchCameraOnClick)
        }

        // Initialize our background executor
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Sets a listener to implement the [TakePhotoListener] interface.
     *
     * @param takePhotoListener listener implementing the [TakePhotoListener] interface.
     */
    fun setTakePhotoListener(takePhotoListener: TakePhotoListener) {
        // Held until replaced; a shutter press before any listener is set is dropped.
        this.takePhotoListener = takePhotoListener
    }

    private fun startCamera(cameraSelectorValue: Int) {
        // Recorded before the provider is ready, so a switch pressed while binding is pending
        // already toggles from this lens.
        this.cameraSelectorValue = cameraSelectorValue

        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
            ProcessCameraProvider.getInstance(requireContext())

        // The callback runs on the main thread once the provider future completes, which is where
        // bindToLifecycle has to be called.
        cameraProviderFuture.addListener(
            { onCameraProviderReady(cameraProviderFuture, cameraSelectorValue) },
            ContextCompat.getMainExecutor(requireContext()),
        )
    }

    private fun onCameraProviderReady(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        cameraSelector: Int,
    ) {
        // Used to bind the lifecycle of cameras to the lifecycle owner
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

        // Preview
        val preview = Preview.Builder().build()

        // Build image capture usecase
        imageCapture = ImageCapture.Builder().build()

        // Choose the camera by requiring a lens facing
        val cameraSelector = CameraSelector.Builder().requireLensFacing(cameraSelector).build()

        // unbindAll clears the previous lens's use cases first so the new pair can bind to the
        // same lifecycle. An IllegalArgumentException, such as no lens facing the requested way,
        // is logged and zoom is not set up.
        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            // Bind use cases to camera
            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
            )

            // Attach the viewfinder's surface provider to preview use case
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

            // Must follow bindToLifecycle, because the zoom handler captures camera as it stands
            // at this moment.
            setUpPinchToZoom()
        } catch (exception: IllegalArgumentException) {
            ScoopLog.logError(
                "Camera already bound to lifecycle or provided camera selector is unable to " +
                    "resolve a camera to be used",
                exception,
            )
        }
    }

    private fun takePhotoOnClick(view: View) {
        // Until the provider is ready imageCapture is null and the press is ignored.
        imageCapture?.let { imageCapture ->
            takePhotoListener?.takePhoto(imageCapture)
        }
    }

    private fun switchCameraOnClick(view: View) {
        switchCamera()
    }

    private fun switchCamera() {
        // Starting on LENS_FACING_BACK, a press calls startCamera(LENS_FACING_FRONT), and the next
        // press returns to the back lens.
        if (cameraSelectorValue == CameraSelector.LENS_FACING_BACK) {
            startCamera(CameraSelector.LENS_FACING_FRONT)
        } else if (cameraSelectorValue == CameraSelector.LENS_FACING_FRONT) {
            startCamera(CameraSelector.LENS_FACING_BACK)
        }
    }

    // Listener to implement for taking photos
    interface TakePhotoListener {
        fun takePhoto(imageCapture: ImageCapture)
    }

    /** Enables zoom controls through pinch actions on viewfinder */
    private fun setUpPinchToZoom() {
        val cameraInfo = camera?.cameraInfo

        val cameraControl = camera?.cameraControl

        val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The ratio is multiplied by the gesture's factor on each callback, so at ratio
                // 2.0 with scaleFactor 1.1 the request is 2.2.
                val currentZoomRatio: Float = cameraInfo?.zoomState?.value?.zoomRatio ?: 0F

                val delta = detector.scaleFactor

                cameraControl?.setZoomRatio(currentZoomRatio * delta)

                return true
            }
        }
        val scaleGestureDetector = ScaleGestureDetector(requireContext(), scaleGestureListener)

        // Returning true consumes every touch so the detector sees the whole gesture stream;
        // performClick on ACTION_UP keeps click handling for accessibility.
        binding.viewFinder.setOnTouchListener { view, event ->
            scaleGestureDetector.onTouchEvent(event)

            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
            }

            true
        }
    }

    companion object {

        /**
         * Key written by newInstance and read in onViewCreated.
         */
        private const val SHOULD_CAMERA_START_FRONT_FACING = "SHOULD_CAMERA_START_FRONT_FACING"

        /*
         * Steps of CameraPreviewClickListener; each does what the matching listener set above
         * does.
         */

        @JvmStatic
        fun takePhotoOnClick(fragment: CameraPreviewFragment, view: View) {
            fragment.takePhotoOnClick(view)
        }

        @JvmStatic
        fun switchCameraOnClick(fragment: CameraPreviewFragment, view: View) {
            fragment.switchCameraOnClick(view)
        }

        /**
         * @param shouldCameraStartFrontFacing should the camera start in front facing mode
         */
        fun newInstance(shouldCameraStartFrontFacing: Boolean): CameraPreviewFragment {
            // Arguments survive recreation, so a restored fragment starts on the lens chosen here,
            // not one switched to later.
            return CameraPreviewFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOULD_CAMERA_START_FRONT_FACING, shouldCameraStartFrontFacing)
                }
            }
        }
    }
}
