/*
 * Wraps include_campo_dt_nascimento, exposing dataNascimentoButton,
 * dataNascimentoTextInputEditText and dataNascimentoTextInputLayout as typed fields. inflate
 * produces the view tree and passes its root to bind. bind checks the three IDs in field order and
 * constructs the binding only if all of them resolve. A failed lookup throws a
 * NullPointerException that names the first missing ID, so no instance ever holds a null view.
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
 * Binds include_campo_dt_nascimento.xml (area meus-dados).
 */
public final class IncludeCampoDtNascimentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataNascimentoButton;

  @NonNull
  public final TextInputEditText dataNascimentoTextInputEditText;

  @NonNull
  public final TextInputLayout dataNascimentoTextInputLayout;

  /**
   * Private and called only from bind, which guarantees all three views were found before any
   * field is set.
   */
  private IncludeCampoDtNascimentoBinding(@NonNull LinearLayout rootView, @NonNull ImageView dataNascimentoButton, @NonNull TextInputEditText dataNascimentoTextInputEditText, @NonNull TextInputLayout dataNascimentoTextInputLayout) {
    this.rootView = rootView;
    this.dataNascimentoButton = dataNascimentoButton;
    this.dataNascimentoTextInputEditText = dataNascimentoTextInputEditText;
    this.dataNascimentoTextInputLayout = dataNascimentoTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoDtNascimentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoDtNascimentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below. Passing
    // attachToParent as true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_campo_dt_nascimento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoDtNascimentoBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first. For example, a layout lacking both the button and the text
    // field reports dataNascimentoButton, and the text field lookup never runs.
    missingId: {
      id = R.id.dataNascimentoButton;
      ImageView dataNascimentoButton = ViewBindings.findChildViewById(rootView, id);
      if (dataNascimentoButton == null) {
        break missingId;
      }

      id = R.id.dataNascimentoTextInputEditText;
      TextInputEditText dataNascimentoTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (dataNascimentoTextInputEditText == null) {
        break missingId;
      }

      id = R.id.dataNascimentoTextInputLayout;
      TextInputLayout dataNascimentoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataNascimentoTextInputLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new IncludeCampoDtNascimentoBinding((LinearLayout) rootView, dataNascimentoButton, dataNascimentoTextInputEditText, dataNascimentoTextInputLayout);
    }
    // getResourceName turns the stored int ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
