/*
 * Wraps the fragment_recado_assunto layout in typed fields: the root LinearLayout, a nested
 * binding for an included layout, a TextInputEditText, an EditText and a TextView. inflate creates
 * the views and hands the root to bind. bind finds every field under the root and builds the
 * nested binding from the included view before it goes on to the rest. Code that needs the
 * included views reaches them through the nested binding, not through fields of this class.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds fragment_recado_assunto: subject, the description as an editable field and as read-only
 * text (one of them shown), and the counter (an included layout).
 */
public final class FragmentRecadoAssuntoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built in bind by wrapping the view found under R.id.includeCaracteresRestantes. Its own fields
   * give access to the views of the included layout.
   */
  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracteresRestantes;

  @NonNull
  public final TextInputEditText recadoEdicaoAssunto;

  @NonNull
  public final EditText recadoEdicaoDescricao;

  @NonNull
  public final TextView recadoEdicaoTextView;

  /**
   * Private, so every instance comes from bind with non-null, already checked views, including a
   * fully built nested binding.
   */
  private FragmentRecadoAssuntoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCaracteresRestantesBinding includeCaracteresRestantes,
      @NonNull TextInputEditText recadoEdicaoAssunto, @NonNull EditText recadoEdicaoDescricao,
      @NonNull TextView recadoEdicaoTextView) {
    this.rootView = rootView;
    this.includeCaracteresRestantes = includeCaracteresRestantes;
    this.recadoEdicaoAssunto = recadoEdicaoAssunto;
    this.recadoEdicaoDescricao = recadoEdicaoDescricao;
    this.recadoEdicaoTextView = recadoEdicaoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecadoAssuntoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent, so no parent layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecadoAssuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only supplies layout params here,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_recado_assunto, parent, false);
    if (attachToParent) {
      // parent is used only on this branch, so it may be null when attachToParent is false but
      // must not be null when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecadoAssuntoBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      // Fetched as a plain View because it stands for an included layout. It is found by the id on
      // the include and then wrapped into its own binding.
      id = R.id.includeCaracteresRestantes;
      View includeCaracteresRestantes = ViewBindings.findChildViewById(rootView, id);
      if (includeCaracteresRestantes == null) {
        break missingId;
      }
      // Wrapping happens before the remaining three lookups. Anything thrown while binding the
      // included layout therefore surfaces before the subject, description and text view ids are
      // checked.
      IncludeCaracteresRestantesBinding binding_includeCaracteresRestantes = IncludeCaracteresRestantesBinding.bind(includeCaracteresRestantes);

      id = R.id.recadoEdicaoAssunto;
      TextInputEditText recadoEdicaoAssunto = ViewBindings.findChildViewById(rootView, id);
      if (recadoEdicaoAssunto == null) {
        break missingId;
      }

      id = R.id.recadoEdicaoDescricao;
      EditText recadoEdicaoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (recadoEdicaoDescricao == null) {
        break missingId;
      }

      id = R.id.recadoEdicaoTextView;
      TextView recadoEdicaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (recadoEdicaoTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose root has another type fails here with a
      // ClassCastException, after all four lookups have succeeded.
      return new FragmentRecadoAssuntoBinding((LinearLayout) rootView,
          binding_includeCaracteresRestantes, recadoEdicaoAssunto, recadoEdicaoDescricao,
          recadoEdicaoTextView);
    }
    // Reached only through a break, with id set to the view that was not found. The resource name
    // makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
