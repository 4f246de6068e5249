/*
 * Binds the activity_aggregation_redirect_mode_connection layout, rooted at a LinearLayout, to
 * typed fields: a web view, a view flipper, images, text views, two buttons and an included
 * toolbar. inflate creates the view tree and delegates to bind. bind resolves each child in a
 * fixed order, binds the toolbar include through ToolbarBinding.bind, and builds the instance. The
 * first absent required child ends bind with a NullPointerException naming its resource id, so
 * bind never returns a partly filled binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.BaseWebView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AggregationRedirectModeConnectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id agregCguInfoTextView2, not agregCguInfoTextView; the field name
   * and the layout id differ.
   */
  @NonNull
  public final TextView agregCguInfoTextView;

  /**
   * findChildViewById returns a generic type that is cast on assignment, so the layout element
   * with this id must be a BaseWebView or bind fails with ClassCastException.
   */
  @NonNull
  public final BaseWebView agregBaseWebView;

  @NonNull
  public final ViewFlipper agregConnectionViewFlipper;

  @NonNull
  public final ImageView agregRedirectImageHeader;

  @NonNull
  public final ImageView agregRedirectImageLock;

  /**
   * Same typed lookup: the view at R.id.redirectModeButton must be a LoadingButton.
   */
  @NonNull
  public final LoadingButton redirectModeButton;

  @NonNull
  public final TextView redirectModeTitleTextView;

  @NonNull
  public final Button retryConnectToDSP2Bank;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The parameter order puts agregBaseWebView before agregCguInfoTextView, unlike the field order;
   * the call in bind follows this order.
   */
  public AggregationRedirectModeConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWebView agregBaseWebView, @NonNull TextView agregCguInfoTextView,
      @NonNull ViewFlipper agregConnectionViewFlipper,
      @NonNull ImageView agregRedirectImageHeader, @NonNull ImageView agregRedirectImageLock,
      @NonNull LoadingButton redirectModeButton,
      @NonNull TextView redirectModeTitleTextView, @NonNull Button retryConnectToDSP2Bank,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.agregCguInfoTextView = agregCguInfoTextView;
    this.agregBaseWebView = agregBaseWebView;
    this.agregConnectionViewFlipper = agregConnectionViewFlipper;
    this.agregRedirectImageHeader = agregRedirectImageHeader;
    this.agregRedirectImageLock = agregRedirectImageLock;
    this.redirectModeButton = redirectModeButton;
    this.redirectModeTitleTextView = redirectModeTitleTextView;
    this.retryConnectToDSP2Bank = retryConnectToDSP2Bank;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationRedirectModeConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationRedirectModeConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only as a source of layout params; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_aggregation_redirect_mode_connection, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregationRedirectModeConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the first missing
    // view; falling out of the block always leads to the throw.
    missingId: {
      id = R.id.agregBaseWebView;
      BaseWebView agregBaseWebView = ViewBindings.findChildViewById(rootView, id);
      if (agregBaseWebView == null) {
        break missingId;
      }

      // Because of the 2 suffix, a failure here is reported under agregCguInfoTextView2.
      id = R.id.agregCguInfoTextView2;
      TextView agregCguInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (agregCguInfoTextView == null) {
        break missingId;
      }

      id = R.id.agregConnectionViewFlipper;
      ViewFlipper agregConnectionViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (agregConnectionViewFlipper == null) {
        break missingId;
      }

      id = R.id.agregRedirectImageHeader;
      ImageView agregRedirectImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (agregRedirectImageHeader == null) {
        break missingId;
      }

      id = R.id.agregRedirectImageLock;
      ImageView agregRedirectImageLock = ViewBindings.findChildViewById(rootView, id);
      if (agregRedirectImageLock == null) {
        break missingId;
      }

      id = R.id.redirectModeButton;
      LoadingButton redirectModeButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectModeButton == null) {
        break missingId;
      }

      id = R.id.redirectModeTitleTextView;
      TextView redirectModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (redirectModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.retryConnectToDSP2Bank;
      Button retryConnectToDSP2Bank = ViewBindings.findChildViewById(rootView, id);
      if (retryConnectToDSP2Bank == null) {
        break missingId;
      }

      // Found as a plain View, because ToolbarBinding.bind, not this class, resolves the toolbar's
      // inner views.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the constructor call, so any failure in the toolbar's own lookups surfaces
      // before this binding exists.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the inflated root to be a LinearLayout, matching the getRoot return
      // type.
      return new AggregationRedirectModeConnectionBinding((LinearLayout) rootView,
          agregBaseWebView, agregCguInfoTextView, agregConnectionViewFlipper,
          agregRedirectImageHeader, agregRedirectImageLock, redirectModeButton,
          redirectModeTitleTextView, retryConnectToDSP2Bank, binding_toolbar);
    }
    // The message carries the full resource name, for example one ending in id/redirectModeButton
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
