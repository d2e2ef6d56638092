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
 * Binds include_lgpd_termo.xml (area meus-dados).
 */
public final class IncludeLgpdTermoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches the id R.id.acesarButton as spelled; both must change together.
   */
  @NonNull
  public final Button acesarButton;

  /**
   * Found second, so it is searched for only after the button has been found.
   */
  @NonNull
  public final TextView dataVigenciaTextView;

  /**
   * Private: the only caller is bind, which has already checked both views are non-null.
   */
  private IncludeLgpdTermoBinding(@NonNull LinearLayout rootView, @NonNull Button acesarButton, @NonNull TextView dataVigenciaTextView) {
    this.rootView = rootView;
    this.acesarButton = acesarButton;
    this.dataVigenciaTextView = dataVigenciaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLgpdTermoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLgpdTermoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_lgpd_termo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLgpdTermoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first; if both children are missing, only acesarButton appears in
      // the message.
      id = R.id.acesarButton;
      Button acesarButton = ViewBindings.findChildViewById(rootView, id);
      if (acesarButton == null) {
        break missingId;
      }

      id = R.id.dataVigenciaTextView;
      TextView dataVigenciaTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataVigenciaTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new IncludeLgpdTermoBinding((LinearLayout) rootView, acesarButton, dataVigenciaTextView);
    }
    // id holds the failing lookup's id; getResourceName renders it as package:id/name, for example
    // ending in id/dataVigenciaTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
