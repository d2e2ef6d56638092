/*
 * Holds typed references to the eight required children of an inflated fragment_enquete_opcao_voto
 * tree rooted in a LinearLayout. These are two buttons, a nested linear layout, two image views, a
 * text input field, a list view and a text view. Both inflate overloads end in bind, which can
 * also be applied to a root inflated elsewhere. bind checks the children one at a time in
 * alphabetical id order and builds the binding only when all eight are present. Otherwise it
 * throws with the name of the first absent one.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds fragment_enquete_opcao_voto. Every view below is required; bind throws naming the first id it does not find.
 */
public final class FragmentEnqueteOpcaoVotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button anexoAddButton;

  @NonNull
  public final LinearLayout anexoLinearLayout;

  @NonNull
  public final ImageView baixarImageView;

  @NonNull
  public final ImageView deletarImageView;

  @NonNull
  public final TextInputEditText descricaoEditText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView nomeAnexoTextView;

  /**
   * Private, and called only from bind, so every instance carries eight non-null references that
   * stay fixed.
   */
  private FragmentEnqueteOpcaoVotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull Button anexoAddButton,
      @NonNull LinearLayout anexoLinearLayout, @NonNull ImageView baixarImageView,
      @NonNull ImageView deletarImageView, @NonNull TextInputEditText descricaoEditText,
      @NonNull ListView listView, @NonNull TextView nomeAnexoTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.anexoAddButton = anexoAddButton;
    this.anexoLinearLayout = anexoLinearLayout;
    this.baixarImageView = baixarImageView;
    this.deletarImageView = deletarImageView;
    this.descricaoEditText = descricaoEditText;
    this.listView = listView;
    this.nomeAnexoTextView = nomeAnexoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentEnqueteOpcaoVotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnqueteOpcaoVotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachment is done manually below. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_enquete_opcao_voto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnqueteOpcaoVotoBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is addButton, anexoAddButton, anexoLinearLayout, baixarImageView,
    // deletarImageView, descricaoEditText, listView, nomeAnexoTextView. Because id is written
    // before each one, a break reports the first gap in that order.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.anexoAddButton;
      Button anexoAddButton = ViewBindings.findChildViewById(rootView, id);
      if (anexoAddButton == null) {
        break missingId;
      }

      id = R.id.anexoLinearLayout;
      // The result is assigned to a LinearLayout, so a view of another class under this id would
      // throw ClassCastException at this assignment instead of reaching the missing-id path.
      LinearLayout anexoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (anexoLinearLayout == null) {
        break missingId;
      }

      id = R.id.baixarImageView;
      ImageView baixarImageView = ViewBindings.findChildViewById(rootView, id);
      if (baixarImageView == null) {
        break missingId;
      }

      id = R.id.deletarImageView;
      ImageView deletarImageView = ViewBindings.findChildViewById(rootView, id);
      if (deletarImageView == null) {
        break missingId;
      }

      // R.id.descricaoEditText is also used by FragmentEnqueteAssuntoBinding. Ids in R are
      // app-wide, but each lookup searches only below the rootView passed in, so the two layouts
      // do not interfere.
      id = R.id.descricaoEditText;
      TextInputEditText descricaoEditText = ViewBindings.findChildViewById(rootView, id);
      if (descricaoEditText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nomeAnexoTextView;
      TextView nomeAnexoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeAnexoTextView == null) {
        break missingId;
      }

      // The constructor takes two Buttons and two ImageViews next to each other, so reordering
      // them here would still compile and silently swap the references.
      return new FragmentEnqueteOpcaoVotoBinding((LinearLayout) rootView, addButton,
          anexoAddButton, anexoLinearLayout, baixarImageView, deletarImageView,
          descricaoEditText, listView, nomeAnexoTextView);
    }
    // With deletarImageView absent, the first four children were found, and the message ends with
    // a name of the form package:id/deletarImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
