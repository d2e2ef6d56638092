/*
 * Binds the portaria_include_dados_lista_convidados layout: a LinearLayout root holding five
 * TextViews and the editarImageView. inflate creates the layout and hands its root to bind. bind
 * looks up the six children one after another and builds the instance only when every one is
 * found; otherwise it throws with the ID of the first gap. The private constructor is reached only
 * from bind, so each public field is non-null and fixed for the life of the binding.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for portaria_include_dados_lista_convidados, whose root is a LinearLayout.
 */
public final class PortariaIncludeDadosListaConvidadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataFimTextView;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final ImageView editarImageView;

  @NonNull
  public final TextView horaFimFimTextView;

  @NonNull
  public final TextView horaIniTextView;

  @NonNull
  public final TextView nomeTextView;

  private PortariaIncludeDadosListaConvidadosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataFimTextView, @NonNull TextView dataTextView,
      @NonNull ImageView editarImageView, @NonNull TextView horaFimFimTextView,
      @NonNull TextView horaIniTextView, @NonNull TextView nomeTextView) {
    this.rootView = rootView;
    this.dataFimTextView = dataFimTextView;
    this.dataTextView = dataTextView;
    this.editarImageView = editarImageView;
    this.horaFimFimTextView = horaFimFimTextView;
    this.horaIniTextView = horaIniTextView;
    this.nomeTextView = nomeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortariaIncludeDadosListaConvidadosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortariaIncludeDadosListaConvidadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachment is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.portaria_include_dados_lista_convidados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortariaIncludeDadosListaConvidadosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the fixed order dataFim, data, editar, horaFimFim, horaIni, nome. For
    // example, if both editarImageView and nomeTextView are missing, the loop stops at
    // editarImageView, and that is the only ID reported.
    missingId: {
      id = R.id.dataFimTextView;
      TextView dataFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataFimTextView == null) {
        break missingId;
      }

      id = R.id.dataTextView;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.editarImageView;
      ImageView editarImageView = ViewBindings.findChildViewById(rootView, id);
      if (editarImageView == null) {
        break missingId;
      }

      // horaFimFimTextView is used by its exact ID; a layout that renames it would trip the
      // exception here.
      id = R.id.horaFimFimTextView;
      TextView horaFimFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimFimTextView == null) {
        break missingId;
      }

      id = R.id.horaIniTextView;
      TextView horaIniTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaIniTextView == null) {
        break missingId;
      }

      id = R.id.nomeTextView;
      TextView nomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup succeeds, so a wrong root
      // type shows up as ClassCastException, not as a missing view.
      return new PortariaIncludeDadosListaConvidadosBinding((LinearLayout) rootView, dataFimTextView,
          dataTextView, editarImageView, horaFimFimTextView, horaIniTextView, nomeTextView);
    }
    // Because id is assigned before each lookup, it still holds the failing ID at this point, and
    // getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
