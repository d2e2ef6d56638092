/*
 * Binds include_pesquisar_button, a LinearLayout root holding a Material TextInputEditText. Both
 * inflate overloads end in bind. bind looks up the edit text by ID and builds the object through
 * the private constructor only if the lookup succeeds. A missing edit text makes bind throw,
 * naming the ID.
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
import com.talbelia.center.R;

/**
 * Binding for include_pesquisar_button: the search field of BuscarButtonLinearLayout.
 */
public final class IncludePesquisarButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material TextInputEditText, so callers can use EditText methods such as getText directly.
   */
  @NonNull
  public final TextInputEditText buscarEditText;

  /**
   * Private, so an instance exists only after bind has found the field.
   */
  private IncludePesquisarButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText buscarEditText) {
    this.rootView = rootView;
    this.buscarEditText = buscarEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePesquisarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePesquisarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false applies its layout parameters without adding the
    // view.
    View root = inflater.inflate(R.layout.include_pesquisar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePesquisarButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buscarEditText;
      // The lookup searches below the root; a null result takes the break to the throw.
      TextInputEditText buscarEditText = ViewBindings.findChildViewById(rootView, id);
      if (buscarEditText == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayout.
      return new IncludePesquisarButtonBinding((LinearLayout) rootView, buscarEditText);
    }
    // id is the one lookup in this method, so the message always names buscarEditText when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
