/*
 * Holds typed references to the fragment_lista_chamado views: a LinearLayout root with a
 * FloatingActionButton, a RadioGroup holding two RadioButtons, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads load the layout and pass its root to bind. bind
 * resolves each child by ID and builds the instance through the private constructor. Callers then
 * use the public final fields and getRoot. Every field is set once, so a binding stays tied to the
 * view tree it was built from.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelia.center.R;

/**
 * Binding for fragment_lista_chamado: a list with an open/closed filter above it.
 */
public final class FragmentListaChamadoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RadioGroup filtroChamadoRadio;

  @NonNull
  public final RadioButton radioAbertas;

  @NonNull
  public final RadioButton radioFechadas;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentListaChamadoBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RadioGroup filtroChamadoRadio,
      @NonNull RadioButton radioAbertas, @NonNull RadioButton radioFechadas,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fab = fab;
    this.filtroChamadoRadio = filtroChamadoRadio;
    this.radioAbertas = radioAbertas;
    this.radioFechadas = radioFechadas;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaChamadoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout parameters from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaChamadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When a parent is given, it only supplies layout
    // parameters, and attachment happens in the next step. With attachToParent true and a null
    // parent, that step throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lista_chamado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaChamadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. For example, if radio_fechadas is absent, fab, filtroChamadoRadio and radio_abertas
    // are found. id is left at R.id.radio_fechadas, and the code after the block reports it.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filtroChamadoRadio;
      RadioGroup filtroChamadoRadio = ViewBindings.findChildViewById(rootView, id);
      if (filtroChamadoRadio == null) {
        break missingId;
      }

      id = R.id.radio_abertas;
      RadioButton radioAbertas = ViewBindings.findChildViewById(rootView, id);
      if (radioAbertas == null) {
        break missingId;
      }

      id = R.id.radio_fechadas;
      RadioButton radioFechadas = ViewBindings.findChildViewById(rootView, id);
      if (radioFechadas == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other type ends in a ClassCastException here,
      // after all six lookups have passed, rather than in the missing-view error.
      return new FragmentListaChamadoBinding((LinearLayout) rootView, fab, filtroChamadoRadio,
          radioAbertas, radioFechadas, recyclerView, swipeRefresh);
    }
    // getResourceName returns the full name in package:type/entry form. The message therefore ends
    // with id/ followed by the entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
