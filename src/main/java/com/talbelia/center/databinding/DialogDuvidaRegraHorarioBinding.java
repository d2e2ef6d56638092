/*
 * Wraps the dialog_duvida_regra_horario layout and exposes its single required child, the back
 * text, as a field. Both inflate overloads pass through bind, which checks that child before
 * creating the instance.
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
 * Binding for dialog_duvida_regra_horario, the explanation of a booking's time rule.
 */
public final class DialogDuvidaRegraHorarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voltarTextView;

  private DialogDuvidaRegraHorarioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voltarTextView) {
    this.rootView = rootView;
    this.voltarTextView = voltarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDuvidaRegraHorarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDuvidaRegraHorarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters to the inflater. Attachment is done separately,
    // and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_duvida_regra_horario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDuvidaRegraHorarioBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still provides the exit path. A null result jumps to
    // the shared exception code with id already set.
    missingId: {
      id = R.id.voltarTextView;
      TextView voltarTextView = ViewBindings.findChildViewById(rootView, id);
      if (voltarTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // after the lookup succeeds.
      return new DialogDuvidaRegraHorarioBinding((LinearLayout) rootView, voltarTextView);
    }
    // The only id this message can ever name is voltarTextView's, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
