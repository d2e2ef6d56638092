/*
 * Binds include_minhas_reservas, whose root is a LinearLayout holding a RadioButton. bind finds
 * the RadioButton by ID. The root needs no lookup, so the same root object is stored twice, as the
 * private root and as the public linearLayout field. Both inflate overloads end in bind, and a
 * missing RadioButton makes bind throw instead of returning.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_minhas_reservas: the "my reservations only" filter. The root is the
 * linearLayout view itself, so it is cast instead of looked up.
 */
public final class IncludeMinhasReservasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, exposed under the name the layout gives its root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Private: bind is the only caller, and it passes the root cast twice.
   */
  private IncludeMinhasReservasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMinhasReservasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMinhasReservasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.include_minhas_reservas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMinhasReservasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup happens, so this step cannot take the null path; a root that is not a
      // LinearLayout instead fails with a ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The only real lookup, and the only way the throw after the block can be reached.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // rootView and linearLayout end up as the same instance.
      return new IncludeMinhasReservasBinding((LinearLayout) rootView, linearLayout, radioButton);
    }
    // id is assigned before the only break, so it always holds the radio button's ID when this
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
