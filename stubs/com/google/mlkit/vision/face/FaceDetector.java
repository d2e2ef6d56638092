// Stand-in for ML Kit face detection (com.google.mlkit:face-detection): Maven does not serve it.
// Only what this project calls.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

/** Finds the faces in an image. */
public interface FaceDetector extends Closeable {
  Task<List<Face>> process(InputImage image);

  @Override
  void close();
}
