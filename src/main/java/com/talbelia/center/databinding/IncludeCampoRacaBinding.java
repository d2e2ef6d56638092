/*
 * Binds the include_campo_raca layout to a holder with typed fields for its LinearLayout root, the
 * field's TextInputLayout and its TextInputEditText. inflate produces the tree and delegates to
 * bind. bind resolves the two children under the given root and throws NullPointerException naming
 * the first ID it cannot find.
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
 * Binds include_campo_raca.xml (area meus-dados).
 */
public final class IncludeCampoRacaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText racaTextInputEditText;

  @NonNull
  public final TextInputLayout racaTextInputLayout;

  private IncludeCampoRacaBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText racaTextInputEditText, @NonNull TextInputLayout racaTextInputLayout) {
    this.rootView = rootView;
    this.racaTextInputEditText = racaTextInputEditText;
    this.racaTextInputLayout = racaTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was given to bind. For inflated trees that is the view just
    // created, which is attached only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static IncludeCampoRacaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoRacaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_campo_raca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoRacaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets each failed lookup jump straight to the shared error path below,
      // skipping the constructor call.
      id = R.id.racaTextInputEditText;
      TextInputEditText racaTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (racaTextInputEditText == null) {
        break missingId;
      }

      id = R.id.racaTextInputLayout;
      TextInputLayout racaTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (racaTextInputLayout == null) {
        break missingId;
      }

      return new IncludeCampoRacaBinding((LinearLayout) rootView, racaTextInputEditText, racaTextInputLayout);
    }
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
