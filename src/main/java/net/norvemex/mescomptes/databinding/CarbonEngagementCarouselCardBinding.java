/*
 * Holds typed references to a carousel card's views under a LinearLayout root: a background image,
 * a button, title and body TextViews and two Guideline objects. inflate creates the tree from
 * R.layout.carbon_engagement_carousel_card and passes its root to bind. bind checks six ids in a
 * fixed order and either returns a fully populated binding or throws on the first absent view.
 * Only the three-argument inflate is offered, so callers always state a parent and an attach flag.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonEngagementCarouselCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardTitle;

  /**
   * Guidelines are required like any other view here, so a layout without them fails bind.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  public CarbonEngagementCarouselCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBackground, @NonNull Button cardButton, @NonNull TextView cardText,
      @NonNull TextView cardTitle, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardButton = cardButton;
    this.cardText = cardText;
    this.cardTitle = cardTitle;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonEngagementCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the card, not parent, is returned. Attaching with a null
    // parent would throw from addView.
    View root = inflater.inflate(R.layout.carbon_engagement_carousel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonEngagementCarouselCardBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Lookup order decides the reported id. If both cardText and cardTitle are missing, the break
    // happens at cardText, so only that id appears in the message.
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

      id = R.id.leftGuideline;
      // findChildViewById is generic, so the result is cast to the local's type on assignment. A
      // view with this id but of another class fails with ClassCastException, not with the
      // missing-view error.
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new CarbonEngagementCarouselCardBinding((LinearLayout) rootView, cardBackground,
          cardButton, cardText, cardTitle, leftGuideline, rightGuideline);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
