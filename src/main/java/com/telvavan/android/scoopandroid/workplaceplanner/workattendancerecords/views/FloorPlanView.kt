/*
 * Shows a preview of a floor's plan and opens the full plan when the preview is tapped.
 * initWithFloor draws the preview and attaches the tap handler. The preview comes from one of four
 * paths: Picasso loads an image, an RxJava chain downloads a PDF and renders it to a bitmap,
 * unknown types get a fixed error icon, and floors without a plan get a message. A failed load
 * replaces the preview with an error layout whose button runs the preview step again. ON_STOP
 * disposes a pending PDF load, but only when the view is registered as an observer on a lifecycle.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.views

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewFloorPlanBinding
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.getBitmapFromPdfObservable
import com.telvavan.android.scoopandroid.utility.getSavePdfObservable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.FileType
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor

import io.reactivex.observers.DisposableObserver

class FloorPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), LifecycleObserver {
    private val binding: ViewFloorPlanBinding = ViewFloorPlanBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Set by each PDF preview load and disposed by disposeObservers; it stays null until a PDF
     * preview is requested.
     */
    var bitmapFromPdfDisposableObserver: DisposableObserver<Bitmap>? = null

    fun initWithFloor(
        floor: Floor, activity: Activity,
        floorPlanViewLocation: FloorPlanViewLocation
    ) {
        showPreviewFloorMap(floor, activity)
        listenForImageTaps(floor, activity, floorPlanViewLocation)
    }

    private fun listenForImageTaps(
        floor: Floor, activity: Activity, floorPlanViewLocation: FloorPlanViewLocation
    ) {
        // The analytics event depends on where the view is placed. The plan then opens in a PDF
        // viewer for pdf files and in an image viewer for every other type, unknown included.
        // Nothing opens when the floor has no plan.
        binding.imgFloorPlanPreview.setOnClickListener { view: View? ->
            when (floorPlanViewLocation) {
                FloorPlanViewLocation.FLOOR_DETAILS -> {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent
                            .workplacePlannerAction
                            .buttonPress
                            .floorViewFloorPlanImage
                    )
                }
                FloorPlanViewLocation.SEATING_SELECTION -> {
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent
                            .workplacePlannerAction
                            .buttonPress
                            .floorPlanImage
                    )
                }
                else -> {}
            }

            val floorPlan = floor.floorPlan
            if (floorPlan != null) {
                if (floorPlan.fileType == FileType.pdf) {
                    SCIntent.openPdfIntent(floorPlan.url, activity)
                } else {
                    SCIntent.openImageViewIntent(floorPlan.url, activity)
                }
            }
        }
    }

    private fun loadPdfFloorMapPreview(
        floorPlanUri: String, floor: Floor,
        activity: Activity
    ) {
        // A failure in either the download or the render reaches onError and shows the retry
        // layout.
        bitmapFromPdfDisposableObserver = object : DisposableObserver<Bitmap>() {
            override fun onNext(bitmap: Bitmap) {
                binding.imgFloorPlanPreview.setImageBitmap(bitmap)
            }

            override fun onError(e: Throwable) {
                showErrorLoadingFloorMap(floor, activity)
            }

            // Disposing after completion marks the observer as disposed, so disposeObservers then
            // skips it.
            override fun onComplete() {
                dispose()
            }
        }

        // Download the PDF first, then render it into a preview bitmap
        getSavePdfObservable(floorPlanUri, activity)
            .flatMap { pdfPath ->
                getBitmapFromPdfObservable(
                    pdfPath,
                    activity
                )
            }
            .subscribe(bitmapFromPdfDisposableObserver!!)
    }

    private fun showErrorLoadingFloorMap(floor: Floor, activity: Activity) {
        binding.layoutErrorLoadingMap.visibility = View.VISIBLE
        // Retry runs the whole preview step again, which hides this layout and starts a new load.
        binding.btnLoadMapAgain.setOnClickListener { view: View? ->
            showPreviewFloorMap(
                floor,
                activity
            )
        }
        binding.imgFloorPlanPreview.visibility = View.GONE
    }

    /**
     * Visibility is reset first, so a retry after an error hides the error layout before loading
     * again.
     */
    private fun showPreviewFloorMap(floor: Floor, activity: Activity) {
        binding.layoutErrorLoadingMap.visibility = View.GONE
        binding.imgFloorPlanPreview.visibility = View.VISIBLE
        val floorPlan = floor.floorPlan
        if (floorPlan != null) {
            binding.txtNoFloorPlan.visibility = View.GONE
            binding.imgFloorPlanPreview.visibility = View.VISIBLE
            when (floorPlan.fileType) {
                FileType.pdf -> {
                    loadPdfFloorMapPreview(floorPlan.url, floor, activity)
                }
                // An unknown type gets a fixed error icon with no load attempt, so the retry
                // layout never appears for it.
                FileType.unknown -> {
                    binding.imgFloorPlanPreview.setImageResource(R.drawable.ic_connection_error_120)
                }
                else -> {
                    // Picasso shows the loading placeholder until the image arrives; a failure
                    // switches to the retry layout.
                    Picasso.get()
                        .load(floorPlan.url)
                        .placeholder(R.drawable.ic_placeholder_loading_image)
                        .into(
                            binding.imgFloorPlanPreview,
                            object : Callback {
                                override fun onSuccess() {}
                                override fun onError(e: Exception?) {
                                    showErrorLoadingFloorMap(floor, activity)
                                }
                            })
                }
            }
        } else {
            // Without a plan the preview is hidden and the no-plan text is shown; taps on the
            // hidden preview would do nothing, because the listener checks the same null.
            binding.imgFloorPlanPreview.visibility = View.GONE
            binding.txtNoFloorPlan.visibility = View.VISIBLE
        }
    }

    /**
     * Fires on the stop event of a lifecycle this view observes, so an unfinished PDF load stops
     * delivering bitmaps or errors to the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun disposeObservers() {
        if (bitmapFromPdfDisposableObserver != null && !bitmapFromPdfDisposableObserver!!.isDisposed) {
            bitmapFromPdfDisposableObserver!!.dispose()
        }
    }
}
