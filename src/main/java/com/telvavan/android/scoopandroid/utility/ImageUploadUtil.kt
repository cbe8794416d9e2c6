/*
 * Turns an image from the camera, a gallery app or a document provider into a local file that the
 * app can read and crop. openImageIntent builds a chooser that offers the app's camera activity
 * next to gallery pickers, and the camera writes to a file Uri made by attemptToCreateTempFile;
 * isUriFromCamera then tells which source the result came from. getTempFileUri creates a cache
 * file and hands off to prepareAndGetTempFileUri. That method either points at the on-disk path
 * that getPath resolves, which needs storage read permission, or copies the content bytes into the
 * cache file with copyFile. getStandardUiCropOptions sets up the UCrop editor with theme colors
 * and JPEG output, and deleteCachedImage removes a file-based temp image once it is no longer
 * needed.
 */
package com.telvavan.android.scoopandroid.utility

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors
import com.google.common.collect.Lists
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.CameraPreviewActivity
import com.telvavan.android.scooputils.ScoopLog
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.BitmapLoadUtils
import com.yalantis.ucrop.util.FileUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object ImageUploadUtil {

    /**
     * Size of the copy buffer in copyFile, so each read moves at most 1024 bytes.
     */
    private const val ONE_KB_IN_BYTES = 1024
    /**
     * JPEG quality on the 0 to 100 scale that UCrop uses when it saves the cropped image.
     */
    private const val COMPRESSION_QUALITY = 95

    @JvmStatic
    fun attemptToCreateTempFile(context: Context, fileName: String, fileExtension: String): Uri? {
        var uri: Uri? = null
        try {
            val outputFile: File = File.createTempFile(
                    fileName,
                    fileExtension,
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            uri = Uri.fromFile(outputFile)
        }
        catch (e: Exception) {
            ScoopLog.logError("Failure to create temp file for image upload", e)
        }
        return uri
    }

    /**
     * Utility that copies bytes a given input image to the given output destination Uri.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(inputUri: Uri, outputUri: Uri?, context: Context): Uri {
        // The output Uri's path is opened as a plain filesystem path, so only file-scheme Uris
        // work here.
        if (outputUri == null || outputUri.path == null) {
            throw NullPointerException("Output Uri or Uri Path is null - cannot copy image")
        }
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(inputUri)
            // The output file is opened, and truncated, before the input null check below. The
            // finally block still closes it when that check throws.
            outputStream = FileOutputStream(File(outputUri.path))
            if (inputStream == null) {
                throw NullPointerException("InputStream for given input Uri is null")
            }
            val buffer = ByteArray(ONE_KB_IN_BYTES)
            var bytesRead: Int
            // read returns -1 at end of stream, so the loop stops on any count that is not
            // positive. For example, a 2500-byte image is copied in chunks of 1024, 1024 and 452
            // bytes.
            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
        }
        finally {
            // Both streams are closed in finally, so they are released even when read or write
            // throws.
            BitmapLoadUtils.close(outputStream)
            BitmapLoadUtils.close(inputStream)
        }
        return outputUri
    }

    /**
     * Deletes the temporary file with the given URI
     */
    @JvmStatic
    fun deleteCachedImage(cachedFile: Uri?) {
        // A null Uri or path is ignored, and the result of delete is discarded, so deleting a
        // missing file is not an error.
        if (cachedFile == null || cachedFile.path == null) {
            return
        }
        val file = File(cachedFile.path)
        file.delete()
    }

    /**
     * Without READ_EXTERNAL_STORAGE this returns null, which makes prepareAndGetTempFileUri copy
     * the bytes instead of using the original path.
     */
    private fun getFilePath(uri: Uri, context: Context): String? {
        val permissionCheckResult = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )
        return if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
            getPath(context, uri)
        }
        else {
            null
        }
    }

    /**
     * Resolves a file path for the given URI,
     * handling how you get an image path based on where the data came from
     */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri): String? {
        // Document Uris are handled by provider authority, content Uris through the Photos check
        // or the _data column, and file Uris return their path directly. Every other case falls
        // through to null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Document ids have the form "type:rest". For example, "primary:DCIM/a.jpg"
                // resolves to the external storage root plus "/DCIM/a.jpg", while a volume other
                // than primary resolves to null.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            }
            else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                if (!TextUtils.isEmpty(id)) {
                    try {
                        // A numeric id such as "42" is appended to the public downloads content
                        // Uri, and that row's _data column is queried.
                        val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                java.lang.Long.valueOf(id)
                        )
                        return FileUtils.getDataColumn(context, contentUri, null, null)
                    }
                    catch (numberFormatException: NumberFormatException) {
                        // Not a numeric id; no path can be resolved
                    }
                }
            }
            else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A media id such as "image:123" queries the images table with _id=123. Any type
                // other than image leaves contentUri null, so the result is null.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                        split[1]
                )
                return if (contentUri != null) {
                    FileUtils.getDataColumn(context, contentUri, selection, selectionArgs)
                }
                else {
                    null
                }
            }
        }
        else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return if (isGooglePhotosUri(uri)) {
                // For Photos content Uris the last path segment is returned instead of a column
                // query.
                uri.lastPathSegment
            }
            else {
                FileUtils.getDataColumn(context, uri, null, null)
            }
        }
        else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Each of these checks compares the Uri authority with the exact authority string of one
     * system document provider.
     */
    @JvmStatic
    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    @JvmStatic
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    @JvmStatic
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    @JvmStatic
    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    @JvmStatic
    fun isUriFromCamera(intent: Intent?): Boolean {
        // A null intent, or one with no data Uri, counts as a camera result. Otherwise only an
        // ACTION_IMAGE_CAPTURE action does.
        return if (intent == null || intent.data == null) {
            true
        }
        else intent.action != null && MediaStore.ACTION_IMAGE_CAPTURE == intent.action
    }

    /**
     * Builds an intent via createChooser that will allow the user
     * to select the photo source from options such as camera, album etc.
     */
    @JvmStatic
    fun openImageIntent(context: Context, outputFileUri: Uri, shouldCameraStartFrontFacing: Boolean): Intent {
        // Camera.
        val cameraIntent: Intent = Intent(context, CameraPreviewActivity::class.java).apply {
            // The camera activity receives the destination file Uri and the front-facing flag as
            // extras.
            putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            putExtra("SHOULD_CAMERA_START_FRONT_FACING", shouldCameraStartFrontFacing)
        }
        val cameraIntents: MutableList<Intent> = Lists.newArrayList<Intent>()
        // EXTRA_INITIAL_INTENTS takes a Parcelable array, so the camera intent is placed in a list
        // and shown alongside the chooser's own targets.
        cameraIntents.add(cameraIntent)

        // Filesystem.
        val galleryIntent: Intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_PICK
        }

        // Chooser into which we put camera intent. Filesystem intent handled automatically by Intent#createChooser.
        val chooserIntent: Intent =
            Intent.createChooser(galleryIntent, context.getString(R.string.add_photo_select_source))
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray<Parcelable>())

        return chooserIntent
    }

    /**
     * Only content-scheme Uris are handled. Any other scheme is logged and returns null.
     */
    private fun prepareAndGetTempFileUri(uri: Uri, outputFile: File, context: Context): Uri? {
        var fileUri: Uri? = null
        if (TextUtils.equals(uri.scheme, ContentResolver.SCHEME_CONTENT)) {
            var outputUri: Uri? = null
            val path = getFilePath(uri, context)
            // If no readable on-disk path exists, the bytes are copied into outputFile. An
            // IOException during the copy is logged and leaves the result null.
            if (path == null || TextUtils.isEmpty(path) || !File(path).exists()) {
                try {
                    fileUri = Uri.fromFile(outputFile)
                    copyFile(uri, fileUri, context)
                    outputUri = fileUri
                }
                catch (e: IOException) {
                    ScoopLog.logError("Error copying file", e)
                }
            }
            else {
                // The existing file is used in place, so outputFile stays empty.
                outputUri = Uri.fromFile(File(path))
            }
            return outputUri
        }
        else {
            ScoopLog.logError("Error with uri scheme after selecting file")
        }
        return null
    }

    /**
     * Each color is read from a theme attribute and falls back to the matching md_theme color
     * resource when that attribute is missing. The crop frame and grid are hidden, the aspect
     * ratio is free, and output is JPEG at COMPRESSION_QUALITY.
     */
    fun getStandardUiCropOptions(context: Context): UCrop.Options {
        val options = UCrop.Options()
        options.setShowCropFrame(false)
        options.setToolbarColor(
            MaterialColors.getColor(
                context, android.R.attr.colorBackground, ContextCompat.getColor(
                    context,
                    R.color.md_theme_background
                )
            )
        )
        options.setStatusBarColor(
            MaterialColors.getColor(
                context, R.attr.colorOnBackground, ContextCompat.getColor(
                    context,
                    R.color.md_theme_onBackground
                )
            )
        )
        options.setLogoColor(
            MaterialColors.getColor(
                context, R.attr.colorSecondary, ContextCompat.getColor(
                    context,
                    R.color.md_theme_secondary
                )
            )
        )
        options.setShowCropGrid(false)
        options.setFreeStyleCropEnabled(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(COMPRESSION_QUALITY)
        options.setToolbarTitle(context.getString(R.string.add_photo_edit_photo))

        // Toolbar widgets use the onBackground color from the theme.
        options.setToolbarWidgetColor(
            MaterialColors.getColor(
                context, R.attr.colorOnBackground, ContextCompat.getColor(
                    context,
                    R.color.md_theme_onBackground
                )
            )
        )

        // Color of the active controls
        options.setActiveControlsWidgetColor(
            MaterialColors.getColor(
                context, R.attr.colorSecondary, ContextCompat.getColor(
                    context,
                    R.color.md_theme_secondary
                )
            )
        )
        return options
    }

    fun getTempFileUri(uri: Uri, fileNamePrefix: String, fileNameSuffix: String, context: Context): Uri? {
        // The temp file goes in the app's private cache directory. If it cannot be created, the
        // error is logged and the method returns null.
        val cacheDir: File = context.cacheDir
        try {
            val outputFile: File = File.createTempFile(fileNamePrefix, fileNameSuffix, cacheDir)
            return prepareAndGetTempFileUri(uri, outputFile, context)
        }
        catch (e: IOException) {
            ScoopLog.logError("Error creating file", e)
            e.printStackTrace()
        }
        return null
    }
}
