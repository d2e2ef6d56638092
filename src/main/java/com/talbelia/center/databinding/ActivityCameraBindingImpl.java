/*
 * Binds the activity_camera layout by running mapBindings over the view tree once, then casting
 * each slot to the view type the base class expects. Slot numbers come from sViewsWithIds for
 * views found by id; slot 0 is the root, and slot 1, when present, is bound as a ToolbarBinding. A
 * long of dirty flags, guarded by synchronized(this), tracks pending work: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. Setting the model only stores it, and
 * executeBindings makes no view updates.
 */
package com.talbelia.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbelia.center.BR;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.CameraViewModel;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array; 14 slots in all, with 0 and 1
    // filled without an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relative_imagem, 2);
    sViewsWithIds.put(R.id.camera_imagem_principal, 3);
    sViewsWithIds.put(R.id.cameraPrincipalWebView, 4);
    sViewsWithIds.put(R.id.cameraPrincipalRtsp, 5);
    sViewsWithIds.put(R.id.styled_player, 6);
    sViewsWithIds.put(R.id.dguardPlayerContainer, 7);
    sViewsWithIds.put(R.id.cameraPrincipalLayout, 8);
    sViewsWithIds.put(R.id.nome_camera_text_view, 9);
    sViewsWithIds.put(R.id.fullScreenCameraImageView, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
    sViewsWithIds.put(R.id.swipeRefreshCameras, 12);
    sViewsWithIds.put(R.id.recyclerView, 13);
  }
  // views
  @Nullable
  private final ToolbarBinding mboundView0;

  public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and returns 14 slots, which the private constructor
    // then reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.RelativeLayout) bindings[8]
      , (com.alexvas.rtsp.widget.RtspSurfaceView) bindings[5]
      , (android.webkit.WebView) bindings[4]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.TextView) bindings[9]
      , (android.widget.ProgressBar) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (android.widget.RelativeLayout) bindings[2]
      , (androidx.media3.ui.PlayerView) bindings[6]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[0]
      );
    // Slot 1 may be null, in which case no toolbar binding is kept.
    this.mboundView0 = (bindings[1] != null) ? ToolbarBinding.bind((View) bindings[1]) : null;
    // Clears the root LinearLayout's tag after mapBindings has used it; setRootTag then records
    // this binding on the root.
    this.viewPrincipal.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id, including BR.viewModel, returns false so the caller can tell the
    // variable does not belong to this layout.
    if (BR.cameraViewModel == variableId) {
      setCameraViewModel((com.talbelia.center.viewModel.CameraViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCameraViewModel(@Nullable CameraViewModel CameraViewModel) {
    this.mCameraViewModel = CameraViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is never a change
    // to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
