/*
 * Wraps the activity_lgpd_aceite_visualizar tree in one object: a TextView plus two separate
 * instances of the same included block, each bound through its own IncludeLgpdTermoBinding.
 * inflate builds the tree and delegates to bind. bind checks the three children in order and
 * either returns a fully populated binding or throws, naming the first ID it could not find.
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
 * Binds activity_lgpd_aceite_visualizar.xml (area meus-dados).
 */
public final class ActivityLgpdAceiteVisualizarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataAceiteTextView;

  /**
   * politicaInclude and termosInclude share a type but come from different IDs, so each wraps its
   * own subtree.
   */
  @NonNull
  public final IncludeLgpdTermoBinding politicaInclude;

  @NonNull
  public final IncludeLgpdTermoBinding termosInclude;

  private ActivityLgpdAceiteVisualizarBinding(@NonNull LinearLayout rootView, @NonNull TextView dataAceiteTextView, @NonNull IncludeLgpdTermoBinding politicaInclude, @NonNull IncludeLgpdTermoBinding termosInclude) {
    this.rootView = rootView;
    this.dataAceiteTextView = dataAceiteTextView;
    this.politicaInclude = politicaInclude;
    this.termosInclude = termosInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLgpdAceiteVisualizarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLgpdAceiteVisualizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root. Attaching to parent, when
    // asked, happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lgpd_aceite_visualizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLgpdAceiteVisualizarBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the block, it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.dataAceiteTextView;
      TextView dataAceiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataAceiteTextView == null) {
        break missingId;
      }

      id = R.id.politicaInclude;
      View politicaInclude = ViewBindings.findChildViewById(rootView, id);
      if (politicaInclude == null) {
        break missingId;
      }
      // Binds the include only after its null check; the same call runs again for termosInclude on
      // a different view.
      IncludeLgpdTermoBinding binding_politicaInclude = IncludeLgpdTermoBinding.bind(politicaInclude);

      id = R.id.termosInclude;
      View termosInclude = ViewBindings.findChildViewById(rootView, id);
      if (termosInclude == null) {
        break missingId;
      }
      IncludeLgpdTermoBinding binding_termosInclude = IncludeLgpdTermoBinding.bind(termosInclude);

      return new ActivityLgpdAceiteVisualizarBinding((LinearLayout) rootView, dataAceiteTextView, binding_politicaInclude, binding_termosInclude);
    }
    // Reached only through a break. For example, if termosInclude is absent, id is
    // R.id.termosInclude and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
