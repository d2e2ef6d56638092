// Stand-in for react-native-code-push: its Android code is only inside the npm package, and Maven
// does not serve it. Only what this project calls.
package com.microsoft.codepush.react;

/** No update can be downloaded here, so the bundle is always the one packaged in the assets. */
public class CodePush {
  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }
}
