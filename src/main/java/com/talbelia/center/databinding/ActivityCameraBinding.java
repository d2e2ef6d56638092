/*
 * Declares the data-binding class for the activity_camera layout: thirteen public view fields plus
 * a bindable CameraViewModel, with the concrete wiring left to a subclass. The static inflate and
 * bind overloads route either through ViewDataBinding.inflateInternal or through the inherited
 * bind, always with R.layout.activity_camera. The module's mapper then picks the implementation
 * that matches the root view's tag. Overloads without a component use DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alexvas.rtsp.widget.RtspSurfaceView;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.CameraViewModel;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraImagemPrincipal;

  @NonNull
  public final RelativeLayout cameraPrincipalLayout;

  @NonNull
  public final RtspSurfaceView cameraPrincipalRtsp;

  @NonNull
  public final WebView cameraPrincipalWebView;

  @NonNull
  public final FrameLayout dguardPlayerContainer;

  @NonNull
  public final ImageView fullScreenCameraImageView;

  @NonNull
  public final TextView nomeCameraTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeImagem;

  @NonNull
  public final PlayerView styledPlayer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCameras;

  @NonNull
  public final LinearLayout viewPrincipal;

  @Bindable
  protected CameraViewModel mCameraViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding for the observable fields it tracks; the view
   * arguments arrive in the order the subclass extracts them from its bindings array.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraImagemPrincipal, RelativeLayout cameraPrincipalLayout,
      RtspSurfaceView cameraPrincipalRtsp, WebView cameraPrincipalWebView,
      FrameLayout dguardPlayerContainer, ImageView fullScreenCameraImageView,
      TextView nomeCameraTextView, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout relativeImagem, PlayerView styledPlayer, SwipeRefreshLayout swipeRefreshCameras,
      LinearLayout viewPrincipal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraImagemPrincipal = cameraImagemPrincipal;
    this.cameraPrincipalLayout = cameraPrincipalLayout;
    this.cameraPrincipalRtsp = cameraPrincipalRtsp;
    this.cameraPrincipalWebView = cameraPrincipalWebView;
    this.dguardPlayerContainer = dguardPlayerContainer;
    this.fullScreenCameraImageView = fullScreenCameraImageView;
    this.nomeCameraTextView = nomeCameraTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.relativeImagem = relativeImagem;
    this.styledPlayer = styledPlayer;
    this.swipeRefreshCameras = swipeRefreshCameras;
    this.viewPrincipal = viewPrincipal;
  }

  /**
   * Abstract, so each implementation decides how a new model is stored and whether it triggers a
   * rebind.
   */
  public abstract void setCameraViewModel(@Nullable CameraViewModel cameraViewModel);

  @Nullable
  public CameraViewModel getCameraViewModel() {
    return mCameraViewModel;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and forwards to the deprecated overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_camera and hands the root to the data binding
    // mapper, which builds the binding from the root's tag.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above with no parent, so the result is never attached.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityCameraBindingImpl for this layout; a root
    // whose tag does not match makes the mapper throw IllegalArgumentException.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
