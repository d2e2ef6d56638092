/*
 * Gives typed access to the seven views of the activity_agenda_area_comum_observacao_termos
 * layout, one being the included character-counter layout held as its own binding. The inflate
 * overloads create the tree and pass it to bind, which looks each view up in alphabetical order of
 * its id name. It builds the object through the private constructor only when all are found. A
 * missing view ends the lookups and becomes a NullPointerException carrying the view's resource
 * name.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.HorasViewLayout;

/**
 * Binding for activity_agenda_area_comum_observacao_termos: the booking's observation, its chosen hours and the save button.
 */
public final class ActivityAgendaAreaComumObservacaoTermosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText agendaObservacao;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HorasViewLayout horasViewLayout;

  /**
   * The included layout's own binding; its views are reached through it, not through fields of
   * this class.
   */
  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracteres;

  /**
   * A required child distinct from rootView, although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout lineaLayout;

  @NonNull
  public final ScrollView scrollView;

  private ActivityAgendaAreaComumObservacaoTermosBinding(@NonNull LinearLayout rootView,
      @NonNull EditText agendaObservacao,
      @NonNull Button buttonView,
      @NonNull FrameLayout frameLayout,
      @NonNull HorasViewLayout horasViewLayout,
      @NonNull IncludeCaracteresRestantesBinding includeCaracteres,
      @NonNull LinearLayout lineaLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.agendaObservacao = agendaObservacao;
    this.buttonView = buttonView;
    this.frameLayout = frameLayout;
    this.horasViewLayout = horasViewLayout;
    this.includeCaracteres = includeCaracteres;
    this.lineaLayout = lineaLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendaAreaComumObservacaoTermosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendaAreaComumObservacaoTermosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agenda_area_comum_observacao_termos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendaAreaComumObservacaoTermosBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id pointing at the view that was
    // not found, for example scrollView if only that one is absent.
    missingId: {
      id = R.id.agendaObservacao;
      EditText agendaObservacao = ViewBindings.findChildViewById(rootView, id);
      if (agendaObservacao == null) {
        break missingId;
      }

      id = R.id.buttonView;
      Button buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.horasViewLayout;
      HorasViewLayout horasViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (horasViewLayout == null) {
        break missingId;
      }

      id = R.id.includeCaracteres;
      View includeCaracteres = ViewBindings.findChildViewById(rootView, id);
      if (includeCaracteres == null) {
        break missingId;
      }
      // Runs the include's own bind, which may throw for its inner views before lineaLayout and
      // scrollView are even looked up.
      IncludeCaracteresRestantesBinding binding_includeCaracteres = IncludeCaracteresRestantesBinding.bind(includeCaracteres);

      id = R.id.lineaLayout;
      LinearLayout lineaLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineaLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new ActivityAgendaAreaComumObservacaoTermosBinding((LinearLayout) rootView, agendaObservacao, buttonView, frameLayout, horasViewLayout, binding_includeCaracteres, lineaLayout, scrollView);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
