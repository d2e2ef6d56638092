/*
 * Turns the activity_pet_genero layout into an object holding its LinearLayout root and two nested
 * bindings, one for each included radio-group section. Both inflate overloads end in bind, which
 * finds each include below the root, hands it to that include's own bind, and throws
 * NullPointerException naming the first ID it cannot find. All fields are final, so a built
 * binding never changes.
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
 * Binds activity_pet_genero.xml (area meus-dados).
 */
public final class ActivityPetGeneroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludePetGeneroRadioGroupBinding includePetGeneroRadioGroup;

  @NonNull
  public final IncludePetPorteRadioGroupBinding includePetPorteRadioGroup;

  private ActivityPetGeneroBinding(@NonNull LinearLayout rootView, @NonNull IncludePetGeneroRadioGroupBinding includePetGeneroRadioGroup, @NonNull IncludePetPorteRadioGroupBinding includePetPorteRadioGroup) {
    this.rootView = rootView;
    this.includePetGeneroRadioGroup = includePetGeneroRadioGroup;
    this.includePetPorteRadioGroup = includePetPorteRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetGeneroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetGeneroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's own root; a non-null
    // parent only lends its LayoutParams to that root.
    View root = inflater.inflate(R.layout.activity_pet_genero, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetGeneroBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and reaches the throw with id still set to the
    // failed lookup. For example, if only include_pet_porte_radio_group is absent, the message
    // carries that ID's full resource name.
    missingId: {
      id = R.id.include_pet_genero_radio_group;
      View includePetGeneroRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (includePetGeneroRadioGroup == null) {
        break missingId;
      }
      IncludePetGeneroRadioGroupBinding binding_includePetGeneroRadioGroup = IncludePetGeneroRadioGroupBinding.bind(includePetGeneroRadioGroup);

      id = R.id.include_pet_porte_radio_group;
      View includePetPorteRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (includePetPorteRadioGroup == null) {
        break missingId;
      }
      IncludePetPorteRadioGroupBinding binding_includePetPorteRadioGroup = IncludePetPorteRadioGroupBinding.bind(includePetPorteRadioGroup);

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityPetGeneroBinding((LinearLayout) rootView, binding_includePetGeneroRadioGroup, binding_includePetPorteRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
