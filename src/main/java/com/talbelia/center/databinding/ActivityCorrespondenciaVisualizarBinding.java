/*
 * Holds direct references to every required view of a correspondence detail screen whose root is a
 * LinearLayout. Four of these are nested layouts wrapped in their own binding classes (delivery
 * data, receipt data, QR code and toolbar), and two are preview thumbnails that share
 * PlayPreviewLayoutBinding. inflate produces a detached or attached root and passes it to bind.
 * bind resolves each ID in turn, binds each nested include as soon as its container is found, and
 * either returns a complete instance or throws, naming the first missing ID. All fields are final
 * and set once in the private constructor, so callers never see a partly filled binding.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

public final class ActivityCorrespondenciaVisualizarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button correspondenciaImageButtonVisualizar;

  @NonNull
  public final LinearLayout correspondenciaVisualizarLayout;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView entregaVisualizarIdentificacao;

  /**
   * This field holds a nested binding rather than a view; the included layout's children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludeCorrespondenciaDadosEntregaBinding entregaVisualizarInclude;

  @NonNull
  public final TextView entregaVisualizarText;

  @NonNull
  public final IncludeCorrespondenciaDadosRecebimentoBinding includeCorrespondenciaDadosRecebimento;

  @NonNull
  public final IncludeCorrespondenciaVisualizarQrcodeBinding includeCorrespondenciaVisualizarQrcode;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final Button openBoxActionButton;

  @NonNull
  public final LinearLayout openBoxActionButtonLayout;

  @NonNull
  public final LinearLayout retirarCorrespondenciaLinear;

  @NonNull
  public final Button retirarMercadoriaButton;

  /**
   * Both thumbnails use the same binding class, so the same child structure must exist twice,
   * under two different container IDs.
   */
  @NonNull
  public final PlayPreviewLayoutBinding snapshotCameraPrimaryThumbnail;

  @NonNull
  public final PlayPreviewLayoutBinding snapshotCameraSecondaryThumbnail;

  @NonNull
  public final LinearLayout snapshotLayout;

  /**
   * The constructor is private, so bind alone creates instances, and only after all sixteen child
   * references have resolved.
   */
  private ActivityCorrespondenciaVisualizarBinding(@NonNull LinearLayout rootView,
      @NonNull Button correspondenciaImageButtonVisualizar,
      @NonNull LinearLayout correspondenciaVisualizarLayout, @NonNull LinearLayout deliveryLayout,
      @NonNull TextView entregaVisualizarIdentificacao,
      @NonNull IncludeCorrespondenciaDadosEntregaBinding entregaVisualizarInclude,
      @NonNull TextView entregaVisualizarText,
      @NonNull IncludeCorrespondenciaDadosRecebimentoBinding includeCorrespondenciaDadosRecebimento,
      @NonNull IncludeCorrespondenciaVisualizarQrcodeBinding includeCorrespondenciaVisualizarQrcode,
      @NonNull ToolbarBinding includeToolbar, @NonNull Button openBoxActionButton,
      @NonNull LinearLayout openBoxActionButtonLayout,
      @NonNull LinearLayout retirarCorrespondenciaLinear, @NonNull Button retirarMercadoriaButton,
      @NonNull PlayPreviewLayoutBinding snapshotCameraPrimaryThumbnail,
      @NonNull PlayPreviewLayoutBinding snapshotCameraSecondaryThumbnail,
      @NonNull LinearLayout snapshotLayout) {
    this.rootView = rootView;
    this.correspondenciaImageButtonVisualizar = correspondenciaImageButtonVisualizar;
    this.correspondenciaVisualizarLayout = correspondenciaVisualizarLayout;
    this.deliveryLayout = deliveryLayout;
    this.entregaVisualizarIdentificacao = entregaVisualizarIdentificacao;
    this.entregaVisualizarInclude = entregaVisualizarInclude;
    this.entregaVisualizarText = entregaVisualizarText;
    this.includeCorrespondenciaDadosRecebimento = includeCorrespondenciaDadosRecebimento;
    this.includeCorrespondenciaVisualizarQrcode = includeCorrespondenciaVisualizarQrcode;
    this.includeToolbar = includeToolbar;
    this.openBoxActionButton = openBoxActionButton;
    this.openBoxActionButtonLayout = openBoxActionButtonLayout;
    this.retirarCorrespondenciaLinear = retirarCorrespondenciaLinear;
    this.retirarMercadoriaButton = retirarMercadoriaButton;
    this.snapshotCameraPrimaryThumbnail = snapshotCameraPrimaryThumbnail;
    this.snapshotCameraSecondaryThumbnail = snapshotCameraSecondaryThumbnail;
    this.snapshotLayout = snapshotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrespondenciaVisualizarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false for attachToParent, so the root comes back detached and the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrespondenciaVisualizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the view is added by hand when attachToParent is true.
    // That way bind always receives the inflated layout, not the parent, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_correspondencia_visualizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrespondenciaVisualizarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first ID that failed. The
    // lookups run in the same order as the constructor's parameters.
    missingId: {
      id = R.id.correspondenciaImageButtonVisualizar;
      Button correspondenciaImageButtonVisualizar = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaImageButtonVisualizar == null) {
        break missingId;
      }

      id = R.id.correspondenciaVisualizarLayout;
      LinearLayout correspondenciaVisualizarLayout = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaVisualizarLayout == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.entregaVisualizarIdentificacao;
      TextView entregaVisualizarIdentificacao = ViewBindings.findChildViewById(rootView, id);
      if (entregaVisualizarIdentificacao == null) {
        break missingId;
      }

      id = R.id.entregaVisualizarInclude;
      View entregaVisualizarInclude = ViewBindings.findChildViewById(rootView, id);
      if (entregaVisualizarInclude == null) {
        break missingId;
      }
      // The include is bound as soon as its container is found. If a view inside the included
      // layout is missing, that nested bind fails with its own error before the rest of this
      // screen is checked.
      IncludeCorrespondenciaDadosEntregaBinding binding_entregaVisualizarInclude = IncludeCorrespondenciaDadosEntregaBinding.bind(entregaVisualizarInclude);

      id = R.id.entregaVisualizarText;
      TextView entregaVisualizarText = ViewBindings.findChildViewById(rootView, id);
      if (entregaVisualizarText == null) {
        break missingId;
      }

      id = R.id.includeCorrespondenciaDadosRecebimento;
      View includeCorrespondenciaDadosRecebimento = ViewBindings.findChildViewById(rootView, id);
      if (includeCorrespondenciaDadosRecebimento == null) {
        break missingId;
      }
      IncludeCorrespondenciaDadosRecebimentoBinding binding_includeCorrespondenciaDadosRecebimento = IncludeCorrespondenciaDadosRecebimentoBinding.bind(includeCorrespondenciaDadosRecebimento);

      // The resource entry here is spelled differently from the field name. The lookup depends
      // only on the R.id entry, so renaming the field does not affect it.
      id = R.id.include_correspondencia_visualizar_qrcode;
      View includeCorrespondenciaVisualizarQrcode = ViewBindings.findChildViewById(rootView, id);
      if (includeCorrespondenciaVisualizarQrcode == null) {
        break missingId;
      }
      IncludeCorrespondenciaVisualizarQrcodeBinding binding_includeCorrespondenciaVisualizarQrcode = IncludeCorrespondenciaVisualizarQrcodeBinding.bind(includeCorrespondenciaVisualizarQrcode);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is handled like the other nested layouts: it is found as a plain View,
      // then wrapped by ToolbarBinding.bind.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.openBoxActionButton;
      Button openBoxActionButton = ViewBindings.findChildViewById(rootView, id);
      if (openBoxActionButton == null) {
        break missingId;
      }

      id = R.id.openBoxActionButtonLayout;
      LinearLayout openBoxActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (openBoxActionButtonLayout == null) {
        break missingId;
      }

      id = R.id.retirarCorrespondenciaLinear;
      LinearLayout retirarCorrespondenciaLinear = ViewBindings.findChildViewById(rootView, id);
      if (retirarCorrespondenciaLinear == null) {
        break missingId;
      }

      id = R.id.retirarMercadoriaButton;
      Button retirarMercadoriaButton = ViewBindings.findChildViewById(rootView, id);
      if (retirarMercadoriaButton == null) {
        break missingId;
      }

      id = R.id.snapshot_camera_primary_thumbnail;
      View snapshotCameraPrimaryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (snapshotCameraPrimaryThumbnail == null) {
        break missingId;
      }
      // Each thumbnail container is bound separately; the primary one is checked first, so a
      // failure in it hides any problem in the secondary one.
      PlayPreviewLayoutBinding binding_snapshotCameraPrimaryThumbnail = PlayPreviewLayoutBinding.bind(snapshotCameraPrimaryThumbnail);

      id = R.id.snapshot_camera_secondary_thumbnail;
      View snapshotCameraSecondaryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (snapshotCameraSecondaryThumbnail == null) {
        break missingId;
      }
      PlayPreviewLayoutBinding binding_snapshotCameraSecondaryThumbnail = PlayPreviewLayoutBinding.bind(snapshotCameraSecondaryThumbnail);

      id = R.id.snapshotLayout;
      LinearLayout snapshotLayout = ViewBindings.findChildViewById(rootView, id);
      if (snapshotLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityCorrespondenciaVisualizarBinding((LinearLayout) rootView,
          correspondenciaImageButtonVisualizar, correspondenciaVisualizarLayout, deliveryLayout,
          entregaVisualizarIdentificacao, binding_entregaVisualizarInclude, entregaVisualizarText,
          binding_includeCorrespondenciaDadosRecebimento,
          binding_includeCorrespondenciaVisualizarQrcode, binding_includeToolbar,
          openBoxActionButton, openBoxActionButtonLayout, retirarCorrespondenciaLinear,
          retirarMercadoriaButton, binding_snapshotCameraPrimaryThumbnail,
          binding_snapshotCameraSecondaryThumbnail, snapshotLayout);
    }
    // Reached only through a break. The message holds the full resource name of the first missing
    // view, which points at the layout entry to add or restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
