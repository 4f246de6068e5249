/*
 * Wraps a card layout that someone else has already inflated. bind looks up two text views under
 * the given root, casts the root to CardView and passes everything to the constructor, which only
 * stores the references. bind is the only factory here.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AcceoAccessibilitySpaceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView card;

  public AcceoAccessibilitySpaceBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull CardView card) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.card = card;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceoAccessibilitySpaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was absent.
    // For example, if the description view exists but the title view does not, the exception names
    // the title id.
    missingId: {
      id = R.id.acceoDescriptionAccessibilitySpaceTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.acceoTitleAccessibilitySpaceTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is used as the card, so rootView and card are the same object.
      CardView card = (CardView) rootView;

      return new AcceoAccessibilitySpaceBinding((CardView) rootView, descriptionText, titleText,
          card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
