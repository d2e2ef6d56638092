/*
 * Binds activity_nova_pessoa_responsavel and exposes a CardView and two ImageViews directly, with
 * no nested bindings. inflate creates the tree and hands it to bind. bind looks up each view by id
 * under the root and builds the instance only when all three are found, casting the root to
 * LinearLayout.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_nova_pessoa_responsavel.xml (area meus-dados).
 */
public final class ActivityNovaPessoaResponsavelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconNao;

  @NonNull
  public final ImageView iconSim;

  private ActivityNovaPessoaResponsavelBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull ImageView iconNao, @NonNull ImageView iconSim) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconNao = iconNao;
    this.iconSim = iconSim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovaPessoaResponsavelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovaPessoaResponsavelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it afterwards when asked. Either way,
    // bind receives the inflated root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nova_pessoa_responsavel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovaPessoaResponsavelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the code after the block can name the absent view. For
    // example, with cardView present but iconNao missing, the message names iconNao and iconSim is
    // never searched for.
    missingId: {
      id = R.id.cardView;
      // The generic result takes its type from this assignment. A view with this id but another
      // class fails with a ClassCastException rather than taking the null path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iconNao;
      ImageView iconNao = ViewBindings.findChildViewById(rootView, id);
      if (iconNao == null) {
        break missingId;
      }

      id = R.id.iconSim;
      ImageView iconSim = ViewBindings.findChildViewById(rootView, id);
      if (iconSim == null) {
        break missingId;
      }

      return new ActivityNovaPessoaResponsavelBinding((LinearLayout) rootView, cardView, iconNao, iconSim);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
