/*
 * Tests the facial photo flow across its activities, each built from the intent the one before it
 * started, with pessoas/foto_facial answering an empty object. The first test walks menu, intro
 * and capture and then checks the final step's result; the second checks that the camera prompt's
 * settings button does not crash when nothing can handle the settings intent.
 */
package jobs.cameras

import android.Manifest
import android.content.Intent
import androidx.fragment.app.DialogFragment
import android.view.View
import com.talbelia.center.R
import com.talbelia.center.ui.activity.camera.FaceDetectorActivity
import com.talbelia.center.ui.activity.camera.FinalFaceDetectorActivity
import com.talbelia.center.ui.activity.camera.IntroFaceDetectorActivity
import com.talbelia.center.ui.activity.camera.MenuFaceDetectorActivity
import com.talbelia.center.ui.components.permissions.PermissionsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/**
 * Face capture: with no facial photo on the server the menu leads to the intro, the intro (camera
 * allowed) to the capture screen; the final step closes the flow with its result.
 */
@RunWith(RobolectricTestRunner::class)
class FaceCaptureTest {

    @Test
    fun withoutAPhotoTheStepsLeadToCaptureAndTheFinalStepClosesTheFlow() = AppServer().use { server ->
        server.answer("pessoas/foto_facial", "{}")
        // Camera permission is granted so the intro can move on to capture; the second test leaves
        // it ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        // With an empty answer the menu forwards to the intro, passing MODULO_FACIAL "MEUS_DADOS",
        // and finishes itself.
        val menu = Robolectric.buildActivity(MenuFaceDetectorActivity::class.java).setup().get()
        AppStart.settle()
        val introIntent = shadowOf(menu).nextStartedActivity
        assertEquals(IntroFaceDetectorActivity::class.java.name, introIntent.component!!.className)
        assertEquals("MEUS_DADOS", introIntent.getStringExtra("MODULO_FACIAL"))
        assertTrue(menu.isFinishing)

        val intro = Robolectric.buildActivity(IntroFaceDetectorActivity::class.java, introIntent).setup().get()
        intro.findViewById<View>(R.id.avancarButton).performClick()
        // The intro starts the capture screen for a result, so the intent is read from
        // nextStartedActivityForResult.
        val captura = shadowOf(intro).nextStartedActivityForResult.intent
        assertEquals(FaceDetectorActivity::class.java.name, captura.component!!.className)

        // The capture screen itself can't open here: CameraX finds no camera implementation without
        // the manifest entries Gradle's merger adds, so the detector stand-in is never reached.

        val final = Robolectric.buildActivity(FinalFaceDetectorActivity::class.java, captura).setup().get()
        final.findViewById<View>(R.id.okButton).performClick()
        // The final step returns result code 5 to the activity that started it and then finishes.
        assertEquals(5, shadowOf(final).resultCode)
        assertTrue(final.isFinishing)
    }

    @Test
    fun onADeviceWithoutTheSettingsScreenTheCameraPromptDoesNotCrash() = AppServer().use { server ->
        server.answer("pessoas/foto_facial", "{}")
        // Camera permission is not granted here, so the intro shows the permissions prompt.
        val intro = Robolectric.buildActivity(IntroFaceDetectorActivity::class.java,
            Intent().putExtra("MODULO_FACIAL", "MEUS_DADOS")).setup().get()
        AppStart.settle()
        // checkActivities(true) makes Robolectric throw when a started intent resolves to no
        // activity, as on a device without the settings screen.
        shadowOf(intro.application).checkActivities(true)
        val prompt = intro.supportFragmentManager.findFragmentByTag(PermissionsDialogFragment.PERMISSIONS_DIALOG_TAG) as DialogFragment
        prompt.requireView().findViewById<View>(R.id.btnOpenSettings).performClick()
        AppStart.settle(700)
        // With permission still missing, advancing stays disabled.
        assertFalse(intro.findViewById<View>(R.id.avancarButton).isEnabled)
    }
}
