/*
 * Wraps the activity_pet_nome layout. bind looks for one include under the LinearLayout root and
 * wraps it in its nested binding, returning a binding that holds both, or throws
 * NullPointerException with that include's resource name when it is absent. The inflate overloads
 * inflate the layout and call bind.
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

import com.talbelia.center.R;

/**
 * Binds activity_pet_nome.xml (area meus-dados).
 */
public final class ActivityPetNomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCampoNomeBinding includeCampoNome;

  private ActivityPetNomeBinding(@NonNull LinearLayout rootView, @NonNull IncludeCampoNomeBinding includeCampoNome) {
    this.rootView = rootView;
    this.includeCampoNome = includeCampoNome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetNomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetNomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; a true attachToParent with a null parent
    // makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_pet_nome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetNomeBinding bind(@NonNull View rootView) {
    int id;
    // With a single check, the labelled block can only be left with id equal to
    // R.id.include_campo_nome.
    missingId: {
      id = R.id.include_campo_nome;
      View includeCampoNome = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoNome == null) {
        break missingId;
      }
      IncludeCampoNomeBinding binding_includeCampoNome = IncludeCampoNomeBinding.bind(includeCampoNome);

      return new ActivityPetNomeBinding((LinearLayout) rootView, binding_includeCampoNome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
