/*
 * Holds typed references to the views of the fragment_recado_anexo layout: the root LinearLayout,
 * a RecyclerView and an AppCompatButton. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required id under the root and throws a NullPointerException if one is absent, so a returned
 * binding never holds a null view.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for fragment_recado_anexo: the attachments tab (add button and the list).
 */
public final class FragmentRecadoAnexoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView anexosRecyclerView;

  @NonNull
  public final AppCompatButton recadoAnexoAddButton;

  /**
   * Private, so bind is the only way to build an instance, and it passes in only views it has
   * already checked for null.
   */
  private FragmentRecadoAnexoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView anexosRecyclerView, @NonNull AppCompatButton recadoAnexoAddButton) {
    this.rootView = rootView;
    this.anexosRecyclerView = anexosRecyclerView;
    this.recadoAnexoAddButton = recadoAnexoAddButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecadoAnexoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecadoAnexoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, because this call always passes false.
    View root = inflater.inflate(R.layout.fragment_recado_anexo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent is dereferenced here, so a caller that asks
      // to attach must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecadoAnexoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below while id still holds the id
    // being searched. For example, if the RecyclerView is found but the button is not, id is
    // R.id.recadoAnexoAddButton at the break, and the message names that resource.
    missingId: {
      id = R.id.anexosRecyclerView;
      RecyclerView anexosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anexosRecyclerView == null) {
        break missingId;
      }

      id = R.id.recadoAnexoAddButton;
      AppCompatButton recadoAnexoAddButton = ViewBindings.findChildViewById(rootView, id);
      if (recadoAnexoAddButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException.
      return new FragmentRecadoAnexoBinding((LinearLayout) rootView, anexosRecyclerView,
          recadoAnexoAddButton);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
