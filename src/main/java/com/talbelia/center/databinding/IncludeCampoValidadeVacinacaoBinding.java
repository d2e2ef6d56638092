/*
 * Gives typed access to the include_campo_validade_vacinacao layout, a LinearLayout root with an
 * ImageView next to a TextInputLayout and its TextInputEditText. The inflate overloads build the
 * tree and pass its root to bind. bind finds the three children in a fixed order and builds the
 * holder only when all are present. Otherwise it throws before any instance exists.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;

/**
 * Binds include_campo_validade_vacinacao.xml (area meus-dados).
 */
public final class IncludeCampoValidadeVacinacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the text field views, so a layout without this ImageView cannot be bound at all.
   */
  @NonNull
  public final ImageView validadeVacinacaoImageView;

  @NonNull
  public final TextInputEditText validadeVacinacaoTextInputEditText;

  @NonNull
  public final TextInputLayout validadeVacinacaoTextInputLayout;

  private IncludeCampoValidadeVacinacaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView validadeVacinacaoImageView, @NonNull TextInputEditText validadeVacinacaoTextInputEditText, @NonNull TextInputLayout validadeVacinacaoTextInputLayout) {
    this.rootView = rootView;
    this.validadeVacinacaoImageView = validadeVacinacaoImageView;
    this.validadeVacinacaoTextInputEditText = validadeVacinacaoTextInputEditText;
    this.validadeVacinacaoTextInputLayout = validadeVacinacaoTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoValidadeVacinacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoValidadeVacinacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout's own root. It is added to parent afterwards
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_campo_validade_vacinacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoValidadeVacinacaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is image, edit text, layout. Example: if the image and layout exist but the
      // edit text does not, the first check passes and the second breaks with id set to
      // validadeVacinacaoTextInputEditText, so that name is reported.
      id = R.id.validadeVacinacaoImageView;
      ImageView validadeVacinacaoImageView = ViewBindings.findChildViewById(rootView, id);
      if (validadeVacinacaoImageView == null) {
        break missingId;
      }

      id = R.id.validadeVacinacaoTextInputEditText;
      TextInputEditText validadeVacinacaoTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (validadeVacinacaoTextInputEditText == null) {
        break missingId;
      }

      id = R.id.validadeVacinacaoTextInputLayout;
      TextInputLayout validadeVacinacaoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (validadeVacinacaoTextInputLayout == null) {
        break missingId;
      }

      // The argument order matches the constructor parameters, with the image view first.
      return new IncludeCampoValidadeVacinacaoBinding((LinearLayout) rootView, validadeVacinacaoImageView, validadeVacinacaoTextInputEditText, validadeVacinacaoTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
