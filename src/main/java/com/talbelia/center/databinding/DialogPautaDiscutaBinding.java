/*
 * Holds typed references to dialog_pauta_discuta: three TextViews, a back button and the root
 * LinearLayout. inflate builds the tree and hands its root to bind; bind searches for each child
 * by id in a fixed order and calls the private constructor only when the search ends with all four
 * found. The fields are final, so a binding stays tied to the one tree it was made from.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds dialog_pauta_discuta. Every view below is required; bind throws naming the first id it does not find.
 */
public final class DialogPautaDiscutaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final TextView discutaTextView;

  @NonNull
  public final TextView pessoaUnidadeTextView;

  @NonNull
  public final Button voltarDialogButton;

  private DialogPautaDiscutaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataTextView, @NonNull TextView discutaTextView,
      @NonNull TextView pessoaUnidadeTextView, @NonNull Button voltarDialogButton) {
    this.rootView = rootView;
    this.dataTextView = dataTextView;
    this.discutaTextView = discutaTextView;
    this.pessoaUnidadeTextView = pessoaUnidadeTextView;
    this.voltarDialogButton = voltarDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPautaDiscutaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPautaDiscutaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because an attached inflate would return parent and bind
    // would search the wrong root.
    View root = inflater.inflate(R.layout.dialog_pauta_discuta, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPautaDiscutaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being looked up at the moment of a break, which is what the
      // exception after the block reports.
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

      id = R.id.voltarDialogButton;
      Button voltarDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (voltarDialogButton == null) {
        break missingId;
      }

      // Reached only after all four lookups; the cast to LinearLayout throws ClassCastException
      // for any other root class.
      return new DialogPautaDiscutaBinding((LinearLayout) rootView, dataTextView,
          discutaTextView, pessoaUnidadeTextView, voltarDialogButton);
    }
    // Only a break leads here; a missing pessoaUnidadeTextView, for example, ends with its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
