/*
 * Binds a CardView root to an arrow image and a show-all text view. inflate builds the tree from
 * new_market_search_footer_card. bind checks both children in order and throws a
 * NullPointerException that names the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MarketSearchFooterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView showAllTextView;

  public MarketSearchFooterBinding(@NonNull CardView rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView showAllTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.showAllTextView = showAllTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself; when attachToParent is true
    // the card is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_market_search_footer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSearchFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // If both children are missing, only arrowImageView is named, since its lookup runs first
      // and breaks out.
      id = R.id.showAllTextView;
      TextView showAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (showAllTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to CardView only here.
      return new MarketSearchFooterBinding((CardView) rootView, arrowImageView, showAllTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
