/*
 * Gives typed access to the views of activity_chamado_assunto, two of which are included layouts
 * held as their own bindings. The inflate overloads create the tree and pass it to bind, which
 * resolves the five children and builds the object through the private constructor only after
 * every lookup succeeds.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds activity_chamado_assunto: subject, description, public check, the remaining-characters
 * counter and the advance button (both included layouts).
 */
public final class ActivityChamadoAssuntoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included counter layout; its views are reached through it.
   */
  @NonNull
  public final IncludeCaracteresRestantesBinding caracteresRestantes;

  @NonNull
  public final TextInputEditText chamadoCadastroAssunto;

  @NonNull
  public final TextInputEditText chamadoCadastroEditText;

  @NonNull
  public final CheckBox chamadoPublicoCheck;

  /**
   * Holds a binding of the included advance layout, not a View; its own views come from that
   * object.
   */
  @NonNull
  public final IncludeAvancarBinding chamadoSelecionaItensButton;

  private ActivityChamadoAssuntoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCaracteresRestantesBinding caracteresRestantes,
      @NonNull TextInputEditText chamadoCadastroAssunto,
      @NonNull TextInputEditText chamadoCadastroEditText, @NonNull CheckBox chamadoPublicoCheck,
      @NonNull IncludeAvancarBinding chamadoSelecionaItensButton) {
    this.rootView = rootView;
    this.caracteresRestantes = caracteresRestantes;
    this.chamadoCadastroAssunto = chamadoCadastroAssunto;
    this.chamadoCadastroEditText = chamadoCadastroEditText;
    this.chamadoPublicoCheck = chamadoPublicoCheck;
    this.chamadoSelecionaItensButton = chamadoSelecionaItensButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChamadoAssuntoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout parameters until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChamadoAssuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout parameters; when attachToParent is true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chamado_assunto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChamadoAssuntoBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      // The included counter is checked first, so a view missing inside it makes its bind throw
      // before the subject and description fields are looked up.
      id = R.id.caracteresRestantes;
      View caracteresRestantes = ViewBindings.findChildViewById(rootView, id);
      if (caracteresRestantes == null) {
        break missingId;
      }
      IncludeCaracteresRestantesBinding binding_caracteresRestantes = IncludeCaracteresRestantesBinding.bind(caracteresRestantes);

      id = R.id.chamadoCadastroAssunto;
      TextInputEditText chamadoCadastroAssunto = ViewBindings.findChildViewById(rootView, id);
      if (chamadoCadastroAssunto == null) {
        break missingId;
      }

      id = R.id.chamadoCadastroEditText;
      TextInputEditText chamadoCadastroEditText = ViewBindings.findChildViewById(rootView, id);
      if (chamadoCadastroEditText == null) {
        break missingId;
      }

      id = R.id.chamadoPublicoCheck;
      CheckBox chamadoPublicoCheck = ViewBindings.findChildViewById(rootView, id);
      if (chamadoPublicoCheck == null) {
        break missingId;
      }

      id = R.id.chamadoSelecionaItensButton;
      View chamadoSelecionaItensButton = ViewBindings.findChildViewById(rootView, id);
      if (chamadoSelecionaItensButton == null) {
        break missingId;
      }
      // Bound last, after the check box lookup, so it reports a failure only if everything before
      // it was found.
      IncludeAvancarBinding binding_chamadoSelecionaItensButton = IncludeAvancarBinding.bind(chamadoSelecionaItensButton);

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityChamadoAssuntoBinding((LinearLayout) rootView, binding_caracteresRestantes,
          chamadoCadastroAssunto, chamadoCadastroEditText, chamadoPublicoCheck,
          binding_chamadoSelecionaItensButton);
    }
    // Turns the id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
