/*
 * Binds include_documentos_content, a FrameLayout holding two RecyclerViews, a search field, image
 * views, text views, a SwipeRefreshLayout and a nested fab include. inflate builds the layout and
 * passes the root to bind. bind checks nine ids in order, binds the fab include through
 * IncludeDocumentosFabBinding.bind, and only then constructs the instance.
 * IncludeDocumentosAppBarBinding.bind also calls this bind for its contentDocumentos child.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_documentos_content. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeDocumentosContentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; bind casts the root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, not Button, matching the class that bind expects under
   * R.id.cancelarButton.
   */
  @NonNull
  public final ImageView cancelarButton;

  @NonNull
  public final RecyclerView categoriasRecyclerView;

  @NonNull
  public final TextView categoriasTextView;

  @NonNull
  public final TextView documentosTextView;

  /**
   * Nested binding built from the view under R.id.fabDoc; it holds that include's views, not the
   * view itself.
   */
  @NonNull
  public final IncludeDocumentosFabBinding fabDoc;

  @NonNull
  public final ImageView icMenuImageView;

  @NonNull
  public final EditText procurarEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; called only from bind after every argument has been found non-null.
   */
  private IncludeDocumentosContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelarButton, @NonNull RecyclerView categoriasRecyclerView,
      @NonNull TextView categoriasTextView, @NonNull TextView documentosTextView,
      @NonNull IncludeDocumentosFabBinding fabDoc, @NonNull ImageView icMenuImageView,
      @NonNull EditText procurarEditText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cancelarButton = cancelarButton;
    this.categoriasRecyclerView = categoriasRecyclerView;
    this.categoriasTextView = categoriasTextView;
    this.documentosTextView = documentosTextView;
    this.fabDoc = fabDoc;
    this.icMenuImageView = icMenuImageView;
    this.procurarEditText = procurarEditText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentosContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDocumentosContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind can run first. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.include_documentos_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDocumentosContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, and a break keeps in id the one that failed. If
    // categoriasTextView and swipeRefresh are both missing, categoriasTextView comes first and is
    // reported.
    missingId: {
      id = R.id.cancelarButton;
      ImageView cancelarButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelarButton == null) {
        break missingId;
      }

      id = R.id.categoriasRecyclerView;
      RecyclerView categoriasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriasRecyclerView == null) {
        break missingId;
      }

      id = R.id.categoriasTextView;
      TextView categoriasTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoriasTextView == null) {
        break missingId;
      }

      id = R.id.documentosTextView;
      TextView documentosTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentosTextView == null) {
        break missingId;
      }

      id = R.id.fabDoc;
      // The include's root is found as a plain View, so its class is never checked here.
      View fabDoc = ViewBindings.findChildViewById(rootView, id);
      if (fabDoc == null) {
        break missingId;
      }
      // Runs before the last four lookups. An exception from IncludeDocumentosFabBinding.bind
      // escapes directly, and the remaining ids are not checked.
      IncludeDocumentosFabBinding binding_fabDoc = IncludeDocumentosFabBinding.bind(fabDoc);

      id = R.id.icMenuImageView;
      ImageView icMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (icMenuImageView == null) {
        break missingId;
      }

      id = R.id.procurarEditText;
      EditText procurarEditText = ViewBindings.findChildViewById(rootView, id);
      if (procurarEditText == null) {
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

      // The cast needs the layout root to be a FrameLayout. Argument order must follow the
      // constructor's parameters.
      return new IncludeDocumentosContentBinding((FrameLayout) rootView, cancelarButton,
          categoriasRecyclerView, categoriasTextView, documentosTextView, binding_fabDoc,
          icMenuImageView, procurarEditText, recyclerView, swipeRefresh);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
