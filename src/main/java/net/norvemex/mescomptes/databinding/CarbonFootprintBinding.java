/*
 * Binds a card layout whose root is a CardView to an icon ImageView and three TextViews. bind
 * casts the root first, then looks up the four children by ID in order and throws
 * NullPointerException on the first absent one. The root is stored twice, as rootView and as
 * cardView, so both fields refer to one object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonFootprintBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Fields are filled exactly as passed; nothing checks that rootView and cardView are the same,
   * though bind always passes the same object for both.
   */
  public CarbonFootprintBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView iconImageView, @NonNull TextView linkTextView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconImageView = iconImageView;
    this.linkTextView = linkTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonFootprintBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child exists.
      CardView cardView = (CardView) rootView;

      id = R.id.operationDetailsCarbonFootprintIconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.operationDetailsCarbonFootprintLinkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailsCarbonFootprintTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.operationDetailsCarbonFootprintValueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Casts the same object a second time; the result matches cardView.
      return new CarbonFootprintBinding((CardView) rootView, cardView, iconImageView, linkTextView,
          titleTextView, valueTextView);
    }
    // id holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
