/*
 * Binds include_correspondencia_dados_entrega, whose LinearLayout root must hold five TextView
 * children: entregaDataEntrega, entregaDocumento, entregaEntreguePara, entregaLiberadoPor and
 * entregaObsRetirada. inflate inflates the layout and delegates to bind, the only caller of the
 * private constructor. bind's lookups run in field order, and the root is handed to the
 * constructor twice.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_correspondencia_dados_entrega, the delivery data of a package. Its root
 * carries the id linearLayout, so the root is also exposed under that name.
 */
public final class IncludeCorrespondenciaDadosEntregaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entregaDataEntrega;

  @NonNull
  public final TextView entregaDocumento;

  @NonNull
  public final TextView entregaEntreguePara;

  @NonNull
  public final TextView entregaLiberadoPor;

  @NonNull
  public final TextView entregaObsRetirada;

  /**
   * This field refers to the same object as rootView, because bind passes the cast root for both
   * parameters. Changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private IncludeCorrespondenciaDadosEntregaBinding(@NonNull LinearLayout rootView, @NonNull TextView entregaDataEntrega, @NonNull TextView entregaDocumento, @NonNull TextView entregaEntreguePara, @NonNull TextView entregaLiberadoPor, @NonNull TextView entregaObsRetirada, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.entregaDataEntrega = entregaDataEntrega;
    this.entregaDocumento = entregaDocumento;
    this.entregaEntreguePara = entregaEntreguePara;
    this.entregaLiberadoPor = entregaLiberadoPor;
    this.entregaObsRetirada = entregaObsRetirada;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCorrespondenciaDadosEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCorrespondenciaDadosEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout parameters sized for
    // that parent. The add step is left to the next lines.
    View root = inflater.inflate(R.layout.include_correspondencia_dados_entrega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCorrespondenciaDadosEntregaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves behind the id that was not found.
      id = R.id.entregaDataEntrega;
      TextView entregaDataEntrega = ViewBindings.findChildViewById(rootView, id);
      if (entregaDataEntrega == null) {
        break missingId;
      }

      id = R.id.entregaDocumento;
      TextView entregaDocumento = ViewBindings.findChildViewById(rootView, id);
      if (entregaDocumento == null) {
        break missingId;
      }

      id = R.id.entregaEntreguePara;
      TextView entregaEntreguePara = ViewBindings.findChildViewById(rootView, id);
      if (entregaEntreguePara == null) {
        break missingId;
      }

      id = R.id.entregaLiberadoPor;
      TextView entregaLiberadoPor = ViewBindings.findChildViewById(rootView, id);
      if (entregaLiberadoPor == null) {
        break missingId;
      }

      id = R.id.entregaObsRetirada;
      TextView entregaObsRetirada = ViewBindings.findChildViewById(rootView, id);
      if (entregaObsRetirada == null) {
        break missingId;
      }

      // The first and last arguments are both the root cast to LinearLayout. linearLayout is never
      // looked up, so it can never be the id named in the exception.
      return new IncludeCorrespondenciaDadosEntregaBinding((LinearLayout) rootView, entregaDataEntrega, entregaDocumento, entregaEntreguePara, entregaLiberadoPor, entregaObsRetirada, (LinearLayout) rootView);
    }
    // For example, if entregaLiberadoPor is missing, the three earlier lookups have passed and id
    // holds R.id.entregaLiberadoPor. entregaObsRetirada is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
