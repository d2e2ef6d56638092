/*
 * Gives typed access to the row_assembleia_discuta layout. inflate builds the tree, and bind
 * resolves three text views by id and builds the immutable binding. The root LinearLayout fills
 * two fields: the private rootView behind getRoot() and the public linearInformacoes, so both
 * point at the same view.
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

import com.talbelia.center.R;

/**
 * Binds row_assembleia_discuta. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowAssembleiaDiscutaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final TextView discutaTextView;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearInformacoes;

  @NonNull
  public final TextView pessoaUnidadeTextView;

  private RowAssembleiaDiscutaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataTextView, @NonNull TextView discutaTextView,
      @NonNull LinearLayout linearInformacoes, @NonNull TextView pessoaUnidadeTextView) {
    this.rootView = rootView;
    this.dataTextView = dataTextView;
    this.discutaTextView = discutaTextView;
    this.linearInformacoes = linearInformacoes;
    this.pessoaUnidadeTextView = pessoaUnidadeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssembleiaDiscutaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssembleiaDiscutaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is added separately below when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.row_assembleia_discuta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssembleiaDiscutaBinding bind(@NonNull View rootView) {
    int id;
    // Only the three text views are searched, in the order data, discuta, pessoaUnidade. A missing
    // one breaks out with id naming it, so the exception points at the first absent view in that
    // order.
    missingId: {
      id = R.id.dataTextView;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.discutaTextView;
      TextView discutaTextView = ViewBindings.findChildViewById(rootView, id);
      if (discutaTextView == null) {
        break missingId;
      }

      id = R.id.pessoaUnidadeTextView;
      TextView pessoaUnidadeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pessoaUnidadeTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and again in the constructor call. A root of any
      // other type throws ClassCastException before a binding exists.
      LinearLayout linearInformacoes = (LinearLayout) rootView;

      return new RowAssembleiaDiscutaBinding((LinearLayout) rootView, dataTextView,
          discutaTextView, linearInformacoes, pessoaUnidadeTextView);
    }
    // Reached only through a break. The message joins a fixed prefix with the resource name of the
    // id held at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
