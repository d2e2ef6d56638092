/*
 * Wraps include_campo_idade so callers hold typed references to idadeTextInputEditText and
 * idadeTextInputLayout. inflate inflates the layout and passes its root to bind. bind finds the
 * edit text and then the layout, building the instance only after both succeed. A missing view
 * ends bind with a NullPointerException that names its ID.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;

/**
 * Binds include_campo_idade.xml (area meus-dados).
 */
public final class IncludeCampoIdadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText idadeTextInputEditText;

  @NonNull
  public final TextInputLayout idadeTextInputLayout;

  /**
   * Called only from bind once both lookups have returned non-null views.
   */
  private IncludeCampoIdadeBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText idadeTextInputEditText, @NonNull TextInputLayout idadeTextInputLayout) {
    this.rootView = rootView;
    this.idadeTextInputEditText = idadeTextInputEditText;
    this.idadeTextInputLayout = idadeTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoIdadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoIdadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_campo_idade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoIdadeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the absent view.
    missingId: {
      id = R.id.idadeTextInputEditText;
      TextInputEditText idadeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (idadeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.idadeTextInputLayout;
      TextInputLayout idadeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (idadeTextInputLayout == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new IncludeCampoIdadeBinding((LinearLayout) rootView, idadeTextInputEditText, idadeTextInputLayout);
    }
    // getResourceName converts the int ID to a full resource name, e.g. the name of
    // idadeTextInputLayout if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
