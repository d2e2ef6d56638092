/*
 * Abstract base activity that shows a CameraX preview, passes an analysis use case to subclasses,
 * and saves captured photos to files. On resume it checks the camera permission. It then gets the
 * camera provider asynchronously and binds preview, analysis and capture to the activity
 * lifecycle; onStop and onDestroy unbind them. After the capture button saves a JPEG, the screen
 * switches to a review state: the check button turns the result into a bitmap, and the back button
 * returns to live preview. The lensFacing and bitmap fields carry state between these steps, and
 * the bar height read in onCreate is the base for every later layout change.
 */
package com.talbelia.center.ui.activity.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.talbelia.center.R
import com.talbelia.center.databinding.IncludeCameraPreviewBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.UploudPermissionsActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * Opts in to CameraX's experimental image access API, which subclasses can use inside their
 * analyzers.
 */
@androidx.camera.core.ExperimentalGetImage
abstract class CameraPreviewActivity : UploudPermissionsActivity() {

    /**
     * Original height of the button bar, read once in onCreate. In review mode it is doubled, so
     * 120 px becomes 240; live mode restores 120.
     */
    private var heightLinearLayout = 0
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Starts on the front lens. It is toggled by the switch button and read each time bindPreview
     * builds a selector.
     */
    private var lensFacing = CameraSelector.LENS_FACING_FRONT
    /**
     * Matched in onRequestPermissionsResult so that only this activity's own request is handled.
     */
    private val requestCodePermissions = 1001
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Receives the analysis use case before it is bound, so the subclass can attach its analyzer
     * in time.
     */
    abstract fun faceDetector(imageAnalysis: ImageAnalysis)
    /**
     * Called on the main thread after the photo has been written to disk, just before the review
     * layout is shown.
     */
    abstract fun captureCamera()
    /**
     * Called by the back button before the preview is bound again.
     */
    abstract fun backCamera()
    /**
     * When this is null, onCreate and onResume return early and the camera is never started.
     */
    abstract val bindingCamera: IncludeCameraPreviewBinding?

    override fun onDestroy() {
        super.onDestroy()
        stopCamera()
    }

    /**
     * Releases the camera whenever the activity leaves the screen; onResume binds it again.
     */
    override fun onStop() {
        super.onStop()
        stopCamera()
    }


    override fun onResume() {
        super.onResume()
        bindingCamera ?: return
        if (allPermissionsGranted()) {
            // Clears the bitmap from an earlier review so the check button builds a fresh one.
            bitmap = null
            startCamera()
            setupVisibility()
        } else {
            // The answer arrives in onRequestPermissionsResult, which starts the camera if access
            // was granted.
            ActivityCompat.requestPermissions(this, requiredPermissions, requestCodePermissions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingCamera ?: return
        // Stored before setupVisibility can change the height, so the doubled value is always
        // computed from the layout's original size.
        heightLinearLayout = bindingCamera?.cameraLinearLayout?.layoutParams!!.height
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor because CameraX binds use cases on the main
        // thread. Failures are only printed, and the preview stays unbound.
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
                bindPreview()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun stopCamera(){
        cameraProvider?.unbindAll()
    }

    private fun bindPreview() {
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // Requests frames at the preview view's current pixel size. Only the newest frame is kept,
        // so a slow analyzer drops frames instead of queueing them.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(bindingCamera!!.cameraView!!.width, bindingCamera!!.cameraView!!.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Takes the display rotation so saved photos match the current orientation.
        val imageCapture = ImageCapture.Builder()
            .setTargetRotation(windowManager.defaultDisplay.rotation)
            .build()

        preview.setSurfaceProvider(bindingCamera?.cameraView?.surfaceProvider)

        faceDetector(imageAnalysis)

        // Unbinds whatever was bound before, so each call ends with exactly these three use cases
        // on the chosen lens.
        stopCamera()

        cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageAnalysis, imageCapture)
        // Listeners are reattached on every bind because the capture listener must hold this
        // binding's ImageCapture.
        setupButton(imageCapture)
    }

    private fun setupButton(imageCapture: ImageCapture){
        bindingCamera?.switchButton?.setOnClickListener { setupSwitchButton() }
        bindingCamera?.checkbutton?.setOnClickListener { setupCheckButton() }
        bindingCamera?.backButton?.setOnClickListener { setupBackButton() }
        bindingCamera?.captureButton?.setOnClickListener { setupCaptureButton(imageCapture) }
    }

    private fun setupSwitchButton(){
        // Back becomes front and any other value becomes back. The camera is then rebound with the
        // new selector.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        }
        stopCamera()
        startCamera()
    }

    /**
     * Cached image for the check button. It is cleared on resume and on back.
     */
    private var bitmap : Bitmap? = null

    private fun setupCheckButton(){
        // Built only once per review, so repeated taps reuse the same bitmap.
        if(bitmap == null) bitmap = bitmapCamera()
        bitmap?.apply { setImagemSelecionada(this) }
    }

    private fun setupBackButton(){
        bitmap = null
        // The subclass restores its own state first; then the preview is bound again and the live
        // layout is shown.
        backCamera()
        startCamera()
        setupVisibility()
    }

    private fun setupCaptureButton(imageCapture: ImageCapture){
        loading.show()
        val outputFileOptions = createOutputFile()
        // Each capture gets its own single-thread executor, which is shut down in whichever
        // callback ends the save.
        val captureExecutor = Executors.newSingleThreadExecutor()
        imageCapture.takePicture(outputFileOptions, captureExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    captureExecutor.shutdown()
                    // The save callback runs on the capture executor, so UI work is posted to the
                    // main looper. It runs the subclass hook, shows the review layout, and then
                    // releases the camera.
                    Handler(Looper.getMainLooper()).post {
                        captureCamera()
                        setupVisibility(true)
                        stopCamera()
                        loading.dismiss()
                    }
                }
                override fun onError(error: ImageCaptureException) {
                    captureExecutor.shutdown()
                    startCamera()
                    loading.dismiss()
                    error.printStackTrace()
                }
            }
        )
    }

    /**
     * A true value means review mode. The switch and capture buttons are hidden, and the check
     * button, back button and text are shown. Because idVisibility maps true to GONE, the flag is
     * inverted for views that appear only in review.
     */
    private fun setupVisibility(isImage: Boolean = false) {
        bindingCamera?.switchButton?.apply { setVisibility(idVisibility(isImage)) }
        bindingCamera?.checkbutton?.apply { setVisibility(idVisibility(!isImage)) }
        bindingCamera?.backButton?.apply { setVisibility(idVisibility(!isImage)) }
        bindingCamera?.utilizarImagemTextView?.apply { setVisibility(idVisibility(!isImage)) }
        bindingCamera?.captureButton?.apply { setVisibility(idVisibility(isImage)) }
        setLinearLayout(isImage)
    }

    private fun setLinearLayout(isImage: Boolean){
        // Review mode doubles the bar height on white; live mode restores the saved height on
        // black.
        val setHeightLinearLayout = if(isImage) heightLinearLayout*2 else heightLinearLayout
        val setBackgroundLinearLayout =  if(isImage) R.color.white else R.color.black
        val layoutParams = bindingCamera?.cameraLinearLayout?.layoutParams
        layoutParams?.height = setHeightLinearLayout
        // Assigning the params back requests a new layout pass, which editing the height field
        // alone does not trigger.
        bindingCamera?.cameraLinearLayout?.layoutParams = layoutParams
        bindingCamera?.cameraLinearLayout?.background = getDrawable(setBackgroundLinearLayout)
    }

    private fun createOutputFile(): ImageCapture.OutputFileOptions {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique suffix, so two captures within the same second still get
        // distinct files.
        val imageFile = File.createTempFile("JPEG_${timestamp}_", ".jpg", storageDir)
        // The file and its content URI are stored before the capture starts.
        photoFile = imageFile
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        photoURI = FileProvider.getUriForFile(context, "br.com.center.vspTech", imageFile)
        return ImageCapture.OutputFileOptions.Builder(imageFile).build()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCodePermissions) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                // On denial, a snackbar is anchored to the back button before the activity is
                // left.
                bindingCamera?.backButton?.let { Alertas.snackAlertaReturn(it, getString(R.string.camera_nao_ativada)) }
                onBackPressed()
            }
        }
    }

    private fun allPermissionsGranted(): Boolean {
        // Returns false at the first permission not granted, and true only when every permission
        // in the list is held.
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun abrirFile(data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes a close request from a child activity up to this activity's caller, then
        // finishes.
        if(resultCode == Constantes.REQUEST_CLOSE_ACTIVITY){
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
            finish()
        }
    }

    private fun idVisibility(isImage: Boolean): Int {
        return if(isImage) View.GONE else View.VISIBLE
    }

}
