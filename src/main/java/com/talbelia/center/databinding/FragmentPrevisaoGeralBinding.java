/*
 * Binds the fragment_previsao_geral layout into final fields under a ScrollView root. The fields
 * are a RecyclerView, a LinearLayout, a TextView and three SwitchCompat toggles. inflate loads the
 * layout and delegates to bind. bind resolves the six children in order and constructs the binding
 * only if all are present. Nothing here sets adapters, listeners or switch states; the binding
 * only gives typed access to the views.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for fragment_previsao_geral, whose root is a ScrollView.
 */
public final class FragmentPrevisaoGeralBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which keeps the ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by ID like the other children. No adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView geralListaVisitante;

  @NonNull
  public final LinearLayout linearGeralPerguntas;

  @NonNull
  public final TextView prestadorTipoTextView;

  @NonNull
  public final SwitchCompat previsaoEnviarChaveVirtual;

  @NonNull
  public final SwitchCompat previsaoInterfornar;

  @NonNull
  public final SwitchCompat previsaoPodeEntrarAcompanhado;

  private FragmentPrevisaoGeralBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView geralListaVisitante, @NonNull LinearLayout linearGeralPerguntas,
      @NonNull TextView prestadorTipoTextView, @NonNull SwitchCompat previsaoEnviarChaveVirtual,
      @NonNull SwitchCompat previsaoInterfornar,
      @NonNull SwitchCompat previsaoPodeEntrarAcompanhado) {
    this.rootView = rootView;
    this.geralListaVisitante = geralListaVisitante;
    this.linearGeralPerguntas = linearGeralPerguntas;
    this.prestadorTipoTextView = prestadorTipoTextView;
    this.previsaoEnviarChaveVirtual = previsaoEnviarChaveVirtual;
    this.previsaoInterfornar = previsaoInterfornar;
    this.previsaoPodeEntrarAcompanhado = previsaoPodeEntrarAcompanhado;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrevisaoGeralBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrevisaoGeralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up that container's layout
    // parameters. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_previsao_geral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrevisaoGeralBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is geralListaVisitante, linearGeralPerguntas, prestadorTipoTextView, then the
    // three switches: previsaoEnviarChaveVirtual, previsaoInterfornar,
    // previsaoPodeEntrarAcompanhado. If previsaoInterfornar alone is missing, id is left at
    // R.id.previsaoInterfornar when the block is exited.
    missingId: {
      id = R.id.geralListaVisitante;
      RecyclerView geralListaVisitante = ViewBindings.findChildViewById(rootView, id);
      if (geralListaVisitante == null) {
        break missingId;
      }

      id = R.id.linearGeralPerguntas;
      LinearLayout linearGeralPerguntas = ViewBindings.findChildViewById(rootView, id);
      if (linearGeralPerguntas == null) {
        break missingId;
      }

      id = R.id.prestadorTipoTextView;
      TextView prestadorTipoTextView = ViewBindings.findChildViewById(rootView, id);
      if (prestadorTipoTextView == null) {
        break missingId;
      }

      id = R.id.previsaoEnviarChaveVirtual;
      // Each of the three SwitchCompat lookups uses its own ID. A missing one stops the bind even
      // if the others exist.
      SwitchCompat previsaoEnviarChaveVirtual = ViewBindings.findChildViewById(rootView, id);
      if (previsaoEnviarChaveVirtual == null) {
        break missingId;
      }

      id = R.id.previsaoInterfornar;
      SwitchCompat previsaoInterfornar = ViewBindings.findChildViewById(rootView, id);
      if (previsaoInterfornar == null) {
        break missingId;
      }

      id = R.id.previsaoPodeEntrarAcompanhado;
      SwitchCompat previsaoPodeEntrarAcompanhado = ViewBindings.findChildViewById(rootView, id);
      if (previsaoPodeEntrarAcompanhado == null) {
        break missingId;
      }

      // Checked last: the root must be a ScrollView, or this cast throws a ClassCastException.
      return new FragmentPrevisaoGeralBinding((ScrollView) rootView, geralListaVisitante,
          linearGeralPerguntas, prestadorTipoTextView, previsaoEnviarChaveVirtual,
          previsaoInterfornar, previsaoPodeEntrarAcompanhado);
    }
    // Converts the failing numeric ID to its package:type/entry name so the exception names the
    // view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
