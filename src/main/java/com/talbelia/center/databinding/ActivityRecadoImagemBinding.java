/*
 * Holds the views of activity_recado_imagem: two buttons, a text view, an image view and the
 * included toolbar, which is wrapped in its own ToolbarBinding. bind looks the five ids up in a
 * fixed order and builds an instance only when all of them are found. Otherwise it throws
 * NullPointerException carrying the resource name of the first id that was absent. The inflate
 * overloads inflate detached and then call bind, so the same checks run whatever the caller
 * passes.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for activity_recado_imagem: a package's photo and the save button.
 */
public final class ActivityRecadoImagemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button correspondenciaImagemAddCenterButton;

  @NonNull
  public final Button correspondenciaSalvarButton;

  @NonNull
  public final TextView correspondenciaTexto;

  @NonNull
  public final ImageView fotoCorrespondeciaView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  private ActivityRecadoImagemBinding(@NonNull LinearLayout rootView,
      @NonNull Button correspondenciaImagemAddCenterButton,
      @NonNull Button correspondenciaSalvarButton,
      @NonNull TextView correspondenciaTexto,
      @NonNull ImageView fotoCorrespondeciaView,
      @NonNull ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.correspondenciaImagemAddCenterButton = correspondenciaImagemAddCenterButton;
    this.correspondenciaSalvarButton = correspondenciaSalvarButton;
    this.correspondenciaTexto = correspondenciaTexto;
    this.fotoCorrespondeciaView = fotoCorrespondeciaView;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecadoImagemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecadoImagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind sees the detached root. The view is added to the parent
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recado_imagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecadoImagemBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the view that was not
    // found. The labelled block ends either in the return or by a break that falls through to the
    // throw below.
    int id;
    missingId: {
      id = R.id.correspondenciaImagemAddCenterButton;
      Button correspondenciaImagemAddCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaImagemAddCenterButton == null) {
        break missingId;
      }

      id = R.id.correspondenciaSalvarButton;
      Button correspondenciaSalvarButton = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaSalvarButton == null) {
        break missingId;
      }

      id = R.id.correspondenciaTexto;
      TextView correspondenciaTexto = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaTexto == null) {
        break missingId;
      }

      id = R.id.fotoCorrespondeciaView;
      ImageView fotoCorrespondeciaView = ViewBindings.findChildViewById(rootView, id);
      if (fotoCorrespondeciaView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The included layout is found as a plain View and only then handed to ToolbarBinding.bind.
      // If the include is missing, the failure is reported with this layout's message.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // The root must be a LinearLayout or the cast throws ClassCastException. Arguments follow
      // the constructor's parameter order.
      return new ActivityRecadoImagemBinding((LinearLayout) rootView, correspondenciaImagemAddCenterButton, correspondenciaSalvarButton, correspondenciaTexto, fotoCorrespondeciaView, binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is a missing view, so callers that
    // catch this must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
