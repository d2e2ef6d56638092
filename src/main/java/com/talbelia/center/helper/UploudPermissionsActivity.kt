/*
 * Lets a subclass get an image from the gallery or from a full-size camera capture, or a document
 * from the system picker, and passes each result back through two abstract callbacks.
 * showPictureDialog goes either to the gallery pick or, after a camera-permission dialog, to a
 * capture that is written into a temporary file exposed through a FileProvider. onActivityResult
 * then routes the result by request code. Camera results are decoded at a reduced size from
 * photoFile and photoURI, which dispatchTakePictureIntent must set before the capture returns.
 * openFolder also fills the MIME list that nameFiles later checks, so it has to run first.
 */
package com.talbelia.center.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talbelia.center.R
import com.talbelia.center.viewModel.PermissoesCameraAppDialog
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import org.apache.commons.io.FileUtils

abstract class UploudPermissionsActivity : BaseActivity() {

    /**
     * Set by dispatchTakePictureIntent and read by bitmapCamera, decodeFile and deleteTempFolder
     * after the capture returns.
     */
    protected var photoFile: File? = null
    /**
     * Content URI for photoFile that is handed to the camera app; while it is non-null,
     * bitmapCamera decodes the file instead of using the intent's thumbnail.
     */
    protected var photoURI: Uri? = null

    private var currentPhotoPath: String? = null

    /**
     * Lazy and nullable, so in a layout without this view it stays null and the setters below do
     * nothing.
     */
    private val userImageView : CircleImageView? by lazy {
        findViewById(R.id.userImageView)
    }
    private val userImageViewBtn : Button? by lazy {
        findViewById(R.id.userImageViewBtn)
    }

    protected fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(getContext())
        pictureDialog.setTitle(getString(R.string.selecione_opcao))
        val pictureDialogItems = arrayOf(
            getString(R.string.galeria_fotos),getString(R.string.camera))
        // which is the index into pictureDialogItems, so the array order fixes 0 as gallery and 1
        // as camera.
        pictureDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallary()
                1 -> photoCamera()
            }
        }
        pictureDialog.show()
    }

    private fun setupPermissaoCamera(){
        UtilsPermissao.isPermission(this, Manifest.permission.CAMERA)
    }

    private fun choosePhotoFromGallary(){
        val photoPickerIntent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(photoPickerIntent, Constantes.GALLERY)
    }

    private fun photoCamera() {
        // Capture starts at once only when the permission check returns true; otherwise
        // onRequestPermissionsResult calls photoCamera again after the user answers.
        PermissoesCameraAppDialog(getContext() as BaseActivity) {
            if (UtilsPermissao.checkAndRequestPermissions(getContext(), Manifest.permission.CAMERA)) dispatchTakePictureIntent()
        }.execute()
    }

    private fun takePhotoFromCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, Constantes.CAMERA)
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when no app handles the capture action.
        takePictureIntent.resolveActivity(packageManager)?.also {
            // An IOException leaves photoFile null, so no capture is started.
            photoFile = try {
                createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }

            photoFile?.also {
                // The file is shared as a content URI rather than a path, and the authority string
                // must match the app's declared FileProvider.
                photoURI = FileProvider.getUriForFile(getContext(),
                    "br.com.center.vspTech",
                    it
                )

                // With EXTRA_OUTPUT set, the camera writes the full-size image into photoFile
                // instead of returning only a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, Constantes.CAMERA)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The file lands in this app-specific pictures folder, which is the folder
        // deleteTempFolder later empties.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between prefix and suffix, so two captures in the same
        // second still get distinct files.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code other than cancel is processed, not only RESULT_OK.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == Constantes.FILE) abrirFile(data)
            else if(requestCode == Constantes.GALLERY && data != null) {
                val contentURI = data.data
                contentURI?.also {
                    try {
                        val selectedImageBitmap =
                            MediaStore.Images.Media.getBitmap(contentResolver, contentURI)
                        setImagemSelecionada(ImageHelper.rotate(getContext(), contentURI, selectedImageBitmap))
                        Toast.makeText(getContext(), getString(R.string.foto_selecionada_sucesso), Toast.LENGTH_SHORT)
                            .show()
                        // Returning here skips the failure toast below, which is shown when the
                        // URI is null or decoding throws.
                        return
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
                Toast.makeText(getContext(), getString(R.string.foto_selecionada_falha), Toast.LENGTH_SHORT)
                    .show()
            } else if(requestCode == Constantes.CAMERA){
                // On a null bitmap from both the file and the thumbnail, the failure toast
                // follows.
                bitmapCamera(data)?.also {
                    setImagemSelecionada(it)
                    Toast.makeText(getContext(), getString(R.string.foto_batida_sucesso), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                Toast.makeText(getContext(), getString(R.string.foto_selecionada_falha), Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    protected fun bitmapCamera(data: Intent? = null): Bitmap? {
        // The file path takes priority: when a URI was set and the file decodes, its folder is
        // emptied before the bitmap is returned.
        photoURI?.let {photoURI ->
            decodeFile()?.also { bTmp ->
                val bitmap = ImageHelper.rotate(getContext(), photoURI, bTmp)
                deleteTempFolder()
                return bitmap
            }
        }
        ( data?.extras?.get("data") )?.also { return it as? Bitmap }

        return null
    }

    /**
     * Deletes every file in photoFile's parent directory, not just the photo, so earlier captures
     * in that pictures folder go too.
     */
    private fun deleteTempFolder() {
        photoFile?.also { file ->
            var strFile = file.path.toString()
            // The parent path is everything before the last slash.
            val strFolderName = file.path.substring(0, strFile.lastIndexOf("/"))
            val folder = File(strFolderName)
            if (folder.isDirectory) {
                val children = folder.list()
                val size = children.size
                (0 until size).forEach { i ->
                    val f = children[i]
                    val currentFile = File(folder, f)
                    currentFile.delete()
                }
            }
        }
    }

    private fun decodeFile(): Bitmap? {
        return try {
            //Decode image size
            val boundsOptions = BitmapFactory.Options()
            // The first pass reads only outWidth and outHeight, without allocating pixels.
            boundsOptions.inJustDecodeBounds = true
            FileInputStream(photoFile!!).use { BitmapFactory.decodeStream(it, null, boundsOptions) }

            //The new size we want to scale to
            val REQUIRED_SIZE = 900

            //Find the correct scale value. It should be the power of 2.
            var width_tmp = boundsOptions.outWidth
            var height_tmp = boundsOptions.outHeight
            var scale = 1
            // scale doubles only while halving once more would still leave both sides at 900 or
            // more. For 4000x3000: at scale 1 the halves are 2000 and 1500, so scale becomes 2. At
            // scale 2 they are 1000 and 750, so the loop stops and the image decodes at about
            // 2000x1500. A 1600x1200 image stays at scale 1.
            while (true) {
                if (width_tmp / scale / 2 < REQUIRED_SIZE ||
                        height_tmp / scale / 2 < REQUIRED_SIZE) {
                    break
                }
                scale *= 2
            }

            //Decode with inSampleSize
            val scaleOptions = BitmapFactory.Options()
            // The second pass decodes the pixels, subsampled by the power of two found above.
            scaleOptions.inSampleSize = scale
            FileInputStream(photoFile!!).use { BitmapFactory.decodeStream(it, null, scaleOptions) }
        } catch (e: FileNotFoundException) {
            null
        }
    }

    /**
     * Receives the decoded gallery or camera image on the success path of onActivityResult.
     */
    abstract fun setImagemSelecionada(selectedImageBitmap: Bitmap)

    /**
     * Receives the document picker's raw result intent for any result except cancel.
     */
    abstract fun abrirFile(data: Intent?)

    /**
     * Only the camera permission is handled; on grant the flow restarts at photoCamera, which
     * shows its dialog again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionResult(this,requestCode,grantResults, permissions, Manifest.permission.CAMERA) {
            photoCamera()
        }
    }

    companion object {

        fun permissionResult(
            activity: Activity,
            requestCode: Int,
            grantResults: IntArray,
            permissions: Array<out String>,
            permission: String,
            callback:() -> Unit = {}
        ) {
            // Results for other request codes are ignored.
            if (requestCode == Constantes.REQUEST_ID_MULTIPLE_PERMISSIONS) {
                val perms: MutableMap<String, Int> = HashMap()
                // Initialize the map with the requested permission
                perms[permission] = PackageManager.PERMISSION_GRANTED
                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                    // Check for the requested permission
                    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        callback()
                    } else {
                        // True when the user denied without choosing not to be asked again; a
                        // rationale is shown, where positive re-requests and negative closes the
                        // activity.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            //show an explanation to the user
                            UtilsPermissao.showDialogOK(activity, activity.getString(R.string.permissao_necessaria)) { _, which ->
                                when (which) {
                                    // This always re-requests CAMERA, whatever permission was
                                    // passed in.
                                    DialogInterface.BUTTON_POSITIVE -> UtilsPermissao.checkAndRequestPermissions(
                                        activity,
                                        Manifest.permission.CAMERA
                                    )
                                    DialogInterface.BUTTON_NEGATIVE -> activity.finish()
                                }
                            }
                        } else {
                            //permission denied and the do not ask again checkbox
                            UtilsPermissao.explain(
                                activity,
                                activity.getString(R.string.precisa_da_permmissao)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Returns true for an empty array, since all over no elements is true.
         */
        fun allPermissionsGranted(context: Context, requiredPermissions: Array<out String>) = requiredPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    }

    /**
     * Filled by openFolder and read by isValidarTipoArquivoDocumento; until openFolder runs it is
     * empty, so every type check fails.
     */
    private var mimeTypes = arrayOf<String>()

    protected fun openFolder(){
        mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png",
            "application/pdf",
            "application/msword","application/vnd.openxmlformats-officedocument.wordprocessingml.document","text/plain")

        val intent = Intent()
        // With several types, the base type is the wildcard and the list goes into
        // EXTRA_MIME_TYPES to narrow what the picker offers.
        intent.type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
        if (mimeTypes.isNotEmpty()) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.putExtra("return-data", true)
        // Always show the chooser (if there are multiple options available)
        startActivityForResult(Intent.createChooser(intent, "Complete action using"), Constantes.FILE)
    }

    private fun isValidarTipoArquivoDocumento(uri: Uri): Boolean {
        // When the resolver reports no type, the file is rejected without an alert.
        val fileNameString = contentResolver.getType(uri) ?: return false
        // The match is a substring test, so a reported type passes if it contains any listed
        // entry, for example "application/pdf".
        mimeTypes.forEach { type ->
            if (fileNameString.contains(type)) return true
        }
        Alertas.alerta(this, getString(R.string.erro_tipo_arquivo))
        return false
    }

    /**
     * Returns the base64 content and the file name, or null when there is no URI, the file is
     * empty, the type is rejected or the file is too large. Type and size rejections show an
     * alert; an empty file does not.
     */
    protected fun nameFiles(data: Intent?): Pair<String,String>?{
        data?.data?.let { uri ->
            val fileNameString = Upload.getFileName(this, uri)

            val originalFile = Upload.getFile(this, uri, fileNameString)
            // The base64 value is computed before the checks below, so it is also produced for
            // files that are then rejected.
            val value = Upload.getBase64FromPath(originalFile)
            val fileName = originalFile.name

            if(FileUtils.sizeOf(originalFile) == 0L) return null

            if (!isValidarTipoArquivoDocumento(uri)) return null

            if(Upload.isTamanhoPermitido(this, uri, fileNameString, true))
                return Pair(value, fileName)

            Alertas.alerta(this, Upload.msgLimiteTamanho(this))
        }
        return null
    }

    protected fun configuraFoto(foto: String?) {
        // A null or empty string leaves both views unchanged.
        if(foto?.isNotEmpty() == true) {
            userImageView?.visibility = View.VISIBLE
            userImageViewBtn?.visibility = View.GONE
            userImageView?.setImageBitmap(ImageHelper.base64ToBitmap(foto))
        }
    }

    protected fun configurarImagemSelecionada(bitmap: Bitmap){
        userImageView?.setImageBitmap(bitmap)
        userImageView?.visibility = View.VISIBLE
        userImageViewBtn?.visibility = View.GONE
    }

    protected fun fecharFluxo(view: View, message: String) {
        // fecharFluxoCadastro runs only after the snackbar is dismissed, for any dismissal event.
        Alertas.snackSucessoReturn(view,message).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                super.onDismissed(transientBottomBar, event)
                fecharFluxoCadastro()
            }
        })
    }
}
