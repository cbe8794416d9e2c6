package com.telvavan.android.scoopandroid.utility

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 1,048,576 bytes, used as the copy buffer size.
 */
private const val MEGABYTE = 1024 * 1024

// Timeouts for okhttp
private const val CONNECTION_TIMEOUT : Long = 30
/**
 * Seconds. Reading a large body can take longer than connecting.
 */
private const val READ_TIMEOUT: Long = 60

/**
 * Renders the first page of the PDF at [filePath] to a bitmap as wide as the screen
 */
fun getBitmapFromPdfObservable(filePath: String, activity: Activity): Observable<Bitmap> {
    // Work runs on the computation scheduler and results arrive on the main thread. An exception
    // inside create, e.g. a missing file, reaches subscribers as onError.
    return Observable.create<Bitmap> { emitter ->
        if (!emitter.isDisposed) {
            val renderer = PdfRenderer(
                ParcelFileDescriptor.open(
                    File(filePath),
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
            )
            // Only the first page is rendered.
            val page = renderer.openPage(0)

            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels

            // Keeps the page's aspect ratio: a 1080px screen and a 612x792 page give 1080 / 612 *
            // 792 = 1397.6, truncated to 1397.
            val height = (width.toFloat() / page.width * page.height).toInt()

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            emitter.onNext(bitmap)

            page.close()
            renderer.close()

            emitter.onComplete()
        }
    }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Downloads the PDF at [url] into the cache directory and emits the path of the saved file
 */
fun getSavePdfObservable(url: String, activity: Activity): Observable<String> {
    return Observable.create<String> { emitter ->
        if (!emitter.isDisposed) {
            val client = OkHttpClient().newBuilder()
                    .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .build()
            // execute() blocks, which is why this runs off the main thread.
            val executedRequest = client.newCall(Request.Builder().url(url).build()).execute()
            val body = executedRequest.body
            val responseCode: Int = executedRequest.code
            // Any 2xx with a body counts as success; everything else emits an error.
            if (responseCode in 200..299 && body != null) {
                // If the response is a success, then write the body to the file
                val fileName = "floorPlanPdf.pdf"
                // The name is fixed, so each download overwrites the previous file.
                val pdfFile = File(activity.cacheDir, fileName) // File in the cache directory

                // Copy bytes to the file location
                val source = body.byteStream()
                // use closes the file even if the copy throws.
                pdfFile.outputStream().use { sink ->
                    source.copyTo(sink, MEGABYTE)
                }

                emitter.onNext(pdfFile.path)
                emitter.onComplete()
            } else {
                // If the response was an error, then set an error state
                emitter.onError(Throwable("Error reading file"))
            }
        }
    }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * The work of [getSavePdfObservable], run by ActivityFileSubscriber: downloads the PDF at [url]
 * into the cache directory and emits the path of the saved file.
 */
fun downloadPdfToCache(url: String, activity: Activity, emitter: ObservableEmitter<String>) {
    if (!emitter.isDisposed) {
        val client = OkHttpClient().newBuilder()
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build()
        val executedRequest = client.newCall(Request.Builder().url(url).build()).execute()
        val body = executedRequest.body
        val responseCode: Int = executedRequest.code
        if (responseCode in 200..299 && body != null) {
            val fileName = "floorPlanPdf.pdf"
            val pdfFile = File(activity.cacheDir, fileName)

            val source = body.byteStream()
            pdfFile.outputStream().use { sink ->
                source.copyTo(sink, MEGABYTE)
            }

            emitter.onNext(pdfFile.path)
            emitter.onComplete()
        } else {
            emitter.onError(Throwable("Error reading file"))
        }
    }
}

/**
 * The work of [getBitmapFromPdfObservable], run by ActivityFileSubscriber: renders the first page
 * of the PDF at [filePath] to a bitmap as wide as the screen.
 */
fun renderPdfBitmap(filePath: String, activity: Activity, emitter: ObservableEmitter<Bitmap>) {
    if (!emitter.isDisposed) {
        val renderer = PdfRenderer(
            ParcelFileDescriptor.open(
                File(filePath),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
        )
        val page = renderer.openPage(0)

        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels

        val height = (width.toFloat() / page.width * page.height).toInt()

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        emitter.onNext(bitmap)

        page.close()
        renderer.close()

        emitter.onComplete()
    }
}
