/*
 * Binds the cell_product_hub_slideshow_banner layout, whose root is a CardView, to typed
 * references: a content ConstraintLayout, a background image, four Guidelines, four text views and
 * a redirection button. inflate creates the tree detached, optionally attaches it to parent, and
 * calls bind; bind can also be run on an existing root. All eleven children are required and are
 * looked up in a fixed order. The first absent one ends binding with a NullPointerException
 * carrying its resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ProductHubSlideshowBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Filled from R.id.CelebrusBannerContent, which is spelled with a capital letter, unlike this
   * field. Renaming that id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout celebrusBannerContent;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView descriptionText;

  /**
   * The four Guidelines are required like any other child, so removing one from the layout makes
   * bind throw, even though Guidelines only serve to position other views.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView pillTextView;

  @NonNull
  public final Button redirectionButton;

  public ProductHubSlideshowBannerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout celebrusBannerContent, @NonNull ImageView backgroundImageView,
      @NonNull TextView descriptionText, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull TextView headerText, @NonNull TextView legalText,
      @NonNull TextView pillTextView, @NonNull Button redirectionButton) {
    this.rootView = rootView;
    this.celebrusBannerContent = celebrusBannerContent;
    this.backgroundImageView = backgroundImageView;
    this.descriptionText = descriptionText;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.headerText = headerText;
    this.legalText = legalText;
    this.pillTextView = pillTextView;
    this.redirectionButton = redirectionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHubSlideshowBannerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the child that was not found.
    int id;
    missingId: {
      id = R.id.CelebrusBannerContent;
      ConstraintLayout CelebrusBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (CelebrusBannerContent == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      // Guideline is a View subclass, so it is found through the same generic lookup as the text
      // views and the button.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.pillTextView;
      TextView pillTextView = ViewBindings.findChildViewById(rootView, id);
      if (pillTextView == null) {
        break missingId;
      }

      id = R.id.redirectionButton;
      Button redirectionButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectionButton == null) {
        break missingId;
      }

      // Casting the root to CardView is the last check and runs only once all eleven children
      // exist.
      return new ProductHubSlideshowBannerBinding((CardView) rootView, CelebrusBannerContent,
          backgroundImageView, descriptionText, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, headerText, legalText, pillTextView, redirectionButton);
    }
    // For example, with legalText and redirectionButton both absent, legalText comes first in
    // lookup order and is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductHubSlideshowBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself rather than parent; the
    // addView below attaches it afterwards when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cell_product_hub_slideshow_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
