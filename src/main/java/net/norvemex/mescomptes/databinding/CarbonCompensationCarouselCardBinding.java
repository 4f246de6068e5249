/*
 * Wraps the carbon_compensation_carousel_card layout, rooted in a CardView, in an object with one
 * final field per required child view. Callers either go through inflate, which builds the tree
 * and calls bind, or call bind directly on an existing root. bind checks all seven children in
 * field order and throws on the first one absent. The two Guideline fields are found and stored
 * like any other child, so removing one from the layout also makes bind fail.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonCompensationCarouselCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView projectCertifiedBy;

  @NonNull
  public final Guideline rightGuideline;

  public CarbonCompensationCarouselCardBinding(@NonNull CardView rootView,
      @NonNull ImageView cardBackground, @NonNull Button cardButton, @NonNull TextView cardText,
      @NonNull TextView cardTitle, @NonNull Guideline leftGuideline,
      @NonNull TextView projectCertifiedBy, @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardButton = cardButton;
    this.cardText = cardText;
    this.cardTitle = cardTitle;
    this.leftGuideline = leftGuideline;
    this.projectCertifiedBy = projectCertifiedBy;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonCompensationCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarbonCompensationCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, which bind casts; parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.carbon_compensation_carousel_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonCompensationCarouselCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardBackground;
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardButton;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // Guidelines are looked up by id like ordinary views, so they are required just as the text
      // and button views are.
      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.projectCertifiedBy;
      TextView projectCertifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (projectCertifiedBy == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a CardView.
      return new CarbonCompensationCarouselCardBinding((CardView) rootView, cardBackground,
          cardButton, cardText, cardTitle, leftGuideline, projectCertifiedBy, rightGuideline);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
