package com.ellazo.mystack.helper

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Picks a picture from the gallery or the camera. The camera writes into the app's cache
 * (cache/images) through the FileProvider "<package>.fileprovider"; without that provider only
 * the gallery is offered.
 */
object SelectPhoto {

    /**
     * onActivityResult ignores results with any other request code.
     */
    const val SELECT_PICTURE = 1

    /**
     * The returned bitmap is decoded at the smallest power-of-two reduction that keeps both sides
     * at least this many pixels.
     */
    private const val MAX_SIZE = 1024

    /**
     * Starts the chooser for result SELECT_PICTURE and returns the Uri the camera will write to,
     * or null when the camera cannot be offered. Keep it for onActivityResult.
     */
    fun selectPicture(activity: Activity): Uri? {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        val chooser = Intent.createChooser(galleryIntent, "Select Picture")

        var imageUri: Uri? = null
        try {
            // A new name per call, so an earlier capture is not overwritten.
            val file = File(imagesDir(activity), "camera_" + System.currentTimeMillis() + ".jpg")
            // Throws when the provider is missing or does not cover cache/images; imageUri then
            // stays null and only the gallery is offered.
            imageUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        imageUri?.let {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, it)
            // The grant travels with the clip data, so the camera app may write to the Uri.
            cameraIntent.clipData = ClipData.newRawUri("", it)
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The camera shows beside the gallery apps in the chooser.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(cameraIntent))
        }

        activity.startActivityForResult(chooser, SELECT_PICTURE)
        // With null, a camera result cannot be read back; only a gallery pick can.
        return imageUri
    }

    /**
     * Returns the picked picture, or null when cancelled or unreadable. The picture is copied to a
     * file in the cache whose path goes to onPath (only on success), and shown in imageView if one
     * is given.
     */
    fun onActivityResult(imageView: ImageView?, imageUri: Uri?, activity: Activity, requestCode: Int,
                         resultCode: Int, data: Intent?, onPath: (String) -> Unit): Bitmap? {
        // A cancel or another request code gives null and onPath is not called.
        if (requestCode != SELECT_PICTURE || resultCode != Activity.RESULT_OK) {
            return null
        }

        // A gallery pick comes back in data; the camera writes to imageUri and returns no data.
        val uri = data?.data ?: imageUri ?: return null

        // The picture is decoded from a file path, so a content Uri is copied first.
        val file = copyToCache(activity, uri) ?: return null
        val bitmap = decodeFile(file.absolutePath) ?: return null

        imageView?.setImageBitmap(bitmap)
        onPath(file.absolutePath)
        return bitmap
    }

    private fun imagesDir(context: Context): File {
        val dir = File(context.cacheDir, "images")
        dir.mkdirs()
        return dir
    }

    private fun copyToCache(context: Context, uri: Uri): File? {
        try {
            // Every pick makes a new file; earlier copies stay in the cache.
            val file = File(imagesDir(context), "picture_" + System.currentTimeMillis() + ".jpg")
            // A null stream gives null, the same as a failed copy.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use {
                FileOutputStream(file).use { output -> it.copyTo(output) }
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Halves the size until a side would drop under MAX_SIZE, e.g. a 4000x3000 photo is decoded
     * at 2000x1500.
     */
    private fun decodeFile(path: String): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Reads only the bounds: no bitmap is returned and outWidth and outHeight are filled.
        BitmapFactory.decodeFile(path, options)

        var sampleSize = 1
        // A 1500-pixel side stops the halving at 1, since 1500 / 2 is under 1024. An unreadable
        // file leaves the bounds at -1, so sampleSize stays 1.
        while (options.outWidth / (sampleSize * 2) >= MAX_SIZE && options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2
        }

        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }
}
