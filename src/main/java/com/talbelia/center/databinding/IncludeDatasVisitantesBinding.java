/*
 * Binds include_datas_visitantes, a LinearLayout whose children are exposed as public final
 * fields. inflate builds the tree from the layout resource and passes the root to bind. bind makes
 * eighteen lookups in a fixed order, wraps the includeHoras child in its own IncludeHorasBinding,
 * and then calls the private constructor. The constructor is called only from bind, so every
 * instance has passed every check.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_datas_visitantes, whose root is a LinearLayout.
 */
public final class IncludeDatasVisitantesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataFimTextView;

  @NonNull
  public final LinearLayout dataFimView;

  @NonNull
  public final TextView dataInicioTextView;

  @NonNull
  public final LinearLayout dataInicioView;

  @NonNull
  public final ConstraintLayout fimConstraintLayout;

  @NonNull
  public final ConstraintLayout horaFaixaConstraintLayout;

  @NonNull
  public final ImageView horaFimFimImageView;

  @NonNull
  public final ImageView horaFimImageView;

  /**
   * Declared as plain View, so whatever widget sits under this id is accepted. The typed fields
   * differ: a view of another class under their id throws ClassCastException at the lookup instead
   * of being reported as missing.
   */
  @NonNull
  public final View horaFimLineView;

  @NonNull
  public final TextView horaFimTextView;

  @NonNull
  public final LinearLayout horaFimView;

  @NonNull
  public final ImageView horaInicioFimImageView;

  @NonNull
  public final ImageView horaInicioImageView;

  @NonNull
  public final View horaInicioLineView;

  @NonNull
  public final TextView horaInicioTextView;

  @NonNull
  public final LinearLayout horaInicioView;

  /**
   * Holds the nested binding that bind builds from the view found under R.id.includeHoras, not
   * that view itself. Callers reach the included views through this object.
   */
  @NonNull
  public final IncludeHorasBinding includeHoras;

  @NonNull
  public final TextView labelInicioTextView;

  /**
   * Each argument arrives already checked for null by bind, and the fields are final, so the
   * binding's view set never changes after construction.
   */
  private IncludeDatasVisitantesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataFimTextView, @NonNull LinearLayout dataFimView,
      @NonNull TextView dataInicioTextView, @NonNull LinearLayout dataInicioView,
      @NonNull ConstraintLayout fimConstraintLayout,
      @NonNull ConstraintLayout horaFaixaConstraintLayout, @NonNull ImageView horaFimFimImageView,
      @NonNull ImageView horaFimImageView, @NonNull View horaFimLineView,
      @NonNull TextView horaFimTextView, @NonNull LinearLayout horaFimView,
      @NonNull ImageView horaInicioFimImageView, @NonNull ImageView horaInicioImageView,
      @NonNull View horaInicioLineView, @NonNull TextView horaInicioTextView,
      @NonNull LinearLayout horaInicioView, @NonNull IncludeHorasBinding includeHoras,
      @NonNull TextView labelInicioTextView) {
    this.rootView = rootView;
    this.dataFimTextView = dataFimTextView;
    this.dataFimView = dataFimView;
    this.dataInicioTextView = dataInicioTextView;
    this.dataInicioView = dataInicioView;
    this.fimConstraintLayout = fimConstraintLayout;
    this.horaFaixaConstraintLayout = horaFaixaConstraintLayout;
    this.horaFimFimImageView = horaFimFimImageView;
    this.horaFimImageView = horaFimImageView;
    this.horaFimLineView = horaFimLineView;
    this.horaFimTextView = horaFimTextView;
    this.horaFimView = horaFimView;
    this.horaInicioFimImageView = horaInicioFimImageView;
    this.horaInicioImageView = horaInicioImageView;
    this.horaInicioLineView = horaInicioLineView;
    this.horaInicioTextView = horaInicioTextView;
    this.horaInicioView = horaInicioView;
    this.includeHoras = includeHoras;
    this.labelInicioTextView = labelInicioTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDatasVisitantesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent. The root is left detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDatasVisitantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view can be bound before it is attached. When attachToParent
    // is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.include_datas_visitantes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDatasVisitantesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order of the assignments below, and each break keeps in id the one that
    // failed. For example, if horaFimTextView and labelInicioTextView are both missing,
    // horaFimTextView is checked first and is the one reported.
    missingId: {
      id = R.id.dataFimTextView;
      TextView dataFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataFimTextView == null) {
        break missingId;
      }

      id = R.id.dataFimView;
      LinearLayout dataFimView = ViewBindings.findChildViewById(rootView, id);
      if (dataFimView == null) {
        break missingId;
      }

      id = R.id.dataInicioTextView;
      TextView dataInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataInicioTextView == null) {
        break missingId;
      }

      id = R.id.dataInicioView;
      LinearLayout dataInicioView = ViewBindings.findChildViewById(rootView, id);
      if (dataInicioView == null) {
        break missingId;
      }

      id = R.id.fimConstraintLayout;
      ConstraintLayout fimConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fimConstraintLayout == null) {
        break missingId;
      }

      id = R.id.horaFaixaConstraintLayout;
      ConstraintLayout horaFaixaConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (horaFaixaConstraintLayout == null) {
        break missingId;
      }

      id = R.id.horaFimFimImageView;
      ImageView horaFimFimImageView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimFimImageView == null) {
        break missingId;
      }

      id = R.id.horaFimImageView;
      ImageView horaFimImageView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimImageView == null) {
        break missingId;
      }

      id = R.id.horaFimLineView;
      // Typed as View like horaInicioLineView, so only absence, never the widget class, can fail
      // this lookup.
      View horaFimLineView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimLineView == null) {
        break missingId;
      }

      id = R.id.horaFimTextView;
      TextView horaFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimTextView == null) {
        break missingId;
      }

      id = R.id.horaFimView;
      LinearLayout horaFimView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimView == null) {
        break missingId;
      }

      id = R.id.horaInicioFimImageView;
      ImageView horaInicioFimImageView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioFimImageView == null) {
        break missingId;
      }

      id = R.id.horaInicioImageView;
      ImageView horaInicioImageView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioImageView == null) {
        break missingId;
      }

      id = R.id.horaInicioLineView;
      View horaInicioLineView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioLineView == null) {
        break missingId;
      }

      id = R.id.horaInicioTextView;
      TextView horaInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioTextView == null) {
        break missingId;
      }

      id = R.id.horaInicioView;
      LinearLayout horaInicioView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioView == null) {
        break missingId;
      }

      id = R.id.includeHoras;
      // The included layout's root is looked up as a plain View. Its children are checked by the
      // nested binding on the next step.
      View includeHoras = ViewBindings.findChildViewById(rootView, id);
      if (includeHoras == null) {
        break missingId;
      }
      // Runs before labelInicioTextView is checked. Any exception from IncludeHorasBinding.bind
      // leaves this method directly and does not go through the missing-id message below.
      IncludeHorasBinding binding_includeHoras = IncludeHorasBinding.bind(includeHoras);

      id = R.id.labelInicioTextView;
      TextView labelInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelInicioTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type returned by
      // getRoot.
      return new IncludeDatasVisitantesBinding((LinearLayout) rootView, dataFimTextView, dataFimView,
          dataInicioTextView, dataInicioView, fimConstraintLayout, horaFaixaConstraintLayout,
          horaFimFimImageView, horaFimImageView, horaFimLineView, horaFimTextView, horaFimView,
          horaInicioFimImageView, horaInicioImageView, horaInicioLineView, horaInicioTextView,
          horaInicioView, binding_includeHoras, labelInicioTextView);
    }
    // Reached only by a break, so id is always the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
