/*
 * Gives typed access to the views of the activity_anexo layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes it to bind. bind looks up each required child by id and
 * fails if one is absent. The binding then holds the root and those six children in final fields.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

public final class ActivityAnexoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton anexoAddButton;

  @NonNull
  public final AppCompatButton anexoAddCenterButton;

  @NonNull
  public final TextView anexoAvisoTextView;

  @NonNull
  public final Button anexoSalvarButton;

  @NonNull
  public final TextView anexoTituloTextView;

  @NonNull
  public final RecyclerView anexosRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityAnexoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton anexoAddButton, @NonNull AppCompatButton anexoAddCenterButton,
      @NonNull TextView anexoAvisoTextView, @NonNull Button anexoSalvarButton,
      @NonNull TextView anexoTituloTextView, @NonNull RecyclerView anexosRecyclerView) {
    this.rootView = rootView;
    this.anexoAddButton = anexoAddButton;
    this.anexoAddCenterButton = anexoAddCenterButton;
    this.anexoAvisoTextView = anexoAvisoTextView;
    this.anexoSalvarButton = anexoSalvarButton;
    this.anexoTituloTextView = anexoTituloTextView;
    this.anexosRecyclerView = anexosRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnexoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnexoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterward, so the layout root is
    // returned rather than the parent; parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_anexo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnexoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on a break id still holds the first missing
    // view's id and the error below names it.
    missingId: {
      id = R.id.anexoAddButton;
      // findChildViewById searches below rootView, so the root itself is never matched by these
      // ids.
      AppCompatButton anexoAddButton = ViewBindings.findChildViewById(rootView, id);
      if (anexoAddButton == null) {
        break missingId;
      }

      id = R.id.anexoAddCenterButton;
      AppCompatButton anexoAddCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (anexoAddCenterButton == null) {
        break missingId;
      }

      id = R.id.anexoAvisoTextView;
      TextView anexoAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (anexoAvisoTextView == null) {
        break missingId;
      }

      id = R.id.anexoSalvarButton;
      Button anexoSalvarButton = ViewBindings.findChildViewById(rootView, id);
      if (anexoSalvarButton == null) {
        break missingId;
      }

      id = R.id.anexoTituloTextView;
      TextView anexoTituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (anexoTituloTextView == null) {
        break missingId;
      }

      id = R.id.anexosRecyclerView;
      RecyclerView anexosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anexosRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view with another root type
      // throws ClassCastException.
      return new ActivityAnexoBinding((LinearLayout) rootView, anexoAddButton, anexoAddCenterButton,
          anexoAvisoTextView, anexoSalvarButton, anexoTituloTextView, anexosRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
