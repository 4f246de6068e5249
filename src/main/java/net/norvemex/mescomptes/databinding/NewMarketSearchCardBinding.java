/*
 * Inflates a market search result card, a CardView root with two TextViews for an asset's ISIN
 * code and name, and binds them to typed fields through bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewMarketSearchCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView assetCodeIsin;

  @NonNull
  public final TextView assetName;

  public NewMarketSearchCardBinding(@NonNull CardView rootView, @NonNull TextView assetCodeIsin,
      @NonNull TextView assetName) {
    this.rootView = rootView;
    this.assetCodeIsin = assetCodeIsin;
    this.assetName = assetName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always choose a parent and an attach flag.
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static NewMarketSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_market_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMarketSearchCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ISIN view is checked first, so when both TextViews are missing the exception names
      // assetCodeIsinTextView.
      id = R.id.assetCodeIsinTextView;
      TextView assetCodeIsin = ViewBindings.findChildViewById(rootView, id);
      if (assetCodeIsin == null) {
        break missingId;
      }

      id = R.id.assetNameTextView;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type throws ClassCastException after
      // both lookups succeed.
      return new NewMarketSearchCardBinding((CardView) rootView, assetCodeIsin, assetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
