/*
 * React Native asks each package listed by PackageList for its native modules and view managers;
 * this one answers with new objects on every call, all built on the context it is given.
 */
package com.gartedor;

import com.elbebex.ElbeBexViewManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.obrivio.ObriVioVideoViewManager;
import com.quadanex.QuadaNexVideoViewManager;
import com.telbemex.TelbeMexViewManager;
import com.valtatix.ValtaTixViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the GarteDor native module and the five native video views with React Native.
 */
public class GarteDorPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Building the module also points ScondLifecycleHandler.onResume at this new instance, so
        // the most recently created module is the one that reports call-state changes.
        return Collections.singletonList(new GarteDorModule(reactContext));
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.asList(
                new ObriVioVideoViewManager(reactContext),
                new QuadaNexVideoViewManager(reactContext),
                new ElbeBexViewManager(reactContext),
                new TelbeMexViewManager(reactContext),
                new ValtaTixViewManager(reactContext));
    }
}
