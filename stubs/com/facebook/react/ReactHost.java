// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates the packages' native modules and view managers on start and holds them by name. No
 * JavaScript runs here, so the bundle path is not read.
 */
public class ReactHost {
  private final Context context;
  private final List<ReactPackage> packages;
  private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
  private final Map<String, ViewManager<?, ?>> viewManagers = new LinkedHashMap<>();
  private ReactApplicationContext reactContext;

  public ReactHost(Context context, List<ReactPackage> packages, String jsBundleFilePath) {
    this.context = context;
    this.packages = packages;
  }

  public synchronized void start() {
    if (reactContext != null) return;
    reactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        if (module instanceof ReactContextBaseJavaModule) {
          ((ReactContextBaseJavaModule) module).setEventEmitterCallback(reactContext::emitModuleEvent);
        }
        nativeModules.put(module.getName(), module);
      }
      for (ViewManager<?, ?> manager : reactPackage.createViewManagers(reactContext)) {
        viewManagers.put(manager.getName(), manager);
      }
    }
  }

  public synchronized ReactContext getCurrentReactContext() { return reactContext; }

  public synchronized NativeModule getNativeModule(String name) { return nativeModules.get(name); }

  public synchronized ViewManager<?, ?> getViewManager(String name) { return viewManagers.get(name); }

  public void onHostResume(Activity activity) {
    start();
    getCurrentReactContext().onHostResume(activity);
  }

  public void onHostDestroy(Activity activity) {
    ReactContext current = getCurrentReactContext();
    if (current != null) current.onHostDestroy(activity);
  }
}
