/*
 * Lets a subclass fragment get a picture from the gallery or the camera, or pick a document, and
 * hands the result to its abstract hooks abrirFile and setImagemSelecionada. showPictureDialog
 * starts the gallery or camera activity, and onActivityResult sends the returned data back by
 * request code. For the camera, the full-size photo is written to a temp file shared through
 * FileProvider. bitmapCamera decodes that file at a smaller size, rotates it and then empties its
 * folder. openFolder fills mimeTypes, which isValidarTipoArquivoDocumento and nameFiles later
 * check against, so openFolder must run before either of them is used.
 */
package com.talbelia.center.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.talbelia.center.R
import com.talbelia.center.helper.Alertas.alerta
import com.talbelia.center.ui.fragment.BaseFragment

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.apache.commons.io.FileUtils

abstract class UploudPermissionsFragment : BaseFragment() {

    private var currentPhotoPath: String? = null
    /**
     * Set by dispatchTakePictureIntent and kept after use, so bitmapCamera and deleteTempFolder
     * act on the most recent camera file.
     */
    private var photoFile: File? = null
    /**
     * While non-null, bitmapCamera reads the saved file instead of the thumbnail in the result
     * intent.
     */
    private var photoURI: Uri? = null
    /**
     * Empty until openFolder runs, and with no entries isValidarTipoArquivoDocumento rejects every
     * file.
     */
    private var mimeTypes: Array<String> = arrayOf()
    /**
     * Resolved on first use, so that first use must happen while the fragment is attached; the
     * same Context is reused after that.
     */
    private val ctx: Context by lazy { requireContext() }

    /**
     * Looked up on each use. It needs the fragment's view to exist, so call it only after
     * the view is created.
     */
    private val userImageView: CircleImageView
        get() = requireView().findViewById<CircleImageView>(R.id.userImageView)
    /**
     * Hidden whenever a picture is shown, by configuraFoto or configurarImagemSelecionada.
     */
    private val userImageViewBtn: Button
        get() = requireView().findViewById<Button>(R.id.userImageViewBtn)

    protected fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(ctx)
        pictureDialog.setTitle(getString(R.string.selecione_opcao))
        val pictureDialogItems =
            arrayOf(
                getString(R.string.galeria_fotos),
                getString(R.string.camera)
            )
        // The which index follows the order of pictureDialogItems: 0 is gallery and 1 is camera,
        // so reordering the items means changing this when as well.
        pictureDialog.setItems(pictureDialogItems) { dialog, which ->
            when (which) {
                0 -> choosePhotoFromGallary()
                1 -> photoCamera()
            }
        }
        pictureDialog.show()
    }

    private fun choosePhotoFromGallary() {
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, Constantes.GALLERY)
    }

    private fun photoCamera() {
        dispatchTakePictureIntent()
    }

    private fun takePhotoFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, Constantes.CAMERA)
    }

    /**
     * Does nothing at all when no camera app resolves the intent or the temp file can't be
     * created. With EXTRA_OUTPUT set, the camera app writes the full image into photoFile.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(ctx.getPackageManager())?.also {
                // Create the File where the photo should go
                photoFile = try {
                    createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException.
                    photoURI = FileProvider.getUriForFile(
                        ctx,
                        "br.com.center.vspTech",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, Constantes.CAMERA)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between prefix and suffix, so two photos taken in the
        // same second still get different files. If storageDir is null, the system temp directory
        // is used.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * A FILE result goes to the subclass even when data is null. GALLERY and CAMERA results are
     * decoded here and passed on through setImagemSelecionada.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code falls through to the request-code checks.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // abrir arquivo
        if (requestCode == Constantes.FILE) abrirFile(data)
        // pegar imagen da galeria
        if (requestCode == Constantes.GALLERY) {
            if (data != null) {
                val contentURI = data.data
                try {
                    // Only IOException is caught here, so any other failure while loading or
                    // rotating is not turned into the failure toast.
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(ctx.contentResolver, contentURI)
                    val bitmapRotate = ImageHelper.rotate(ctx, contentURI!!, bitmap)
                    setImagemSelecionada(bitmapRotate)
                    Toast.makeText(
                        context,
                        getString(R.string.foto_selecionada_sucesso),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(
                        context,
                        getString(R.string.foto_selecionada_falha),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        } else if (requestCode == Constantes.CAMERA) {
            // pegar imagenm da camera
            bitmapCamera(data)?.let {
                setImagemSelecionada(it)
                Toast.makeText(context, getString(R.string.foto_batida_sucesso), Toast.LENGTH_SHORT)
                    .show()
            } ?: run {
                // Reached when neither the saved photo nor the intent's "data" extra gives a
                // bitmap.
                Toast.makeText(
                    context,
                    getString(R.string.foto_selecionada_falha),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    protected fun bitmapCamera(data: Intent? = null): Bitmap? {
        //Usa o arquivo da foto salva em vez da miniatura devolvida no intent.
        photoURI?.let {
            // The temp folder is cleared only after a successful decode. If decodeFile returns
            // null, the files stay and the intent thumbnail is tried instead.
            decodeFile()?.let { b ->
                return ImageHelper.rotate(ctx, it, b).also {
                    deleteTempFolder()
                }
            }
        }
        return (data?.extras?.get("data") as? Bitmap)
    }

    /**
     * Deletes every file in photoFile's parent directory, not just this photo. For
     * .../Pictures/JPEG_x.jpg, everything in .../Pictures is removed.
     */
    private fun deleteTempFolder() {
        photoFile?.let {
            val fileLocation = it.path // foto normal
            val chosenFile =
                File(fileLocation.substring(0, it.path.lastIndexOf("/")))
            if (chosenFile.isDirectory) {
                val tempFileList = chosenFile.list()
                for (b in tempFileList) {
                    File(chosenFile, b).delete() //delete all files inside
                }
            }
        }
    }

    /**
     * resize foto em escala verdadeira
     * */
    private fun decodeFile(): Bitmap? {
        var b: Bitmap? = null
        val IMAGE_MAX_SIZE = 900
        try { //Decode image size only
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            val fis = FileInputStream(photoFile)
            fis.use { BitmapFactory.decodeStream(it, null, o) }
            var scale = 1
            // Doubles the sample size while both halved sides are still at least IMAGE_MAX_SIZE.
            // For 4000x3000, scale 1 gives 2000x1500, so scale becomes 2; then 1000x750 fails the
            // height test, so scale stays 2 and the decode is about 2000x1500.
            while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE && o.outHeight / scale / 2 >= IMAGE_MAX_SIZE) {
                scale *= 2
            }
            //Decode with inSampleSize
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            val fis2 = FileInputStream(photoFile)
            // The second stream is needed because the first was closed by use after the
            // bounds-only pass.
            b = fis2.use { BitmapFactory.decodeStream(it, null, o2) }
        } catch (e: FileNotFoundException) {
        }
        return b
    }

    @Suppress("ArrayObjectCast")
    protected fun openFolder() {
        mimeTypes = arrayOf(
            "image/jpeg",
            "image/jpg",
            "image/png",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/plain"
        )
        var intent = Intent()
        intent.type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
        if (mimeTypes.isNotEmpty()) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.putExtra("return-data", true)
        startActivityForResult(
            Intent.createChooser(intent, "Complete action using"),
            Constantes.FILE
        )
    }

    /**
     * Receives the raw FILE result intent, which may be null.
     */
    abstract fun abrirFile(data: Intent?)
    abstract fun setImagemSelecionada(bitmapRotate: Bitmap?)
    /**
     * Accepts when the resolver's type contains any entry of mimeTypes as a substring;
     * "image/jpeg" passes. A null type returns false with no alert, and an unlisted type such as
     * "image/gif" shows erro_tipo_arquivo and returns false.
     */
    protected fun isValidarTipoArquivoDocumento(uri: Uri): Boolean {
        ctx.contentResolver.getType(uri)?.let {
            for (s in mimeTypes) {
                if (it.contains(s)) {
                    return true
                }
            }
        } ?: run {
            return false
        }
        alerta(ctx, getString(R.string.erro_tipo_arquivo))
        return false
    }

    /**
     * Returns the Base64 text and the copied file's name, or null when there is no intent or URI,
     * the copy is empty, the type is rejected or the size limit is exceeded. The last two cases
     * also show an alert. The file is copied and encoded before these checks run.
     */
    protected fun nameFiles(data: Intent?): Pair<String?, String?>? {
        data?.let {
            it.data?.let { uri ->
                val filename: String = Upload.getFileName(ctx, uri)
                val file: File = Upload.getFile(ctx, uri, filename)
                val representationString: String = Upload.getBase64FromPath(file)
                val filename1 = file.name
                if (FileUtils.sizeOf(file) == 0L) {
                    return null
                } else if (!isValidarTipoArquivoDocumento(uri)) {
                    return null
                } else if (!Upload.isTamanhoPermitido(ctx, uri, filename, true)) {
                    alerta(ctx, Upload.msgLimiteTamanho(ctx))
                    return null
                } else {
                    return Pair(representationString, filename1)
                }
            } ?: run {
                return null
            }
        } ?: run {
            return null
        }
    }

    protected fun configuraFoto(foto: String?) {
        // A null or empty string leaves both views unchanged.
        if (!foto.isNullOrEmpty()) {
            userImageView.visibility = View.VISIBLE
            userImageViewBtn.visibility = View.GONE
            userImageView.setImageBitmap(ImageHelper.base64ToBitmap(foto))
        }
    }

    protected fun configurarImagemSelecionada(bitmapRotate: Bitmap) {
        userImageView.setImageBitmap(bitmapRotate)
        userImageView.visibility = View.VISIBLE
        userImageViewBtn.visibility = View.GONE
    }
}
