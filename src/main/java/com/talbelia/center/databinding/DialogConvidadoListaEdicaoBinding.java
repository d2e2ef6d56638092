/*
 * Ties the dialog_convidado_lista_edicao layout to thirteen typed child fields. These include a
 * constraint section, a spinner with its label, a switch, a date view, a text input view, a
 * progress layout, action controls and a nested binding for an included scheduling section. Both
 * inflate overloads funnel into bind. bind looks up each child in alphabetical field order, turns
 * the include into its own binding, and calls the private constructor only when all have been
 * found. After construction the fields never change, so code holding the binding can read any of
 * them without a null check.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;
import com.talbelia.center.viewModel.DatasVisitantesView;
import com.talbelia.center.viewModel.ProgressbarLinearLayout;
import com.talbelia.center.viewModel.TextInputLayoutView;

/**
 * Binding for dialog_convidado_lista_edicao, whose root is a LinearLayout.
 */
public final class DialogConvidadoListaEdicaoBinding implements ViewBinding {
  /**
   * The root is kept private and returned only through getRoot. That is the view a caller adds to
   * a dialog or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout acessoConstraint;

  @NonNull
  public final LinearLayout agendamentoLinearLayoout;

  @NonNull
  public final TextView ambienteLabelTextView;

  @NonNull
  public final Spinner ambienteSpinner;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final TextView cancelarTextView;

  @NonNull
  public final SwitchCompat chaveVirtualSwitchCompat;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final DatasVisitantesView datasView;

  /**
   * The included scheduling section is held as its own binding. Its inner views are therefore
   * reached through this field, not through lookups from this class.
   */
  @NonNull
  public final PortariaIncludeAgendamentoBinding includeAgendamento;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputLayoutView nomeTextInputLayoutView;

  @NonNull
  public final ProgressbarLinearLayout progressbarLinearLayout;

  /**
   * Reached only from bind. Since several parameters share a type, such as the two LinearLayouts
   * and the TextViews, swapping arguments in the call would compile but wire the wrong views.
   */
  private DialogConvidadoListaEdicaoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout acessoConstraint, @NonNull LinearLayout agendamentoLinearLayoout,
      @NonNull TextView ambienteLabelTextView, @NonNull Spinner ambienteSpinner,
      @NonNull ButtonCornerRadiusView buttonView, @NonNull TextView cancelarTextView,
      @NonNull SwitchCompat chaveVirtualSwitchCompat, @NonNull ImageView closeImageView,
      @NonNull DatasVisitantesView datasView,
      @NonNull PortariaIncludeAgendamentoBinding includeAgendamento,
      @NonNull LinearLayout linearLayout, @NonNull TextInputLayoutView nomeTextInputLayoutView,
      @NonNull ProgressbarLinearLayout progressbarLinearLayout) {
    this.rootView = rootView;
    this.acessoConstraint = acessoConstraint;
    this.agendamentoLinearLayoout = agendamentoLinearLayoout;
    this.ambienteLabelTextView = ambienteLabelTextView;
    this.ambienteSpinner = ambienteSpinner;
    this.buttonView = buttonView;
    this.cancelarTextView = cancelarTextView;
    this.chaveVirtualSwitchCompat = chaveVirtualSwitchCompat;
    this.closeImageView = closeImageView;
    this.datasView = datasView;
    this.includeAgendamento = includeAgendamento;
    this.linearLayout = linearLayout;
    this.nomeTextInputLayoutView = nomeTextInputLayoutView;
    this.progressbarLinearLayout = progressbarLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvidadoListaEdicaoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvidadoListaEdicaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_convidado_lista_edicao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvidadoListaEdicaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup leaves this block with id still set to the view just searched for. The
    // shared code after the block turns that id into the exception.
    missingId: {
      id = R.id.acessoConstraint;
      ConstraintLayout acessoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (acessoConstraint == null) {
        break missingId;
      }

      id = R.id.agendamentoLinearLayoout;
      LinearLayout agendamentoLinearLayoout = ViewBindings.findChildViewById(rootView, id);
      if (agendamentoLinearLayoout == null) {
        break missingId;
      }

      id = R.id.ambienteLabelTextView;
      TextView ambienteLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ambienteLabelTextView == null) {
        break missingId;
      }

      // The Spinner's type is fixed by the assignment. A view of another class under this id would
      // throw ClassCastException instead of being reported as absent.
      id = R.id.ambienteSpinner;
      Spinner ambienteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ambienteSpinner == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.cancelarTextView;
      TextView cancelarTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelarTextView == null) {
        break missingId;
      }

      // The switch is typed as the AndroidX SwitchCompat, so the layout must use that class for
      // this id, or the assignment fails with ClassCastException.
      id = R.id.chaveVirtualSwitchCompat;
      SwitchCompat chaveVirtualSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (chaveVirtualSwitchCompat == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // Like buttonView, nomeTextInputLayoutView and progressbarLinearLayout, this is one of the
      // app's own view classes. The lookup only confirms that a view with this id exists, and the
      // type is enforced by the assignment.
      id = R.id.datasView;
      DatasVisitantesView datasView = ViewBindings.findChildViewById(rootView, id);
      if (datasView == null) {
        break missingId;
      }

      // The include is first found as a plain View. A null result is handled like any other absent
      // child, before the nested bind is tried.
      id = R.id.includeAgendamento;
      View includeAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (includeAgendamento == null) {
        break missingId;
      }
      // The binding returned for the include replaces the raw view. This binding is what the
      // constructor receives.
      PortariaIncludeAgendamentoBinding binding_includeAgendamento = PortariaIncludeAgendamentoBinding.bind(
          includeAgendamento);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nomeTextInputLayoutView;
      TextInputLayoutView nomeTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.progressbarLinearLayout;
      ProgressbarLinearLayout progressbarLinearLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (progressbarLinearLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a LinearLayout, or the
      // cast throws ClassCastException at this point.
      return new DialogConvidadoListaEdicaoBinding((LinearLayout) rootView, acessoConstraint,
          agendamentoLinearLayoout, ambienteLabelTextView, ambienteSpinner, buttonView,
          cancelarTextView, chaveVirtualSwitchCompat, closeImageView, datasView,
          binding_includeAgendamento, linearLayout, nomeTextInputLayoutView,
          progressbarLinearLayout);
    }
    // Turns the id from the failed step into its resource name. For instance, if ambienteSpinner
    // is absent, the three ids before it were found, and the message names ambienteSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
