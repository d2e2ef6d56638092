// Stand-in for react-native-bootsplash: Maven does not serve it. Only what this project calls.
package com.zoontek.rnbootsplash;

import android.app.Activity;

/** No splash is shown here: the JavaScript side that would hide it does not run. */
public class RNBootSplash {
  public static void init(Activity activity, int themeResId) {
  }
}
