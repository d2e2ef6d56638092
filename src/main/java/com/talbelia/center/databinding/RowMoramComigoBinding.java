/*
 * Maps the row_moram_comigo layout onto typed fields. Its root is a SwipeRevealLayout that bind
 * exposes twice, through getRoot and as swipe. The other fields are a card, an avatar image, three
 * text views, and an included layout wrapped in a nested MeusDadosIncludeSwipeRemoverBinding.
 * inflate creates the views and calls bind, which resolves the children in order and builds the
 * holder only when all of them are found.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.swipeRevealLayout.SwipeRevealLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds row_moram_comigo.xml (area meus-dados).
 */
public final class RowMoramComigoBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MeusDadosIncludeSwipeRemoverBinding includeSwipeRemover;

  @NonNull
  public final CircleImageView rowMoramComigoFotoAvatar;

  @NonNull
  public final TextView rowMoramComigoNome;

  @NonNull
  public final TextView rowMoramComigoTelefone;

  @NonNull
  public final TextView rowMoramComigoTextAvatar;

  @NonNull
  public final SwipeRevealLayout swipe;

  private RowMoramComigoBinding(@NonNull SwipeRevealLayout rootView, @NonNull CardView cardView, @NonNull MeusDadosIncludeSwipeRemoverBinding includeSwipeRemover, @NonNull CircleImageView rowMoramComigoFotoAvatar, @NonNull TextView rowMoramComigoNome, @NonNull TextView rowMoramComigoTelefone, @NonNull TextView rowMoramComigoTextAvatar, @NonNull SwipeRevealLayout swipe) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.includeSwipeRemover = includeSwipeRemover;
    this.rowMoramComigoFotoAvatar = rowMoramComigoFotoAvatar;
    this.rowMoramComigoNome = rowMoramComigoNome;
    this.rowMoramComigoTelefone = rowMoramComigoTelefone;
    this.rowMoramComigoTextAvatar = rowMoramComigoTextAvatar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMoramComigoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is left detached, with no layout params generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMoramComigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_moram_comigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMoramComigoBinding bind(@NonNull View rootView) {
    int id;
    // The include is turned into its nested binding immediately after it is found, before the four
    // remaining ids are searched, so that nested bind runs even if a later lookup then fails.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.includeSwipeRemover;
      // Looked up as a plain View because it is the root of an included layout; typed access comes
      // from the nested binding.
      View includeSwipeRemover = ViewBindings.findChildViewById(rootView, id);
      if (includeSwipeRemover == null) {
        break missingId;
      }
      MeusDadosIncludeSwipeRemoverBinding binding_includeSwipeRemover = MeusDadosIncludeSwipeRemoverBinding.bind(includeSwipeRemover);

      id = R.id.rowMoramComigoFotoAvatar;
      CircleImageView rowMoramComigoFotoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rowMoramComigoFotoAvatar == null) {
        break missingId;
      }

      id = R.id.rowMoramComigoNome;
      TextView rowMoramComigoNome = ViewBindings.findChildViewById(rootView, id);
      if (rowMoramComigoNome == null) {
        break missingId;
      }

      id = R.id.rowMoramComigoTelefone;
      TextView rowMoramComigoTelefone = ViewBindings.findChildViewById(rootView, id);
      if (rowMoramComigoTelefone == null) {
        break missingId;
      }

      id = R.id.rowMoramComigoTextAvatar;
      TextView rowMoramComigoTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rowMoramComigoTextAvatar == null) {
        break missingId;
      }

      // findChildViewById does not inspect the root, so the root is reused by a cast; it must be a
      // SwipeRevealLayout or a ClassCastException is thrown.
      SwipeRevealLayout swipe = (SwipeRevealLayout) rootView;

      // The root is passed twice, as rootView and as swipe, so both fields refer to one view.
      return new RowMoramComigoBinding((SwipeRevealLayout) rootView, cardView, binding_includeSwipeRemover, rowMoramComigoFotoAvatar, rowMoramComigoNome, rowMoramComigoTelefone, rowMoramComigoTextAvatar, swipe);
    }
    // id holds whichever lookup broke out, including the include's own id if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
