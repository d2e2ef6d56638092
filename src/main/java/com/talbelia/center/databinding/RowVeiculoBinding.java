/*
 * Wraps an inflated row_veiculo layout whose root is a SwipeRevealLayout, exposing the card, the
 * two photo views, three text views and a nested binding for the included removal pane. inflate
 * creates the tree and passes it to bind. bind resolves every required id below the root, builds
 * the nested binding from the included view, and hands everything to the private constructor. A
 * missing view stops bind at the first absent id and throws a NullPointerException naming it, so
 * bind never returns a partly filled binding.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds row_veiculo.xml (area meus-dados).
 */
public final class RowVeiculoBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This field is a binding, not a View: MeusDadosIncludeSwipeRemoverBinding.bind builds it from
   * the view found at R.id.includeSwipeRemover.
   */
  @NonNull
  public final MeusDadosIncludeSwipeRemoverBinding includeSwipeRemover;

  @NonNull
  public final CircleImageView rowVeiculoFoto;

  @NonNull
  public final TextView rowVeiculoMarca;

  @NonNull
  public final TextView rowVeiculoModelo;

  @NonNull
  public final TextView rowVeiculoPlaca;

  /**
   * This view is required alongside rowVeiculoFoto, and bind throws if either id is absent from
   * the layout.
   */
  @NonNull
  public final ImageView rowVeiculoSemFoto;

  /**
   * This is the same object as rootView and comes from the cast of the root.
   */
  @NonNull
  public final SwipeRevealLayout swipe;

  private RowVeiculoBinding(@NonNull SwipeRevealLayout rootView, @NonNull CardView cardView, @NonNull MeusDadosIncludeSwipeRemoverBinding includeSwipeRemover, @NonNull CircleImageView rowVeiculoFoto, @NonNull TextView rowVeiculoMarca, @NonNull TextView rowVeiculoModelo, @NonNull TextView rowVeiculoPlaca, @NonNull ImageView rowVeiculoSemFoto, @NonNull SwipeRevealLayout swipe) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.includeSwipeRemover = includeSwipeRemover;
    this.rowVeiculoFoto = rowVeiculoFoto;
    this.rowVeiculoMarca = rowVeiculoMarca;
    this.rowVeiculoModelo = rowVeiculoModelo;
    this.rowVeiculoPlaca = rowVeiculoPlaca;
    this.rowVeiculoSemFoto = rowVeiculoSemFoto;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching while the parent still supplies layout params, and addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.row_veiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVeiculoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.includeSwipeRemover;
      // The included view is looked up as a plain View, because the nested binding's own bind
      // takes care of its type and children.
      View includeSwipeRemover = ViewBindings.findChildViewById(rootView, id);
      if (includeSwipeRemover == null) {
        break missingId;
      }
      MeusDadosIncludeSwipeRemoverBinding binding_includeSwipeRemover = MeusDadosIncludeSwipeRemoverBinding.bind(includeSwipeRemover);

      id = R.id.rowVeiculoFoto;
      CircleImageView rowVeiculoFoto = ViewBindings.findChildViewById(rootView, id);
      if (rowVeiculoFoto == null) {
        break missingId;
      }

      id = R.id.rowVeiculoMarca;
      TextView rowVeiculoMarca = ViewBindings.findChildViewById(rootView, id);
      if (rowVeiculoMarca == null) {
        break missingId;
      }

      id = R.id.rowVeiculoModelo;
      TextView rowVeiculoModelo = ViewBindings.findChildViewById(rootView, id);
      if (rowVeiculoModelo == null) {
        break missingId;
      }

      id = R.id.rowVeiculoPlaca;
      TextView rowVeiculoPlaca = ViewBindings.findChildViewById(rootView, id);
      if (rowVeiculoPlaca == null) {
        break missingId;
      }

      id = R.id.rowVeiculoSemFoto;
      ImageView rowVeiculoSemFoto = ViewBindings.findChildViewById(rootView, id);
      if (rowVeiculoSemFoto == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root that is not a SwipeRevealLayout passes
      // every id check before it fails with ClassCastException.
      SwipeRevealLayout swipe = (SwipeRevealLayout) rootView;

      return new RowVeiculoBinding((SwipeRevealLayout) rootView, cardView, binding_includeSwipeRemover, rowVeiculoFoto, rowVeiculoMarca, rowVeiculoModelo, rowVeiculoPlaca, rowVeiculoSemFoto, swipe);
    }
    // getResourceName turns the integer left in id into a name for the message, e.g.
    // com.talbelia.center:id/rowVeiculoPlaca.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
