/*
 * Inflates the include_pet_genero_radio_group layout, or accepts a root that is already inflated,
 * and exposes its radio group and two radio buttons as final fields so callers need no
 * findViewById calls. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds all three children. When a child is absent, bind
 * throws before any binding object is created.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_pet_genero_radio_group.xml (area meus-dados).
 */
public final class IncludePetGeneroRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup petGeneroRadioGroup;

  @NonNull
  public final RadioButton radioFemea;

  @NonNull
  public final RadioButton radioMacho;

  private IncludePetGeneroRadioGroupBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup petGeneroRadioGroup, @NonNull RadioButton radioFemea, @NonNull RadioButton radioMacho) {
    this.rootView = rootView;
    this.petGeneroRadioGroup = petGeneroRadioGroup;
    this.radioFemea = radioFemea;
    this.radioMacho = radioMacho;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePetGeneroRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePetGeneroRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the parent's layout params apply to root,
    // while attaching is left to the addView call below. That call requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_pet_genero_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePetGeneroRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. For example, a layout without radio_femea leaves R.id.radio_femea in id for the
    // message.
    missingId: {
      id = R.id.petGeneroRadioGroup;
      RadioGroup petGeneroRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (petGeneroRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_femea;
      RadioButton radioFemea = ViewBindings.findChildViewById(rootView, id);
      if (radioFemea == null) {
        break missingId;
      }

      id = R.id.radio_macho;
      RadioButton radioMacho = ViewBindings.findChildViewById(rootView, id);
      if (radioMacho == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new IncludePetGeneroRadioGroupBinding((LinearLayout) rootView, petGeneroRadioGroup, radioFemea, radioMacho);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:id/name form, so the message shows the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
