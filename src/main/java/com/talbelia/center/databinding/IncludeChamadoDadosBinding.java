/*
 * Holds typed references to six TextView children of a LinearLayout root: chamadoAssunto,
 * chamadoCategoria, chamadoData, chamadoDescricao, chamadoPublicoCheck and chamadoStatus. Both
 * inflate overloads inflate R.layout.include_chamado_dados and pass the result to bind. bind
 * checks the six ids in that fixed order and only then builds the instance. Every field is final
 * and set in the private constructor, so a binding once returned keeps pointing at the same views.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_chamado_dados, the read-only fields of an occurrence.
 */
public final class IncludeChamadoDadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chamadoAssunto;

  @NonNull
  public final TextView chamadoCategoria;

  @NonNull
  public final TextView chamadoData;

  @NonNull
  public final TextView chamadoDescricao;

  @NonNull
  public final TextView chamadoPublicoCheck;

  @NonNull
  public final TextView chamadoStatus;

  private IncludeChamadoDadosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chamadoAssunto, @NonNull TextView chamadoCategoria,
      @NonNull TextView chamadoData, @NonNull TextView chamadoDescricao,
      @NonNull TextView chamadoPublicoCheck, @NonNull TextView chamadoStatus) {
    this.rootView = rootView;
    this.chamadoAssunto = chamadoAssunto;
    this.chamadoCategoria = chamadoCategoria;
    this.chamadoData = chamadoData;
    this.chamadoDescricao = chamadoDescricao;
    this.chamadoPublicoCheck = chamadoPublicoCheck;
    this.chamadoStatus = chamadoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChamadoDadosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached, since the attach branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChamadoDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_chamado_dados, parent, false);
    if (attachToParent) {
      // addView runs after inflation because the inflater was told not to attach. With
      // attachToParent true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChamadoDadosBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.chamadoAssunto;
      TextView chamadoAssunto = ViewBindings.findChildViewById(rootView, id);
      if (chamadoAssunto == null) {
        break missingId;
      }

      id = R.id.chamadoCategoria;
      TextView chamadoCategoria = ViewBindings.findChildViewById(rootView, id);
      if (chamadoCategoria == null) {
        break missingId;
      }

      id = R.id.chamadoData;
      TextView chamadoData = ViewBindings.findChildViewById(rootView, id);
      if (chamadoData == null) {
        break missingId;
      }

      id = R.id.chamadoDescricao;
      TextView chamadoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (chamadoDescricao == null) {
        break missingId;
      }

      // chamadoPublicoCheck is bound as a TextView, so the layout view with this id must be a
      // TextView or a subclass. Any other type fails the cast on assignment with
      // ClassCastException.
      id = R.id.chamadoPublicoCheck;
      TextView chamadoPublicoCheck = ViewBindings.findChildViewById(rootView, id);
      if (chamadoPublicoCheck == null) {
        break missingId;
      }

      id = R.id.chamadoStatus;
      TextView chamadoStatus = ViewBindings.findChildViewById(rootView, id);
      if (chamadoStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a missing child is
      // reported before a wrong root type is.
      return new IncludeChamadoDadosBinding((LinearLayout) rootView, chamadoAssunto,
          chamadoCategoria, chamadoData, chamadoDescricao, chamadoPublicoCheck, chamadoStatus);
    }
    // If chamadoData and chamadoStatus are both absent, the block breaks at chamadoData, and id
    // still holds R.id.chamadoData. The message then ends with that resource name, such as
    // <package>:id/chamadoData, and chamadoStatus is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
