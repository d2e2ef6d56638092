/*
 * Gives typed access to the views of an inflated fragment_entenda_assembleia tree rooted in a
 * ScrollView: a linear layout, a recycler list and three text views. Either inflate overload
 * creates the tree and hands it to bind, which can also take a root inflated elsewhere. bind finds
 * each of the five children once, in a fixed order. It returns a finished, unchanging binding or
 * throws naming the first id it could not find.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds fragment_entenda_assembleia. Every view below is required; bind throws naming the first id it does not find.
 */
public final class FragmentEntendaAssembleiaBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the passed root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout anexosLinearLayout;

  @NonNull
  public final RecyclerView anexosRecyclerView;

  @NonNull
  public final TextView descricaoTextView;

  @NonNull
  public final TextView responsavelTextView;

  @NonNull
  public final TextView tituloTextView;

  private FragmentEntendaAssembleiaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout anexosLinearLayout, @NonNull RecyclerView anexosRecyclerView,
      @NonNull TextView descricaoTextView, @NonNull TextView responsavelTextView,
      @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.anexosLinearLayout = anexosLinearLayout;
    this.anexosRecyclerView = anexosRecyclerView;
    this.descricaoTextView = descricaoTextView;
    this.responsavelTextView = responsavelTextView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView stored by bind, which is the view to show or attach.
    return rootView;
  }

  @NonNull
  public static FragmentEntendaAssembleiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntendaAssembleiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The manual addView below attaches the
    // root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_entenda_assembleia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntendaAssembleiaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the first missing one of
    // anexosLinearLayout, anexosRecyclerView, descricaoTextView, responsavelTextView,
    // tituloTextView.
    missingId: {
      id = R.id.anexosLinearLayout;
      LinearLayout anexosLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (anexosLinearLayout == null) {
        break missingId;
      }

      id = R.id.anexosRecyclerView;
      // The recycler view and the linear layout are separate required lookups, and either one
      // missing stops bind before any text view is checked.
      RecyclerView anexosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anexosRecyclerView == null) {
        break missingId;
      }

      id = R.id.descricaoTextView;
      TextView descricaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (descricaoTextView == null) {
        break missingId;
      }

      id = R.id.responsavelTextView;
      TextView responsavelTextView = ViewBindings.findChildViewById(rootView, id);
      if (responsavelTextView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order here must match the constructor
      // exactly or the fields would hold the wrong views without a compile error.
      return new FragmentEntendaAssembleiaBinding((ScrollView) rootView, anexosLinearLayout,
          anexosRecyclerView, descricaoTextView, responsavelTextView, tituloTextView);
    }
    // If responsavelTextView is missing, the message ends with a name of the form
    // package:id/responsavelTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
