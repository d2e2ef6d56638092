/*
 * Binds activity_visualizar_voto_enquete, exposing nine required children as final fields over a
 * LinearLayout root. Both inflate overloads build the tree and call bind, the only route to an
 * instance. bind checks each id in declared order and hands all found views to the private
 * constructor. No child is an included layout, so each field is a view found directly under the
 * root. A missing id ends in a NullPointerException naming the first one not found.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_visualizar_voto_enquete. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityVisualizarVotoEnqueteBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, narrowed from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descricaoTextView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout spinnerLinearLayout;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner unidadeSpinner;

  @NonNull
  public final Button votarButton;

  @NonNull
  public final TextView votarTextView;

  private ActivityVisualizarVotoEnqueteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descricaoTextView, @NonNull LinearLayout linear,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout spinnerLinearLayout,
      @NonNull TextView tituloTextView, @NonNull Toolbar toolbar,
      @NonNull Spinner unidadeSpinner, @NonNull Button votarButton,
      @NonNull TextView votarTextView) {
    this.rootView = rootView;
    this.descricaoTextView = descricaoTextView;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.spinnerLinearLayout = spinnerLinearLayout;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
    this.unidadeSpinner = unidadeSpinner;
    this.votarButton = votarButton;
    this.votarTextView = votarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualizarVotoEnqueteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root is detached and, without a
    // parent, gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizarVotoEnqueteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this call returns the layout's root, which bind needs; the
    // code below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_visualizar_voto_enquete, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizarVotoEnqueteBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still set to the lookup that returned null; the constructor call is
    // reached only when all nine lookups succeed.
    missingId: {
      id = R.id.descricaoTextView;
      TextView descricaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (descricaoTextView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerLinearLayout;
      LinearLayout spinnerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLinearLayout == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if unidadeSpinner and votarButton are both
      // missing, the message names unidadeSpinner and votarButton is never looked up.
      id = R.id.unidadeSpinner;
      Spinner unidadeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unidadeSpinner == null) {
        break missingId;
      }

      id = R.id.votarButton;
      Button votarButton = ViewBindings.findChildViewById(rootView, id);
      if (votarButton == null) {
        break missingId;
      }

      id = R.id.votarTextView;
      TextView votarTextView = ViewBindings.findChildViewById(rootView, id);
      if (votarTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a LinearLayout.
      return new ActivityVisualizarVotoEnqueteBinding((LinearLayout) rootView, descricaoTextView,
          linear, recyclerView, spinnerLinearLayout, tituloTextView, toolbar, unidadeSpinner,
          votarButton, votarTextView);
    }
    // getResourceName returns the full package:id/name form of id, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
