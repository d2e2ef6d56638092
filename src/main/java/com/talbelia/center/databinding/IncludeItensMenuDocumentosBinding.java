package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_itens_menu_documentos. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeItensMenuDocumentosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches the id R.id.armazanamentoProgressBar exactly; renaming one without the
   * other breaks the lookup.
   */
  @NonNull
  public final ProgressBar armazanamentoProgressBar;

  @NonNull
  public final TextView armazenamentoTextView;

  /**
   * Typed as plain View, like categoriasInicialView and categoriasView, so any view class under
   * these ids is accepted.
   */
  @NonNull
  public final View categoriaView;

  @NonNull
  public final View categoriasInicialView;

  @NonNull
  public final View categoriasView;

  /**
   * A binding, not a view; the expandable list's own children are reached through it.
   */
  @NonNull
  public final IncludeDocumentosExpandableListBinding includeExpandableListView;

  /**
   * The first of the three LinearLayout menu entries, each found by its own id after the nested
   * include has been bound.
   */
  @NonNull
  public final LinearLayout menuAddDocLinear;

  @NonNull
  public final LinearLayout menuCatLinear;

  @NonNull
  public final LinearLayout menuTodosDocLinear;

  /**
   * Private, so only bind creates instances, after ten non-null values, including the nested
   * binding, are in hand.
   */
  private IncludeItensMenuDocumentosBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar armazanamentoProgressBar, @NonNull TextView armazenamentoTextView,
      @NonNull View categoriaView, @NonNull View categoriasInicialView,
      @NonNull View categoriasView,
      @NonNull IncludeDocumentosExpandableListBinding includeExpandableListView,
      @NonNull LinearLayout menuAddDocLinear, @NonNull LinearLayout menuCatLinear,
      @NonNull LinearLayout menuTodosDocLinear) {
    this.rootView = rootView;
    this.armazanamentoProgressBar = armazanamentoProgressBar;
    this.armazenamentoTextView = armazenamentoTextView;
    this.categoriaView = categoriaView;
    this.categoriasInicialView = categoriasInicialView;
    this.categoriasView = categoriasView;
    this.includeExpandableListView = includeExpandableListView;
    this.menuAddDocLinear = menuAddDocLinear;
    this.menuCatLinear = menuCatLinear;
    this.menuTodosDocLinear = menuTodosDocLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItensMenuDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItensMenuDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so bind receives this layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.include_itens_menu_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItensMenuDocumentosBinding bind(@NonNull View rootView) {
    int id;
    // Breaks from any lookup skip to the throw; the single return inside the block is the success
    // path.
    missingId: {
      id = R.id.armazanamentoProgressBar;
      ProgressBar armazanamentoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (armazanamentoProgressBar == null) {
        break missingId;
      }

      id = R.id.armazenamentoTextView;
      TextView armazenamentoTextView = ViewBindings.findChildViewById(rootView, id);
      if (armazenamentoTextView == null) {
        break missingId;
      }

      id = R.id.categoriaView;
      View categoriaView = ViewBindings.findChildViewById(rootView, id);
      if (categoriaView == null) {
        break missingId;
      }

      id = R.id.categoriasInicialView;
      View categoriasInicialView = ViewBindings.findChildViewById(rootView, id);
      if (categoriasInicialView == null) {
        break missingId;
      }

      id = R.id.categoriasView;
      View categoriasView = ViewBindings.findChildViewById(rootView, id);
      if (categoriasView == null) {
        break missingId;
      }

      // Only the include's root is checked here; the views inside it are checked by the nested
      // bind on the next line.
      id = R.id.includeExpandableListView;
      View includeExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (includeExpandableListView == null) {
        break missingId;
      }
      // The nested bind runs before the three menu lookups, so a missing view inside the nested
      // layout is reported before a missing menuAddDocLinear, and with that layout's id.
      IncludeDocumentosExpandableListBinding binding_includeExpandableListView = IncludeDocumentosExpandableListBinding.bind(includeExpandableListView);

      id = R.id.menuAddDocLinear;
      LinearLayout menuAddDocLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuAddDocLinear == null) {
        break missingId;
      }

      id = R.id.menuCatLinear;
      LinearLayout menuCatLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuCatLinear == null) {
        break missingId;
      }

      // Last lookup; it only runs when everything before it, nested layout included, has been
      // found.
      id = R.id.menuTodosDocLinear;
      LinearLayout menuTodosDocLinear = ViewBindings.findChildViewById(rootView, id);
      if (menuTodosDocLinear == null) {
        break missingId;
      }

      // The root is cast, not searched for; if it is not a LinearLayout, ClassCastException
      // replaces the missing-view error.
      return new IncludeItensMenuDocumentosBinding((LinearLayout) rootView,
          armazanamentoProgressBar, armazenamentoTextView, categoriaView, categoriasInicialView,
          categoriasView, binding_includeExpandableListView, menuAddDocLinear, menuCatLinear,
          menuTodosDocLinear);
    }
    // For example, if only menuCatLinear is absent, id holds R.id.menuCatLinear and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
