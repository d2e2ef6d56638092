package com.facebook.react;

import android.app.Application;

import com.gartedor.GarteDorPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's React Native packages, as autolinking generates this list.
 */
public class PackageList {

  public PackageList(Application application) {
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new GarteDorPackage()
    ));
  }
}
