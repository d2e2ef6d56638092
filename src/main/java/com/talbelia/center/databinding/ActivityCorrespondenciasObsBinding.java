/*
 * Turns the notes layout into an object with typed fields for the advance button, the description
 * text, the two text inputs and the included toolbar. inflate builds the tree and always ends in
 * bind. bind checks the required ids one at a time, in field order, and only constructs the
 * binding once every lookup has succeeded. Any missing id ends the lookups and raises an exception
 * naming that id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binding for activity_correspondencias_obs: a package's identification and notes.
 */
public final class ActivityCorrespondenciasObsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton correspondenciaAvancar;

  @NonNull
  public final TextView correspondenciaObsDescritivo;

  @NonNull
  public final TextInputEditText identificacaoTextEditText;

  /**
   * Unlike the other fields, this holds the nested binding of the included toolbar layout, not a
   * view, so its own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextInputEditText observacaoTextEditText;

  private ActivityCorrespondenciasObsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton correspondenciaAvancar,
      @NonNull TextView correspondenciaObsDescritivo,
      @NonNull TextInputEditText identificacaoTextEditText,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull TextInputEditText observacaoTextEditText) {
    this.rootView = rootView;
    this.correspondenciaAvancar = correspondenciaAvancar;
    this.correspondenciaObsDescritivo = correspondenciaObsDescritivo;
    this.identificacaoTextEditText = identificacaoTextEditText;
    this.includeToolbar = includeToolbar;
    this.observacaoTextEditText = observacaoTextEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrespondenciasObsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrespondenciasObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up that parent's layout
    // params. attachToParent then decides whether addView runs, and it needs a non-null parent to
    // do so.
    View root = inflater.inflate(R.layout.activity_correspondencias_obs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrespondenciasObsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched. The
    // code after the block turns that id into the error message, so the first absent view in this
    // order is the one reported.
    missingId: {
      id = R.id.correspondenciaAvancar;
      FloatingActionButton correspondenciaAvancar = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaAvancar == null) {
        break missingId;
      }

      id = R.id.correspondenciaObsDescritivo;
      TextView correspondenciaObsDescritivo = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaObsDescritivo == null) {
        break missingId;
      }

      id = R.id.identificacaoTextEditText;
      TextInputEditText identificacaoTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (identificacaoTextEditText == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The include is first found as a plain View by its include id, because its type depends on
      // the included layout's root.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the toolbar's own children and can throw its own missing-view
      // exception, even though the include itself was found.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.observacaoTextEditText;
      TextInputEditText observacaoTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (observacaoTextEditText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityCorrespondenciasObsBinding((LinearLayout) rootView, correspondenciaAvancar, correspondenciaObsDescritivo, identificacaoTextEditText, binding_includeToolbar, observacaoTextEditText);
    }
    // Only reached through a break, so id is always the one that failed. The resource name gives
    // the readable package:type/name form instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
