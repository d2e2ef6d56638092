/*
 * Holds typed references to dialog_list_view: a title, a ListView, an add button inside its own
 * LinearLayout, a search bar with its LinearLayout, a back button, and an included sub-layout. The
 * included part is not kept as a plain view; bind finds its root by id and wraps it in
 * IncludeSemResultadoBinding, so callers reach its children through that nested binding. As in the
 * sibling bindings, inflate always ends in bind, and bind builds the instance only when every
 * lookup succeeds.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.BuscarButtonLinearLayout;

/**
 * Binding for dialog_list_view: a titled list dialog with optional search and add button.
 */
public final class DialogListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adicionarButton;

  /**
   * Same class as buscarLinear, so the two containers differ only by the id bind used to find
   * them.
   */
  @NonNull
  public final LinearLayout adicionarLinearLayout;

  @NonNull
  public final BuscarButtonLinearLayout buscarButtonLinearLayout;

  @NonNull
  public final LinearLayout buscarLinear;

  @NonNull
  public final ListView dialogListView;

  /**
   * A nested binding rather than a View; its root is the view bind found under
   * R.id.includeSemResultado.
   */
  @NonNull
  public final IncludeSemResultadoBinding includeSemResultado;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final Button voltarDialogButton;

  private DialogListViewBinding(@NonNull LinearLayout rootView, @NonNull Button adicionarButton,
      @NonNull LinearLayout adicionarLinearLayout,
      @NonNull BuscarButtonLinearLayout buscarButtonLinearLayout, @NonNull LinearLayout buscarLinear,
      @NonNull ListView dialogListView, @NonNull IncludeSemResultadoBinding includeSemResultado,
      @NonNull TextView tituloTextView, @NonNull Button voltarDialogButton) {
    this.rootView = rootView;
    this.adicionarButton = adicionarButton;
    this.adicionarLinearLayout = adicionarLinearLayout;
    this.buscarButtonLinearLayout = buscarButtonLinearLayout;
    this.buscarLinear = buscarLinear;
    this.dialogListView = dialogListView;
    this.includeSemResultado = includeSemResultado;
    this.tituloTextView = tituloTextView;
    this.voltarDialogButton = voltarDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is this layout's own LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_list_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup so the message after the block names the first child that was
      // not found, in the order of these steps.
      id = R.id.adicionarButton;
      Button adicionarButton = ViewBindings.findChildViewById(rootView, id);
      if (adicionarButton == null) {
        break missingId;
      }

      id = R.id.adicionarLinearLayout;
      LinearLayout adicionarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adicionarLinearLayout == null) {
        break missingId;
      }

      id = R.id.buscarButtonLinearLayout;
      BuscarButtonLinearLayout buscarButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buscarButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.buscarLinear;
      LinearLayout buscarLinear = ViewBindings.findChildViewById(rootView, id);
      if (buscarLinear == null) {
        break missingId;
      }

      id = R.id.dialogListView;
      ListView dialogListView = ViewBindings.findChildViewById(rootView, id);
      if (dialogListView == null) {
        break missingId;
      }

      id = R.id.includeSemResultado;
      // The include is first found as a plain View, checked for null like the others, and only
      // then wrapped.
      View includeSemResultado = ViewBindings.findChildViewById(rootView, id);
      if (includeSemResultado == null) {
        break missingId;
      }
      // Runs only once the include's root exists, and any exception thrown while wrapping it comes
      // from IncludeSemResultadoBinding.bind, not from this block's break.
      IncludeSemResultadoBinding binding_includeSemResultado = IncludeSemResultadoBinding.bind(includeSemResultado);

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.voltarDialogButton;
      Button voltarDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (voltarDialogButton == null) {
        break missingId;
      }

      // The nested binding goes into the constructor in place of the raw include view.
      return new DialogListViewBinding((LinearLayout) rootView, adicionarButton,
          adicionarLinearLayout, buscarButtonLinearLayout, buscarLinear, dialogListView,
          binding_includeSemResultado, tituloTextView, voltarDialogButton);
    }
    // Reached only by a break; id then names the failed lookup, e.g. the title text view if only
    // tituloTextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
