/*
 * Binds activity_visualizar_documentos, giving typed access to seven required children under a
 * LinearLayout root. bind looks up each id under the root in declared order. The two included
 * blocks are found as plain views and each is wrapped by IncludeDocumentosCircleBinding.bind, so
 * both fields share one binding type but point at different subtrees. The instance is built only
 * after every lookup succeeds; inflate merely creates the tree and delegates to bind.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_visualizar_documentos. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityVisualizarDocumentosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView anexosRecyclerView;

  @NonNull
  public final TextView arquivoLabel;

  @NonNull
  public final TextView descricaoTextView;

  /**
   * Same binding class as includeCircleSubCategoria, but bound to the view found under
   * R.id.includeCircleCategoria, so the two wrap different views.
   */
  @NonNull
  public final IncludeDocumentosCircleBinding includeCircleCategoria;

  @NonNull
  public final IncludeDocumentosCircleBinding includeCircleSubCategoria;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVisualizarDocumentosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView anexosRecyclerView, @NonNull TextView arquivoLabel,
      @NonNull TextView descricaoTextView,
      @NonNull IncludeDocumentosCircleBinding includeCircleCategoria,
      @NonNull IncludeDocumentosCircleBinding includeCircleSubCategoria,
      @NonNull TextView tituloTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.anexosRecyclerView = anexosRecyclerView;
    this.arquivoLabel = arquivoLabel;
    this.descricaoTextView = descricaoTextView;
    this.includeCircleCategoria = includeCircleCategoria;
    this.includeCircleSubCategoria = includeCircleSubCategoria;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualizarDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizarDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root that bind casts;
    // parent, if present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_visualizar_documentos, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizarDocumentosBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id left on the failing id. A full match returns from
    // within the block, so the two lines after it run only on failure.
    missingId: {
      id = R.id.anexosRecyclerView;
      RecyclerView anexosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anexosRecyclerView == null) {
        break missingId;
      }

      id = R.id.arquivoLabel;
      TextView arquivoLabel = ViewBindings.findChildViewById(rootView, id);
      if (arquivoLabel == null) {
        break missingId;
      }

      id = R.id.descricaoTextView;
      TextView descricaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (descricaoTextView == null) {
        break missingId;
      }

      id = R.id.includeCircleCategoria;
      View includeCircleCategoria = ViewBindings.findChildViewById(rootView, id);
      if (includeCircleCategoria == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so an exception from
      // IncludeDocumentosCircleBinding.bind for the category block surfaces before the
      // sub-category, title and toolbar ids are checked.
      IncludeDocumentosCircleBinding binding_includeCircleCategoria = IncludeDocumentosCircleBinding.bind(includeCircleCategoria);

      id = R.id.includeCircleSubCategoria;
      View includeCircleSubCategoria = ViewBindings.findChildViewById(rootView, id);
      if (includeCircleSubCategoria == null) {
        break missingId;
      }
      IncludeDocumentosCircleBinding binding_includeCircleSubCategoria = IncludeDocumentosCircleBinding.bind(includeCircleSubCategoria);

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityVisualizarDocumentosBinding((LinearLayout) rootView, anexosRecyclerView,
          arquivoLabel, descricaoTextView, binding_includeCircleCategoria,
          binding_includeCircleSubCategoria, tituloTextView, toolbar);
    }
    // getResourceName turns the int id into a package:id/name string. If tituloTextView is absent,
    // the message ends in ":id/tituloTextView" and toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
