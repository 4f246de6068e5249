/*
 * Binds a layout holding an action card with a picture and a text, an ArcLayout, four header
 * texts, a product image and two Space views, all required, under a constraint layout root. Only
 * bind is offered. It checks eleven ids in a fixed order and returns the binding when all are
 * present; otherwise it throws naming the first missing id. Callers then get typed references and
 * do no lookups of their own.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.producthub.ArcLayout;

public final class ProductHubArcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView actionCardView;

  @NonNull
  public final ImageView actionPictureImageView;

  @NonNull
  public final TextView actionTextTextView;

  /**
   * Typed as ArcLayout, so the view under R.id.arclayout must be that class or a subclass; a
   * different class fails with ClassCastException during bind.
   */
  @NonNull
  public final ArcLayout arclayout;

  @NonNull
  public final TextView bodyHeaderMainText;

  @NonNull
  public final TextView bodyHeaderSecondaryText;

  @NonNull
  public final TextView bodyHeaderSupText;

  @NonNull
  public final TextView bodyHeaderTitle;

  @NonNull
  public final ImageView productImage;

  /**
   * The two Space fields are required just like the visible views, so the layout must still carry
   * both ids for bind to succeed.
   */
  @NonNull
  public final Space spaceForBottomArc;

  @NonNull
  public final Space spaceUnderTexts;

  /**
   * Eleven view parameters follow the root, several sharing the TextView, ImageView or Space
   * types; the call in bind must match this order, because a swap of same-typed arguments still
   * compiles.
   */
  public ProductHubArcBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionCardView, @NonNull ImageView actionPictureImageView,
      @NonNull TextView actionTextTextView, @NonNull ArcLayout arclayout,
      @NonNull TextView bodyHeaderMainText, @NonNull TextView bodyHeaderSecondaryText,
      @NonNull TextView bodyHeaderSupText, @NonNull TextView bodyHeaderTitle,
      @NonNull ImageView productImage, @NonNull Space spaceForBottomArc,
      @NonNull Space spaceUnderTexts) {
    this.rootView = rootView;
    this.actionCardView = actionCardView;
    this.actionPictureImageView = actionPictureImageView;
    this.actionTextTextView = actionTextTextView;
    this.arclayout = arclayout;
    this.bodyHeaderMainText = bodyHeaderMainText;
    this.bodyHeaderSecondaryText = bodyHeaderSecondaryText;
    this.bodyHeaderSupText = bodyHeaderSupText;
    this.bodyHeaderTitle = bodyHeaderTitle;
    this.productImage = productImage;
    this.spaceForBottomArc = spaceForBottomArc;
    this.spaceUnderTexts = spaceUnderTexts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHubArcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The id is reassigned before every lookup, so a break leaves the failing view's id in it; if
    // only spaceUnderTexts is absent, all ten earlier lookups succeed and the error names
    // spaceUnderTexts.
    missingId: {
      id = R.id.actionCardView;
      CardView actionCardView = ViewBindings.findChildViewById(rootView, id);
      if (actionCardView == null) {
        break missingId;
      }

      id = R.id.actionPictureImageView;
      ImageView actionPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionPictureImageView == null) {
        break missingId;
      }

      id = R.id.actionTextTextView;
      TextView actionTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextTextView == null) {
        break missingId;
      }

      id = R.id.arclayout;
      // The result is cast to ArcLayout on assignment, so a view of another class with this id
      // throws here instead of reaching the missing-id report.
      ArcLayout arclayout = ViewBindings.findChildViewById(rootView, id);
      if (arclayout == null) {
        break missingId;
      }

      id = R.id.bodyHeaderMainText;
      TextView bodyHeaderMainText = ViewBindings.findChildViewById(rootView, id);
      if (bodyHeaderMainText == null) {
        break missingId;
      }

      id = R.id.bodyHeaderSecondaryText;
      TextView bodyHeaderSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (bodyHeaderSecondaryText == null) {
        break missingId;
      }

      id = R.id.bodyHeaderSupText;
      TextView bodyHeaderSupText = ViewBindings.findChildViewById(rootView, id);
      if (bodyHeaderSupText == null) {
        break missingId;
      }

      id = R.id.bodyHeaderTitle;
      TextView bodyHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyHeaderTitle == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.spaceForBottomArc;
      // A null result for an absent id is turned by the check below into the reported error.
      Space spaceForBottomArc = ViewBindings.findChildViewById(rootView, id);
      if (spaceForBottomArc == null) {
        break missingId;
      }

      id = R.id.spaceUnderTexts;
      Space spaceUnderTexts = ViewBindings.findChildViewById(rootView, id);
      if (spaceUnderTexts == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups pass.
      return new ProductHubArcBinding((ConstraintLayout) rootView, actionCardView,
          actionPictureImageView, actionTextTextView, arclayout, bodyHeaderMainText,
          bodyHeaderSecondaryText, bodyHeaderSupText, bodyHeaderTitle, productImage,
          spaceForBottomArc, spaceUnderTexts);
    }
    // The name is resolved through the given root's resources, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
