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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for include_foto_circle: the round photo with its add and required labels.
 */
public final class IncludeFotoCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.addVisitanteTextView; it is the first lookup in bind.
   */
  @NonNull
  public final TextView addVisitanteTextView;

  /**
   * A CircleImageView from the de.hdodenhof circleimageview library; it is searched second, so its
   * absence is reported only if addVisitanteTextView was found.
   */
  @NonNull
  public final CircleImageView fotoImageView;

  @NonNull
  public final TextView fotoObrigatoriaTextView;

  /**
   * Private, so every instance passes through bind and all three fields hold non-null views.
   */
  private IncludeFotoCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addVisitanteTextView, @NonNull CircleImageView fotoImageView,
      @NonNull TextView fotoObrigatoriaTextView) {
    this.rootView = rootView;
    this.addVisitanteTextView = addVisitanteTextView;
    this.fotoImageView = fotoImageView;
    this.fotoObrigatoriaTextView = fotoObrigatoriaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFotoCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent entirely, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFotoCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; whether the view is attached is decided by
    // attachToParent in the step below.
    View root = inflater.inflate(R.layout.include_foto_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFotoCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: any break jumps to the lines after it, so success returns from inside the
    // block and only failures reach the throw.
    missingId: {
      id = R.id.addVisitanteTextView;
      TextView addVisitanteTextView = ViewBindings.findChildViewById(rootView, id);
      if (addVisitanteTextView == null) {
        break missingId;
      }

      id = R.id.fotoImageView;
      CircleImageView fotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotoImageView == null) {
        break missingId;
      }

      // Reached only if the first two lookups succeeded; if this one fails, id already holds
      // R.id.fotoObrigatoriaTextView for the message.
      id = R.id.fotoObrigatoriaTextView;
      TextView fotoObrigatoriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fotoObrigatoriaTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new IncludeFotoCircleBinding((LinearLayout) rootView, addVisitanteTextView,
          fotoImageView, fotoObrigatoriaTextView);
    }
    // getResourceName turns the int id into a package:id/name string, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
