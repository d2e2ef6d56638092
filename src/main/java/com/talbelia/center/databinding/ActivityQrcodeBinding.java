/*
 * Binds the activity_qrcode layout, exposing two TextViews, an ImageView, a RelativeLayout, a
 * ZXingScannerView and an appcompat Toolbar below a LinearLayout root. Inflation ends in bind,
 * which resolves the six children by ID and throws NullPointerException with the resource name of
 * the first absent one. No nested bindings are involved.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.qrcode.ZXingScannerView;

/**
 * Binds activity_qrcode. The captions sit in a RelativeLayout, since QrcodeActivity gives them
 * RelativeLayout params.
 */
public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acionamento2TextView;

  @NonNull
  public final TextView acionamentoTextView;

  @NonNull
  public final ImageView flashImageView;

  @NonNull
  public final RelativeLayout qrcodeRelativeLayout;

  @NonNull
  public final ZXingScannerView qrcodeZXingScannerView;

  /**
   * Typed as the androidx.appcompat Toolbar, so a layout using the framework
   * android.widget.Toolbar under this ID fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acionamento2TextView, @NonNull TextView acionamentoTextView,
      @NonNull ImageView flashImageView, @NonNull RelativeLayout qrcodeRelativeLayout,
      @NonNull ZXingScannerView qrcodeZXingScannerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acionamento2TextView = acionamento2TextView;
    this.acionamentoTextView = acionamentoTextView;
    this.flashImageView = flashImageView;
    this.qrcodeRelativeLayout = qrcodeRelativeLayout;
    this.qrcodeZXingScannerView = qrcodeZXingScannerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root, which bind needs;
    // attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    missingId: {
      id = R.id.acionamento2TextView;
      // The generic result is cast to the variable's type on assignment, so a view with this ID
      // but another class throws ClassCastException instead of taking the missing-ID path.
      TextView acionamento2TextView = ViewBindings.findChildViewById(rootView, id);
      if (acionamento2TextView == null) {
        break missingId;
      }

      id = R.id.acionamentoTextView;
      TextView acionamentoTextView = ViewBindings.findChildViewById(rootView, id);
      if (acionamentoTextView == null) {
        break missingId;
      }

      id = R.id.flashImageView;
      ImageView flashImageView = ViewBindings.findChildViewById(rootView, id);
      if (flashImageView == null) {
        break missingId;
      }

      id = R.id.qrcodeRelativeLayout;
      RelativeLayout qrcodeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.qrcodeZXingScannerView;
      ZXingScannerView qrcodeZXingScannerView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeZXingScannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityQrcodeBinding((LinearLayout) rootView, acionamento2TextView, acionamentoTextView,
          flashImageView, qrcodeRelativeLayout, qrcodeZXingScannerView, toolbar);
    }
    // For example, if the first four children are present but qrcodeZXingScannerView is not, id is
    // R.id.qrcodeZXingScannerView and the message ends with id/qrcodeZXingScannerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
