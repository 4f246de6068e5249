/*
 * Resolves the carbon_reduction_carousel_card_two layout, rooted at a LinearLayout, into typed
 * references for its background image, button, body text and title. inflate builds the view tree
 * without attaching it, optionally adds it to the parent, and then runs bind on it. bind checks
 * the four children in order and throws a NullPointerException naming the first one that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonReductionCardTwoBinding implements ViewBinding {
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

  public CarbonReductionCardTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBackground, @NonNull Button cardButton, @NonNull TextView cardText,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardButton = cardButton;
    this.cardText = cardText;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonReductionCardTwoBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break leaves behind the id of the missing child for
    // the message after the block.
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

      // Reached only when every lookup succeeded. Casting the root to LinearLayout is the last
      // check, and it throws ClassCastException for a root of another type.
      return new CarbonReductionCardTwoBinding((LinearLayout) rootView, cardBackground, cardButton,
          cardText, cardTitle);
    }
    // For example, with cardButton and cardTitle both absent, cardButton is looked up first and is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonReductionCardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card's own root comes back for bind. Attaching with
    // addView happens afterwards, only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.carbon_reduction_carousel_card_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
