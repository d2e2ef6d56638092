// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): it is not on this build's
// class path, and the face detection stand-in takes it. Only what this project calls.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/** An image handed to a detector, with the rotation that makes it upright. */
public final class InputImage {
  private final Bitmap bitmap;
  private final int rotationDegrees;

  private InputImage(Bitmap bitmap, int rotationDegrees) {
    this.bitmap = bitmap;
    this.rotationDegrees = rotationDegrees;
  }

  public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
    if (bitmap == null) {
      throw new IllegalArgumentException("bitmap is null");
    }
    if (rotationDegrees % 90 != 0) {
      throw new IllegalArgumentException("rotationDegrees must be a multiple of 90");
    }
    return new InputImage(bitmap, rotationDegrees);
  }
}
