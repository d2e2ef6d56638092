// Stand-in for ML Kit face detection (com.google.mlkit:face-detection): Maven does not serve it.
// Only what this project calls; the project reads no member of a face.
package com.google.mlkit.vision.face;

/** One face found in an image. */
public final class Face {
  private Face() {}
}
