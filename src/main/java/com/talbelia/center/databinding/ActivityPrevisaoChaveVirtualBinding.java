/*
 * Binds the activity_previsao_chave_virtual layout, exposing a ButtonCornerRadiusView, a
 * ChaveVirtualView and a TextView below its LinearLayout root. Both inflate overloads end in bind,
 * which resolves the three children by ID in a fixed order and throws NullPointerException naming
 * the first one it cannot find.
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
import com.talbelia.center.viewModel.ButtonCornerRadiusView;
import com.talbelia.center.viewModel.ChaveVirtualView;

/**
 * Binding for activity_previsao_chave_virtual, whose root is a LinearLayout.
 */
public final class ActivityPrevisaoChaveVirtualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final ChaveVirtualView chaveVirtualView;

  @NonNull
  public final TextView textoView;

  private ActivityPrevisaoChaveVirtualBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCornerRadiusView buttonView, @NonNull ChaveVirtualView chaveVirtualView,
      @NonNull TextView textoView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.chaveVirtualView = chaveVirtualView;
    this.textoView = textoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrevisaoChaveVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrevisaoChaveVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; this method then decides on
    // attaching, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_previsao_chave_virtual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrevisaoChaveVirtualBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonView;
      // The generic lookup casts to ButtonCornerRadiusView on assignment, so a view with the same
      // ID but another class throws ClassCastException instead of breaking out of the block.
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.chaveVirtualView;
      ChaveVirtualView chaveVirtualView = ViewBindings.findChildViewById(rootView, id);
      if (chaveVirtualView == null) {
        break missingId;
      }

      id = R.id.textoView;
      TextView textoView = ViewBindings.findChildViewById(rootView, id);
      if (textoView == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null; the root cast throws
      // ClassCastException for any other root type.
      return new ActivityPrevisaoChaveVirtualBinding((LinearLayout) rootView, buttonView,
          chaveVirtualView, textoView);
    }
    // For example, a layout without textoView leaves id at R.id.textoView, and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
