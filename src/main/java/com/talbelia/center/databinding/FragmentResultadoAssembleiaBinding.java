/*
 * Exposes the views of fragment_resultado_assembleia under a LinearLayout root: two TextViews, a
 * ListView and three LinearLayouts. Both inflate overloads funnel into bind, which looks up the
 * six ids in a fixed order inside a labeled block. Only when all six are found does it call the
 * private constructor. Otherwise the code after the block turns the id that failed into its
 * resource name and throws.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds fragment_resultado_assembleia. Every view below is required; bind throws naming the first id it does not find.
 */
public final class FragmentResultadoAssembleiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centroTextView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView nomePautaTextView;

  @NonNull
  public final LinearLayout progressbarLinearLayout;

  @NonNull
  public final LinearLayout resultadoLinearLayout;

  @NonNull
  public final LinearLayout semVotacaoLinearLayout;

  /**
   * Private: bind is the only caller, and it reaches this point only after every lookup has
   * returned non-null.
   */
  private FragmentResultadoAssembleiaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centroTextView, @NonNull ListView listView,
      @NonNull TextView nomePautaTextView, @NonNull LinearLayout progressbarLinearLayout,
      @NonNull LinearLayout resultadoLinearLayout, @NonNull LinearLayout semVotacaoLinearLayout) {
    this.rootView = rootView;
    this.centroTextView = centroTextView;
    this.listView = listView;
    this.nomePautaTextView = nomePautaTextView;
    this.progressbarLinearLayout = progressbarLinearLayout;
    this.resultadoLinearLayout = resultadoLinearLayout;
    this.semVotacaoLinearLayout = semVotacaoLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultadoAssembleiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultadoAssembleiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still lets
    // it build matching layout params.
    View root = inflater.inflate(R.layout.fragment_resultado_assembleia, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. With attachToParent true and a null parent, this line throws a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultadoAssembleiaBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error message. If the ListView is missing, id is R.id.listView at the
    // break, so nomePautaTextView and the three LinearLayouts are never searched and the message
    // names listView.
    missingId: {
      id = R.id.centroTextView;
      TextView centroTextView = ViewBindings.findChildViewById(rootView, id);
      if (centroTextView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nomePautaTextView;
      TextView nomePautaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomePautaTextView == null) {
        break missingId;
      }

      id = R.id.progressbarLinearLayout;
      LinearLayout progressbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLinearLayout == null) {
        break missingId;
      }

      id = R.id.resultadoLinearLayout;
      LinearLayout resultadoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultadoLinearLayout == null) {
        break missingId;
      }

      id = R.id.semVotacaoLinearLayout;
      LinearLayout semVotacaoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (semVotacaoLinearLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type would fail here with a
      // ClassCastException rather than with the missing-view message.
      return new FragmentResultadoAssembleiaBinding((LinearLayout) rootView, centroTextView,
          listView, nomePautaTextView, progressbarLinearLayout, resultadoLinearLayout,
          semVotacaoLinearLayout);
    }
    // id still holds the value from the lookup that failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
