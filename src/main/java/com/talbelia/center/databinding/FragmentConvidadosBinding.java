/*
 * Finds the 24 children of a FrameLayout root, all required, and puts them into one binding. Five
 * of them are included layouts, each wrapped in its own binding: three IncludeListaVaziaBinding,
 * one PortariaIncludeDadosListaConvidadosBinding and one PortariaIncludeVisitanteOpcoesBinding.
 * inflate inflates the layout and passes its root to bind, which goes through the ids in the
 * alphabetical order of their names and binds each include as soon as its view is found. The
 * binding is returned only when every child is found; otherwise bind stops at the first missing id
 * in that order and throws a NullPointerException that names it.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.ProgressbarLinearLayout;
import com.talbelia.center.viewModel.RadioGroupView;

/**
 * Binding for fragment_convidados, whose root is a FrameLayout.
 */
public final class FragmentConvidadosBinding implements ViewBinding {
  /**
   * Kept as FrameLayout, the type bind casts the root to, so getRoot needs no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout aguardandoConstraintLayout;

  /**
   * aguardandoFab, autorizarFab and fab are three separate FloatingActionButton fields, each bound
   * from its own id.
   */
  @NonNull
  public final FloatingActionButton aguardandoFab;

  @NonNull
  public final FrameLayout aguardandoFrameLayout;

  @NonNull
  public final ListView aguardandoListView;

  @NonNull
  public final TextView aguardandoTextView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ListView autorizaListView;

  @NonNull
  public final FloatingActionButton autorizarFab;

  @NonNull
  public final LinearLayout autorizarLinear;

  @NonNull
  public final TextView autorizarTextView;

  @NonNull
  public final LinearLayout convidadosLinearLayout;

  @NonNull
  public final LinearLayout dadosLinearLayout;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * includeAguardandoListaVazia, includeAutorizarListaVazia and includeListaVazia share the type
   * IncludeListaVaziaBinding, but each wraps a different included view found under its own id.
   */
  @NonNull
  public final IncludeListaVaziaBinding includeAguardandoListaVazia;

  @NonNull
  public final IncludeListaVaziaBinding includeAutorizarListaVazia;

  @NonNull
  public final PortariaIncludeDadosListaConvidadosBinding includeDadosListaConvidados;

  @NonNull
  public final IncludeListaVaziaBinding includeListaVazia;

  @NonNull
  public final PortariaIncludeVisitanteOpcoesBinding includeVisitanteOpcoes;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout opcoesFrameLayout;

  @NonNull
  public final LinearLayout principalLinear;

  @NonNull
  public final ProgressbarLinearLayout progress;

  @NonNull
  public final RadioGroupView radioGroupView;

  /**
   * Declared as plain View, so a view of any class that carries the sheetBottonView id is
   * accepted.
   */
  @NonNull
  public final View sheetBottonView;

  /**
   * The arguments follow the same alphabetical order as the lookups in bind. Swapping two of the
   * same type, such as two ListViews or two FloatingActionButtons, would still compile, so the
   * order in the call must match this list.
   */
  private FragmentConvidadosBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout aguardandoConstraintLayout,
      @NonNull FloatingActionButton aguardandoFab, @NonNull FrameLayout aguardandoFrameLayout,
      @NonNull ListView aguardandoListView, @NonNull TextView aguardandoTextView,
      @NonNull ImageView arrowImageView, @NonNull ListView autorizaListView,
      @NonNull FloatingActionButton autorizarFab, @NonNull LinearLayout autorizarLinear,
      @NonNull TextView autorizarTextView, @NonNull LinearLayout convidadosLinearLayout,
      @NonNull LinearLayout dadosLinearLayout, @NonNull FloatingActionButton fab,
      @NonNull IncludeListaVaziaBinding includeAguardandoListaVazia,
      @NonNull IncludeListaVaziaBinding includeAutorizarListaVazia,
      @NonNull PortariaIncludeDadosListaConvidadosBinding includeDadosListaConvidados,
      @NonNull IncludeListaVaziaBinding includeListaVazia,
      @NonNull PortariaIncludeVisitanteOpcoesBinding includeVisitanteOpcoes,
      @NonNull ListView listView, @NonNull FrameLayout opcoesFrameLayout,
      @NonNull LinearLayout principalLinear, @NonNull ProgressbarLinearLayout progress,
      @NonNull RadioGroupView radioGroupView, @NonNull View sheetBottonView) {
    this.rootView = rootView;
    this.aguardandoConstraintLayout = aguardandoConstraintLayout;
    this.aguardandoFab = aguardandoFab;
    this.aguardandoFrameLayout = aguardandoFrameLayout;
    this.aguardandoListView = aguardandoListView;
    this.aguardandoTextView = aguardandoTextView;
    this.arrowImageView = arrowImageView;
    this.autorizaListView = autorizaListView;
    this.autorizarFab = autorizarFab;
    this.autorizarLinear = autorizarLinear;
    this.autorizarTextView = autorizarTextView;
    this.convidadosLinearLayout = convidadosLinearLayout;
    this.dadosLinearLayout = dadosLinearLayout;
    this.fab = fab;
    this.includeAguardandoListaVazia = includeAguardandoListaVazia;
    this.includeAutorizarListaVazia = includeAutorizarListaVazia;
    this.includeDadosListaConvidados = includeDadosListaConvidados;
    this.includeListaVazia = includeListaVazia;
    this.includeVisitanteOpcoes = includeVisitanteOpcoes;
    this.listView = listView;
    this.opcoesFrameLayout = opcoesFrameLayout;
    this.principalLinear = principalLinear;
    this.progress = progress;
    this.radioGroupView = radioGroupView;
    this.sheetBottonView = sheetBottonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root; its child views can also be reached through the public fields.
    return rootView;
  }

  @NonNull
  public static FragmentConvidadosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and the inflater has no parent to take
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvidadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root. When attachToParent is true, addView adds the
    // root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_convidados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvidadosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in the alphabetical order of the id names, not necessarily the layout's
      // order. For example, if both aguardandoFab and listView are missing, the break happens at
      // aguardandoFab and id holds R.id.aguardandoFab. listView is never looked up, so only
      // aguardandoFab appears in the message.
      id = R.id.aguardandoConstraintLayout;
      ConstraintLayout aguardandoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (aguardandoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.aguardandoFab;
      FloatingActionButton aguardandoFab = ViewBindings.findChildViewById(rootView, id);
      if (aguardandoFab == null) {
        break missingId;
      }

      id = R.id.aguardandoFrameLayout;
      FrameLayout aguardandoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aguardandoFrameLayout == null) {
        break missingId;
      }

      id = R.id.aguardandoListView;
      ListView aguardandoListView = ViewBindings.findChildViewById(rootView, id);
      if (aguardandoListView == null) {
        break missingId;
      }

      id = R.id.aguardandoTextView;
      TextView aguardandoTextView = ViewBindings.findChildViewById(rootView, id);
      if (aguardandoTextView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.autorizaListView;
      ListView autorizaListView = ViewBindings.findChildViewById(rootView, id);
      if (autorizaListView == null) {
        break missingId;
      }

      id = R.id.autorizarFab;
      FloatingActionButton autorizarFab = ViewBindings.findChildViewById(rootView, id);
      if (autorizarFab == null) {
        break missingId;
      }

      id = R.id.autorizarLinear;
      LinearLayout autorizarLinear = ViewBindings.findChildViewById(rootView, id);
      if (autorizarLinear == null) {
        break missingId;
      }

      id = R.id.autorizarTextView;
      TextView autorizarTextView = ViewBindings.findChildViewById(rootView, id);
      if (autorizarTextView == null) {
        break missingId;
      }

      id = R.id.convidadosLinearLayout;
      LinearLayout convidadosLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (convidadosLinearLayout == null) {
        break missingId;
      }

      id = R.id.dadosLinearLayout;
      LinearLayout dadosLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dadosLinearLayout == null) {
        break missingId;
      }

      // R.id.fab is looked up directly here as a FloatingActionButton, with no binding of its own
      // wrapped around it.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.includeAguardandoListaVazia;
      View includeAguardandoListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (includeAguardandoListaVazia == null) {
        break missingId;
      }
      // Each include is bound as soon as its view is found, so if a later view is missing, the
      // include bindings already made are dropped when bind throws.
      IncludeListaVaziaBinding binding_includeAguardandoListaVazia = IncludeListaVaziaBinding.bind(
          includeAguardandoListaVazia);

      // Same steps as the include above: a null check, then a separate
      // IncludeListaVaziaBinding.bind on this view.
      id = R.id.includeAutorizarListaVazia;
      View includeAutorizarListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (includeAutorizarListaVazia == null) {
        break missingId;
      }
      IncludeListaVaziaBinding binding_includeAutorizarListaVazia = IncludeListaVaziaBinding.bind(
          includeAutorizarListaVazia);

      id = R.id.includeDadosListaConvidados;
      View includeDadosListaConvidados = ViewBindings.findChildViewById(rootView, id);
      if (includeDadosListaConvidados == null) {
        break missingId;
      }
      // Any exception raised while binding this include comes from
      // PortariaIncludeDadosListaConvidadosBinding.bind, not from the null check above, which only
      // confirms that the included view exists.
      PortariaIncludeDadosListaConvidadosBinding binding_includeDadosListaConvidados = PortariaIncludeDadosListaConvidadosBinding.bind(
          includeDadosListaConvidados);

      id = R.id.includeListaVazia;
      View includeListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (includeListaVazia == null) {
        break missingId;
      }
      IncludeListaVaziaBinding binding_includeListaVazia = IncludeListaVaziaBinding.bind(
          includeListaVazia);

      id = R.id.includeVisitanteOpcoes;
      View includeVisitanteOpcoes = ViewBindings.findChildViewById(rootView, id);
      if (includeVisitanteOpcoes == null) {
        break missingId;
      }
      // The last of the five includes; all five are bound before listView and the views after it
      // are checked.
      PortariaIncludeVisitanteOpcoesBinding binding_includeVisitanteOpcoes = PortariaIncludeVisitanteOpcoesBinding.bind(
          includeVisitanteOpcoes);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.opcoesFrameLayout;
      FrameLayout opcoesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (opcoesFrameLayout == null) {
        break missingId;
      }

      id = R.id.principalLinear;
      LinearLayout principalLinear = ViewBindings.findChildViewById(rootView, id);
      if (principalLinear == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with id progress whose class is not ProgressbarLinearLayout fails here with
      // ClassCastException instead of taking the break.
      ProgressbarLinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radioGroupView;
      // The same holds for RadioGroupView: the view with this id must belong to that class.
      RadioGroupView radioGroupView = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupView == null) {
        break missingId;
      }

      id = R.id.sheetBottonView;
      // The last lookup; reaching the return below means all 24 children were found.
      View sheetBottonView = ViewBindings.findChildViewById(rootView, id);
      if (sheetBottonView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root given to bind is of another
      // type.
      return new FragmentConvidadosBinding((FrameLayout) rootView, aguardandoConstraintLayout,
          aguardandoFab, aguardandoFrameLayout, aguardandoListView, aguardandoTextView,
          arrowImageView, autorizaListView, autorizarFab, autorizarLinear, autorizarTextView,
          convidadosLinearLayout, dadosLinearLayout, fab, binding_includeAguardandoListaVazia,
          binding_includeAutorizarListaVazia, binding_includeDadosListaConvidados,
          binding_includeListaVazia, binding_includeVisitanteOpcoes, listView, opcoesFrameLayout,
          principalLinear, progress, radioGroupView, sheetBottonView);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
