/*
 * Finds five children of a LinearLayout root, all required; one is an included layout wrapped in
 * IncludeCaracteresRestantesBinding. inflate inflates the layout and passes the root to bind. bind
 * looks the children up in a set order and binds the include as soon as it is found. It returns
 * the full binding, or throws naming the first id it did not find.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds fragment_chamado_resposta: the answer text, its counter (an included layout), the public
 * check and the status spinner with its label.
 */
public final class FragmentChamadoRespostaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText chamadoRespostaEditText;

  @NonNull
  public final Spinner chamadoRespostaSpinner;

  /**
   * Holds the binding built from the included view rather than the view itself.
   */
  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracteresRestantes;

  @NonNull
  public final CheckBox respostaPublicoCheck;

  @NonNull
  public final TextView respostaStatusTextView;

  private FragmentChamadoRespostaBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText chamadoRespostaEditText, @NonNull Spinner chamadoRespostaSpinner,
      @NonNull IncludeCaracteresRestantesBinding includeCaracteresRestantes,
      @NonNull CheckBox respostaPublicoCheck, @NonNull TextView respostaStatusTextView) {
    this.rootView = rootView;
    this.chamadoRespostaEditText = chamadoRespostaEditText;
    this.chamadoRespostaSpinner = chamadoRespostaSpinner;
    this.includeCaracteresRestantes = includeCaracteresRestantes;
    this.respostaPublicoCheck = respostaPublicoCheck;
    this.respostaStatusTextView = respostaStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChamadoRespostaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChamadoRespostaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. The root is added to it by addView below, and
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_chamado_resposta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChamadoRespostaBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      // The order is chamadoRespostaEditText, chamadoRespostaSpinner, includeCaracteresRestantes,
      // respostaPublicoCheck, respostaStatusTextView. If the edit text, spinner and include are
      // found but the check box is missing, the include has already been bound, and the break
      // leaves id at R.id.respostaPublicoCheck, which the message names.
      id = R.id.chamadoRespostaEditText;
      TextInputEditText chamadoRespostaEditText = ViewBindings.findChildViewById(rootView, id);
      if (chamadoRespostaEditText == null) {
        break missingId;
      }

      id = R.id.chamadoRespostaSpinner;
      Spinner chamadoRespostaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (chamadoRespostaSpinner == null) {
        break missingId;
      }

      id = R.id.includeCaracteresRestantes;
      View includeCaracteresRestantes = ViewBindings.findChildViewById(rootView, id);
      if (includeCaracteresRestantes == null) {
        break missingId;
      }
      // The include is bound before the check box and status label are looked up, so its bind runs
      // even if one of those turns out to be missing.
      IncludeCaracteresRestantesBinding binding_includeCaracteresRestantes = IncludeCaracteresRestantesBinding.bind(includeCaracteresRestantes);

      id = R.id.respostaPublicoCheck;
      CheckBox respostaPublicoCheck = ViewBindings.findChildViewById(rootView, id);
      if (respostaPublicoCheck == null) {
        break missingId;
      }

      id = R.id.respostaStatusTextView;
      TextView respostaStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (respostaStatusTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentChamadoRespostaBinding((LinearLayout) rootView, chamadoRespostaEditText,
          chamadoRespostaSpinner, binding_includeCaracteresRestantes, respostaPublicoCheck,
          respostaStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
