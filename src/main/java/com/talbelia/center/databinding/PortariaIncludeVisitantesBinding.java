/*
 * Binds the portaria_include_visitantes layout, a LinearLayout root holding eight fields of custom
 * view types from the app's viewModel package: phone, CPF and RG layouts, a FotoCircleView and
 * four TextInputLayoutViews. inflate creates the layout and hands its root to bind. bind looks
 * each child up by ID in a fixed order and builds the instance only when all eight are present;
 * otherwise it throws, naming the first one missing. Since the constructor is private and reached
 * only from bind, each field of an instance is non-null.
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
import com.talbelia.center.viewModel.CPFLinearLayout;
import com.talbelia.center.viewModel.FotoCircleView;
import com.talbelia.center.viewModel.RGLinearLayout;
import com.talbelia.center.viewModel.TelefoneLinearLayout;
import com.talbelia.center.viewModel.TextInputLayoutView;

/**
 * Binding for portaria_include_visitantes, whose root is a LinearLayout.
 */
public final class PortariaIncludeVisitantesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelefoneLinearLayout celularLinearLayout;

  @NonNull
  public final CPFLinearLayout cpfLinearLayout;

  @NonNull
  public final TextInputLayoutView emailTextInputLayoutView;

  @NonNull
  public final FotoCircleView fotoCircleView;

  @NonNull
  public final TextInputLayoutView nomeTextInputLayoutView;

  @NonNull
  public final TextInputLayoutView placaTextInputLayoutView;

  @NonNull
  public final RGLinearLayout rgLinearLayout;

  @NonNull
  public final TextInputLayoutView sobrenomeTextInputLayoutView;

  private PortariaIncludeVisitantesBinding(@NonNull LinearLayout rootView,
      @NonNull TelefoneLinearLayout celularLinearLayout, @NonNull CPFLinearLayout cpfLinearLayout,
      @NonNull TextInputLayoutView emailTextInputLayoutView, @NonNull FotoCircleView fotoCircleView,
      @NonNull TextInputLayoutView nomeTextInputLayoutView,
      @NonNull TextInputLayoutView placaTextInputLayoutView, @NonNull RGLinearLayout rgLinearLayout,
      @NonNull TextInputLayoutView sobrenomeTextInputLayoutView) {
    this.rootView = rootView;
    this.celularLinearLayout = celularLinearLayout;
    this.cpfLinearLayout = cpfLinearLayout;
    this.emailTextInputLayoutView = emailTextInputLayoutView;
    this.fotoCircleView = fotoCircleView;
    this.nomeTextInputLayoutView = nomeTextInputLayoutView;
    this.placaTextInputLayoutView = placaTextInputLayoutView;
    this.rgLinearLayout = rgLinearLayout;
    this.sobrenomeTextInputLayoutView = sobrenomeTextInputLayoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortariaIncludeVisitantesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortariaIncludeVisitantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so parent only shapes the root's layout
    // params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.portaria_include_visitantes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortariaIncludeVisitantesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup's result type is taken from the variable it is assigned to. A view with the
    // right ID but a different class therefore fails with ClassCastException at that assignment,
    // not with the missing-view message.
    missingId: {
      // The checks follow the order celular, cpf, email, foto, nome, placa, rg, sobrenome. For
      // example, if fotoCircleView and rgLinearLayout are both missing, only fotoCircleView is
      // reported.
      id = R.id.celularLinearLayout;
      TelefoneLinearLayout celularLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (celularLinearLayout == null) {
        break missingId;
      }

      id = R.id.cpfLinearLayout;
      CPFLinearLayout cpfLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfLinearLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayoutView;
      TextInputLayoutView emailTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.fotoCircleView;
      FotoCircleView fotoCircleView = ViewBindings.findChildViewById(rootView, id);
      if (fotoCircleView == null) {
        break missingId;
      }

      // Four fields share the TextInputLayoutView type. Each is told apart only by its ID, so
      // swapping two IDs in the layout would swap the fields without any error.
      id = R.id.nomeTextInputLayoutView;
      TextInputLayoutView nomeTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.placaTextInputLayoutView;
      TextInputLayoutView placaTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (placaTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.rgLinearLayout;
      RGLinearLayout rgLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLinearLayout == null) {
        break missingId;
      }

      id = R.id.sobrenomeTextInputLayoutView;
      TextInputLayoutView sobrenomeTextInputLayoutView = ViewBindings.findChildViewById(rootView,
          id);
      if (sobrenomeTextInputLayoutView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass, so a wrong root type
      // surfaces here as ClassCastException.
      return new PortariaIncludeVisitantesBinding((LinearLayout) rootView, celularLinearLayout,
          cpfLinearLayout, emailTextInputLayoutView, fotoCircleView, nomeTextInputLayoutView,
          placaTextInputLayoutView, rgLinearLayout, sobrenomeTextInputLayoutView);
    }
    // id still holds the ID of the lookup that broke out of the block. That ID is turned into its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
