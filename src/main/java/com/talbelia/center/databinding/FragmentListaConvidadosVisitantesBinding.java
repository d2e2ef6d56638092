/*
 * Binds the fragment_lista_convidados_visitantes layout, a LinearLayout holding a ListView, an
 * included layout and two AdicionarButtonLinearLayout buttons. inflate creates the views and
 * passes the new root to bind. bind looks up contatosButton, includeListaVazia, listView and
 * manualmenteButton in that order and wraps the include in IncludeListaVaziaBinding. It returns
 * the holder, or throws with the first ID not found. The root is available both through getRoot
 * and through the relative field.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.AdicionarButtonLinearLayout;

public final class FragmentListaConvidadosVisitantesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdicionarButtonLinearLayout contatosButton;

  @NonNull
  public final IncludeListaVaziaBinding includeListaVazia;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AdicionarButtonLinearLayout manualmenteButton;

  /**
   * Holds the root layout itself, not a separate child.
   */
  @NonNull
  public final LinearLayout relative;

  private FragmentListaConvidadosVisitantesBinding(@NonNull LinearLayout rootView,
      @NonNull AdicionarButtonLinearLayout contatosButton,
      @NonNull IncludeListaVaziaBinding includeListaVazia, @NonNull ListView listView,
      @NonNull AdicionarButtonLinearLayout manualmenteButton, @NonNull LinearLayout relative) {
    this.rootView = rootView;
    this.contatosButton = contatosButton;
    this.includeListaVazia = includeListaVazia;
    this.listView = listView;
    this.manualmenteButton = manualmenteButton;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaConvidadosVisitantesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaConvidadosVisitantesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is this layout rather than
    // parent. addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lista_convidados_visitantes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaConvidadosVisitantesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.contatosButton;
      AdicionarButtonLinearLayout contatosButton = ViewBindings.findChildViewById(rootView, id);
      if (contatosButton == null) {
        break missingId;
      }

      id = R.id.includeListaVazia;
      View includeListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (includeListaVazia == null) {
        break missingId;
      }
      // The include's root is handed to its own binding class, so the views inside the include are
      // reached through binding_includeListaVazia.
      IncludeListaVaziaBinding binding_includeListaVazia = IncludeListaVaziaBinding.bind(includeListaVazia);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.manualmenteButton;
      AdicionarButtonLinearLayout manualmenteButton = ViewBindings.findChildViewById(rootView, id);
      if (manualmenteButton == null) {
        break missingId;
      }

      // relative is taken by cast instead of by lookup; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout relative = (LinearLayout) rootView;

      return new FragmentListaConvidadosVisitantesBinding((LinearLayout) rootView, contatosButton,
          binding_includeListaVazia, listView, manualmenteButton, relative);
    }
    // Only the first absent ID is reported. If both listView and manualmenteButton are missing,
    // the search stops at listView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
