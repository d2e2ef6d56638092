/*
 * Gives typed access to the ten child views of the activity_camera_imagem_full_screen layout,
 * whose root is a FrameLayout. inflate creates the view tree without attaching it, optionally adds
 * it to the parent, and passes it to bind. bind looks up each required child by id in a fixed
 * order and throws NullPointerException naming the first one missing. A successful binding
 * therefore guarantees that every field is non-null. Unlike ActivityCameraBinding, it carries no
 * model variable and has no rebind step.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvas.rtsp.widget.RtspSurfaceView;
import com.talbelia.center.R;

public final class ActivityCameraImagemFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cameraImageView;

  @NonNull
  public final LinearLayout cameraPrincipalFullLayout;

  @NonNull
  public final RtspSurfaceView cameraPrincipalFullRtsp;

  @NonNull
  public final WebView cameraPrincipalFullWebView;

  @NonNull
  public final FrameLayout dguardPlayerContainer;

  @NonNull
  public final ImageView fullExitImageView;

  @NonNull
  public final TextView nomeCameraTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeImagem;

  @NonNull
  public final PlayerView styledPlayer;

  /**
   * Private, so instances come only from bind, after all ten views have been found.
   */
  private ActivityCameraImagemFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cameraImageView, @NonNull LinearLayout cameraPrincipalFullLayout,
      @NonNull RtspSurfaceView cameraPrincipalFullRtsp, @NonNull WebView cameraPrincipalFullWebView,
      @NonNull FrameLayout dguardPlayerContainer, @NonNull ImageView fullExitImageView,
      @NonNull TextView nomeCameraTextView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeImagem, @NonNull PlayerView styledPlayer) {
    this.rootView = rootView;
    this.cameraImageView = cameraImageView;
    this.cameraPrincipalFullLayout = cameraPrincipalFullLayout;
    this.cameraPrincipalFullRtsp = cameraPrincipalFullRtsp;
    this.cameraPrincipalFullWebView = cameraPrincipalFullWebView;
    this.dguardPlayerContainer = dguardPlayerContainer;
    this.fullExitImageView = fullExitImageView;
    this.nomeCameraTextView = nomeCameraTextView;
    this.progressBar = progressBar;
    this.relativeImagem = relativeImagem;
    this.styledPlayer = styledPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraImagemFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraImagemFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the returned view is always
    // the layout root; attachToParent set to true with a null parent throws NullPointerException
    // in addView.
    View root = inflater.inflate(R.layout.activity_camera_imagem_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraImagemFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that view's id, and only
    // the path where every view is found returns.
    missingId: {
      id = R.id.cameraImageView;
      // findChildViewById searches below rootView, so the root FrameLayout itself is never matched
      // by these ids.
      ImageView cameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = R.id.cameraPrincipalFullLayout;
      LinearLayout cameraPrincipalFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPrincipalFullLayout == null) {
        break missingId;
      }

      id = R.id.cameraPrincipalFullRtsp;
      RtspSurfaceView cameraPrincipalFullRtsp = ViewBindings.findChildViewById(rootView, id);
      if (cameraPrincipalFullRtsp == null) {
        break missingId;
      }

      id = R.id.cameraPrincipalFullWebView;
      WebView cameraPrincipalFullWebView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPrincipalFullWebView == null) {
        break missingId;
      }

      id = R.id.dguardPlayerContainer;
      // The id dguardPlayerContainer also appears in the camera layout; each binding searches only
      // within its own root, so the two do not clash.
      FrameLayout dguardPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (dguardPlayerContainer == null) {
        break missingId;
      }

      id = R.id.fullExitImageView;
      ImageView fullExitImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullExitImageView == null) {
        break missingId;
      }

      id = R.id.nomeCameraTextView;
      TextView nomeCameraTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeCameraTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Snake-case ids such as relative_imagem and styled_player still map to camelCase field
      // names.
      id = R.id.relative_imagem;
      RelativeLayout relativeImagem = ViewBindings.findChildViewById(rootView, id);
      if (relativeImagem == null) {
        break missingId;
      }

      id = R.id.styled_player;
      PlayerView styledPlayer = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityCameraImagemFullScreenBinding((FrameLayout) rootView, cameraImageView,
          cameraPrincipalFullLayout, cameraPrincipalFullRtsp, cameraPrincipalFullWebView,
          dguardPlayerContainer, fullExitImageView, nomeCameraTextView, progressBar, relativeImagem,
          styledPlayer);
    }
    // Example: if progressBar is absent, id still holds R.id.progressBar, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
