// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map held in Java. Numbers are kept as Double, as JavaScript numbers cross the bridge. */
public class JavaOnlyMap implements WritableMap {
  private final HashMap<String, Object> values = new HashMap<>();

  @Override public boolean hasKey(String name) { return values.containsKey(name); }
  @Override public String getString(String name) { return (String) values.get(name); }
  @Override public HashMap<String, Object> toHashMap() { return new HashMap<>(values); }

  @Override public void putString(String key, String value) { values.put(key, value); }
  @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
  @Override public void putDouble(String key, double value) { values.put(key, value); }
  @Override public void putInt(String key, int value) { values.put(key, (double) value); }

  @Override public String toString() { return values.toString(); }
}
