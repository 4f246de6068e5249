/*
 * Binds the banner layout's views into one immutable holder. bind takes an inflated root that must
 * be a ConstraintLayout, then fetches ten required children in a fixed order. It either returns
 * the filled holder or throws a NullPointerException naming the first id it could not find.
 * rootView and contentLayout end up as the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CelebrusBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button rebondButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView pillText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  public CelebrusBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Button rebondButton,
      @NonNull ImageView backgroundImage, @NonNull TextView descriptionText,
      @NonNull TextView headerText, @NonNull TextView legalText, @NonNull TextView pillText,
      @NonNull ImageView closeButton, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rebondButton = rebondButton;
    this.backgroundImage = backgroundImage;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.legalText = legalText;
    this.pillText = pillText;
    this.closeButton = closeButton;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelebrusBannerBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child is present. contentLayout is therefore the root
      // itself, not a child.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each findChildViewById result is implicitly cast to the local's type. A view with this id
      // but a different class therefore fails with ClassCastException rather than the missing-view
      // message.
      id = R.id.CelebrusRebondButton;
      Button rebondButton = ViewBindings.findChildViewById(rootView, id);
      if (rebondButton == null) {
        break missingId;
      }

      id = R.id.celebrusBannerBackgroundImageView;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.celebrusDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.celebrusHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.celebrusLegalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.celebrusPillTextView;
      TextView pillText = ViewBindings.findChildViewById(rootView, id);
      if (pillText == null) {
        break missingId;
      }

      id = R.id.closeCelebrusWidgetButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The four guidelines are required just like the visible views, so a layout that drops any
      // one of them makes bind throw.
      id = R.id.guidelineBottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as contentLayout.
      return new CelebrusBannerBinding((ConstraintLayout) rootView, contentLayout, rebondButton,
          backgroundImage, descriptionText, headerText, legalText, pillText, closeButton,
          bottomGuideline, endGuideline, startGuideline, topGuideline);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // with only guidelineTop absent, all nine earlier lookups pass and the message names the
    // guidelineTop resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
