/*
 * Holds typed references to the four required children of the row_pessoa layout and to its
 * LinearLayout root. Either inflate overload creates the view tree and passes it to bind. bind can
 * also be called directly on a tree inflated elsewhere. It looks each child up by id and either
 * builds the instance or throws. All references are fixed at construction and never reassigned.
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

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for row_pessoa: a person with photo, name and unit.
 */
public final class RowPessoaBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same LinearLayout for the
   * binding's whole life.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView dadosTextView;

  @NonNull
  public final CircleImageView fotoImageView;

  @NonNull
  public final TextView nomeTextView;

  private RowPessoaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView,
      @NonNull TextView dadosTextView,
      @NonNull CircleImageView fotoImageView,
      @NonNull TextView nomeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dadosTextView = dadosTextView;
    this.fotoImageView = fotoImageView;
    this.nomeTextView = nomeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from any
   * container.
   */
  @NonNull
  public static RowPessoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPessoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout params suited to
    // that parent, while attachment happens only through the explicit addView below. Passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.row_pessoa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPessoaBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a break leaves the labelled block, this holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dadosTextView;
      TextView dadosTextView = ViewBindings.findChildViewById(rootView, id);
      if (dadosTextView == null) {
        break missingId;
      }

      id = R.id.fotoImageView;
      CircleImageView fotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotoImageView == null) {
        break missingId;
      }

      id = R.id.nomeTextView;
      TextView nomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new RowPessoaBinding((LinearLayout) rootView, cardView, dadosTextView, fotoImageView, nomeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
