// Stand-in for React Native (com.facebook.react:react-android): its AAR needs Android-native
// libraries (.so) that cannot load on the JVM. Only what this project calls.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JavaOnlyArray implements ReadableArray {
  private final List<Object> values;

  private JavaOnlyArray(List<Object> values) { this.values = values; }

  public static JavaOnlyArray of(Object... values) { return new JavaOnlyArray(new ArrayList<>(Arrays.asList(values))); }

  @Override public int size() { return values.size(); }
  @Override public ReadableMap getMap(int index) { return (ReadableMap) values.get(index); }
}
