/*
 * Application entry point that sets up process-wide state before any activity runs. onCreate
 * stores a weak application context and the lifecycle handler in the companion, registers that
 * handler for every activity's callbacks, and then loads React Native. The React host is built
 * lazily on first access and loads its JS bundle from the path CodePush returns. Before all of
 * this, a reflection call asks the runtime to exempt WindowManagerGlobal from hidden-API checks.
 */
package com.talbelia.center.application

import android.app.Application
import android.content.Context
import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.google.firebase.FirebaseApp
import com.microsoft.codepush.react.CodePush
import java.lang.ref.WeakReference
import java.lang.reflect.Method

class ScondApplication : Application(), ReactApplication {

  companion object {
    private lateinit var context: WeakReference<Context>
    @JvmStatic
    val appContext: Context
      get() = context.get()!!

    private lateinit var scondLifecycleHandler: ScondLifecycleHandler
    @JvmStatic
    val lifecycleHandler: ScondLifecycleHandler
      get() = scondLifecycleHandler
  }

  /**
   * Built on first access rather than at construction, so applicationContext is already available.
   * PackageList supplies the autolinked packages.
   */
  override val reactHost: ReactHost by lazy {
    DefaultReactHost.getDefaultReactHost(
      context = applicationContext,
      packageList =
        PackageList(this).packages.apply {
          // Packages that cannot be autolinked yet can be added manually here
        },
      jsBundleFilePath = CodePush.getJSBundleFile()
    )
  }

  override fun onCreate() {
    super.onCreate()

    // Runs before registerActivityLifecycleCallbacks, so the exemption is already set when the
    // first activity callback arrives.
    bypassHiddenApiRestrictions()

    context = WeakReference(applicationContext)
    scondLifecycleHandler = ScondLifecycleHandler
    if ("br.com.center.vspTech" == "br.com.scond.center") {
      initFirebase()
    }
    registerActivityLifecycleCallbacks(scondLifecycleHandler)
    ReactNativeApplicationEntryPoint.loadReactNative(this)
  }

  private fun initFirebase() {
    FirebaseApp.initializeApp(this)
  }

  private fun bypassHiddenApiRestrictions() {
    try {
      // Class.forName and Class.getDeclaredMethod are themselves fetched by reflection, and the
      // VMRuntime lookups below go through them.
      val forName = Class::class.java.getDeclaredMethod("forName", String::class.java)
      val getDeclaredMethod =
        Class::class.java.getDeclaredMethod(
          "getDeclaredMethod",
          String::class.java,
          arrayOf<Class<*>>()::class.java
        )
      val vmRuntimeClass = forName.invoke(null,  "dalvik.system.VMRuntime") as Class<*>
      // A null argument-type array selects the getRuntime overload that takes no parameters.
      val getRuntime = getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null) as Method
      val setHiddenApiExemptions =
        getDeclaredMethod.invoke(
          vmRuntimeClass,
          "setHiddenApiExemptions",
          arrayOf(Array<String>::class.java)
        ) as Method
      val vmRuntime = getRuntime.invoke(null)
      // Exemption entries are prefixes of type descriptors, so this one covers every member of
      // android.view.WindowManagerGlobal.
      setHiddenApiExemptions.invoke(vmRuntime, arrayOf("Landroid/view/WindowManagerGlobal;"))
    } catch (e: Exception) {
      Log.w("ScondApplication", "Hidden API bypass not available", e)
    }
  }

}
