/*
 * Gives typed access to the views of activity_categoria_documentos, whose root is a
 * ConstraintLayout rather than a LinearLayout. The inflate overloads produce the tree and pass it
 * to bind, which checks seven children in alphabetical order of their id names. Along the way it
 * binds the two included layouts, the advance control and the toolbar, through their own binding
 * classes, then calls the private constructor.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_categoria_documentos. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityCategoriaDocumentosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCategoriaButton;

  @NonNull
  public final ListView categoriasListView;

  @NonNull
  public final TextView categoriasTextView;

  @NonNull
  public final TextView conteudoTextView;

  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  /**
   * The toolbar is an included layout kept as its own binding, like includeAvancar.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextView tituloTextView;

  private ActivityCategoriaDocumentosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCategoriaButton, @NonNull ListView categoriasListView,
      @NonNull TextView categoriasTextView, @NonNull TextView conteudoTextView,
      @NonNull IncludeAvancarBinding includeAvancar, @NonNull ToolbarBinding includeToolbar,
      @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.addCategoriaButton = addCategoriaButton;
    this.categoriasListView = categoriasListView;
    this.categoriasTextView = categoriasTextView;
    this.conteudoTextView = conteudoTextView;
    this.includeAvancar = includeAvancar;
    this.includeToolbar = includeToolbar;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriaDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriaDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflation; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_categoria_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriaDocumentosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that the error path below knows which view was
      // absent.
      id = R.id.addCategoriaButton;
      Button addCategoriaButton = ViewBindings.findChildViewById(rootView, id);
      if (addCategoriaButton == null) {
        break missingId;
      }

      id = R.id.categoriasListView;
      ListView categoriasListView = ViewBindings.findChildViewById(rootView, id);
      if (categoriasListView == null) {
        break missingId;
      }

      id = R.id.categoriasTextView;
      TextView categoriasTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoriasTextView == null) {
        break missingId;
      }

      id = R.id.conteudoTextView;
      TextView conteudoTextView = ViewBindings.findChildViewById(rootView, id);
      if (conteudoTextView == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // The included binding is created as soon as its root is found, and its own bind can throw
      // for a view missing inside it before includeToolbar and tituloTextView are checked.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityCategoriaDocumentosBinding((ConstraintLayout) rootView,
          addCategoriaButton, categoriasListView, categoriasTextView, conteudoTextView,
          binding_includeAvancar, binding_includeToolbar, tituloTextView);
    }
    // getResourceName turns the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
