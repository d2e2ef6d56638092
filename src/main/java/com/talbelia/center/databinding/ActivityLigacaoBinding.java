/*
 * Holds typed references to the views of the call screen layout, so callers reach them as fields
 * instead of repeating id lookups. A caller gets an instance either through inflate, which builds
 * the tree from R.layout.activity_ligacao and then delegates to bind, or by passing an already
 * inflated root straight to bind. bind resolves 32 child views by id in the order the fields are
 * declared, takes the root itself for linearMaster, and stops at the first id it cannot find. Only
 * when every lookup succeeds does it call the private constructor, so each public field of a
 * returned binding is non-null and final.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvas.rtsp.widget.RtspSurfaceView;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;
import com.talbelia.center.viewModel.CamerasChamadaView;
import com.talbelia.center.viewModel.ProgressbarLinearLayout;

public final class ActivityLigacaoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the very object stored in linearMaster, since
   * bind passes the same cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acaoPrimariaLinearLayout;

  @NonNull
  public final ImageView aceitarImageView;

  @NonNull
  public final LinearLayout aceitarLinear;

  @NonNull
  public final LinearLayout acoesLinearLayout;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final ImageView cameraLigacaoImageView;

  @NonNull
  public final WebView cameraLigacaoWebView;

  @NonNull
  public final FrameLayout cameralLigacaoLinear;

  @NonNull
  public final RtspSurfaceView cameraligacaoRtsp;

  @NonNull
  public final CamerasChamadaView camerasChamadaView;

  @NonNull
  public final WebView controlesWebView;

  @NonNull
  public final ImageView desligarImageView;

  @NonNull
  public final LinearLayout desligarLinear;

  @NonNull
  public final LinearLayout infoLinearLayout;

  @NonNull
  public final LinearLayout linearControles;

  /**
   * The one public field bind does not look up by id: it is the root view cast to LinearLayout, so
   * it always equals getRoot().
   */
  @NonNull
  public final LinearLayout linearMaster;

  @NonNull
  public final LinearLayout linearPai;

  @NonNull
  public final ProgressbarLinearLayout linearProgressSip;

  @NonNull
  public final ImageView maisChavesImageView;

  @NonNull
  public final LinearLayout maisChavesLinear;

  @NonNull
  public final TextView maisChavesTextView;

  @NonNull
  public final ImageView microfoneImageView;

  @NonNull
  public final LinearLayout microfoneLinear;

  @NonNull
  public final TextView nomeInterfoneTextView;

  @NonNull
  public final TextView nomeInterfoneTextView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView recusarImageView;

  @NonNull
  public final LinearLayout recusarLinear;

  @NonNull
  public final PlayerView styledPlayer;

  @NonNull
  public final Chronometer tempoTextView;

  @NonNull
  public final Chronometer tempoTextView2;

  @NonNull
  public final ImageView vivaVozImageView;

  @NonNull
  public final LinearLayout vivaVozLinear;

  /**
   * Private so that instances come only from bind, which has checked every argument before this
   * runs. The constructor itself stores the references without any checks.
   */
  private ActivityLigacaoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acaoPrimariaLinearLayout, @NonNull ImageView aceitarImageView,
      @NonNull LinearLayout aceitarLinear, @NonNull LinearLayout acoesLinearLayout,
      @NonNull ButtonCornerRadiusView buttonView, @NonNull ImageView cameraLigacaoImageView,
      @NonNull WebView cameraLigacaoWebView, @NonNull FrameLayout cameralLigacaoLinear,
      @NonNull RtspSurfaceView cameraligacaoRtsp, @NonNull CamerasChamadaView camerasChamadaView,
      @NonNull WebView controlesWebView, @NonNull ImageView desligarImageView,
      @NonNull LinearLayout desligarLinear, @NonNull LinearLayout infoLinearLayout,
      @NonNull LinearLayout linearControles, @NonNull LinearLayout linearMaster,
      @NonNull LinearLayout linearPai, @NonNull ProgressbarLinearLayout linearProgressSip,
      @NonNull ImageView maisChavesImageView, @NonNull LinearLayout maisChavesLinear,
      @NonNull TextView maisChavesTextView, @NonNull ImageView microfoneImageView,
      @NonNull LinearLayout microfoneLinear, @NonNull TextView nomeInterfoneTextView,
      @NonNull TextView nomeInterfoneTextView2, @NonNull ProgressBar progressBar,
      @NonNull ImageView recusarImageView, @NonNull LinearLayout recusarLinear,
      @NonNull PlayerView styledPlayer, @NonNull Chronometer tempoTextView,
      @NonNull Chronometer tempoTextView2, @NonNull ImageView vivaVozImageView,
      @NonNull LinearLayout vivaVozLinear) {
    this.rootView = rootView;
    this.acaoPrimariaLinearLayout = acaoPrimariaLinearLayout;
    this.aceitarImageView = aceitarImageView;
    this.aceitarLinear = aceitarLinear;
    this.acoesLinearLayout = acoesLinearLayout;
    this.buttonView = buttonView;
    this.cameraLigacaoImageView = cameraLigacaoImageView;
    this.cameraLigacaoWebView = cameraLigacaoWebView;
    this.cameralLigacaoLinear = cameralLigacaoLinear;
    this.cameraligacaoRtsp = cameraligacaoRtsp;
    this.camerasChamadaView = camerasChamadaView;
    this.controlesWebView = controlesWebView;
    this.desligarImageView = desligarImageView;
    this.desligarLinear = desligarLinear;
    this.infoLinearLayout = infoLinearLayout;
    this.linearControles = linearControles;
    this.linearMaster = linearMaster;
    this.linearPai = linearPai;
    this.linearProgressSip = linearProgressSip;
    this.maisChavesImageView = maisChavesImageView;
    this.maisChavesLinear = maisChavesLinear;
    this.maisChavesTextView = maisChavesTextView;
    this.microfoneImageView = microfoneImageView;
    this.microfoneLinear = microfoneLinear;
    this.nomeInterfoneTextView = nomeInterfoneTextView;
    this.nomeInterfoneTextView2 = nomeInterfoneTextView2;
    this.progressBar = progressBar;
    this.recusarImageView = recusarImageView;
    this.recusarLinear = recusarLinear;
    this.styledPlayer = styledPlayer;
    this.tempoTextView = tempoTextView;
    this.tempoTextView2 = tempoTextView2;
    this.vivaVozImageView = vivaVozImageView;
    this.vivaVozLinear = vivaVozLinear;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers that need
   * layout methods on the root need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching: the root gets no layout params from a
   * container, so placement is left to whoever adds it later.
   */
  @NonNull
  public static ActivityLigacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the parent only supplies layout params
   * and the inflater returns the layout's own root rather than the parent, which is the view bind
   * needs. The view is then added by hand. When attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityLigacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ligacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks live in bind; inflate only creates the view tree and optionally
    // attaches it.
    return bind(root);
  }

  /**
   * The root must come from this layout and be a LinearLayout, because it is cast both for
   * linearMaster and for the constructor. The local id always holds the id currently being
   * checked, so when a check breaks out it names the first missing view, and no later view is
   * looked up.
   */
  @NonNull
  public static ActivityLigacaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every missing view one shared exit: each check breaks out instead of
    // throwing, and the return at the block's end is the only way to skip the throw below it.
    missingId: {
      // Example: if this view is found but aceitarImageView is absent, id equals
      // R.id.aceitarImageView when the break runs, and the exception names aceitarImageView even
      // if other views are missing too.
      id = R.id.acaoPrimariaLinearLayout;
      // findChildViewById searches beneath the root and gives null rather than throwing when no
      // view has the id. That null is what triggers the break.
      LinearLayout acaoPrimariaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (acaoPrimariaLinearLayout == null) {
        break missingId;
      }

      id = R.id.aceitarImageView;
      ImageView aceitarImageView = ViewBindings.findChildViewById(rootView, id);
      if (aceitarImageView == null) {
        break missingId;
      }

      id = R.id.aceitarLinear;
      LinearLayout aceitarLinear = ViewBindings.findChildViewById(rootView, id);
      if (aceitarLinear == null) {
        break missingId;
      }

      id = R.id.acoesLinearLayout;
      LinearLayout acoesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (acoesLinearLayout == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.cameraLigacaoImageView;
      ImageView cameraLigacaoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLigacaoImageView == null) {
        break missingId;
      }

      id = R.id.cameraLigacaoWebView;
      // findChildViewById is generic, so the cast to the declared type happens on assignment. A
      // view that has this id but is not a WebView throws ClassCastException here instead of
      // reaching the missing-id message.
      WebView cameraLigacaoWebView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLigacaoWebView == null) {
        break missingId;
      }

      id = R.id.cameralLigacaoLinear;
      FrameLayout cameralLigacaoLinear = ViewBindings.findChildViewById(rootView, id);
      if (cameralLigacaoLinear == null) {
        break missingId;
      }

      id = R.id.cameraligacaoRtsp;
      RtspSurfaceView cameraligacaoRtsp = ViewBindings.findChildViewById(rootView, id);
      if (cameraligacaoRtsp == null) {
        break missingId;
      }

      id = R.id.camerasChamadaView;
      CamerasChamadaView camerasChamadaView = ViewBindings.findChildViewById(rootView, id);
      if (camerasChamadaView == null) {
        break missingId;
      }

      id = R.id.controlesWebView;
      WebView controlesWebView = ViewBindings.findChildViewById(rootView, id);
      if (controlesWebView == null) {
        break missingId;
      }

      id = R.id.desligarImageView;
      ImageView desligarImageView = ViewBindings.findChildViewById(rootView, id);
      if (desligarImageView == null) {
        break missingId;
      }

      id = R.id.desligarLinear;
      LinearLayout desligarLinear = ViewBindings.findChildViewById(rootView, id);
      if (desligarLinear == null) {
        break missingId;
      }

      id = R.id.infoLinearLayout;
      LinearLayout infoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLinearLayout == null) {
        break missingId;
      }

      id = R.id.linearControles;
      LinearLayout linearControles = ViewBindings.findChildViewById(rootView, id);
      if (linearControles == null) {
        break missingId;
      }

      // No id check here: the root itself carries this view, and the child search above does not
      // look at the root, so the root is cast directly. id still holds the previous lookup's
      // value, which is harmless because it is reassigned before the next possible break.
      LinearLayout linearMaster = (LinearLayout) rootView;

      id = R.id.linearPai;
      LinearLayout linearPai = ViewBindings.findChildViewById(rootView, id);
      if (linearPai == null) {
        break missingId;
      }

      id = R.id.linearProgressSip;
      ProgressbarLinearLayout linearProgressSip = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressSip == null) {
        break missingId;
      }

      id = R.id.maisChavesImageView;
      ImageView maisChavesImageView = ViewBindings.findChildViewById(rootView, id);
      if (maisChavesImageView == null) {
        break missingId;
      }

      id = R.id.maisChavesLinear;
      LinearLayout maisChavesLinear = ViewBindings.findChildViewById(rootView, id);
      if (maisChavesLinear == null) {
        break missingId;
      }

      id = R.id.maisChavesTextView;
      TextView maisChavesTextView = ViewBindings.findChildViewById(rootView, id);
      if (maisChavesTextView == null) {
        break missingId;
      }

      id = R.id.microfoneImageView;
      ImageView microfoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (microfoneImageView == null) {
        break missingId;
      }

      id = R.id.microfoneLinear;
      LinearLayout microfoneLinear = ViewBindings.findChildViewById(rootView, id);
      if (microfoneLinear == null) {
        break missingId;
      }

      id = R.id.nomeInterfoneTextView;
      TextView nomeInterfoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeInterfoneTextView == null) {
        break missingId;
      }

      id = R.id.nomeInterfoneTextView2;
      TextView nomeInterfoneTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (nomeInterfoneTextView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recusarImageView;
      ImageView recusarImageView = ViewBindings.findChildViewById(rootView, id);
      if (recusarImageView == null) {
        break missingId;
      }

      id = R.id.recusarLinear;
      LinearLayout recusarLinear = ViewBindings.findChildViewById(rootView, id);
      if (recusarLinear == null) {
        break missingId;
      }

      // The only lookup whose layout id is spelled differently from its field: the id uses an
      // underscore (styled_player), while the field is camel case.
      id = R.id.styled_player;
      PlayerView styledPlayer = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayer == null) {
        break missingId;
      }

      id = R.id.tempoTextView;
      Chronometer tempoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextView == null) {
        break missingId;
      }

      id = R.id.tempoTextView2;
      Chronometer tempoTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextView2 == null) {
        break missingId;
      }

      id = R.id.vivaVozImageView;
      ImageView vivaVozImageView = ViewBindings.findChildViewById(rootView, id);
      if (vivaVozImageView == null) {
        break missingId;
      }

      id = R.id.vivaVozLinear;
      LinearLayout vivaVozLinear = ViewBindings.findChildViewById(rootView, id);
      if (vivaVozLinear == null) {
        break missingId;
      }

      // Reached only after all 32 lookups found a view. The root is cast a second time and passed
      // both as the private root and as linearMaster.
      return new ActivityLigacaoBinding((LinearLayout) rootView, acaoPrimariaLinearLayout,
          aceitarImageView, aceitarLinear, acoesLinearLayout, buttonView, cameraLigacaoImageView,
          cameraLigacaoWebView, cameralLigacaoLinear, cameraligacaoRtsp, camerasChamadaView,
          controlesWebView, desligarImageView, desligarLinear, infoLinearLayout, linearControles,
          linearMaster, linearPai, linearProgressSip, maisChavesImageView, maisChavesLinear,
          maisChavesTextView, microfoneImageView, microfoneLinear, nomeInterfoneTextView,
          nomeInterfoneTextView2, progressBar, recusarImageView, recusarLinear, styledPlayer,
          tempoTextView, tempoTextView2, vivaVozImageView, vivaVozLinear);
    }
    // Turns the numeric id into its full resource name, e.g. com.talbelia.center:id/aceitarLinear, so
    // the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the inflated layout lacks a required view. It is raised at
    // bind time, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
