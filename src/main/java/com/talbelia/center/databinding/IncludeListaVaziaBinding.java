/*
 * Binds include_lista_vazia, exposing an ImageView, a LinearLayout and a TextView under a
 * FrameLayout root. Both inflate overloads end in bind. bind looks up the three children by ID in
 * a fixed order. It builds the object only when all three are found and otherwise throws, naming
 * the missing ID.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_lista_vazia, whose root is a FrameLayout.
 */
public final class IncludeListaVaziaBinding implements ViewBinding {
  /**
   * Held only to be returned from getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * These three public fields are final and are assigned once, in the constructor.
   */
  @NonNull
  public final ImageView imagemListaVazia;

  /**
   * A required view like the others; a layout without it makes bind throw.
   */
  @NonNull
  public final LinearLayout linearIncludeListaVazia;

  @NonNull
  public final TextView tituloListaVazia;

  /**
   * Private, so every instance comes from bind with all three lookups already checked.
   */
  private IncludeListaVaziaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imagemListaVazia, @NonNull LinearLayout linearIncludeListaVazia,
      @NonNull TextView tituloListaVazia) {
    this.rootView = rootView;
    this.imagemListaVazia = imagemListaVazia;
    this.linearIncludeListaVazia = linearIncludeListaVazia;
    this.tituloListaVazia = tituloListaVazia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListaVaziaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListaVaziaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.include_lista_vazia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListaVaziaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imagemListaVazia;
      // findChildViewById searches below the root; an ImageView placed as the root itself would
      // not be found this way.
      ImageView imagemListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (imagemListaVazia == null) {
        break missingId;
      }

      id = R.id.linearIncludeListaVazia;
      LinearLayout linearIncludeListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (linearIncludeListaVazia == null) {
        break missingId;
      }

      id = R.id.tituloListaVazia;
      TextView tituloListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (tituloListaVazia == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type fails with a ClassCastException.
      return new IncludeListaVaziaBinding((FrameLayout) rootView, imagemListaVazia,
          linearIncludeListaVazia, tituloListaVazia);
    }
    // id names the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
