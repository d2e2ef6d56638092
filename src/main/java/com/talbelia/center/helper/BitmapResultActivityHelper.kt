/*
 * Lets the user pick a photo from the gallery or take one with the camera, then hands it to a
 * callback as a Bitmap. execute stores the callback and passes a two-item dialog to
 * PermissionHelper; the chosen item launches a pick or capture intent through launchers created at
 * construction. A camera capture is written to a temp file in the app's external Pictures
 * directory, decoded downsampled, rotated through ImageHelper, and that directory is then emptied;
 * with no file, the "data" extra bitmap is used. Works with either an activity or a fragment, and
 * the fragment takes precedence.
 */
package com.talbelia.center.helper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.talbelia.center.R
import com.talbelia.center.extension.scondActivityResult
import com.talbelia.center.extension.string
import com.talbelia.center.viewModel.PermissionHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Either activity or fragment must be given; with neither, the first use of context throws.
 */
class BitmapResultActivityHelper(
    private val activity: AppCompatActivity? = null,
    private val fragment: Fragment? = null
) {
    /**
     * Set by execute; a result that arrives before execute has ever run throws when this is read.
     */
    private lateinit var listener: (Bitmap) -> Unit
    private val permissionHelper = PermissionHelper(activity, arrayOf(Manifest.permission.CAMERA), fragment)
    /**
     * These three hold the pending capture, so the result callback, which gets only the Intent,
     * can find the file.
     */
    private var photoFile: File? = null
    private var photoURI: Uri? = null
    private var currentPhotoPath: String? = null

    /**
     * Lazy, so a fragment is asked for its activity only when needed, since requireActivity throws
     * while it is detached.
     */
    private val context by lazy { activity ?: fragment!!.requireActivity() }

    /**
     * With a fragment, results go through onGalleryResult, which first checks that the fragment
     * still has an activity; otherwise the activity is passed straight in.
     */
    private val onRequestGallery: ActivityResultLauncher<Intent>? =
        fragment?.scondActivityResult(::onGalleryResult) ?: activity?.scondActivityResult({
            listenerGallery(it, activity)
        })

    /**
     * Fragment results are checked for the fragment being added and having a view; activity
     * results go straight to listenerCamera.
     */
    private val onRequestCamera: ActivityResultLauncher<Intent>? =
        fragment?.scondActivityResult(::onCameraResult) ?: activity?.scondActivityResult(::listenerCamera)

    fun execute(listener: (Bitmap) -> Unit) {
        this.listener = listener

        // showPictureDialog is passed to PermissionHelper as a callback rather than called
        // directly.
        permissionHelper.execute { showPictureDialog() }
    }

    private fun showPictureDialog() {
        val menuGalley = string(R.string.galeria_fotos)
        val menuCamera = string(R.string.camera)

        AlertDialog.Builder(context)
            .setTitle(string(R.string.selecione_opcao))
            .setItems(arrayOf(menuGalley, menuCamera)) { dialog, which ->
                when (which) {
                    0 -> choosePhotoFromGallary()
                    1 -> photoCamera()
                }
            }
            .show()
    }

    private fun choosePhotoFromGallary() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        onRequestGallery?.launch(galleryIntent)
    }

    private fun photoCamera() {
        // Capture goes ahead only when this returns true.
        if (UtilsPermissao.checkAndRequestPermissions(context, Manifest.permission.CAMERA)) {
            dispatchTakePictureIntent()
        }
    }

    private fun takePhotoFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        onRequestCamera?.launch(intent)
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // If no app can handle the capture intent, nothing is launched and no callback follows.
        takePictureIntent.resolveActivity(context.packageManager)?.also {

            // On IOException no file is made, photoFile is reset to null, and nothing is launched.
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }

            this.photoFile = photoFile

            photoFile?.also {
                // The camera app is given a content URI instead of a file path; the authority must
                // match a FileProvider declared for the app, or this throws.
                val photoURI: Uri = FileProvider.getUriForFile(
                    context,
                    "br.com.center.vspTech",
                    it
                )

                this.photoURI = photoURI
                // With EXTRA_OUTPUT the camera writes the full image to the file, and bitmapCamera
                // reads it back from there.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                onRequestCamera?.launch(takePictureIntent)
            }
        }
    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // Can be null when external storage is unavailable; createTempFile then uses the system
        // temp directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    private fun onGalleryResult(it: Intent?) {
        val activity = fragment?.activity ?: return

        listenerGallery(it, activity)
    }

    private fun onCameraResult(it: Intent?) {
        if (fragment != null && !fragment.isAdded) return
        if (fragment?.view == null) return

        listenerCamera(it)
    }

    private fun listenerGallery(it: Intent?, activity: Activity) {
        // A null Intent or a null data URI ends the call with no toast and no callback.
        if (it != null) {
            val contentURI = it.data
            if (contentURI != null) {
                try {
                    val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, contentURI)

                    // The success toast shows only after the listener returns; an IOException from
                    // decoding shows the failure toast instead.
                    listener.invoke(ImageHelper.rotate(context, contentURI, bitmap))

                    Toast.makeText(context, string(R.string.foto_selecionada_sucesso), Toast.LENGTH_SHORT).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(context, string(R.string.foto_selecionada_falha), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun listenerCamera(data: Intent?) {
        val bitmap = bitmapCamera(data)

        // Unlike the gallery path, a missing bitmap here shows the failure toast.
        if (bitmap != null) {
            listener.invoke(bitmap)

            Toast.makeText(context, string(R.string.foto_batida_sucesso), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, string(R.string.foto_selecionada_falha), Toast.LENGTH_SHORT).show()
        }
    }

    private fun bitmapCamera(it: Intent? = null): Bitmap? {

        // A local copy lets the nullable property be smart-cast.
        val photoURI = photoURI
        if (photoURI != null) {
            // The saved file is preferred; if it cannot be decoded, the code falls through to the
            // "data" extra, which holds a Bitmap only when the camera put one in the Intent.
            var bitmap = decodeFile()
            if (bitmap != null) {

                bitmap = ImageHelper.rotate(context, photoURI, bitmap)

                // Runs only after a successful decode, so the file is still there to be read.
                deleteTempFolder()

                return bitmap
            }
        }

        val extras = it?.extras

        val camera = extras?.get("data")
        return if (camera is Bitmap) {
            camera
        } else {
            null
        }
    }

    /* Exclui os arquivos temporários da pasta da camera. */
    private fun deleteTempFolder() {
        // The directory is everything before the last "/" of the photo path, and every entry in it
        // is deleted, not just this photo; a non-empty subdirectory stays, since File.delete fails
        // on it.
        val file = photoFile

        if (file != null) {
            val tempPath = file.path.toString()
                .substring(0, file.path.lastIndexOf("/"))

            val tempFile = File(tempPath)

            if (tempFile.isDirectory) {
                val children = tempFile.list()
                for (i in children.indices) {
                    File(tempFile, children[i]).delete()
                }
            }
        }
    }

    private fun decodeFile(): Bitmap? {
        return try {

            // Decode the image size
            var o = BitmapFactory.Options()
            // The first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            o.inJustDecodeBounds = true
            FileInputStream(photoFile).use { BitmapFactory.decodeStream(it, null, o) }

            // Find the correct scale value. It should be the power of 2.
            val REQUIRED_SIZE = 900
            var width_tmp = o.outWidth
            var height_tmp = o.outHeight
            var scale = 1
            // Doubles scale while one more halving keeps both sides at 900 or more. Example:
            // 4000x3000 gives 2000 and 1500 at scale 1, so scale becomes 2; at scale 2 the height
            // would be 750, so the loop stops and the decode is about 2000x1500.
            while (true) {
                if (width_tmp / scale / 2 < REQUIRED_SIZE || height_tmp / scale / 2 < REQUIRED_SIZE) {
                    break
                }
                scale *= 2
            }

            // Decode with inSampleSize
            o = BitmapFactory.Options()
            o.inSampleSize = scale

            FileInputStream(photoFile).use { BitmapFactory.decodeStream(it, null, o) }
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
