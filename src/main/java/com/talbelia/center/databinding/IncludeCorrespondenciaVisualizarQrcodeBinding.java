/*
 * Binds include_correspondencia_visualizar_qrcode: a LinearLayout root with three TextView
 * children and one ImageView, qrCodeCorrespondenciaImageView. inflate creates the tree and hands
 * it to bind. bind finds the four children by id and passes the root in twice, once as rootView
 * and once as correspondenciaQrCodeLayout. Callers can reach the root through either that field or
 * getRoot.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_correspondencia_visualizar_qrcode, the pickup QR code of a package. Its
 * root carries the id correspondenciaQrCodeLayout, so the root is also exposed under that name.
 */
public final class IncludeCorrespondenciaVisualizarQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correspondenciaCodigoRetirada;

  @NonNull
  public final TextView correspondenciaCodigoRetiradaLabel;

  /**
   * Holds the same view as rootView; bind never looks this id up.
   */
  @NonNull
  public final LinearLayout correspondenciaQrCodeLayout;

  @NonNull
  public final ImageView qrCodeCorrespondenciaImageView;

  @NonNull
  public final TextView qrCodeCorrespondenciaTextView;

  private IncludeCorrespondenciaVisualizarQrcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView correspondenciaCodigoRetirada, @NonNull TextView correspondenciaCodigoRetiradaLabel, @NonNull LinearLayout correspondenciaQrCodeLayout, @NonNull ImageView qrCodeCorrespondenciaImageView, @NonNull TextView qrCodeCorrespondenciaTextView) {
    this.rootView = rootView;
    this.correspondenciaCodigoRetirada = correspondenciaCodigoRetirada;
    this.correspondenciaCodigoRetiradaLabel = correspondenciaCodigoRetiradaLabel;
    this.correspondenciaQrCodeLayout = correspondenciaQrCodeLayout;
    this.qrCodeCorrespondenciaImageView = qrCodeCorrespondenciaImageView;
    this.qrCodeCorrespondenciaTextView = qrCodeCorrespondenciaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCorrespondenciaVisualizarQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCorrespondenciaVisualizarQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached. The addView
    // below does that, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.include_correspondencia_visualizar_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCorrespondenciaVisualizarQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in field order, skipping correspondenciaQrCodeLayout. Each failure
      // exits the block with id still set.
      id = R.id.correspondenciaCodigoRetirada;
      TextView correspondenciaCodigoRetirada = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaCodigoRetirada == null) {
        break missingId;
      }

      id = R.id.correspondenciaCodigoRetiradaLabel;
      TextView correspondenciaCodigoRetiradaLabel = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaCodigoRetiradaLabel == null) {
        break missingId;
      }

      // This is the only ImageView lookup. The view with this id has to be an ImageView or a
      // subclass for the assignment to succeed.
      id = R.id.qrCodeCorrespondenciaImageView;
      ImageView qrCodeCorrespondenciaImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCorrespondenciaImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeCorrespondenciaTextView;
      TextView qrCodeCorrespondenciaTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCorrespondenciaTextView == null) {
        break missingId;
      }

      // The fourth argument repeats the cast root for correspondenciaQrCodeLayout, matching the
      // constructor's parameter order.
      return new IncludeCorrespondenciaVisualizarQrcodeBinding((LinearLayout) rootView, correspondenciaCodigoRetirada, correspondenciaCodigoRetiradaLabel, (LinearLayout) rootView, qrCodeCorrespondenciaImageView, qrCodeCorrespondenciaTextView);
    }
    // Only the four searched ids can reach here. For example, a missing
    // qrCodeCorrespondenciaTextView leaves id at R.id.qrCodeCorrespondenciaTextView after three
    // successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
