/*
 * Binds one card whose root is a LinearLayout. inflate creates the view from its layout, and bind
 * locates the background and picto images, the button and the two text views, storing them with
 * the root. The search stops at the first id it cannot find and reports that id by its resource
 * name.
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

public final class CarbonCompensationCardTwoBinding implements ViewBinding {
  /**
   * getRoot returns this field, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cardBackground;

  /**
   * Typed as Button, so bind throws ClassCastException if the view under this id is not a Button
   * or a subclass of it.
   */
  @NonNull
  public final Button cardButton;

  @NonNull
  public final ImageView cardPicto;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardTitle;

  public CarbonCompensationCardTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBackground, @NonNull Button cardButton, @NonNull ImageView cardPicto,
      @NonNull TextView cardText, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardButton = cardButton;
    this.cardPicto = cardPicto;
    this.cardText = cardText;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonCompensationCardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it lets the inflater build layout params for the root. Adding the root
    // to that parent is left to the check below.
    View root = inflater.inflate(R.layout.carbon_compensation_carousel_card_two, parent, false);
    // With attachToParent false, the root is returned detached and the caller must add it to a
    // hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarbonCompensationCardTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run as background, button, picto, text, title. For example, if both cardButton and
    // cardText are missing, the message names cardButton.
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

      id = R.id.cardPicto;
      ImageView cardPicto = ViewBindings.findChildViewById(rootView, id);
      if (cardPicto == null) {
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

      // The cast to LinearLayout happens only after all five children are found, and fails with
      // ClassCastException for a root of another class.
      return new CarbonCompensationCardTwoBinding((LinearLayout) rootView, cardBackground,
          cardButton, cardPicto, cardText, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
