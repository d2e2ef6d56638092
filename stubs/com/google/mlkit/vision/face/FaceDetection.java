// Stand-in for ML Kit face detection (com.google.mlkit:face-detection): Maven does not serve it,
// and its model ships with that library. Only what this project calls.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Gives detectors with no model behind them: every image fails with an UNAVAILABLE
 * MlKitException, so no face is ever reported.
 */
public final class FaceDetection {
  private FaceDetection() {}

  public static FaceDetector getClient() {
    return new FaceDetector() {
      private boolean closed;

      @Override
      public Task<List<Face>> process(InputImage image) {
        if (closed) {
          return Tasks.forException(
              new MlKitException("The detector is closed", MlKitException.FAILED_PRECONDITION));
        }
        return Tasks.forException(
            new MlKitException("No face detection model available", MlKitException.UNAVAILABLE));
      }

      @Override
      public void close() {
        closed = true;
      }
    };
  }
}
