/*
 * Turns activity_aceite_lgpd into typed view fields. inflate builds the view tree and hands its
 * root to bind; bind finds each required child by id; the private constructor stores them only
 * once all eight are found. A binding is therefore complete or not made at all, because a missing
 * view ends in an exception rather than a null field. getRoot returns the ScrollView the tree
 * hangs from.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_aceite_lgpd.xml (area meus-dados).
 */
public final class ActivityAceiteLgpdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button aceitarLGPDButton;

  @NonNull
  public final CheckBox aceiteLGPDCheck;

  @NonNull
  public final TextView aceiteLGPDTextView;

  @NonNull
  public final TextView conteudoLGPDTextView;

  @NonNull
  public final TextView politicaLGPDTextView;

  @NonNull
  public final TextView termosUsoLGPDTextView;

  @NonNull
  public final TextView tituloLGPDTextView;

  @NonNull
  public final TextView voltarLGPDTextView;

  /**
   * Private, so every instance comes from bind, which checks each view before passing it in.
   */
  private ActivityAceiteLgpdBinding(@NonNull ScrollView rootView, @NonNull Button aceitarLGPDButton, @NonNull CheckBox aceiteLGPDCheck, @NonNull TextView aceiteLGPDTextView, @NonNull TextView conteudoLGPDTextView, @NonNull TextView politicaLGPDTextView, @NonNull TextView termosUsoLGPDTextView, @NonNull TextView tituloLGPDTextView, @NonNull TextView voltarLGPDTextView) {
    this.rootView = rootView;
    this.aceitarLGPDButton = aceitarLGPDButton;
    this.aceiteLGPDCheck = aceiteLGPDCheck;
    this.aceiteLGPDTextView = aceiteLGPDTextView;
    this.conteudoLGPDTextView = conteudoLGPDTextView;
    this.politicaLGPDTextView = politicaLGPDTextView;
    this.termosUsoLGPDTextView = termosUsoLGPDTextView;
    this.tituloLGPDTextView = tituloLGPDTextView;
    this.voltarLGPDTextView = voltarLGPDTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAceiteLgpdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAceiteLgpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when there is a parent, so the parent only supplies layout
    // parameters and the call returns the layout's own root. Adding it by hand keeps bind working
    // on that root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_aceite_lgpd, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAceiteLgpdBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.aceitarLGPDButton;
      Button aceitarLGPDButton = ViewBindings.findChildViewById(rootView, id);
      if (aceitarLGPDButton == null) {
        break missingId;
      }

      id = R.id.aceiteLGPDCheck;
      CheckBox aceiteLGPDCheck = ViewBindings.findChildViewById(rootView, id);
      if (aceiteLGPDCheck == null) {
        break missingId;
      }

      id = R.id.aceiteLGPDTextView;
      TextView aceiteLGPDTextView = ViewBindings.findChildViewById(rootView, id);
      if (aceiteLGPDTextView == null) {
        break missingId;
      }

      id = R.id.conteudoLGPDTextView;
      TextView conteudoLGPDTextView = ViewBindings.findChildViewById(rootView, id);
      if (conteudoLGPDTextView == null) {
        break missingId;
      }

      id = R.id.politicaLGPDTextView;
      TextView politicaLGPDTextView = ViewBindings.findChildViewById(rootView, id);
      if (politicaLGPDTextView == null) {
        break missingId;
      }

      id = R.id.termosUsoLGPDTextView;
      TextView termosUsoLGPDTextView = ViewBindings.findChildViewById(rootView, id);
      if (termosUsoLGPDTextView == null) {
        break missingId;
      }

      id = R.id.tituloLGPDTextView;
      TextView tituloLGPDTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloLGPDTextView == null) {
        break missingId;
      }

      id = R.id.voltarLGPDTextView;
      TextView voltarLGPDTextView = ViewBindings.findChildViewById(rootView, id);
      if (voltarLGPDTextView == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView, or this cast fails with a ClassCastException.
      return new ActivityAceiteLgpdBinding((ScrollView) rootView, aceitarLGPDButton, aceiteLGPDCheck, aceiteLGPDTextView, conteudoLGPDTextView, politicaLGPDTextView, termosUsoLGPDTextView, tituloLGPDTextView, voltarLGPDTextView);
    }
    // getResourceName yields the full name, so a missing check box is reported as
    // com.talbelia.center:id/aceiteLGPDCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
