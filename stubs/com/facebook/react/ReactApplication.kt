// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls. Kotlin, because the
// application overrides reactHost as a property.
package com.facebook.react

interface ReactApplication {
  val reactHost: ReactHost
}
