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
 * Binding for include_horas: a title over the start and end time fields.
 */
public final class IncludeHorasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView; the generic lookup result is cast to this type, so another view class under
   * this id throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView horaFaixaFimFimImageView;

  @NonNull
  public final TextView horaFaixaFimTextView;

  /**
   * A LinearLayout container found by R.id.horaFaixaFimView.
   */
  @NonNull
  public final LinearLayout horaFaixaFimView;

  @NonNull
  public final ImageView horaFaixaInicioFimImageView;

  /**
   * Found by R.id.horaFaixaInicioTextView, the fifth of the nine lookups.
   */
  @NonNull
  public final TextView horaFaixaInicioTextView;

  @NonNull
  public final LinearLayout horaFaixaInicioView;

  /**
   * Typed as plain View, so any view class placed under this id is accepted; only its absence can
   * fail.
   */
  @NonNull
  public final View lineFimView;

  /**
   * Also a plain View; together with lineFimView it is one of the two lookups that cannot fail on
   * type.
   */
  @NonNull
  public final View lineInicioView;

  @NonNull
  public final TextView tituloTextView;

  /**
   * Ten parameters in a fixed order; the call at the end of bind must pass them in the same order.
   */
  private IncludeHorasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView horaFaixaFimFimImageView, @NonNull TextView horaFaixaFimTextView,
      @NonNull LinearLayout horaFaixaFimView, @NonNull ImageView horaFaixaInicioFimImageView,
      @NonNull TextView horaFaixaInicioTextView, @NonNull LinearLayout horaFaixaInicioView,
      @NonNull View lineFimView, @NonNull View lineInicioView, @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.horaFaixaFimFimImageView = horaFaixaFimFimImageView;
    this.horaFaixaFimTextView = horaFaixaFimTextView;
    this.horaFaixaFimView = horaFaixaFimView;
    this.horaFaixaInicioFimImageView = horaFaixaInicioFimImageView;
    this.horaFaixaInicioTextView = horaFaixaInicioTextView;
    this.horaFaixaInicioView = horaFaixaInicioView;
    this.lineFimView = lineFimView;
    this.lineInicioView = lineInicioView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHorasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHorasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the value handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.include_horas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHorasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success returns from inside this block; every break falls through to the throw below it.
    missingId: {
      // The first of nine lookups; each one sets id before it searches, so the failure branch
      // knows which lookup stopped it.
      id = R.id.horaFaixaFimFimImageView;
      ImageView horaFaixaFimFimImageView = ViewBindings.findChildViewById(rootView, id);
      if (horaFaixaFimFimImageView == null) {
        break missingId;
      }

      id = R.id.horaFaixaFimTextView;
      TextView horaFaixaFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaFaixaFimTextView == null) {
        break missingId;
      }

      id = R.id.horaFaixaFimView;
      LinearLayout horaFaixaFimView = ViewBindings.findChildViewById(rootView, id);
      if (horaFaixaFimView == null) {
        break missingId;
      }

      id = R.id.horaFaixaInicioFimImageView;
      ImageView horaFaixaInicioFimImageView = ViewBindings.findChildViewById(rootView, id);
      if (horaFaixaInicioFimImageView == null) {
        break missingId;
      }

      id = R.id.horaFaixaInicioTextView;
      TextView horaFaixaInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaFaixaInicioTextView == null) {
        break missingId;
      }

      id = R.id.horaFaixaInicioView;
      LinearLayout horaFaixaInicioView = ViewBindings.findChildViewById(rootView, id);
      if (horaFaixaInicioView == null) {
        break missingId;
      }

      // From here on, the two plain View lookups can only fail when the id is absent.
      id = R.id.lineFimView;
      View lineFimView = ViewBindings.findChildViewById(rootView, id);
      if (lineFimView == null) {
        break missingId;
      }

      id = R.id.lineInicioView;
      View lineInicioView = ViewBindings.findChildViewById(rootView, id);
      if (lineInicioView == null) {
        break missingId;
      }

      // Last lookup; if only the title is missing, the eight earlier lookups all run before the
      // break.
      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // Several arguments share a type, for example the three TextViews, so swapping two of them
      // would compile but bind the wrong views.
      return new IncludeHorasBinding((LinearLayout) rootView, horaFaixaFimFimImageView,
          horaFaixaFimTextView, horaFaixaFimView, horaFaixaInicioFimImageView,
          horaFaixaInicioTextView, horaFaixaInicioView, lineFimView, lineInicioView,
          tituloTextView);
    }
    // For example, a tree without lineInicioView yields a message ending in
    // package:id/lineInicioView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
